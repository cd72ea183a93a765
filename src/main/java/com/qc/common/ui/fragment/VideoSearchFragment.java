/*
 * Shows a list of videos that match a typed query, taken from one of two sources chosen by the
 * type argument. getInstance packs the query and type into the arguments. onCreate reads them back
 * and gives the presenter a source tag before the base class sets up. Typing updates searchString,
 * and either the keyboard search action or the top-bar button calls requestServer, which shows a
 * loading dialog and asks the presenter to search. The presenter answers through searchComplete,
 * which fills the adapter and closes the dialog; tapping a row opens its detail page with the same
 * type.
 */
package com.qc.common.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qc.common.ui.adapter.VideoSearchAdapter;
import com.qc.common.ui.presenter.VideoSearchPresenter;
import com.qc.common.ui.view.VideoSearchView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

import the.one.base.R;
import the.one.base.ui.fragment.BaseDataFragment;
import the.one.base.ui.presenter.BasePresenter;
import the.one.base.widge.TheSearchView;

import top.dalnetra.common.model.VideoModel;

/**
 * 视频搜索碎片
 */
public class VideoSearchFragment extends BaseDataFragment implements VideoSearchView {

    List<VideoModel> videoList;

    int type=1;
    String tag="";
    private VideoSearchPresenter presenter = new VideoSearchPresenter();

    private String searchString = "";

    /**
     * 获取实例
     *
     * @param searchString 搜索字符串
     * @return 实例
     */
    public static VideoSearchFragment getInstance(String searchString,int type) {
        VideoSearchFragment videoSearchFragment = new VideoSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchString", searchString);
        bundle.putInt("type", type);
        videoSearchFragment.setArguments(bundle);
        return videoSearchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Type 1 selects "yuan/yuan_dianying_search" and type 2 selects "yuan/pb_search"; any
        // other value leaves the tag empty. The tag reaches the presenter before super.onCreate,
        // so it is already set when the base class continues its setup.
        searchString = (String) getArguments().get("searchString");
        type = (int) getArguments().get("type");
        if(type==1){
            tag= "yuan/yuan_dianying_search";
        }else if(type==2){
            tag= "yuan/pb_search";
        }
        presenter.setTag(tag);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return com.qc.mycomic.R.layout.layout_recycle_view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        addTopBarBackBtn();

        QMUIRoundButton btn = new QMUIRoundButton(_mActivity);
        btn.setText("搜索");
        btn.setLetterSpacing(0.2f);
        mTopLayout.addRightView(btn, R.id.topbar_right_view);

        TheSearchView theSearchView = new TheSearchView(_mActivity);
        theSearchView.setOnTextChangedListener(new TheSearchView.OnTextChangedListener() {

            String content = "";
            boolean isEmpty = true;

            @Override
            public void onChanged(String s, boolean isEmpty) {
                searchString = s;
                this.isEmpty = isEmpty;
            }

            @Override
            public void onSearch() {
                if (isEmpty) {
                    showFailTips("请输入搜索内容");
                } else {
                    requestServer();
                }
            }
        });
        mTopLayout.setCenterView(theSearchView);
        // The button reads the edit text directly instead of the listener's flag and trims it, so
        // a query made only of spaces is rejected here.
        btn.setOnClickListener(v -> {
            searchString = theSearchView.getSearchEditText().getText().toString();
            if (searchString.trim().equals("")) {
                showFailTips("请输入搜索内容");
            } else {
                requestServer();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new VideoSearchAdapter(com.qc.mycomic.R.layout.item_video);
    }

    @Override
    protected void requestServer() {
        showLoadingDialog("搜索中");
        presenter.search(searchString);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // With the load-more listener removed, scrolling to the end of the list asks for no
        // further page, so each search shows one result set.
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
