/*
 * Shows the detail page of one video. onCreate picks a request path from the type argument, and
 * requestServer fetches the detail JSON for the id. addView then fills in the title, cover,
 * description lines and a row of related items. The parsed reply is kept in jsonObject, where
 * addTabs and addFragment read its data array to build one tab name and one VideoItemFragment per
 * source, in the same order, so tab i pairs with page i. Each opening also bumps a stored visit
 * count that may load a reward video ad. The ad callbacks only log, except that a loaded ad is
 * shown at once.
 */
package com.qc.common.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qc.mycomic.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmRewardVideoAd;
import com.sjm.sjmsdk.ad.SjmRewardVideoAdListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import the.one.base.ui.fragment.BaseFragment;
import the.one.base.ui.fragment.BaseTabFragment;
import the.one.base.ui.presenter.BasePresenter;

import top.dalnetra.common.util.NetUtil;

public class VideoDetailFragment extends BaseTabFragment implements SjmRewardVideoAdListener {

    /**
     * Parsed detail reply. It stays null until a reply other than "{}" arrives, and while it is
     * null addTabs and addFragment leave the tabs and pages untouched.
     */
    private JSONObject jsonObject=null;
    private String id;
    /**
     * Expected to be 1 or 2. It picks both the request path in tag and the top bar title, and any
     * other value leaves both empty. It is passed on unchanged to every related detail page and
     * every episode page.
     */
    private int type;
    private TextView tvTitle;
    private QMUIRadiusImageView imageView;
    private LinearLayout desclayout,reclayout;
    /**
     * Title and cover of the current video, taken from the reply. They are set in addView before
     * startInit, so each VideoItemFragment built from this reply receives this video's values.
     */
    private String title,image;
    /**
     * Packs id and type into the arguments that onCreate reads back, so the values survive the
     * system re-creating the fragment.
     */
    public static VideoDetailFragment getInstance(String id,int type){
        VideoDetailFragment fragment = new VideoDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // tag is chosen here, before super.onCreate, so it already holds its final value when the
        // base class's creation starts.
        id = (String)getArguments().get("id");
        type = (int)getArguments().get("type");
        if(type==1){
            tag = "yuan/yuan_dianying_detail";
        }else if(type==2){
            tag = "yuan/pb_detail";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
       super.initView(rootView);
        String title="";
        if(type==1){
            title = "影视资源1";
        }else if(type==2){
            title = "影视资源2";
        }
        QMUIQQFaceView qqFaceView=mTopLayout.setTitle(title);
        qqFaceView.setTextColor(getColorr(R.color.qmui_config_color_gray_1));
        qqFaceView.getPaint().setFakeBoldText(true);
        mTopLayout.setTitleGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER);
        addTopBarBackBtn();
        tvTitle = rootView.findViewById(R.id.video_detail_title);
        imageView = rootView.findViewById(R.id.video_detail_image);
        mMagicIndicator = rootView.findViewById(R.id.video_detail_indicator);
        mViewPager = rootView.findViewById(R.id.video_detail_viewpage);
        desclayout = rootView.findViewById(R.id.desc_layout);
        reclayout = rootView.findViewById(R.id.video_detail_about);
        // This fragment is the listener, so the ad SDK reports its load, show, reward and error
        // events to the onSjmAd methods below.
        rewardVideoAD = new SjmRewardVideoAd(getActivity(),"YOUR_SJM_REWARD_AD_ID",this);
        // A fresh six-character code from getRandomCode is set as the ad user id on each opening
        // of the page.
        rewardVideoAD.setUserId(getRandomCode());
        // 按访问计数决定是否加载激励视频广告
        initFullVideo();
    }

    private SjmRewardVideoAd rewardVideoAD;
    String tag = "";

