/*
 * Receives book search hits, delivered on the main thread by BookSearchPresenter.
 */
package com.qc.common.ui.view;

import java.util.List;

import top.dalnetra.common.model.BookModel;

public interface BookSearchView {

    void searchComplete(List<BookModel> model);
}
