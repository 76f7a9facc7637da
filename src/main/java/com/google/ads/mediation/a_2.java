package com.google.ads.mediation;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

// The rewarded video adapter: the host hands in g on initialize; b relays the loaded ad's events to it.
public class a_2 implements MediationRewardedVideoAdAdapter {
	RewardedVideoAd f;
	MediationRewardedVideoAdListener g;

	@Override
	public void initialize(MediationRewardedVideoAdListener listener) {
		this.g = listener;
	}

	@Override
	public void loadAd() {
		this.f = new RewardedVideoAd();
		this.f.setRewardedVideoAdListener(new b(this));
	}
}
