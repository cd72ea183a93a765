/*
 * Sends the search key as a JSON body on the shared OkHttp client and turns the reply's data array
 * into BookModel objects. Both the failure path and the success path go through complete. complete
 * moves delivery to the Android main thread and skips it if no view is attached.
 */
package com.qc.common.ui.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qc.common.ui.view.BookSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import the.one.base.ui.presenter.BasePresenter;

import top.dalnetra.common.model.BookModel;
import top.dalnetra.common.util.NetUtil;

/**
 * POSTs {"key":<key>} to the book API. The reply is {"data":[{"id","source","info"}]}; a failed
 * request shows an empty list.
 */
public class BookSearchPresenter extends BasePresenter<BookSearchView> {

    public void search(String key) {
        JSONObject requestJson = new JSONObject();
        requestJson.put("key", key);
        // The body is the fastjson object's text, e.g. key 三体 gives {"key":"三体"}, sent with a
        // UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                requestJson.toJSONString());
        Request request = new Request.Builder().url("https://api.bookpan.net/api/search/").post(body).build();
        NetUtil.startLoad(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(new ArrayList<>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so the body is read here rather than on the
                // main thread.
                String result = response.body().string();
                complete(JSON.parseObject(result).getJSONArray("data").toJavaList(BookModel.class));
            }
        });
    }

    private void complete(List<BookModel> list) {
        // Hops to the main thread because the callbacks arrive on OkHttp's threads, and views may
        // only be touched on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            // Checked on the main thread at delivery time, since the screen may have detached
            // while the request was in flight.
            if (getView() != null) {
                getView().searchComplete(list);
            }
        });
    }
}
