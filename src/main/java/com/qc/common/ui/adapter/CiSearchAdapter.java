/*
 * Binds each search result, held as a raw Map, to a list row by showing the string forms of its
 * "title" and "size" entries.
 */
package com.qc.common.ui.adapter;

import com.qc.mycomic.R;

import java.util.Map;

import the.one.base.adapter.TheBaseQuickAdapter;
import the.one.base.adapter.TheBaseViewHolder;

public class CiSearchAdapter extends TheBaseQuickAdapter<Map> {

    public CiSearchAdapter(int layoutId) { super(layoutId); }

    @Override
    protected void convert(TheBaseViewHolder baseViewHolder, Map map) {
        // Both entries must be present and non-null, because toString is called on them directly.
        baseViewHolder.setText(R.id.ci_title,map.get("title").toString());
        baseViewHolder.setText(R.id.ci_msg,map.get("size").toString());
    }
}
