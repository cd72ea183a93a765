package com.sjm.sjmsdk.ad;

// Stand-in for the com.sjm ad SDK's banner ad. It fills no ad: loading answers with an error.

import android.app.Activity;
import android.view.ViewGroup;

public class SjmBannerAd {

    private SjmBannerAdListener listener;

    public SjmBannerAd(Activity activity, String adId, SjmBannerAdListener listener) {
        this.listener = listener;
    }

    public void setBannerContainer(ViewGroup container) {
    }

    public void loadAD() {
        listener.onSjmAdError(new SjmAdError(-1, "no ad"));
    }
}
