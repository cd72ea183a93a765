/*
 * Search page for books. The query comes either from getInstance arguments or from a search view
 * placed in the top bar beside a "搜索" button. requestServer shows a loading page and hands a
 * non-empty query to BookSearchPresenter. The presenter answers through searchComplete, from the
 * BookSearchView interface, and the results fill a BookSearchAdapter list. Tapping a result opens
 * BookDetailFragment with that item's id and source. Loading further pages is turned off in
 * initAdapter.
 */
package com.qc.common.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qc.common.ui.adapter.BookSearchAdapter;
import com.qc.common.ui.presenter.BookSearchPresenter;
import com.qc.common.ui.view.BookSearchView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

import the.one.base.R;
import the.one.base.ui.fragment.BaseDataFragment;
import the.one.base.ui.presenter.BasePresenter;
import the.one.base.widge.TheSearchView;

import top.dalnetra.common.model.BookModel;

public class BookSearchFragment extends BaseDataFragment
        implements BookSearchView {

    String base_url="";

    private BookSearchPresenter presenter = new BookSearchPresenter();
    private String searchString = "";


    public static BookSearchFragment getInstance(String searchString) {
        BookSearchFragment searchFragment = new BookSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchString", searchString);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so a query passed to getInstance is in place before the base
        // setup runs. Arguments are required, so the fragment must come from getInstance.
        searchString = (String) getArguments().get("searchString");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        addTopBarBackBtn();
        QMUIRoundButton button = new QMUIRoundButton(_mActivity);
        button.setText("搜索");
        button.setLetterSpacing(0.2f);
        mTopLayout.addRightView(button, R.id.topbar_right_view);

        TheSearchView theSearchView = new TheSearchView(_mActivity);
        theSearchView.setOnTextChangedListener(new TheSearchView.OnTextChangedListener() {
            String content = "";
            // The flag starts true, so pressing the keyboard search key before any edit shows the
            // tip, even when a query arrived through the arguments.
            boolean isEmpty = true;

            @Override
            public void onChanged(String content, boolean isEmpty) {
                // Every edit overwrites searchString, so requestServer always sends the current
                // text.
                searchString = content;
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
        button.setOnClickListener(v -> {
            // The button reads the text field directly and rejects input that is empty after
            // trimming, such as "   ".
            searchString = theSearchView.getSearchEditText().getText().toString();
            if (searchString.trim().equals("")) {
                showFailTips("请输入搜索内容");
            } else {
                requestServer();
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() { return new BookSearchAdapter(com.qc.mycomic.R.layout.item_ci); }
    @Override
    protected int getContentViewId() { return com.qc.mycomic.R.layout.layout_recycle_view; }
    @Override
    public BasePresenter getPresenter() { return presenter; }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast holds because getAdapter supplies a BookSearchAdapter, whose items are
        // BookModel.
        BookModel bookModel = (BookModel) adapter.getData().get(position);
        startFragment(BookDetailFragment.getInstance(bookModel.getId(),bookModel.getSource()));
    }
    @Override
    protected void requestServer() {
        // Only an exact empty string is caught here; for example, "" shows the empty page instead
        // of calling the presenter.
        if ("".equals(searchString)) {
            showEmptyPage("请输入搜索内容");
        } else {
            showLoadingPage();
            presenter.search(searchString);
        }
    }
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) { return false; }
    @Override
    public void searchComplete(List<BookModel> model) {
        // Results go to the base class as the first page. The adapter is then refreshed and the
        // loading dialog hidden.
        onFirstComplete(model);
        this.adapter.notifyDataSetChanged();
        hideLoadingDialog();
    }
    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Clearing the load-more listener means reaching the end of the list asks for no further
        // page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(null);
    }
}
