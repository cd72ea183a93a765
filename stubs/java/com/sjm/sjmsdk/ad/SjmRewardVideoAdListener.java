package com.sjm.sjmsdk.ad;

// Stand-in for the com.sjm ad SDK's reward video ad listener.
public interface SjmRewardVideoAdListener {

    void onSjmAdShowError(SjmAdError error);

    void onSjmAdTradeId(String tradeId, String tradeKey, boolean isVerity);

    void onSjmAdLoaded(String adId);

    void onSjmAdVideoCached();

    void onSjmAdShow();

    void onSjmAdExpose();

    void onSjmAdReward(String ads);

    void onSjmAdClick();

    void onSjmAdVideoComplete();

    void onSjmAdClose();

    void onSjmAdError(SjmAdError error);
}
