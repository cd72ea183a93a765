package the.one.base.ui.fragment;

// Stand-in for the the.one.base library's BaseDataFragment: the RecyclerView of the layout
// (id recycleView) shows getAdapter(), or a text in its place when there is nothing to show.

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.List;

import the.one.base.R;

public abstract class BaseDataFragment extends BaseFragment implements OnItemClickListener, OnItemLongClickListener {

    protected BaseQuickAdapter adapter;
    private RecyclerView recycleView;
    private TextView emptyView;

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void requestServer();

    /**
     * 1 list, 2 grid of setColumn() columns.
     */
    protected int setType() {
        return 1;
    }

    protected int setColumn() {
        return 2;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recycleView = view.findViewById(R.id.recycleView);
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) recycleView.getParent();
        parent.addView(emptyView, parent.indexOfChild(recycleView) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        requestServer();
    }

    protected void initAdapter() {
        adapter = getAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recycleView.setLayoutManager(setType() == 2 ? new GridLayoutManager(getContext(), setColumn()) : new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
    }

    protected void onFirstComplete(List data) {
        adapter.setList(data);
        emptyView.setVisibility(View.GONE);
        recycleView.setVisibility(View.VISIBLE);
    }

    protected void showEmptyPage(String text) {
        emptyView.setText(text);
        emptyView.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
    }

    protected void showLoadingPage() {
        showEmptyPage("加载中");
    }
}
