/*
 * Sets up the Aria download library when the app process starts and registers one listener for
 * every download. On each running or complete callback, the listener loads the stored VideoData
 * row whose down_group_id matches the task's id. It writes the status, percent and size, saves the
 * row and rebuilds the shared list of unfinished downloads. It then posts the record on the
 * default EventBus for subscribed screens. The class also keeps a static list of activities passed
 * to addActivity.
 */
package com.qc.common;

import android.app.Activity;
import android.app.Application;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.qc.common.ui.data.VideoData;
import com.qc.common.util.EntityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Keeps the open player screens, and hands Aria's download progress on to the stored VideoData
 * records and, through EventBus, to the screens that show them.
 */
public class MyBaseApplication extends Application {

    /**
     * Static list shared by every caller of addActivity; it holds strong references to the
     * activities added.
     */
    private static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Aria is initialised with the application context first, so the register call that
        // follows attaches to a library that is already set up.
        Aria.init(this);
        Aria.download(new DownListener()).register();
    }

    /**
     * Aria's callbacks run on the main thread. Running and complete update the record whose
     * down_group_id is the task id: status "1"/"2", percent and size.
     */
    static class DownListener implements DownloadTaskListener {

        private void update(DownloadTask task, String status) {
            // Aria's entity id, turned into text, is the lookup key; when no row matches, the
            // callback does nothing.
            List<VideoData> list = LitePal.where("down_group_id = ?", String.valueOf(task.getEntity().getId()))
                    .find(VideoData.class);
            if (list.size() > 0) {
                VideoData videoData = list.get(0);
                videoData.setDown_status(status);
                // Complete always writes "100", so a finished record shows full even if the last
                // running percent was lower; otherwise the task's current percent is stored, e.g.
                // 37 becomes "37".
                videoData.setDown_pecent(status.equals("2") ? "100" : String.valueOf(task.getPercent()));
                videoData.setDown_size(task.getConvertFileSize());
                videoData.save();
                // Passing 2 rebuilds Data.runningList from the rows whose down_status is not "2",
                // so after this save a completed record drops out of the list and a running one
                // stays in.
                EntityUtil.initEntityList(2);
                // Posted after the save, so a subscriber that reloads from the database sees the
                // new values.
                EventBus.getDefault().post(videoData);
            }
        }

        @Override
        public void onTaskRunning(DownloadTask task) {
            update(task, "1");
        }

        @Override
        public void onTaskComplete(DownloadTask task) {
            update(task, "2");
        }

        @Override
        public void onWait(DownloadTask task) {
        }

        @Override
        public void onPre(DownloadTask task) {
        }

        @Override
        public void onTaskPre(DownloadTask task) {
        }

        @Override
        public void onTaskResume(DownloadTask task) {
        }

        @Override
        public void onTaskStart(DownloadTask task) {
        }

        @Override
        public void onTaskStop(DownloadTask task) {
        }

        @Override
        public void onTaskCancel(DownloadTask task) {
        }

        @Override
        public void onTaskFail(DownloadTask task, Exception e) {
        }

        @Override
        public void onNoSupportBreakPoint(DownloadTask task) {
        }
    }
}
