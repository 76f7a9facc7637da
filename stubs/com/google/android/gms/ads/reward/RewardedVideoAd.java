// Stand-in for the ads SDK: ad services are not rebuilt, and no served version fits RewardedVideoRelay.
// The SDK fires the ad's events into the listener that is set here.
package com.google.android.gms.ads.reward;

public class RewardedVideoAd {
	private RewardedVideoAdListener listener;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public RewardedVideoAdListener getRewardedVideoAdListener() {
		return listener;
	}
}
