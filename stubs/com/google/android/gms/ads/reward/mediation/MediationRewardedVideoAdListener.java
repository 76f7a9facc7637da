// Stand-in for the ads SDK: ad services are not rebuilt, and no served version fits RewardedVideoRelay.
package com.google.android.gms.ads.reward.mediation;

import com.google.android.gms.ads.reward.RewardItem;

public interface MediationRewardedVideoAdListener {
	void onRewarded(MediationRewardedVideoAdAdapter adapter, RewardItem rewardItem);

	void onAdClosed(MediationRewardedVideoAdAdapter adapter);

	void onAdFailedToLoad(MediationRewardedVideoAdAdapter adapter, int errorCode);

	void onAdLeftApplication(MediationRewardedVideoAdAdapter adapter);

	void onAdLoaded(MediationRewardedVideoAdAdapter adapter);

	void onAdOpened(MediationRewardedVideoAdAdapter adapter);

	void onVideoStarted(MediationRewardedVideoAdAdapter adapter);
}
