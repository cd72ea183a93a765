/*
 * Receives magnet search hits as maps of title, size and href.
 */
package com.qc.common.ui.view;

import java.util.List;
import java.util.Map;

public interface CiSearchView {

    void searchComplete(List<Map> bookList);
}
