package com.sjm.sjmsdk.ad;

// Stand-in for the com.sjm ad SDK's splash ad listener.
public interface SjmSplashAdListener {

    void onSjmAdLoaded();

    void onSjmAdLoadTimeOut();

    void onSjmAdShow();

    void onSjmAdClicked();

    void onSjmAdTickOver();

    void onSjmAdDismissed();

    void onSjmAdError(SjmAdError error);
}
