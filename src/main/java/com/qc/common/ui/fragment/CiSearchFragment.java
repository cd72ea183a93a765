/*
 * Search screen. Typing in the top-bar search field or pressing the round search button starts a
 * query, the presenter fetches results, and searchComplete loads them into a list. Tapping an item
 * opens CiDetailFragment with that item's "href". base_url and type come from the arguments and go
 * both to the presenter, in getPresenter, and to each detail page, so search and detail use the
 * same source. searchString is the state shared by the text listener, the button and
 * requestServer.
 */
package com.qc.common.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qc.common.ui.adapter.CiSearchAdapter;
import com.qc.common.ui.presenter.CiSearchPresenter;
import com.qc.common.ui.view.CiSearchView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;
import java.util.Map;

import the.one.base.R;
import the.one.base.ui.fragment.BaseDataFragment;
import the.one.base.ui.presenter.BasePresenter;
import the.one.base.widge.TheSearchView;

public class CiSearchFragment extends BaseDataFragment implements CiSearchView {

    private CiSearchPresenter presenter = new CiSearchPresenter();
    private String base_url="";
    private String searchString = "";
    /**
     * These defaults hold only until onCreate overwrites them from the arguments; a missing key
     * then yields null.
     */
    private String type="1";

    public static CiSearchFragment getInstance(String base_url,String type) {
        CiSearchFragment ci = new CiSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("base_url",base_url);
        bundle.putString("type",type);
        ci.setArguments(bundle);
        return ci;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.base_url = (String) getArguments().get("base_url");
        this.type = (String) getArguments().get("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Each adapter item is a Map whose "href" value becomes the detail id; toString fails if
        // that key is absent.
        Map mapInfo = (Map) adapter.getData().get(position);
        startFragment(CiDetailFragment.getInstance(base_url,mapInfo.get("href").toString(),type));
    }

    @Override
    protected int getContentViewId() {
        return com.qc.mycomic.R.layout.layout_recycle_view;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        addTopBarBackBtn();
        QMUIRoundButton rbSearch = new QMUIRoundButton(_mActivity);
        // The button's label reads "search".
        rbSearch.setText("搜索");
        rbSearch.setLetterSpacing(0.2f);
        mTopLayout.addRightView(rbSearch, R.id.topbar_right_view);
        TheSearchView searchView = new TheSearchView(_mActivity);
        searchView.setOnTextChangedListener(new TheSearchView.OnTextChangedListener() {
            String content = "";
            // Starts true, so pressing search before typing shows the prompt instead of querying.
            boolean isEmpty = true;

            @Override
            public void onChanged(String text, boolean isEmpty) {
                // The text is stored on each change, so requestServer sees the latest input.
                searchString = text;
                this.isEmpty = isEmpty;
            }

            @Override
            public void onSearch() {
                if (isEmpty) {
                    showFailTips("请输入搜索内容");
                } else {
                    CiSearchFragment.this.requestServer();
                }
            }
        });
        mTopLayout.setCenterView(searchView);
        rbSearch.setOnClickListener(view -> {
            // The button reads the edit text itself and rejects whitespace-only input, while
            // requestServer rejects only the exact empty string.
            searchString = searchView.getSearchEditText().getText().toString();
            if (searchString.trim().equals("")) {
                showFailTips("请输入搜索内容");
            } else {
                CiSearchFragment.this.requestServer();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new CiSearchAdapter(com.qc.mycomic.R.layout.item_ci);
    }

    @Override
    protected void requestServer() {
        // With no text, the empty page is shown and no request is sent; otherwise the loading page
        // is shown while the presenter searches.
        if ("".equals(searchString)) {
            showEmptyPage("请输入搜索内容");
        } else {
            showLoadingPage();
            presenter.search(searchString);
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // With the load-more listener removed, the list is filled only through searchComplete.
        adapter.getLoadMoreModule().setOnLoadMoreListener(null);
    }

    @Override
    public BasePresenter getPresenter() {
        // Copies base_url and type into the presenter each time it is requested, so it queries
        // with the values read in onCreate.
        presenter.type = type;
        presenter.base_url = base_url;
        return presenter;
    }

    @Override
    public void searchComplete(List<Map> bookList) {
        // onFirstComplete loads the results as the list's first page before the adapter is
        // refreshed and the dialog closed.
        onFirstComplete(bookList);
        adapter.notifyDataSetChanged();
        hideLoadingDialog();
    }
}
