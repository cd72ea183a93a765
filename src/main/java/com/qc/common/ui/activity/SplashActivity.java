/*
 * Shows a splash ad one second after launch, then leaves for the most recently visited screen or
 * MainActivity. Each ad outcome — timeout, error, countdown end, dismissal, or returning after a
 * click — leads to jump, which initialises app components, starts the next activity and finishes
 * this one. On Android 6.0 and later the SDK's permission check may defer the fetch to
 * onRequestPermissionsResult, which fetches the ad whether or not permissions were granted.
 * isAdClick and isPause hold back the countdown and dismiss callbacks while the user is away at
 * the ad's target.
 */
package com.qc.common.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qc.common.util.DBUtil;
import com.qc.common.util.EntityUtil;
import com.qc.common.util.VersionUtil;
import com.qc.mycomic.R;
import com.qmuiteam.qmui.arch.QMUILatestVisit;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmSplashAd;
import com.sjm.sjmsdk.ad.SjmSplashAdListener;

import org.litepal.LitePal;

public class SplashActivity extends AppCompatActivity implements SjmSplashAdListener {

    private SjmSplashAd splashAd;

    private boolean isPause; //点击时离开应用，触发onPause&onResume，当再次回到广告页面时，需要去首页，因此需要标识位
    /**
     * Set only in onSjmAdClicked; onPause marks isPause only after a click, so ordinary pauses
     * never cause a jump on resume.
     */
    private boolean isAdClick;

    private ViewGroup container;
    String sjm_adId;

    private boolean loadAdOnly = false;
    long fetchSplashADTime;

    /**
     * Holds the delayed ad request; onDestroy removes it.
     */
    Handler mHandler = new Handler();

    private static final String TAG = "ludi_splash";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        container = findViewById(R.id.splash_container);
        sjm_adId = "YOUR_SPLASH_AD_ID";
        loadAdOnly = false;

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show();
            }
        }, 1 * 1000);

    }

    /**
     * 显示开屏广告，
     */
    private void show() {
        splashAd = new SjmSplashAd(this, this, sjm_adId, 3);
        // 申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When permissions are still missing the SDK asks for them and returns false, and
            // fetching resumes in onRequestPermissionsResult.
            if (!splashAd.checkAndRequestPermission()) {
                return;
            }
        }
        // 拉取开屏广告
        fetchSplashAD();


    }

    private void fetchSplashAD() {
        splashAd.fetchAndShowIn(container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving within the first second drops the ad request, so no screen opens afterwards.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isAdClick) {
            isPause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning after an ad click goes straight on to the next screen.
        if (isPause) {
            jump();
        }
    }

    @Override
    public void onSjmAdLoaded() {
        showStatus("onSjmAdLoaded:");
    }

    @Override
    public void onSjmAdLoadTimeOut() {
        jump();
    }

    @Override
    public void onSjmAdShow() {
        showStatus("onSjmAdShow:");
    }

    @Override
    public void onSjmAdClicked() {
        isAdClick = true;
        showStatus("onSjmAdClicked:");
    }

    @Override
    public void onSjmAdTickOver() {
        Log.d("test:", "onSjmAdTickOver:");
        // Skipped while the user is away after a click; onResume performs the jump instead.
        if (!isPause) {
            jump();
        }
    }

    @Override
    public void onSjmAdDismissed() {
        showStatus("onSjmAdDismissed:");
        Log.d("test:", "onSjmAdDismissed:");

        if (!isPause) {
            jump();
        }
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdError:" + error.getErrorMsg());
        jump();
    }


    /**
     * 跳转到最近打开的界面，没有记录时进入主页
     */
    private void jump() {
        // LatestVisit会记录最近一次打开的界面
        Intent intent = QMUILatestVisit.intentOfLatestVisit(this);
        // No recorded latest visit yields null, so MainActivity opens.
        if (intent == null) {
            intent = new Intent(this, MainActivity.class);
        }
        // Version data, LitePal and the entity lists are initialised before the next activity
        // starts.
        initComponents();
        startActivity(intent);
        finish();
    }

    /**
     * 初始化一些组件
     */
    private void initComponents() {
        VersionUtil.initVersion(this);
        // 初始化
        LitePal.initialize(this);
        EntityUtil.initEntityList(2);//初始化列表
        // The backup runs on a plain thread not tied to this activity, which finishes right after.
        new Thread(() -> DBUtil.autoBackup(SplashActivity.this)).start();//后台自动备份
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The ad is fetched in both branches; only the toast differs.
        if (splashAd.hasAllPermissionsGranted(requestCode, grantResults)) {
            // 权限申请成功，拉取广告
            fetchSplashAD();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                    Toast.LENGTH_LONG).show();
            // 权限申请不成功，仍旧拉取广告
            fetchSplashAD();
        }
    }

    private void showStatus(String s) {
        Log.i(TAG, s);
    }
}
