package com.google.ads.mediation;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

// The rewarded video adapter: the host hands in mediationListener on initialize;
// RewardedVideoRelay relays the loaded ad's events to it.
public class RewardedVideoAdapter implements MediationRewardedVideoAdAdapter {
	RewardedVideoAd rewardedVideoAd;
	MediationRewardedVideoAdListener mediationListener;

	@Override
	public void initialize(MediationRewardedVideoAdListener listener) {
		this.mediationListener = listener;
	}

	@Override
	public void loadAd() {
		this.rewardedVideoAd = new RewardedVideoAd();
		this.rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoRelay(this));
	}
}
