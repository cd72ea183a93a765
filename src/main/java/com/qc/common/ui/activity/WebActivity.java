/*
 * Opens the page given by the "url" extra in a WebView with JavaScript enabled and keeps link
 * navigation inside that view.
 */
package com.qc.common.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.qc.mycomic.R;

public class WebActivity extends AppCompatActivity {

    private static final String TAG = "WebViewActivity";

    private WebView wv;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        wv = findViewById(R.id.wv);

        //获得WebSettings对象
        WebSettings settings = wv.getSettings();
        //让网页可以使用js代码
        settings.setJavaScriptEnabled(true);

        //获得跳转链接
        Bundle bundle = getIntent().getExtras();
        // The extras must hold "url"; getExtras returns null for an Intent started without extras.
        String url = bundle.getString("url");
        wv.loadUrl(url);

        //保持在应用内持续跳转
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each followed link in this same view, and returning true tells WebView the
                // app has handled it.
                view.loadUrl(url);
                return true;
            }


        });
    }

}
