/*
 * Draws one row per stored VideoData download. Each row shows the cover image loaded through
 * Glide, the title, and a line that joins a status label with the cached percentage. The play
 * button is shown only when the download is finished.
 */
package com.qc.common.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qc.common.ui.data.VideoData;
import com.qc.mycomic.R;

import the.one.base.adapter.TheBaseQuickAdapter;
import the.one.base.adapter.TheBaseViewHolder;

public class DownListAdapter extends TheBaseQuickAdapter<VideoData> {

    public DownListAdapter(int layoutId) { super(layoutId); }

    @Override
    protected void convert(TheBaseViewHolder baseViewHolder, VideoData model) {
        ImageView iv_image = baseViewHolder.findView(R.id.down_image);
        Glide.with(getContext()).load(model.getImage()).into(iv_image);
        baseViewHolder.setText(R.id.down_title,model.getTitle());
        // status stays null for any down_status other than "0", "1" or "2". The message then
        // starts with the text "null", and the play button keeps whatever visibility the reused
        // row had.
        String status = null;
        Button down_play =baseViewHolder.findView(R.id.down_play);
        if(model.getDown_status().equals("0")) {
            status = "未开始";
            down_play.setVisibility(View.GONE);
        }else if(model.getDown_status().equals("1")) {
            status = "未完成";
            down_play.setVisibility(View.GONE);
        }else if(model.getDown_status().equals("2")) {
            status = "已完成";
            down_play.setVisibility(View.VISIBLE);
        }
        // Example: down_status "2" and down_pecent "45" give "已完成  |  缓存进度:45%" with the play
        // button visible.
        baseViewHolder.setText(R.id.down_msg, status + "  |  缓存进度:" + model.getDown_pecent() + "%");
    }
}
