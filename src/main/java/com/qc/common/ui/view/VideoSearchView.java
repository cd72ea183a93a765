/*
 * Receives video search results, delivered on the main thread by VideoSearchPresenter.
 */
package com.qc.common.ui.view;

import java.util.List;

import top.dalnetra.common.model.VideoModel;

public interface VideoSearchView {

    void searchComplete(List<VideoModel> videoModel);
}
