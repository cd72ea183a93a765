/*
 * Lists the videos of one category, named by type_id, from the source picked by the type argument.
 * It follows the same flow as the search screen but has no input box. onCreate reads the arguments
 * and sets the presenter tag, requestServer passes type_id to presenter.search, and searchComplete
 * loads the single result page and closes the loading dialog. Tapping a row opens the detail page
 * with the same type.
 */
package com.qc.common.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qc.common.ui.adapter.VideoSearchAdapter;
import com.qc.common.ui.presenter.VideoTypePresenter;
import com.qc.common.ui.view.VideoSearchView;
import com.qc.mycomic.R;

import java.util.List;

import the.one.base.ui.fragment.BaseDataFragment;
import the.one.base.ui.presenter.BasePresenter;

import top.dalnetra.common.model.VideoModel;

/**
 * 视频分类碎片
 */
public class VideoTypeFragment extends BaseDataFragment implements VideoSearchView {

    List<VideoModel> videoList;

    int type=1;
    String tag="";
    String type_id="";
    private VideoTypePresenter presenter = new VideoTypePresenter();

    /**
     * 获取实例
     *
     * @param type_id 分类id
     * @return 实例
     */
    public static VideoTypeFragment getInstance(String type_id,int type) {
        VideoTypeFragment videoTypeFragment = new VideoTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("type_id",type_id);
        videoTypeFragment.setArguments(bundle);
        return videoTypeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Type 1 uses "yuan/yuan_dianying_search" and type 2 uses "yuan/pb_type"; other values
        // leave the tag empty. The arguments must come from getInstance, or getArguments() is
        // null.
        type_id = (String) getArguments().get("type_id");
        type = (int) getArguments().get("type");
        if(type==1){
            tag= "yuan/yuan_dianying_search";
        }else if(type==2){
            tag= "yuan/pb_type";
        }
        presenter.setTag(tag);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_recycle_view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        addTopBarBackBtn();

    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new VideoSearchAdapter(R.layout.item_video);
    }

    @Override
    protected void requestServer() {
        showLoadingDialog("搜索中");
        // The category id takes the place a query string has on the search screen, so one
        // presenter search call serves both screens.
        presenter.search(type_id);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // There is no load-more listener, so the list stops at the first response.
        adapter.getLoadMoreModule().setOnLoadMoreListener(null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        startFragment(VideoDetailFragment.getInstance(((VideoModel)adapter.getData().get(position)).getId(),type));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void searchComplete(List<VideoModel> videoModel) {
        onFirstComplete(videoModel);
        adapter.notifyDataSetChanged();
        hideLoadingDialog();
    }
}
