/*
 * Binds each BookModel search result to one list row, putting its info text in the title view and
 * its source in the message view.
 */
package com.qc.common.ui.adapter;

import com.qc.mycomic.R;

import the.one.base.adapter.TheBaseQuickAdapter;
import the.one.base.adapter.TheBaseViewHolder;

import top.dalnetra.common.model.BookModel;

public class BookSearchAdapter extends TheBaseQuickAdapter<BookModel> {

    public BookSearchAdapter(int layoutId) { super(layoutId); }

    @Override
    protected void convert(TheBaseViewHolder baseViewHolder, BookModel bookModel) {
        baseViewHolder.setText(R.id.ci_title,bookModel.getInfo());
        baseViewHolder.setText(R.id.ci_msg,bookModel.getSource());
    }
}
