/*
 * Binds each VideoModel search result to a row showing its title, its message text and a cover
 * image fetched from the model's image address.
 */
package com.qc.common.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qc.mycomic.R;

import the.one.base.adapter.TheBaseQuickAdapter;
import the.one.base.adapter.TheBaseViewHolder;

import top.dalnetra.common.model.VideoModel;

public class VideoSearchAdapter extends TheBaseQuickAdapter<VideoModel> {


    public VideoSearchAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(TheBaseViewHolder baseViewHolder, VideoModel videoModel) {
        baseViewHolder.setText(R.id.video_title,videoModel.getTitle());
        baseViewHolder.setText(R.id.video_msg,videoModel.getMsg());
        // Glide loads the image asynchronously into this view, so the row can appear before its
        // cover does.
        ImageView iv_image = baseViewHolder.findView(R.id.video_image);
        Glide.with(getContext()).load(videoModel.getImage()).into(iv_image);
    }
}
