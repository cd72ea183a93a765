/*
 * Loads every stored VideoData row synchronously on the calling thread and hands the list to the
 * view.
 */
package com.qc.common.ui.presenter;

import com.qc.common.ui.data.VideoData;
import com.qc.common.ui.view.DownListView;

import org.litepal.LitePal;

import the.one.base.ui.presenter.BasePresenter;

/**
 * Shows every stored download.
 */
public class DownListPresenter extends BasePresenter<DownListView> {

    public void search() {
        getView().searchComplete(LitePal.findAll(VideoData.class));
    }
}
