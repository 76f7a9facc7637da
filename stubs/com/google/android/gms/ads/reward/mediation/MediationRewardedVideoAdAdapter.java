// Stand-in for the ads SDK: ad services are not rebuilt, and no served version fits RewardedVideoRelay.
// The host hands in its listener on initialize, then loads an ad.
package com.google.android.gms.ads.reward.mediation;

public interface MediationRewardedVideoAdAdapter {
	void initialize(MediationRewardedVideoAdListener listener);

	void loadAd();
}
