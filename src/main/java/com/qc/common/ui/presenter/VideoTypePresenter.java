package com.qc.common.ui.presenter;

/**
 * A category list is a search whose key is the category id, under the category path.
 */
public class VideoTypePresenter extends VideoSearchPresenter {
}
