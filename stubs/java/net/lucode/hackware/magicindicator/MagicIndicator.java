package net.lucode.hackware.magicindicator;

// Stand-in for MagicIndicator's tab strip view: a row that holds the tab views.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MagicIndicator extends LinearLayout {

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
