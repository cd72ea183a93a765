package the.one.base.adapter;

// Stand-in for the the.one.base library's TheBaseQuickAdapter: a BRVAH v3 adapter of one item
// layout, with the load-more module.

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public abstract class TheBaseQuickAdapter<T> extends BaseQuickAdapter<T, TheBaseViewHolder> implements LoadMoreModule {

    public TheBaseQuickAdapter(int layoutId) {
        super(layoutId, null);
    }
}
