/*
 * Holds one video download as a LitePal record, so it can be saved and queried through LitePal.
 * Every field is a String with a plain getter and setter. DownListAdapter reads the title, image,
 * status and percentage of each record to draw its rows.
 */
package com.qc.common.ui.data;

import org.litepal.crud.LitePalSupport;

public class VideoData extends LitePalSupport {



    private String title;



    private String image;



    private String folder_path;



    private String video_url;



    /**
     * DownListAdapter compares this code with equals against "0", "1" and "2", read as not
     * started, unfinished and finished. It must therefore be non-null whenever a record is shown.
     */
    private String down_status;



    private String down_group_id;



    /**
     * Shown exactly as stored, followed by a percent sign, so "45" displays as "45%".
     */
    private String down_pecent;



    private String down_video_url;



    private String down_size;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFolder_path() {
        return folder_path;
    }

    public void setFolder_path(String folder_path) {
        this.folder_path = folder_path;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getDown_status() {
        return down_status;
    }

    public void setDown_status(String down_status) {
        this.down_status = down_status;
    }

    public String getDown_group_id() {
        return down_group_id;
    }

    public void setDown_group_id(String down_group_id) {
        this.down_group_id = down_group_id;
    }

    public String getDown_pecent() {
        return down_pecent;
    }

    public void setDown_pecent(String down_pecent) {
        this.down_pecent = down_pecent;
    }

    public String getDown_video_url() {return down_video_url;}

    public void setDown_video_url(String down_video_url) {this.down_video_url = down_video_url;}

    public String getDown_size() {
        return down_size;
    }

    public void setDown_size(String down_size) { this.down_size = down_size; }

    @Override
    public String toString() {
        return "VideoData{" +
                "title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", folder_path='" + folder_path + '\'' +
                ", video_url='" + video_url + '\'' +
                ", down_status='" + down_status + '\'' +
                ", down_group_id='" + down_group_id + '\'' +
                ", down_pecent='" + down_pecent + '\'' +
                ", down_video_url='" + down_video_url + '\'' +
                ", down_size='" + down_size + '\'' +
                '}';
    }
}
