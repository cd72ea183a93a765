/*
 * Plays a single video from a URL passed in the intent, with a banner ad below it, and has no
 * download or storage step. onCreate reads play_url and title before super.onCreate. initView
 * binds the player and loads the banner. getGSYVideoOptionBuilder builds the player options once
 * and then reuses them.
 */
package com.qc.common.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qc.common.MyBaseApplication;
import com.qc.mycomic.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmBannerAd;
import com.sjm.sjmsdk.ad.SjmBannerAdListener;

import the.one.base.ui.presenter.BasePresenter;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class KouVideoActivity extends BaseGsyVideoActivity<StandardGSYVideoPlayer> implements SjmBannerAdListener {

    SjmBannerAd bannerAd;
    ViewGroup bannerContainer;

    private StandardGSYVideoPlayer player;

    private GSYVideoOptionBuilder builder;

    private String  play_url;
    String title;


    {
        // Instance initializer: sets the static PlayerFactory manager to the Exo2 implementation
        // each time an activity is created, before the player is built.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//exo
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_video;
    }

    @Override
    public boolean getDetailOrientationRotateAuto()
    {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        // A missing key leaves its field null. A null play_url leaves the builder's URL unset.
        play_url = b.getString("play_url");
        title = b.getString("title");

        super.onCreate(savedInstanceState);
        MyBaseApplication.addActivity(this);
        QMUIDisplayHelper.setFullScreen(this);
        initVideoBuilderMode();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(View root) {

        player = root.findViewById(R.id.player);

        // Looked up on the activity rather than on root. The banner loads into it as soon as the
        // view is set up.
        bannerContainer = this.findViewById(R.id.bannerContainer_video);

        bannerAd = new SjmBannerAd(this, "YOUR_SJM_AD_ID", this);
        bannerAd.setBannerContainer(bannerContainer);
        bannerAd.loadAD();

    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        // Built on the first call and cached, so play_url and title are read only once.
        if (builder == null) {
            builder = new GSYVideoOptionBuilder()
                    .setUrl(null)
                    .setVideoTitle(title)
                    .setCacheWithPlay(true)

                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)

                    ;

            if(play_url!=null) {

                builder.setUrl(play_url);
            }

            builder.setSeekRatio(3);
        }

        return builder;
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public void onSjmAdLoaded() {
        showStatus("onSjmAdLoaded:");//广告成功加载时调用

    }

    @Override
    public void onSjmAdShow() {
        showStatus("onSjmAdShow:");//广告展示成功时调用

    }

    @Override
    public void onSjmAdClicked() {//广告点击时调用
        showStatus("onSjmAdClicked:");//广告点击时调用

    }

    @Override
    public void onSjmAdClosed() {
        showStatus("onSjmAdClosed:");//广告关闭时调用
    }

    @Override
    public void onSjmAdError(SjmAdError error) {//广告加载失败时调用
        showStatus("onSjmAdShowError:" +error.getErrorCode() + "-" + error.getErrorMsg());//广告加载失败时调用

    }
    /**
     * The ad callbacks only log, at info level under the base class TAG.
     */
    private void showStatus(String msg) {
        Log.i(TAG, msg);
    }
}
