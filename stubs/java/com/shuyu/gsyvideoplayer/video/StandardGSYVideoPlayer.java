/*
 * Its view is just two stacked text views, with none of GSYVideoPlayer's playback controls.
 */
package com.shuyu.gsyvideoplayer.video;

// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: decodes nothing, shows the title and the
// url (the text view tagged "url") it was set up with.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {

    private TextView mTitleTextView;
    private TextView mUrlTextView;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mTitleTextView = new TextView(context);
        mUrlTextView = new TextView(context);
        mUrlTextView.setTag("url");
        layout.addView(mTitleTextView);
        layout.addView(mUrlTextView);
        addView(layout);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mTitleTextView.setText(title);
        mUrlTextView.setText(url);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }
}
