/*
 * Builds the search address for the chosen site, fetches the page on the shared client and parses
 * each result element into a title, size and href map with JsoupStarter. The selectors differ per
 * site. Type "1" uses a.title inside div.search-list div.item, and any other type uses a inside
 * ul.result li. Results reach the view on the main thread, and only while a view is attached.
 */
package com.qc.common.ui.presenter;

import android.net.Uri;

import com.qc.common.ui.view.CiSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import the.one.base.ui.presenter.BasePresenter;

import top.dalnetra.common.jsoup.JsoupNode;
import top.dalnetra.common.jsoup.JsoupStarter;
import top.dalnetra.common.util.NetUtil;

/**
 * Searches magnet site "1" (under base_url) or site "2". Each hit becomes a Map of "title", "size"
 * and "href", the detail path CiDetailFragment joins to its site. A failed request shows an empty
 * list.
 */
public class CiSearchPresenter extends BasePresenter<CiSearchView> {

    /**
     * Any value other than "1" selects the second site.
     */
    public String type = "1";
    /**
     * Used only when type is "1"; set it before calling search.
     */
    public String base_url = "";

    public void search(String key) {
        // Evaluated once per search, so the address and the selectors for that request always
        // belong to the same site.
        boolean one = "1".equals(type);
        // Uri.encode percent-encodes the key, e.g. a space becomes %20.
        String url = one ? base_url + "/search?word=" + Uri.encode(key)
                : "https://cilisousuo.co/search?q=" + Uri.encode(key);
        NetUtil.startLoad(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(new ArrayList<>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String html = response.body().string();
                // text joins every match with spaces, and href takes the attribute of the first
                // match, so an item with several links still gives one href.
                String link = one ? "a.title" : "a";
                complete(new JsoupStarter<Map>() {
                    @Override
                    protected Map dealElement(JsoupNode node) {
                        Map<String, String> map = new HashMap<>();
                        map.put("title", node.text(link));
                        map.put("size", node.text("span.size"));
                        map.put("href", node.href(link));
                        return map;
                    }
                }.startElements(html, one ? "div.search-list div.item" : "ul.result li"));
            }
        });
    }

    private void complete(List<Map> list) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (getView() != null) {
                getView().searchComplete(list);
            }
        });
    }
}
