package com.qmuiteam.qmui.arch;

// Stand-in for QMUI arch's QMUILatestVisit. No screen of this app is recorded, so there is no
// latest visit to return.

import android.content.Context;
import android.content.Intent;

public class QMUILatestVisit {

    public static Intent intentOfLatestVisit(Context context) {
        return null;
    }
}
