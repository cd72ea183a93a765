package com.sjm.sjmsdk.ad;

// Stand-in for the com.sjm ad SDK's reward video ad. It fills no ad: loading answers with an
// error, so there is never one to show.

import android.app.Activity;

public class SjmRewardVideoAd {

    private SjmRewardVideoAdListener listener;

    public SjmRewardVideoAd(Activity activity, String adId, SjmRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) {
    }

    public void loadAd() {
        listener.onSjmAdError(new SjmAdError(-1, "no ad"));
    }

    public void showAD() {
    }
}
