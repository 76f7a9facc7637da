// Stand-in for the ads SDK: ad services are not rebuilt, and no served version fits RewardedVideoRelay.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
