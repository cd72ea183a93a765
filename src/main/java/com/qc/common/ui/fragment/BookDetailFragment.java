/*
 * Shows the details of one book identified by an id and a source. getInstance stores both as
 * arguments, and onCreate copies them into fields. requestServer posts them as JSON and passes the
 * reply to addView. addView parses the reply into a BookModel, then on the main thread fills in
 * the title and site address. It also appends a name, a link and a copy button for each download
 * link. The top copy button and each row button put a URL on the clipboard.
 */
package com.qc.common.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qc.mycomic.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import the.one.base.ui.fragment.BaseFragment;
import the.one.base.ui.fragment.BaseTabFragment;
import the.one.base.ui.presenter.BasePresenter;

import top.dalnetra.common.model.BookModel;

public class BookDetailFragment extends BaseTabFragment {

    //详情页基本控件
    private QMUIRadiusImageView imageView;
    private TextView tvTitle;
    private TextView tvMsg;
    private LinearLayout layout;
    private Button btCopy;

    //源站网址
    private String msg;

    private JSONObject jsonObject;
    private String id;
    private String source;

    private void showStatus(String status){
        Log.i(TAG,status);
    }

    /**
     * The values are stored under the keys "id" and "source", which onCreate reads back. Because
     * they are fragment arguments, they are kept when the system re-creates the fragment.
     */
    public static BookDetailFragment getInstance(String id, String source) {
        BookDetailFragment detailFragment = new BookDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("source", source);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These are read before super.onCreate, so the fields are set before the base setup runs.
        // getArguments is dereferenced directly, so the fragment must be built through
        // getInstance.
        id = (String) getArguments().get("id");
        source = (String) getArguments().get("source");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        addTopBarBackBtn();


        // 元数据
        tvTitle = view.findViewById(R.id.ci_detail_title);
        tvMsg = view.findViewById(R.id.ci_detail_msg);
        btCopy = view.findViewById(R.id.ci_detail_bt);

        layout = view.findViewById(R.id.ci_base_layout);
        // Clicking copies msg, which is null until a detail response has been drawn.
        btCopy.setText("源站网址");
        //配置按钮
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity activity = getActivity();
                ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", msg);
                clipboard.setPrimaryClip(clip);
                showToast("复制成功");
            }
        });
    }

    @Override
    protected boolean isTabFromNet() {
        // Network tabs are reported, but addTabs and addFragment add nothing, so the page carries
        // no tab content.
        return true;
    }

    @Override
    protected void addTabs() {
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> fragments) {

    }

    @Override
    protected int getContentViewId() { return R.layout.fragment_ci_detail; }
    @Override
    public BasePresenter getPresenter() { return null; }
    @Override
    public void requestServer(){
        // The loading dialog is hidden in addView once a response arrives, or when the request
        // fails.
        showLoadingDialog("加载中");
        // A new client is built for every request.
        OkHttpClient ok = new OkHttpClient.Builder().build();
        String url="https://api.bookpan.net/api/detail/";
        JSONObject requestJson = new JSONObject();
        requestJson.put("id", id);
        requestJson.put("source", source);
        // Example body: {"id":"12","source":"abc"}, sent with a JSON UTF-8 content type.
        String json = requestJson.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        Request request = new Request.Builder().url(url).post(body).build();
        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoadingDialog();
                // The dialog is hidden directly, and only the failure tip is posted to the main
                // thread.
                AndroidSchedulers.mainThread().scheduleDirect(()->showFailTips("网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, so an error page body also reaches
                // addView and is parsed as a book.
                String back = response.body().string();
                addView(back);
            }
        });

    }
    /**
     * Runs on the OkHttp thread. Parsing happens there, and only the view changes are posted to
     * the main thread, where they are dropped once the page has been left. The rows are appended
     * to layout without clearing first.
     */
    void addView(String json){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        // Parsing runs on the OkHttp thread, before anything is posted.
        BookModel bookModel =  JSON.parseObject(json,BookModel.class);
        hideLoadingDialog();
        AndroidSchedulers.mainThread().scheduleDirect(()->{
            if (!isAdded()) {
                return;
            }
            tvTitle.setText(bookModel.getInfo());
            tvMsg.setText(bookModel.getUrl());
            msg=bookModel.getUrl();
            // With no download links, only the title and site address are filled. Each link adds
            // three views, so two links append six.
            if(bookModel.getDownload_link()!=null) {
                for (int i = 0; i < bookModel.getDownload_link().size(); i++) {
                    BookModel temp = bookModel.getDownload_link().get(i);
                    TextView textView = new TextView(getActivity());
                    textView.setText(temp.getName());

                    TextView textView1 = new TextView(getActivity());
                    textView1.setText(temp.getUrl());

                    Button button = new Button(getActivity());
                    button.setText("复制书籍链接");
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FragmentActivity activity = getActivity();
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // temp is a fresh variable on every pass, so each button copies its
                            // own link rather than the last one.
                            ClipData clip = ClipData.newPlainText("Label", temp.getUrl());
                            clipboard.setPrimaryClip(clip);
                            showToast("复制成功");
                        }
                    });
                    layout.addView(textView);
                    layout.addView(textView1);
                    layout.addView(button);
                }
            }
        });
    }
}
