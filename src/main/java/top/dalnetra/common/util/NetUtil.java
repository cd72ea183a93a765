/*
 * Wraps a single OkHttpClient: a URL becomes a GET request, and every request is enqueued
 * asynchronously, so startLoad returns at once.
 */
package top.dalnetra.common.util;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * All requests share one client. Callbacks run on OkHttp's worker threads.
 */
public class NetUtil {

    /**
     * One shared client reuses its connection pool and threads across all requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static Request getRequest(String url) {
        return new Request.Builder().url(url).build();
    }

    public static void startLoad(String url, Callback callback) {
        startLoad(getRequest(url), callback);
    }

    public static void startLoad(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }
}
