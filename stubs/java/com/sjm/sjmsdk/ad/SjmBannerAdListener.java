package com.sjm.sjmsdk.ad;

// Stand-in for the com.sjm ad SDK's banner ad listener.
public interface SjmBannerAdListener {

    void onSjmAdLoaded();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdClosed();

    void onSjmAdError(SjmAdError error);
}
