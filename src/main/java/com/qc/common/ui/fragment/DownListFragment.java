/*
 * Lists cached videos, as VideoData records supplied by the presenter, and lets the user play or
 * delete each one. Tapping a row or its play button starts DownVideoActivity with the video's URL,
 * title and image. The delete button asks for confirmation, removes the video's folder under
 * Data.DOWNLOAD_PATH recursively, deletes the record and reloads the list through requestServer.
 * searchComplete puts each result into the adapter as the first page.
 */
package com.qc.common.ui.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qc.common.ui.activity.DownVideoActivity;
import com.qc.common.ui.adapter.DownListAdapter;
import com.qc.common.ui.data.Data;
import com.qc.common.ui.data.VideoData;
import com.qc.common.ui.presenter.DownListPresenter;
import com.qc.common.ui.view.DownListView;
import com.qc.mycomic.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.List;

import the.one.base.ui.fragment.BaseDataFragment;
import the.one.base.ui.presenter.BasePresenter;
import the.one.base.util.QMUIDialogUtil;

public class DownListFragment extends BaseDataFragment implements DownListView {

    private DownListPresenter presenter = new DownListPresenter();

    public DownListFragment() {
    }

    public static DownListFragment getInstance() {
        return new DownListFragment();
    }

    /**
     * Deletes depth-first: a directory's children go before the directory itself, since
     * File.delete cannot remove a non-empty directory. A path that is neither a file nor a
     * directory, for example one that does not exist, is left alone. If listFiles returns null,
     * only the directory itself is tried.
     */
    static public void deleteFile(File file){

        if (file.isFile()) {

            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);

                }
                file.delete();
            } else {
                file.delete(); //if folder empty
            }
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The title reads "video cache".
        QMUIQQFaceView textView = mTopLayout.setTitle("影视缓存");
        textView.setTextColor(getColorr(R.color.qmui_config_color_gray_1));
        textView.getPaint().setFakeBoldText(true);//设置中间Title是否为粗体
        mTopLayout.setTitleGravity(Gravity.CENTER);
        addTopBarBackBtn();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DownListAdapter(R.layout.item_down_list);
    }

    @Override
    protected void requestServer() {
        presenter.search();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(null);
        // Registers both child views so that clicks on them reach the child listener rather than
        // onItemClick.
        adapter.addChildClickViewIds(R.id.down_play, R.id.down_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds the VideoData items
                // passed to searchComplete.
                VideoData videoData = (VideoData) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.down_play:
                        // Same extras as in onItemClick, so the play button and a row tap open the
                        // player the same way.
                        Intent _intent = new Intent(_mActivity, DownVideoActivity.class);
                        _intent.putExtra("video_url", videoData.getVideo_url());
                        _intent.putExtra("title", videoData.getTitle());
                        _intent.putExtra("image", videoData.getImage());
                        startActivity(_intent);
                        break;
                    case R.id.down_delete:
                        QMUIDialogUtil.showSimpleDialog(getContext(), "删除下载", "是否删除：" + videoData.getTitle(), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                showLoadingDialog("正在删除");
                                // The folder is DOWNLOAD_PATH plus the record's folder name plus a
                                // slash, so folder "f1" under "/d/" gives "/d/f1/".
                                String path = Data.DOWNLOAD_PATH + videoData.getFolder_path() + "/";
                                deleteFile(new File(path));
                                // Files are removed first, then the record, and only then is the
                                // list reloaded from the presenter.
                                videoData.delete();
                                requestServer();
                                hideLoadingDialog();
                                dialog.dismiss();
                            }
                        }).show();


                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        VideoData videoData = (VideoData) adapter.getData().get(position);
        Intent _intent = new Intent(_mActivity, DownVideoActivity.class);
        _intent.putExtra("video_url", videoData.getVideo_url());
        _intent.putExtra("title", videoData.getTitle());
        _intent.putExtra("image", videoData.getImage());
        startActivity(_intent);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_recycle_view;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void searchComplete(List<VideoData> videoList) {
        onFirstComplete(videoList);
        adapter.notifyDataSetChanged();
    }
}
