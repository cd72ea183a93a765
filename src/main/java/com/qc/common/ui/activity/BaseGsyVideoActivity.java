/*
 * Base activity for screens that hold a GSY video player of type T. onCreate inflates the
 * subclass's layout, sets it as the content and passes the root view to initView, where subclasses
 * find their views. Subclasses supply the player and its option builder. initVideoBuilderMode
 * applies the builder to the player, so it needs both to exist first. The class also keeps at most
 * one loading dialog in its field and shows short toasts.
 */
package com.qc.common.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import the.one.base.ui.presenter.BasePresenter;

/**
 * Base of the player screens: inflates getContentViewId() into mRootView, hands it to initView, and
 * applies the option builder to the player in initVideoBuilderMode.
 */
public abstract class BaseGsyVideoActivity<T extends StandardGSYVideoPlayer> extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    protected View mRootView;

    private QMUITipDialog loadingDialog;

    protected abstract int getContentViewId();

    protected abstract void initView(View rootView);

    public abstract BasePresenter getPresenter();

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract boolean getDetailOrientationRotateAuto();

    public abstract void clickForFullScreen();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the same view can be kept in mRootView, set as the content
        // and handed to initView.
        mRootView = getLayoutInflater().inflate(getContentViewId(), null);
        setContentView(mRootView);
        initView(mRootView);
    }

    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    public void showLoadingDialog(String msg) {
        // Called on the main thread, this dismisses the previous dialog at once, so the field
        // refers only to the dialog shown now.
        hideLoadingDialog();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    /**
     * Called from OkHttp's threads too, so the dialog is dismissed on the main thread.
     */
    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            // The null check makes repeated hides harmless, and clearing the field lets the next
            // show start fresh.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
