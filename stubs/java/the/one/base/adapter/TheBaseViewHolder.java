package the.one.base.adapter;

// Stand-in for the the.one.base library's TheBaseViewHolder (a BRVAH v3 BaseViewHolder).

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TheBaseViewHolder extends BaseViewHolder {

    public TheBaseViewHolder(View view) {
        super(view);
    }
}
