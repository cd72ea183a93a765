/*
 * Builds the home page from a JSON catalogue fetched when the view is created. initView looks up
 * the container and then calls requestHomeList. That method shows a loading dialog, downloads the
 * body off the main thread and posts it to the main thread. There addView draws one heading per
 * entry in "data", followed by a three-column grid of image cards built from that entry's "list".
 * Nothing is drawn if the request fails or the fragment is no longer attached.
 */
package com.qc.common.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.qc.mycomic.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import the.one.base.ui.fragment.BaseFragment;
import the.one.base.ui.presenter.BasePresenter;

import top.dalnetra.common.util.NetUtil;

public class AppHomeFragment extends BaseFragment {

    /**
     * Receives every heading and grid. It is only ever appended to, so loading the catalogue twice
     * would repeat every section below the first.
     */
    LinearLayout apphome_layout;

    /**
     * position is ignored; each call returns a new fragment with no arguments.
     */
    public static AppHomeFragment getInstance(int position){

        return new AppHomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // mTopLayout is the top bar supplied by the base fragment; the title is drawn gray, bold
        // and centered.
        QMUIQQFaceView textView =mTopLayout.setTitle("元宇宙追番");
        textView.setTextColor(getColorr(R.color.qmui_config_color_gray_1));
        textView.getPaint().setFakeBoldText(true);
        mTopLayout.setTitleGravity(Gravity.CENTER);

        // The container must be found before requestHomeList runs, because the response is drawn
        // into it.
        apphome_layout = mRootView.findViewById(R.id.apphome_layout);
        requestHomeList();
    }

    /**
     * Expects an object whose "data" array holds items with "title" and "list", and each list item
     * has "image" and "name". A missing "data" or "list" gives null, and size() then throws.
     * Example: two sections, the first with five items, give a heading, a grid of three cards plus
     * two cards, then the second heading and its grid.
     */
    public void addView(String root_back){
        JSONObject root = JSON.parseObject(root_back);
        JSONArray rootlist = root.getJSONArray("data");
        for(int i=0;i<rootlist.size();i++){
            JSONObject root_item = rootlist.getJSONObject(i);
            String title = root_item.getString("title");
            JSONArray image_list = root_item.getJSONArray("list");
            TextView textView = new TextView(_mActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10,40,10,20);
            textView.setLayoutParams(layoutParams);
            textView.setText(title);
            textView.setTextSize(20.0f);
            apphome_layout.addView(textView);

            GridLayout gridLayout = new GridLayout(_mActivity);
            gridLayout.setColumnCount(3);

            for(int y=0;y<image_list.size();y++){

                JSONObject image_item = image_list.getJSONObject(y);
                LinearLayout linearLayout = new LinearLayout(_mActivity);
                linearLayout.setBackgroundColor(Color.WHITE);
                // The layout values are in pixels. Each card is 320 wide with 15 left and 5 right
                // margin, so a full row of three takes 3 × 340 = 1020.
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(320, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.leftMargin = 15;
                layoutParams1.rightMargin=5;
                layoutParams1.bottomMargin=8;
                layoutParams1.topMargin=15;
                linearLayout.setLayoutParams(layoutParams1);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                linearLayout.setOrientation(LinearLayout.VERTICAL);


                ImageView imageView = new ImageView(_mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The image fills the card width at a fixed height of 250, and FIT_CENTER keeps
                // its aspect ratio inside that box.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,250);
                imageView.setLayoutParams(layoutParams2);
                String image_url = image_item.getString("image");
                Glide.with(_mActivity).load(image_url).into(imageView);
                linearLayout.addView(imageView);

                TextView textView2 = new TextView(_mActivity);
                // The name gets a fixed height of 80 and at most two lines, so longer names are
                // cut off.
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, 80);
                layoutParams3.setMargins(10,20,10,10);
                textView2.setLayoutParams(layoutParams3);
                textView2.setText(image_item.getString("name"));
                textView2.setTextSize(15.0f);
                textView2.setMaxLines(2);
                linearLayout.addView(textView2);

                // The listener makes the card clickable but does nothing when tapped.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //暂无点击事件
                    }
                });
                gridLayout.addView(linearLayout);

            }
            apphome_layout.addView(gridLayout);
        }
    }

    @Override
    protected int getContentViewId() { return R.layout.fragment_apphome;}

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
    /**
     * The dialog is hidden in both callbacks. On failure no message is shown and the page stays
     * empty apart from the title bar.
     */
    public void requestHomeList(){
        showLoadingDialog("加载中");
        NetUtil.startLoad("https://apphome.example/top/app_home", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoadingDialog();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoadingDialog();
                // The body can be read only once, so it is kept in back and reused for the log
                // line and for drawing.
                String back = response.body().string();
                Log.e("devlog", back);

                // View changes must happen on the main thread, so the parsed result is posted
                // there, and drawn only while the page is still shown.
                AndroidSchedulers.mainThread().scheduleDirect(()->{
                    if (isAdded()) {
                        addView(back);
                    }
                });
            }
        });

    }
}
