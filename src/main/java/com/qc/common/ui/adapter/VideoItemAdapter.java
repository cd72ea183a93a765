/*
 * Binds each VideoModel to a list row that shows only its name in the tvTitle view; no other field
 * of the model is displayed.
 */
package com.qc.common.ui.adapter;

import com.qc.mycomic.R;

import the.one.base.adapter.TheBaseQuickAdapter;
import the.one.base.adapter.TheBaseViewHolder;

import top.dalnetra.common.model.VideoModel;

public class VideoItemAdapter extends TheBaseQuickAdapter<VideoModel> {

    public VideoItemAdapter(int layoutId) { super(layoutId); }

    @Override
    protected void convert(TheBaseViewHolder baseViewHolder, VideoModel videoModel) {
        baseViewHolder.setText(R.id.tvTitle,videoModel.getName());
    }
}
