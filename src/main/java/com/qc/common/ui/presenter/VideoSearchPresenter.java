/*
 * Fetches a search under the path set by setTag on the shared client and maps the reply's data
 * array to VideoModel objects. Both callback paths hand their list to complete, which posts it to
 * the main thread and drops it if the view is gone.
 */
package com.qc.common.ui.presenter;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.qc.common.ui.view.VideoSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import the.one.base.ui.presenter.BasePresenter;

import top.dalnetra.common.model.VideoModel;
import top.dalnetra.common.util.NetUtil;

/**
 * Searches the video host under the path set by setTag. The reply is
 * {"data":[{"id","title","msg","image"}]}; a failed request shows an empty list.
 */
public class VideoSearchPresenter extends BasePresenter<VideoSearchView> {

    /**
     * Path segment placed before the query, e.g. tag "list" with key "a b" gives list?key=a%20b;
     * when empty, the search goes to the host root.
     */
    private String tag = "";

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void search(String key) {
        NetUtil.startLoad("https://www.video.example/" + tag + "?key=" + Uri.encode(key), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(new ArrayList<>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                complete(JSON.parseObject(result).getJSONArray("data").toJavaList(VideoModel.class));
            }
        });
    }

    private void complete(List<VideoModel> list) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (getView() != null) {
                getView().searchComplete(list);
            }
        });
    }
}
