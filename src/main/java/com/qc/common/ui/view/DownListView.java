/*
 * Receives the stored download records loaded by DownListPresenter.
 */
package com.qc.common.ui.view;

import com.qc.common.ui.data.VideoData;

import java.util.List;

public interface DownListView {

    void searchComplete(List<VideoData> videoList);
}
