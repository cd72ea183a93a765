/*
 * Shows the detail page of one search result. It takes a base URL, an id and a type from its
 * arguments, downloads the page with NetUtil, parses it with Jsoup, and fills in a title, a link
 * string and a list of file names. The type picks both the request URL and the set of selectors.
 * Type "1" appends the id to the given base URL and reads the div.bt_title, div.ssbox and
 * div.slist2 layout; any other value appends the id to a fixed host and reads a table-based
 * layout. The parsed link is kept in the msg field, which the copy button puts on the clipboard as
 * plain text.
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

import androidx.fragment.app.FragmentActivity;

import com.qc.mycomic.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import the.one.base.ui.fragment.BaseFragment;
import the.one.base.ui.fragment.BaseTabFragment;
import the.one.base.ui.presenter.BasePresenter;

import top.dalnetra.common.jsoup.JsoupNode;
import top.dalnetra.common.util.NetUtil;

public class CiDetailFragment extends BaseTabFragment {
    private TextView tvTitle, tvMsg;
    private Button btCopy;
    private LinearLayout layout;
    /**
     * Link string from the last parsed page; it stays null until addView has run, and the copy
     * button's listener reads it.
     */
    private String msg;

    private void showStatus(String info) {
        Log.i(TAG, info);
    }

    private String base_url, id, type;

    /**
     * Packs the three values into the argument bundle, which Android keeps across fragment
     * recreation; onCreate reads them back under the same keys.
     */
    public static CiDetailFragment getInstance(String base_url, String id, String type) {
        CiDetailFragment ci = new CiDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("base_url", base_url);
        bundle.putString("id", id);
        bundle.putString("type", type);
        ci.setArguments(bundle);
        return ci;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keys must match those written in getInstance, and a missing key yields null. The
        // fields are set before super.onCreate runs.
        this.base_url = (String) getArguments().get("base_url");
        this.id = (String) getArguments().get("id");
        this.type = (String) getArguments().get("type");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        addTopBarBackBtn();
        tvTitle = rootView.findViewById(R.id.ci_detail_title);
        tvMsg=rootView.findViewById(R.id.ci_detail_msg);
        btCopy = rootView.findViewById(R.id.ci_detail_bt);
        layout = rootView.findViewById(R.id.ci_base_layout);
        // The label reads "copy magnet link".
        btCopy.setText("复制磁力链接");
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text copied is the msg field as last stored by addView, under the clip label
                // "Label", not the text shown in tvMsg.
                ClipData clip = ClipData.newPlainText("Label", msg);
                clipboard.setPrimaryClip(clip);
                showToast("复制成功");
            }
        });
    }

    @Override
    public void requestServer() {
        showLoadingDialog("加载中");
        // Type "1" builds the URL as base_url + id, so base "B/" and id "x" give "B/x". Any other
        // type, null included, prefixes the id with a fixed host and ignores base_url.
        NetUtil.startLoad("1".equals(type)?base_url+id:"https://cilisousuo.co"+id, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoadingDialog();
                // Failure is reported on OkHttp's thread, so the tip is posted to the main thread.
                AndroidSchedulers.mainThread().scheduleDirect(() -> showFailTips("网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoadingDialog();
                // Runs on OkHttp's worker thread. The body can be read only once, so it is read
                // here as a string and only the view work is posted to the main thread, where it
                // runs while the page is still shown.
                final String info = response.body().string();
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (isAdded()) {
                        addView(info);
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread from the posted response task. When rows match, it appends one "file
     * list" header and then one padded TextView per matched row to layout; when none match, no
     * header is added. The title and link views are set last.
     */
    void addView(String html) {
        // The local msg shadows the field, which is updated only once parsing is done.
        String title=null,msg=null;
        final JsoupNode jsoupNode = new JsoupNode(html);
        if ("1".equals(type)){
        title = jsoupNode.getElement("div.bt_title").text();
        // In this layout the link is an anchor's href; the other branch reads it from an input's
        // value attribute.
        msg = jsoupNode.getElement("div.ssbox a").attr("href");
        Elements files= jsoupNode.getElements("div.slist2 li");
            if (files.size()>0){
                TextView txt_td=new TextView(getActivity());
                txt_td.setText("文件列表");
                layout.addView(txt_td);
                for (Element file:files) {
                    String _file=file.text();
                    TextView tv_file=new TextView(getActivity());
                    tv_file.setPadding(5,5,5,5);
                    tv_file.setText(_file);
                    layout.addView(tv_file);
                }
            }

        }else {
            title = jsoupNode.getElement("div.main h1").text();
            msg = jsoupNode.getElement("input.input-magnet").attr("value");
            Elements files= jsoupNode.getElements("table.files tbody tr");
            if (files.size()>0){
                TextView txt_td=new TextView(getActivity());
                txt_td.setText("文件列表");
                layout.addView(txt_td);
                for (Element file:files) {
                    // Element.text() joins the text of all cells, so each table row shows as one
                    // line.
                    String _file=file.text();
                    TextView tv_file=new TextView(getActivity());
                    tv_file.setPadding(5,5,5,5);
                    tv_file.setText(_file);
                    layout.addView(tv_file);
                }
            }
        }

        // Stored after parsing, so the copy button copies the link of the page now on screen.
        this.msg=msg;
        tvTitle.setText(title);
        tvMsg.setText(msg);
    }

    @Override
    protected void addTabs() {

    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> fragmentList) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ci_detail;
    }

    @Override
    protected boolean isTabFromNet() {
        return true;
    }

    /**
     * No presenter is used; the request is made directly in requestServer.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
