/*
 * Home menu that routes to the video, book, magnet and contact screens and shows a banner ad.
 * initView sets the title, starts loading the banner into bannerContainer and calls request_home.
 * request_home fetches a page in the background and stores the first link under "div.content-top
 * a" in ciligou_base_url. addGroupListView creates the list items and groups them. onClick
 * compares the clicked view with each stored item and opens the matching fragment or an external
 * page; the first magnet search opens only after request_home has filled ciligou_base_url.
 */
package com.qc.common.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.qc.mycomic.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmBannerAd;
import com.sjm.sjmsdk.ad.SjmBannerAdListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jsoup.select.Elements;

import the.one.base.ui.fragment.BaseGroupListFragment;

import top.dalnetra.common.jsoup.JsoupNode;
import top.dalnetra.common.util.DecryptUtil;
import top.dalnetra.common.util.NetUtil;

public class YuanHomeFragment extends BaseGroupListFragment implements SjmBannerAdListener  {
    ViewGroup bannerContainer;

    private QMUICommonListItemView v1;
    private QMUICommonListItemView v2;
    private QMUICommonListItemView v3;
    private QMUICommonListItemView v4;
    private QMUICommonListItemView v5;
    private QMUICommonListItemView v6;
    private QMUICommonListItemView v7;
    private QMUICommonListItemView v8;
    private QMUICommonListItemView web1;
    private QMUICommonListItemView web2;
    private QMUICommonListItemView web3;
    private QMUICommonListItemView web4;
    SjmBannerAd bannerAd;

    String ciligou_base_url="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Decodes the base64 input with DecryptUtil, runs the result through DecryptUtil.exeJsCode and
     * splits the output on commas. A null result gives an empty array instead of throwing.
     */
    private String[] decodeStr(String data) {
        String base64 = DecryptUtil.decryptBase64(data);
        String decodeStr = DecryptUtil.exeJsCode(base64);
        if(decodeStr!=null)
            return decodeStr.split(",");
        else
            return new String[0];
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        QMUIQQFaceView tv = mTopLayout.setTitle("首页");
        mTopLayout.setTitleGravity(Gravity.CENTER);
        tv.setTextColor(getColorr(R.color.qmui_config_color_gray_1));
        tv.getPaint().setFakeBoldText(true);

        bannerContainer = (ViewGroup) findViewByTopView(R.id.bannerContainer);
         // The ad object reports back through this fragment's SjmBannerAdListener methods, and
         // those methods only log.
         bannerAd = new SjmBannerAd(getActivity(), "YOUR_BANNER_AD_ID", this);
        bannerAd.setBannerContainer(bannerContainer);
        bannerAd.loadAD();

        // Runs last in setup, so the link is fetched while the menu is already shown. Until the
        // link arrives, the first magnet entry does nothing.
        request_home();
    }

    @Override
    protected Object getTopLayout() {
        return R.layout.top_person;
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

    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdShowError:" + error.getErrorCode() + "-" + error.getErrorMsg());
    }

    /**
     * All ad callbacks end here and only write an info log under TAG; nothing in the UI changes.
     */
    private void showStatus(String message) {

        Log.i(TAG,message);

    }

    @Override
    protected void addGroupListView() {
        v1 = CreateDetailItemView("影视资源1", "", true);
        v2 = CreateDetailItemView("影视资源2", "", true);
        web2 = CreateDetailItemView("影视缓存", "", true);
        v3 = CreateDetailItemView("最新剧集", "", true);
        v4 = CreateDetailItemView("热播动漫", "", true);
        v5 = CreateDetailItemView("经典福利", "", true);
        web1 = CreateDetailItemView("影口号", "", true);
        v6 = CreateDetailItemView("书籍搜索", "", true);
        v7 = CreateDetailItemView("磁力搜索1", "", true);
        v8 = CreateDetailItemView("磁力搜索2", "", true);
        web3 = CreateDetailItemView("公众号", "", true);
        web4 = CreateDetailItemView("App主页", "", true);
        // Each addToGroup call makes one titled section with the given items in order. onClick
        // matches on these same field references, so a new item needs both a field and a branch
        // there.
        addToGroup("主站资源", v1, v2, web2);
        addToGroup("福利资源", v5, web1);
        addToGroup("搜索资源", v6, v7, v8);
        addToGroup("联系方式", web3, web4);
    }

    public void request_home(){
        NetUtil.startLoad("https://xn--tfr036ez7d.xyz/",new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp callback thread. If the selector finds no anchor,
                // ciligou_base_url keeps its empty value. A failed request also leaves it
                // unchanged, because onFailure does nothing.
                String html = response.body().string();
                JsoupNode jsoupNode = new JsoupNode(html);
                Elements elements = jsoupNode.getElements("div.content-top a");
                if(elements.size()>0){
                    ciligou_base_url = elements.get(0).attr("href");
                }
            }
        });
    }
    /**
     * Views are compared by reference, not by id. Types 1 and 2 pick the video source, and the
     * category entries pass fixed ids with type 2. The second magnet search passes an empty base
     * url with mode "2", while the first needs the fetched url and mode "1".
     */
    @Override
    public void onClick(View v) {
        if (v == v1) {
            startFragment(VideoHomeFragment.getInstance(1));
        } else if (v == v2) {
            startFragment(VideoHomeFragment.getInstance(2));
        }else if (v == v3) {
            startFragment(VideoTypeFragment.getInstance("12",2));
        }else if (v == v4) {
            startFragment(VideoTypeFragment.getInstance("67",2));
        }else if (v == v5) {
            startFragment(VideoTypeFragment.getInstance("61",2));
        }else if (v == v6) {
            startFragment(BookSearchFragment.getInstance(""));
        }else if (v == v7) {
            if(!"".equals(ciligou_base_url)){
             startFragment(CiSearchFragment.getInstance(ciligou_base_url,"1"));
            }
        }else if(v==v8){
            startFragment(CiSearchFragment.getInstance("","2"));
        }else if (v == web1) {
            startFragment(new MovieKouFragment());
        }else if (v == web2) {
            startFragment(DownListFragment.getInstance());
        }else if (v == web3) {
            // Opens the page in whichever app handles ACTION_VIEW for http links.
            Uri uri = Uri.parse("http://www.app-home.example/gong.html");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }else if (v == web4) {
            Uri uri = Uri.parse("http://www.app-home.example/app.html");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * These three overrides turn on status bar mode changes, light status bar mode and a fully
     * translucent layout for this screen.
     */
    @Override
    protected boolean isNeedChangeStatusBarMode() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }
}
