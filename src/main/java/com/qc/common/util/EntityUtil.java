package com.qc.common.util;

import com.qc.common.ui.data.Data;
import com.qc.common.ui.data.VideoData;

import org.litepal.LitePal;

public class EntityUtil {

    /**
     * Reloads Data.runningList with the stored downloads whose down_status is not status.
     */
    public static void initEntityList(int status) {
        Data.runningList.clear();
        Data.runningList.addAll(LitePal.where("down_status != ?", String.valueOf(status)).find(VideoData.class));
    }
}
