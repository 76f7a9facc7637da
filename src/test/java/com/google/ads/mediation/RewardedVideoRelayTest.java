/*
 * Fires each RewardedVideoAdListener callback through the relay that loadAd installs, then checks
 * one recorded log. The log must show that the host listener hears every event in order with the
 * adapter as source, and that the ad object survives until close clears it after forwarding.
 */
package com.google.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RewardedVideoRelayTest {
	private final RewardedVideoAdapter adapter = new RewardedVideoAdapter();
	private final List<String> events = new ArrayList<String>();

	// Records each event with whether its source is the adapter and whether the ad is still kept.
	private class Recorder implements MediationRewardedVideoAdListener {
		private void record(MediationRewardedVideoAdAdapter source, String event) {
			// Each entry is the event name plus two booleans; for example "closed " + true + true
			// gives "closed truetrue".
			events.add(event + (source == adapter) + (adapter.rewardedVideoAd != null));
		}

		public void onRewarded(MediationRewardedVideoAdAdapter source, RewardItem rewardItem) {
			// Adds a third boolean for a non-null reward item, so the entry reads "rewarded
			// truetruetrue".
			record(source, "rewarded " + (rewardItem != null));
		}

		public void onAdClosed(MediationRewardedVideoAdAdapter source) {
			record(source, "closed ");
		}

		public void onAdFailedToLoad(MediationRewardedVideoAdAdapter source, int errorCode) {
			// The error code is embedded, so code 3 yields "failed 3 truetrue".
			record(source, "failed " + errorCode + " ");
		}

		public void onAdLeftApplication(MediationRewardedVideoAdAdapter source) {
			record(source, "left ");
		}

		public void onAdLoaded(MediationRewardedVideoAdAdapter source) {
			record(source, "loaded ");
		}

		public void onAdOpened(MediationRewardedVideoAdAdapter source) {
			record(source, "opened ");
		}

		public void onVideoStarted(MediationRewardedVideoAdAdapter source) {
			record(source, "started ");
		}
	}

	@Test
	public void eachEventReachesTheHostFromTheAdapterAndCloseClearsTheAdAfterwards() {
		adapter.initialize(new Recorder());
		adapter.loadAd();
		// Fetches the listener loadAd attached to the new ad, the relay, so the test can fire the
		// ad's events directly.
		RewardedVideoAdListener ad = adapter.rewardedVideoAd.getRewardedVideoAdListener();
		ad.onRewardedVideoAdLoaded();
		ad.onRewardedVideoAdOpened();
		ad.onRewardedVideoStarted();
		// An empty anonymous RewardItem is enough, since only whether it is non-null is recorded.
		ad.onRewarded(new RewardItem() {
		});
		ad.onRewardedVideoAdLeftApplication();
		// A failure report still leaves the ad set; only close clears it, as the next two
		// assertions check.
		ad.onRewardedVideoAdFailedToLoad(3);
		assertNotNull(adapter.rewardedVideoAd);
		ad.onRewardedVideoAdClosed();
		assertNull(adapter.rewardedVideoAd);
		// The last entry's final true shows the ad was still set while onAdClosed ran, so it is
		// cleared after forwarding.
		assertEquals("[loaded truetrue, opened truetrue, started truetrue, rewarded truetruetrue, left truetrue, "
				+ "failed 3 truetrue, closed truetrue]", events.toString());
	}
}
