/*
 * Shows one source's episode list as a three-column grid with no top bar. The list arrives as a
 * JSON string in the arguments. onCreate parses it into VideoModel items, and requestServer hands
 * them straight to the base data fragment, with no network call and no further pages. Tapping an
 * episode starts MyVideoActivity with the episode's link, name and position, the raw list string,
 * and the parent video's title and image.
 */
package com.qc.common.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qc.common.ui.activity.MyVideoActivity;
import com.qc.common.ui.adapter.VideoItemAdapter;
import com.qc.mycomic.R;

import java.util.ArrayList;
import java.util.List;

import the.one.base.ui.fragment.BaseDataFragment;
import the.one.base.ui.presenter.BasePresenter;

import top.dalnetra.common.model.VideoModel;

public class VideoItemFragment extends BaseDataFragment {
    /**
     * Parsed episodes. Adapter positions match indexes here, since the adapter is filled from this
     * list alone.
     */
    private List<VideoModel> list = new ArrayList<>();
    private String image,my_list,parent_title;
    private int type;

    /**
     * The system re-creates the fragment through this constructor; onCreate reads the values back
     * from the arguments.
     */
    public VideoItemFragment(){
        // Both constructors reach this line, so the adapter exists whichever one built the
        // fragment.
        adapter = new VideoItemAdapter(R.layout.item_chapter);
    }

    public VideoItemFragment(String list,int type,String parent_title,String image){
        this();
        Bundle bundle=new Bundle();
        bundle.putString("list",list);
        bundle.putInt("type",type);
        bundle.putString("parent_title",parent_title);
        bundle.putString("image",image);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
       this.my_list = getArguments().getString("list");
        // Parsing from the arguments means a re-created fragment rebuilds its list from the same
        // string.
        this.list=  JSON.parseArray(my_list,VideoModel.class);
       this.type = getArguments().getInt("type");
       this.parent_title = getArguments().getString("parent_title");
       this.image = getArguments().getString("image");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setType() {
        return 2;
    }

    @Override
    protected int setColumn() {
        return 3;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mTopLayout.setVisibility(View.GONE);
        // With no load-more listener, the single onFirstComplete call in requestServer delivers
        // every item.
        getAdapter().getLoadMoreModule().setOnLoadMoreListener(null);
        requestServer();
    }
    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void requestServer() {
        onFirstComplete(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The clicked position picks the model and is also sent as select_ji_index.
        VideoModel model = list.get(position);
        Intent intent = new Intent(_mActivity, MyVideoActivity.class);
        intent.putExtra("video_id",model.getHref());
        intent.putExtra("type",type);
        intent.putExtra("title",model.getName());
        intent.putExtra("parent_title",parent_title);
        intent.putExtra("image",image);
        intent.putExtra("select_ji_index",position);
        intent.putExtra("my_list",my_list);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_recycle_view;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
