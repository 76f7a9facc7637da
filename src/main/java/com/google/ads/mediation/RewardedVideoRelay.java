package com.google.ads.mediation;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

// Relays rewarded video ad events to the adapter's mediation listener.
class RewardedVideoRelay implements RewardedVideoAdListener {
	/**
	 * Every callback forwards to adapter.mediationListener with the adapter itself as the source;
	 * errorCode passes through unchanged.
	 */
	final RewardedVideoAdapter adapter;

	RewardedVideoRelay(RewardedVideoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onRewarded(RewardItem rewardItem) {
		this.adapter.mediationListener.onRewarded(this.adapter, rewardItem);
	}

	@Override
	public void onRewardedVideoAdClosed() {
		this.adapter.mediationListener.onAdClosed(this.adapter);
		// Only the close event clears adapter.rewardedVideoAd, and only after the event has been
		// forwarded.
		this.adapter.rewardedVideoAd = null;
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		this.adapter.mediationListener.onAdFailedToLoad(this.adapter, errorCode);

	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		this.adapter.mediationListener.onAdLeftApplication(this.adapter);
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		this.adapter.mediationListener.onAdLoaded(this.adapter);
	}

	@Override
	public void onRewardedVideoAdOpened() {
		this.adapter.mediationListener.onAdOpened(this.adapter);
	}

	@Override
	public void onRewardedVideoStarted() {
		this.adapter.mediationListener.onVideoStarted(this.adapter);
	}
}