    /**
     * 产生6位不重复的随机字符串
     * 	36个字符：0~9A~Z
     */
    public String getRandomCode(){
        // Math.random times 36, cast to int, gives an index from 0 to 35. A character already in
        // code makes i-- undo the step, so the loop runs until six distinct characters are
        // collected. Example: draws A, 7, A, Q keep only A7Q, because the second A is dropped.
        char[] str = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        // 用来保存随机产生的字符
        String code = "";
        for (int i = 0; i < 6; i++) {
            char r = str[(int)(Math.random()*str.length)];
            if(code.contains(String.valueOf(r))) {
                i--;
            } else code += r;
        }
        return code;
    }

    /**
     * Stored count trace: the first opening finds no key and stores 0. The next four openings
     * store 1, 2 and 3, and on the fourth of them, with 3 found, loadAd runs and the count resets
     * to 0. After that an ad loads on every fourth opening.
     */
    void initFullVideo(){
        SharedPreferences sharedPreferences = _mActivity.getSharedPreferences("count_setting",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int numb = 0;
        if (sharedPreferences.contains("count")) {
            numb = sharedPreferences.getInt("count", 0);
            if (numb >= 3) {
                rewardVideoAD.loadAd();
                numb = 0;
            } else {
                ++numb;
            }
        }
        // commit writes synchronously, so the next opening of a detail page reads the updated
        // count.
        editor.putInt("count", numb);
        editor.commit();
    }


    @Override
    protected void addTabs() {
        if(jsonObject!=null) {
            // Clearing first keeps a repeated call from appending a second set of tab names.
            mTabs.clear();
            if(jsonObject.containsKey("data")) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i=0;i<array.size();i++){
                    JSONObject obj = array.getJSONObject(i);
                    addTab(obj.getString("name"));
                }
            }
        }
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> fragments) {
        if(jsonObject!=null) {
            // Each page receives its source's "list" as a raw JSON string, which VideoItemFragment
            // parses itself, plus this video's title and image.
            fragments.clear();
            if(jsonObject.containsKey("data")) {
                JSONArray array = jsonObject.getJSONArray("data");
                for (int i=0;i<array.size();i++){
                    JSONObject obj = array.getJSONObject(i);
                    String listStr = obj.getString("list");
                    fragments.add(new VideoItemFragment(listStr,type,title,image));
                }
            }
        }
    }

    @Override
    public void requestServer() {
        showLoadingDialog("加载中");
        // The URL is the type's path with the id as a query parameter. OkHttp runs this callback
        // off the main thread, so the body is read here and only the view work is posted to the
        // main thread.
        NetUtil.startLoad("https://www.video.example/"+tag+"?id="+id, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoadingDialog();
                final String result = response.body().string();
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // A literal "{}" reply means there is no detail; nothing is drawn, nor
                        // once the page has been left.
                        if(isAdded() && !result.equals("{}")) {
                            addView(result);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoadingDialog();
            }
        });
    }
    void addView(String result){
        // jsonObject is assigned before startInit, so addTabs and addFragment, which return early
        // on null, can see this reply.
        jsonObject = JSON.parseObject(result);
        if(jsonObject!=null) {
            title = jsonObject.getString("title");
            tvTitle.setText(title);
            image = jsonObject.getString("image");
            // Glide loads the cover asynchronously into the header image.
            Glide.with(getContext()).load(image).into(imageView);
            startInit();  //tab页加载资源列表
            // Each desc_list entry becomes a plain TextView with 5 px padding, stacked in
            // desc_layout in reply order.
            JSONArray array = jsonObject.getJSONArray("desc_list");
            for (int i=0;i<array.size();i++) {
                String desc = array.getString(i);
                TextView view = new TextView(getActivity());
                view.setPadding(5,5,5,5);
                view.setText(desc);
                desclayout.addView(view);
            }

            // Each related item becomes a 350 px wide card with a 200 px image, a one-line name
            // and a one-line green message. Tapping a card stacks another detail page for that
            // item's id with the same type. Without rec_list the row is hidden with INVISIBLE, so
            // it still keeps its space.
            if(jsonObject.containsKey("rec_list")) {
               array = jsonObject.getJSONArray("rec_list");
                for (int i=0;i<array.size();i++) {
                    final JSONObject obj = array.getJSONObject(i);
                    LinearLayout linearLayout = new LinearLayout(_mActivity);
                    linearLayout.setBackgroundColor(Color.WHITE);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(350, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin=10;
                    lp.rightMargin=2;
                    lp.bottomMargin=8;
                    lp.topMargin=15;
                    linearLayout.setLayoutParams(lp);
                    linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    ImageView imageView = new ImageView(_mActivity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,200));
                    Glide.with(_mActivity).load(obj.getString("image")).into(imageView);
                    linearLayout.addView(imageView);

                    TextView name = new TextView(_mActivity);
                    LinearLayout.LayoutParams lpName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lpName.setMargins(10,5,10,5);
                    name.setLayoutParams(lpName);
                    name.setText(obj.getString("name"));
                    name.setTextSize(13);
                    name.setMaxLines(1);
                    linearLayout.addView(name);

                    TextView msg = new TextView(_mActivity);
                    LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lpMsg.setMargins(10,0,10,5);
                    msg.setLayoutParams(lpMsg);
                    msg.setText(obj.getString("msg"));
                    msg.setTextSize(12);
                    msg.setMaxLines(1);
                    msg.setTextColor(Color.rgb(0,102,0));
                    linearLayout.addView(msg);

                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startFragment(VideoDetailFragment.getInstance(obj.getString("id"),type));
                        }
                    });
                    reclayout.addView(linearLayout);
                    reclayout.setVisibility(View.VISIBLE);
                }
            } else {
                reclayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * This and the ad callbacks after it only write to the log under TAG, except onSjmAdLoaded,
     * which also shows the ad.
     */
    @Override
    public void onSjmAdShowError(SjmAdError sjmAdError) {
        showStatus("onSjmAdShowError:"+sjmAdError.getErrorCode()+"-"+sjmAdError.getErrorMsg());
    }

    @Override
    public void onSjmAdTradeId(String tradeId, String tradeKey, boolean isVerity) {
        showStatus("onSjmAdTradeId.tradeId="+tradeId);
        showStatus("onSjmAdTradeId.tradeKey="+tradeKey);
        showStatus("onSjmAdTradeId.isVerity="+isVerity);
    }

    @Override
    public void onSjmAdLoaded(String adId) {
        showStatus("onSjmAdLoad:广告加载成功，可在此回调后进行广告展示");
        // The ad is shown as soon as it loads, so it appears over the detail page on the openings
        // where initFullVideo called loadAd.
        rewardVideoAD.showAD();
    }

    @Override
    public void onSjmAdVideoCached() {
        showStatus("onSjmAdVideoCached:视频素材缓存成功，可在此回调后进行广告展示");
    }

    @Override
    public void onSjmAdShow() {
        showStatus("onSjmAdShow:激励视频广告页面展示");
    }

    @Override
    public void onSjmAdExpose() {
        showStatus("onSjmAdExpose:激励视频广告页面展示");
    }

    @Override
    public void onSjmAdReward(String ads) {
        showStatus("onSjmAdReward:激励视频触发激励（观看视频大于一定时长或者视频播放完毕）");
    }

    @Override
    public void onSjmAdClick() {
        showStatus("onSjmAdClick:激励视频广告被点击）");
    }

    @Override
    public void onSjmAdVideoComplete() {
        showStatus("onSjmAdVideoComplete:激励视频播放完毕）");
    }

    @Override
    public void onSjmAdClose() {
        showStatus("onSjmAdClose:激励视频广告被关闭");
    }

    @Override
    public void onSjmAdError(SjmAdError sjmAdError) {
        showStatus("onSjmAdError:"+sjmAdError.getErrorCode()+"-"+sjmAdError.getErrorMsg());
    }
    private void showStatus(String result){
        Log.i(TAG,result);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_video_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean isTabFromNet() {
        return true;
    }
}
