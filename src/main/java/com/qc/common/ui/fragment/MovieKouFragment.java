/*
 * Looks up a video by a code the user types. The button sends the trimmed, URL-encoded code as a
 * query parameter to a JSON endpoint. A reply with a "title" fills a result panel with a cover
 * image and title and enables playback through KouVideoActivity. title and play_url are the state
 * shared by the request callback and the play button. When the view is built, a banner ad is also
 * loaded into its container, and each ad event is logged through showStatus.
 */
package com.qc.common.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qc.common.ui.activity.KouVideoActivity;
import com.qc.mycomic.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmBannerAd;
import com.sjm.sjmsdk.ad.SjmBannerAdListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import the.one.base.ui.fragment.BaseGroupListFragment;

import top.dalnetra.common.util.NetUtil;

public class MovieKouFragment extends BaseGroupListFragment implements SjmBannerAdListener {

    SjmBannerAd bannerAd;
    //banner容器
    ViewGroup bannerContainer;
    Button btn,play_btn;
    LinearLayout ll;
    EditText input;
    ImageView iv;
    TextView tv;
    /**
     * Both are empty until a lookup succeeds; the play button sends whatever they hold at that
     * moment.
     */
    String title="",play_url="";

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        addTopBarBackBtn();
        QMUIQQFaceView textView = mTopLayout.setTitle("影口号");
        mTopLayout.setTitleGravity(Gravity.CENTER);
        textView.setTextColor(getColorr(R.color.qmui_config_color_gray_1));
        textView.getPaint().setFakeBoldText(true);//设置中间Title是否为粗体
        input=(EditText)findViewByTopView(R.id.movie_kou_input);
        btn =(Button)findViewByTopView( R.id.movie_kou_button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is trimmed, so one made only of spaces counts as empty and no request
                // is sent.
                String kou= input.getText().toString().trim();
                if (kou.isEmpty()){
                    showToast("请输入影口号");
                }else{
                    request_kou(kou);
                }
            }
        });
        ll=(LinearLayout) findViewByTopView(R.id.movie_kou_ll);
        iv=(ImageView)findViewByTopView(R.id.movie_kou_image);
        tv=(TextView)findViewByTopView(R.id.movie_kou_title);
        play_btn=(Button)findViewByTopView( R.id.movie_kou_play);
        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current play_url and title are passed under those same extra keys.
                Intent _intent=new Intent(_mActivity,KouVideoActivity.class);
                _intent.putExtra("play_url",play_url);
                _intent.putExtra("title",title);
                startActivity(_intent);
            }
        });

        //获取banner容器
        bannerContainer = (ViewGroup) findViewByTopView( R.id.movie_kou_banner);
        //创建SjmBannerAd对象
        bannerAd = new SjmBannerAd(getActivity(), "YOUR_BANNER_AD_ID", this);
        //设置Banner广告的容器
        bannerAd.setBannerContainer(bannerContainer);
        //加载广告
        bannerAd.loadAD();
    }

    @Override
    protected Object getTopLayout() {
        return R.layout.fragment_movie_kou;
    }

    @Override
    protected boolean isNeedChangeStatusBarMode() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void addGroupListView() {
    }

    @Override
    public void onSjmAdLoaded() {
        showStatus("onSjmAdLoaded:");
    }

    @Override
    public void onSjmAdShow() {
        showStatus("onSjmAdShow:");
    }

    @Override
    public void onSjmAdClicked() {
        showStatus("onSjmAdClicked:");
    }

    @Override
    public void onSjmAdClosed() {
        showStatus("onSjmAdClosed:");
    }

    /**
     * Logs the error code and message joined by a hyphen, so code 5 and message "timeout" end in
     * ":5-timeout".
     */
    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdShowError:"+error.getErrorCode()+"-"+error.getErrorMsg());
    }

    /**
     * Logs at info level under the base class's TAG; ad events only go to the log.
     */
    private void showStatus(String info) {
        Log.i(TAG, info);
    }

    @Override
    protected boolean translucentFull() {
        return true; //设置为全面屏
    }
    /**
     * Uri.encode escapes the code so spaces and non-ASCII characters survive in the query string;
     * "a b" is sent as "a%20b".
     */
    public void request_kou(String kou){
        showLoadingDialog("加载中");
        NetUtil.startLoad("https://api.example/yuan/waipian_kou?kou="+Uri.encode(kou), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure only the dialog is closed; no message is shown.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoadingDialog();
                // A reply that parses to null or lacks a "title" key is treated as an unknown code
                // and leads to the toast in the else branch.
                JSONObject jsonObject = JSON.parseObject(response.body().string());
                if (jsonObject!=null&&jsonObject.containsKey("title")) {
                    // The image URL is read before posting; the other fields are read inside the
                    // posted task.
                    String src=jsonObject.getString("yun_img");
                    // Callbacks run off the main thread, so view changes are posted, and nothing
                    // is shown once the page has been left. The result panel becomes visible only
                    // after the first match.
                    AndroidSchedulers.mainThread().scheduleDirect(()-> {
                        if (!isAdded()) {
                            return;
                        }
                        // title and play_url are written on the main thread, where the play button
                        // reads them.
                        title=jsonObject.getString("title");
                        play_url=jsonObject.getString("play_url");
                        ll.setVisibility(View.VISIBLE);
                        // Glide loads the cover image asynchronously into iv.
                        Glide.with(getContext()).load(src).into(iv);
                        tv.setText(title);
                    });
                }else {
                    // The toast says the code is incorrect; it is posted because this callback
                    // runs off the main thread.
                    AndroidSchedulers.mainThread().scheduleDirect(()-> showToast("影口号不正确"));
                }
            }
        });
    }
}
