package com.sjm.sjmsdk.ad;

// Stand-in for the com.sjm ad SDK's splash ad. It fills no ad: fetching answers with an error.

import android.app.Activity;
import android.view.ViewGroup;

public class SjmSplashAd {

    private SjmSplashAdListener listener;

    public SjmSplashAd(Activity activity, SjmSplashAdListener listener, String adId, int timeout) {
        this.listener = listener;
    }

    /**
     * Asks for nothing, so fetching may go on at once.
     */
    public boolean checkAndRequestPermission() {
        return true;
    }

    public boolean hasAllPermissionsGranted(int requestCode, int[] grantResults) {
        return true;
    }

    public void fetchAndShowIn(ViewGroup container) {
        listener.onSjmAdError(new SjmAdError(-1, "no ad"));
    }
}
