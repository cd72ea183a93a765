/*
 * Plays one episode from a list passed in the launching Intent, fetching its stream URL over HTTP
 * and letting the user step to the neighbouring episodes. onCreate reads the extras (id, titles,
 * cover image, resource group, JSON episode list, selected index) before calling super.onCreate.
 * requestServer builds the request from tag and video_id, unescapes the returned data into the
 * play URL, sets up the player and redraws the episode buttons. updatePlayer moves to another list
 * entry and repeats that request. The screen also loads a banner ad, offers an app-link share
 * dialog and a download screen, and for resource group 1 fetches a Base64 cast-code image that can
 * be saved to the gallery.
 */
package com.qc.common.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qc.common.MyBaseApplication;
import com.qc.common.util.CopyLinkTextHelper;
import com.qc.mycomic.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmBannerAd;
import com.sjm.sjmsdk.ad.SjmBannerAdListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import the.one.base.ui.presenter.BasePresenter;
import the.one.base.util.QMUIDialogUtil;

import top.dalnetra.common.model.VideoModel;
import top.dalnetra.common.util.EscapeUtil;
import top.dalnetra.common.util.NetUtil;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class MyVideoActivity extends BaseGsyVideoActivity<StandardGSYVideoPlayer> implements SjmBannerAdListener {

    /**
     * Replaced in onCreate by the parsed "my_list" extra; its order is the episode order that
     * ji_view and the previous/next buttons walk through.
     */
    private List<VideoModel> ji_list = new ArrayList<>();        //集合列表
    private GSYVideoOptionBuilder builder;                //播放builder
    private StandardGSYVideoPlayer player;                //播放器
    /**
     * Unescaped play URL from the last successful requestServer response; null until then, which
     * the builder and the download button both check.
     */
    private String data;            //视频链接
    private String video_id;        //视频id
    String title;           //视频标题
    String now_title;       //当前标题
    String parent_title;    //父标题
    /**
     * 1 selects the yuan_dianying_video endpoint and 2 selects pb_video; only group 1 offers a
     * cast code.
     */
    int type;                       //资源组
    String tag;
    Button share_btn;
    Button download_btn;
    Button last_btn;
    Button now_btn;
    Button next_btn;
    LinearLayout cast_layout;
    Button cast_btn;
    Button cast_save;
    ImageView cast_img;
    String image;
    /**
     * Index into ji_list; the previous and next buttons change it by one before calling
     * updatePlayer.
     */
    int now_ji_index;                  //当前集
    /**
     * Non-null once a cast code has been decoded, and the cast button then shows a toast instead
     * of requesting again.
     */
    Bitmap bitmap = null;

    SjmBannerAd bannerAd;
    ViewGroup bannerContainer;

    public MyVideoActivity() {
        // Sets the player manager through PlayerFactory's static setter, so the choice is made
        // before any player in this screen is set up.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_myvideo;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        video_id = bundle.getString("video_id");
        title = bundle.getString("title");
        parent_title = bundle.getString("parent_title");
        // For example, parent_title "Show" and title "Ep 1" give the player title "Show | Ep 1".
        now_title = parent_title + " | " + title;
        image = bundle.getString("image");
        type = bundle.getInt("type");
        if (type == 1) {
            tag = "yuan/yuan_dianying_video";
        } else if (type == 2) {
            tag = "yuan/pb_video";
        }

        String video_str = bundle.getString("my_list");  //获取集合
        // fastjson turns the JSON array string into VideoModel objects; each one's name labels a
        // button and its href becomes the next video_id.
        ji_list = JSON.parseArray(video_str, VideoModel.class);
        now_ji_index = bundle.getInt("select_ji_index");

        super.onCreate(savedInstanceState);
        MyBaseApplication.addActivity(this);

        QMUIDisplayHelper.setFullScreen(this);
        // Runs after super.onCreate because it looks its buttons up through mRootView.
        ji_view();
    }

    /**
     * 集数显示
     * 规则：第一集时，显示当前集和下一集，中间集时，显示上一集，当前集和下一集，结尾时，显示上一集和当前集
     */
    public void ji_view() {
        last_btn = mRootView.findViewById(R.id.myvideo_last_btn);
        now_btn = mRootView.findViewById(R.id.myvideo_now_btn);
        next_btn = mRootView.findViewById(R.id.myvideo_next_btn);

        VideoModel last_model = null;
        VideoModel now_model = ji_list.get(now_ji_index);//当前播放集
        VideoModel next_model = null;

        // With 5 episodes: index 0 shows only next (1), index 4 matches the last-index branch and
        // shows only previous (3), index 2 falls through to the final branch and shows 1 and 3.
        // With 2 episodes, index 1 is the last index, so only previous is shown.
        if (now_ji_index == 0 && ji_list.size() == 1) {
            //只有一集，不显示上一集和下一集
        } else if (now_ji_index == 0 && ji_list.size() >= 2) {
            next_model = ji_list.get(now_ji_index + 1);
        } else if (now_ji_index == ji_list.size() - 1) {
            last_model = ji_list.get(now_ji_index - 1);
        } else if (now_ji_index >= 1 && ji_list.size() >= 3 && now_ji_index != ji_list.size() - 1) {
            last_model = ji_list.get(now_ji_index - 1);
            next_model = ji_list.get(now_ji_index + 1);
        }
        //上一集
        if (last_model != null) {
            last_btn.setVisibility(View.VISIBLE);
            String text = "上一集\n" + last_model.getName();
            last_btn.setText(text);
            // The listener reads now_ji_index when clicked, so it steps from whatever episode is
            // current then; requestServer calls ji_view again, re-binding all three buttons.
            last_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    now_ji_index = now_ji_index - 1;
                    updatePlayer();
                }
            });
        } else {
            // 设置为不可见
            last_btn.setVisibility(View.INVISIBLE);
        }
        //当前集
        if (now_model != null) {
            now_btn.setVisibility(View.VISIBLE);
            String text = "当前集\n" + now_model.getName();
            now_btn.setText(text);
            // Requests the same video_id again, which reloads the stream for the current episode.
            now_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updatePlayer();
                }
            });
        } else {
            now_btn.setVisibility(View.INVISIBLE);
        }
        //下一集
        if (next_model != null) {
            next_btn.setVisibility(View.VISIBLE);
            String text = "下一集\n" + next_model.getName();
            next_btn.setText(text);
            next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    now_ji_index = now_ji_index + 1;
                    updatePlayer();
                }
            });
        } else {
            next_btn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新播放器
     */
    public void updatePlayer() {
        VideoModel model = ji_list.get(now_ji_index);
        title = model.getName();
        now_title = parent_title + " | " + title;
        // The episode's href is used as the id in the next requestServer URL.
        video_id = model.getHref();
        requestServer();
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return player;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Built once and reused; the URL is set here only if data was already loaded at the first
        // call, and requestServer passes data to player.setUp directly.
        if (builder == null) {
            builder = new GSYVideoOptionBuilder();
            builder
                    .setUrl(null)
                    .setVideoTitle(now_title)
                    .setCacheWithPlay(true)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setSeekRatio(3);
            if (data != null) {
                builder.setUrl(data);
            }
        }
        return builder;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        player = rootView.findViewById(R.id.player);

        // Starts the stream request as soon as the player view is found, before the ad and buttons
        // are set up.
        requestServer();

        //广告
        bannerContainer = findViewById(R.id.bannerContainer_video);
        bannerAd = new SjmBannerAd(this, "YOUR_BANNER_AD_ID", this);
        bannerAd.setBannerContainer(bannerContainer);
        bannerAd.loadAD();

        //share_btn
        share_btn = rootView.findViewById(R.id.myvideo_share_btn);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm action copies this link to the clipboard, dismisses the dialog and
                // shows a toast.
                String url = "https://www.video-host.example/download_app";
                String message = "复制该APP下载链接：" + url;
                QMUIDialogUtil.showSimpleDialog(MyVideoActivity.this, "分享APP给朋友",
                        message, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CopyLinkTextHelper.getInstance(MyVideoActivity.this).CopyUrl(url);
                                dialog.dismiss();
                                showToast("复制成功");
                            }
                        }).show();
            }
        });
        //download_btn
        download_btn = rootView.findViewById(R.id.myvideo_download_btn);
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is still null before the stream request succeeds, so the download screen
                // opens only with a real URL, title and cover image.
                if (data != null) {
                    Intent intent = new Intent(MyVideoActivity.this, DownVideoActivity.class);
                    intent.putExtra("video_url", data);
                    intent.putExtra("title", now_title);
                    intent.putExtra("image", image);

                    startActivity(intent);
                } else {
                    showToast("网络错误");
                }
            }
        });
        cast_layout = rootView.findViewById(R.id.myvideo_cast_layout);
        cast_img = rootView.findViewById(R.id.myvideo_img);
        cast_btn = rootView.findViewById(R.id.myvideo_cast_btn);
        cast_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cast code is requested only for resource group 1 and only while bitmap is
                // still null.
                if (type == 1) {
                    if (bitmap != null) {
                        showToast("已有投屏码");
                    } else {
                        create_code();
                    }
                } else {
                    showToast("影视资源2暂不支持投屏");
                }
            }
        });
        cast_save = rootView.findViewById(R.id.myvideo_cast_save);
        cast_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(bitmap);
            }
        });
    }

    @Override
    public void clickForFullScreen() {

    }

    public void create_code() {
        // The loading dialog is hidden in both callbacks; the request passes video_id as the scene
        // parameter.
        showLoadingDialog("加载中");

        // 创建访问连接
        String url = "https://www.video-host.example/yuan/top/create_code?scene=" + video_id;
        // Toasts and view changes are posted to the main thread through RxAndroid's scheduler.
        NetUtil.startLoad(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoadingDialog();
                AndroidSchedulers.mainThread().scheduleDirect(() -> showToast("网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoadingDialog();
                String content = response.body().string();
                // 将内容转换为JSON对象
                JSONObject object = JSON.parseObject(content);
                try {
                    // file_data holds the image as Base64. Any failure here is shown and bitmap
                    // stays unset, so pressing the cast button again makes a new request.
                    byte[] decode = Base64.decode(object.getString("file_data"), Base64.DEFAULT);
                    // bitmap is assigned inside the response callback, and showing the layout and
                    // image is posted to the main thread afterwards.
                    bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        cast_layout.setVisibility(View.VISIBLE);
                        cast_img.setImageBitmap(bitmap);
                    });
                } catch (Exception e) {
                    AndroidSchedulers.mainThread().scheduleDirect(() -> showToast("网络错误"));
                }
            }
        });
    }

    private void saveImage(Bitmap bmp) {
        String result = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "投屏码", "投屏码");
        // insertImage returns the new image's URI string, or null when the insert fails; a toast
        // appears only when it succeeds.
        if (result != null && !result.isEmpty()) {
            showToast("保存成功");
        }

    }

    protected void requestServer() {
        showLoadingDialog("加载中");
        // 创建访问连接
        String url = "https://www.video-host.example/" + tag + "?id=" + video_id;
        // For example, type 2 with video_id "abc" requests yuan/pb_video?id=abc under the host; a
        // failure only shows a toast and leaves data unchanged.
        NetUtil.startLoad(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideLoadingDialog();
                AndroidSchedulers.mainThread().scheduleDirect(() -> showToast("网络错误"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoadingDialog();
                String content = response.body().string();
                // The response maps to a VideoModel whose data field holds the escaped stream URL.
                VideoModel model = JSON.parseObject(content, VideoModel.class);
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    data = EscapeUtil.unescape(model.getData());
                    System.out.println("url = " + data);
                    initVideoBuilderMode();
                    // initVideoBuilderMode runs first, then the player is pointed at the new URL
                    // with caching enabled and the combined title.
                    player.setUp(data, true, now_title);
                    // Posted again so the buttons are redrawn after this block, using the index
                    // updatePlayer may have changed.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> ji_view());
                    hideLoadingDialog();
                });
            }
        });
    }


    @Override
    public void onSjmAdLoaded() {
        showStatus("onSjmAdLoaded:");
    }

    @Override
    public void onSjmAdShow() {
        showStatus("onSjmAdShow:");
    }

    @Override
    public void onSjmAdClicked() {
        showStatus("onSjmAdClicked:");
    }

    @Override
    public void onSjmAdClosed() {
        showStatus("onSjmAdClosed:");
    }

    @Override
    public void onSjmAdError(SjmAdError error) {
        showStatus("onSjmAdShowError:"+error.getErrorCode()+"-"+error.getErrorMsg());
    }

    /**
     * Ad callbacks on this screen only write their event name, and for errors the code and
     * message, to the log.
     */
    private void showStatus(String s) {
        Log.i(TAG, s);
    }
}
