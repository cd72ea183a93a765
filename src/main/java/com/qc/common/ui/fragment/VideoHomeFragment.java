/*
 * Shows the video home page for one of two sources. The type argument picks the request path and
 * title, requestHomeList fetches the home JSON, and addView turns each section of its data array
 * into a heading followed by a three-column grid of cards. Tapping a card opens
 * VideoDetailFragment for that item with the same type. The search bar opens VideoSearchFragment
 * with a fixed initial keyword. A network failure or a reply that cannot be laid out shows a tip.
 */
package com.qc.common.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class VideoHomeFragment extends BaseFragment {
    private int type;
    /**
     * Stores type in the arguments so onCreate can read it back after re-creation.
     */
    public static VideoHomeFragment getInstance(int type){
        VideoHomeFragment fragment = new VideoHomeFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
       // Read before super.onCreate so tag is set from the start. A type other than 1 or 2 leaves
       // tag empty, and the request then goes to the bare base address.
       type = (int)getArguments().get("type");
        if(type==1){
            tag = "yuan/yuan_dianying_home";
        }else if(type==2){
            tag = "yuan/pb_home";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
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
        LinearLayout search=mRootView.findViewById(R.id.videohome_search);
       search.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The search page opens with a fixed keyword and the current type, so a search
               // stays within the same source.
               startFragment(VideoSearchFragment.getInstance("宇宙",type));
           }
       });
       // The container is looked up before the request starts, because addView appends every
       // section into it.
       videohome_layout = mRootView.findViewById(R.id.videohome_layout);
       requestHomeList();
    }

    LinearLayout videohome_layout;
    String tag = "";

    /**
     * Expects data to be an array of sections, each with a title and a list of items carrying
     * image, name, msg and id. A missing data or list throws, and requestHomeList catches that.
     * Views are appended without clearing the layout.
     */
    public void addView(String result){
        JSONObject jsonObject = JSON.parseObject(result);
        JSONArray array = jsonObject.getJSONArray("data");
        for (int i=0;i<array.size();i++) {
            JSONObject obj = array.getJSONObject(i);
            String title = obj.getString("title");
            JSONArray list = obj.getJSONArray("list");
            TextView name = new TextView(_mActivity);
            LinearLayout.LayoutParams lpName = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lpName.setMargins(10, 40, 10, 20);
            name.setLayoutParams(lpName);
            name.setText(title);
            name.setTextSize(22);
            videohome_layout.addView(name);

            GridLayout gridLayout = new GridLayout(_mActivity);
            // Cards wrap after every third one; for example, seven items give rows of 3, 3 and 1.
            gridLayout.setColumnCount(3);   //设置gridLayout列数为3
            for (int j=0;j<list.size();j++) {
                final JSONObject item = list.getJSONObject(j);
                LinearLayout linearLayout = new LinearLayout(_mActivity);
                linearLayout.setBackgroundColor(Color.WHITE);
                // Cards are 350 px wide with a 400 px image. The name is fixed at 130 px high and
                // capped at two lines, so card heights stay equal whether a name takes one line or
                // two.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(350, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = 10;
                lp.rightMargin = 2;
                lp.bottomMargin = 8;
                lp.topMargin = 15;
                linearLayout.setLayoutParams(lp);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                ImageView imageView = new ImageView(_mActivity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
                Glide.with(_mActivity).load(item.getString("image")).into(imageView);
                linearLayout.addView(imageView);

                TextView name2 = new TextView(_mActivity);
                LinearLayout.LayoutParams lpName2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 130);
                lpName2.setMargins(10, 5, 10, 5);
                name2.setLayoutParams(lpName2);
                name2.setText(item.getString("name"));
                name2.setTextSize(15);
                name2.setMaxLines(2);
                linearLayout.addView(name2);

                TextView msg = new TextView(_mActivity);
                LinearLayout.LayoutParams lpMsg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lpMsg.setMargins(10, 0, 10, 5);
                msg.setLayoutParams(lpMsg);
                msg.setText(item.getString("msg"));
                msg.setTextSize(12);
                msg.setMaxLines(1);
                msg.setTextColor(Color.rgb(0, 102, 0));
                linearLayout.addView(msg);

                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail page gets the item's id and this page's type, so it requests
                        // from the matching source.
                        startFragment(VideoDetailFragment.getInstance(item.getString("id"),type));
                    }
                });
                gridLayout.addView(linearLayout);
            }
            videohome_layout.addView(gridLayout);
        }
    }

    public void requestHomeList(){
        showLoadingDialog("加载中");
        // The home list URL is the base address plus the type's path.
        NetUtil.startLoad("https://www.video.example/"+tag, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoadingDialog();
                // The failure callback runs off the main thread, so the tip is posted to the main
                // thread.
                AndroidSchedulers.mainThread().scheduleDirect(()->showFailTips("网络错误"));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoadingDialog();
                final String result = response.body().string();
                // The raw body is logged at error level under the tag "videohome".
                Log.e("videohome",result);
               // The body is read on the callback thread; parsing and view creation run on the
               // main thread, while the page is still shown. A reply that is not the home list
               // is a failure.
               AndroidSchedulers.mainThread().scheduleDirect(()->{
                   if (!isAdded()) {
                       return;
                   }
                   // If parsing throws midway, the sections built before the error stay on screen
                   // and the tip is shown as well.
                   try {
                       addView(result);
                   } catch (RuntimeException e) {
                       showFailTips("网络错误");
                   }
               });
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_videohome;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
