package com.google.ads.mediation;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

// Relays rewarded video ad events to the adapter's mediation listener.
class b implements RewardedVideoAdListener {
	/**
	 * Every callback forwards to a.g with the adapter itself as the source; errorCode passes
	 * through unchanged.
	 */
	final a_2 a;

	b(a_2 adapter) {
		this.a = adapter;
	}

	@Override
	public void onRewarded(RewardItem rewardItem) {
		this.a.g.onRewarded(this.a, rewardItem);
	}

	@Override
	public void onRewardedVideoAdClosed() {
		this.a.g.onAdClosed(this.a);
		// Only the close event clears a.f, and only after the event has been forwarded.
		this.a.f = null;
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		this.a.g.onAdFailedToLoad(this.a, errorCode);

	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		this.a.g.onAdLeftApplication(this.a);
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		this.a.g.onAdLoaded(this.a);
	}

	@Override
	public void onRewardedVideoAdOpened() {
		this.a.g.onAdOpened(this.a);
	}

	@Override
	public void onRewardedVideoStarted() {
		this.a.g.onVideoStarted(this.a);
	}
}
