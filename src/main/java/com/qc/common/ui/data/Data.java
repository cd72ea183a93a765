package com.qc.common.ui.data;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * Each download gets its own folder under here.
     */
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/video_download/";

    /**
     * The stored downloads that are not complete yet.
     */
    public static List<VideoData> runningList = new ArrayList<>();
}
