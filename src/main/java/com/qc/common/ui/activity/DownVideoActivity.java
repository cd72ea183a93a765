/*
 * Shows the cache record for one m3u8 video. The user can start or resume its download with Aria,
 * and the finished video plays in an Exo2-backed GSY player. onCreate reads video_url, title and
 * image from the intent before super.onCreate. initView binds the views and calls loadVideoData,
 * which finds or creates the LitePal VideoData row keyed by video_url. That row, videoData, is
 * shared by every step: download_m3u8 stores the Aria task id in it, onMessageEvent matches events
 * against it, and getGSYVideoOptionBuilder picks the play URL from it. Status "0", "1" and "2"
 * select the not-started, in-progress and finished views.
 */
package com.qc.common.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.processor.IBandWidthUrlConverter;
import com.arialyy.aria.core.processor.IVodTsUrlConverter;
import com.bumptech.glide.Glide;
import com.qc.common.MyBaseApplication;
import com.qc.common.ui.data.Data;
import com.qc.common.ui.data.VideoData;
import com.qc.mycomic.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sjm.sjmsdk.ad.SjmAdError;
import com.sjm.sjmsdk.ad.SjmBannerAd;
import com.sjm.sjmsdk.ad.SjmBannerAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import the.one.base.ui.presenter.BasePresenter;

import top.dalnetra.common.util.DateUtil;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class DownVideoActivity extends BaseGsyVideoActivity<StandardGSYVideoPlayer> implements SjmBannerAdListener {

    /**
     * Banner ad and the container it renders into. Both are set up in initView, and this activity
     * receives the ad callbacks.
     */
    SjmBannerAd bannerAd;
    ViewGroup bannerContainer;

    RelativeLayout imageLayout;
    ImageView imageView;
    TextView download_title;
    TextView download_status;
    TextView download_pecent;
    TextView download_btn;
    private StandardGSYVideoPlayer player;

    private GSYVideoOptionBuilder builder;

    /**
     * Remote m3u8 URL from the intent. It is also the key used to look up the stored VideoData
     * row.
     */
    private String  video_url;
    String title;
    String from;
    String image;

    /**
     * Record for the current video. It stays null until loadVideoData runs, and the click handler,
     * onMessageEvent and the option builder all read it.
     */
    VideoData videoData =null;


    {
        // Instance initializer: runs on each new activity and sets the static PlayerFactory
        // manager to the Exo2 implementation before any player is built.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//exo
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_kou_video;
    }

    @Override
    public boolean getDetailOrientationRotateAuto()
    {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so the fields are already set for any view
        // setup the base activity triggers. A missing key leaves its field null.
        Bundle b = getIntent().getExtras();
        video_url = b.getString("video_url");
        title = b.getString("title");
        image = b.getString("image");

        super.onCreate(savedInstanceState);
        MyBaseApplication.addActivity(this);
        QMUIDisplayHelper.setFullScreen(this);
        initVideoBuilderMode();

        // EventBus throws when the same subscriber registers twice, so the check makes this call
        // tolerant of a repeated onCreate path. onDestroy pairs it with unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//加上判断,注意解注册
        }

    }

    /**
     * Progress events arrive on the main thread because they touch views. An event is applied only
     * when its down_group_id equals this record's id, which download_m3u8 stores from the Aria
     * task id. Statuses other than "1" and "2" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoData vd){
        Log.e("ludi receiver",vd.getDown_group_id());
        Log.e("ludi list",String.valueOf(Data.runningList.size()));

        // Example: after download_m3u8 stores task id 42, only events whose down_group_id is "42"
        // update this screen. Events for other downloads are dropped.
        if(vd.getDown_group_id().equals(videoData.getDown_group_id())) {
            if (vd.getDown_status().equals("1")) {
                setRunningView(vd);

            } else if (vd.getDown_status().equals("2")) {
                setCompleteView(vd);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; the activity drives its own logic.
        return null;
    }

    @Override
    protected void initView(View root) {

        player = root.findViewById(R.id.kouvideo_player);
        imageLayout = root.findViewById(R.id.kouvideo_image_layout);
        imageView = root.findViewById(R.id.kouvideo_image);
        download_title = root.findViewById(R.id.kouvideo_download_title);
        download_status = root.findViewById(R.id.kouvideo_download_status);
        download_pecent = root.findViewById(R.id.kouvideo_download_pecent);
        download_btn = root.findViewById(R.id.kouvideo_download_btn);

        // The click reuses the stored URL and folder. download_m3u8 then chooses start or resume
        // from the record's current status.
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                download_m3u8(videoData.getVideo_url(),videoData.getFolder_path());
            }
        });

        // Looked up on the activity rather than on root, unlike the views above.
        bannerContainer = this.findViewById(R.id.bannerContainer_video);

        bannerAd = new SjmBannerAd(this, "YOUR_SJM_AD_ID", this);
        bannerAd.setBannerContainer(bannerContainer);
        bannerAd.loadAD();

        loadVideoData();
    }

    public void loadVideoData(){



        // The first row with a matching video_url is reused. This lets a video keep its folder,
        // task id and status across visits.
        List<VideoData> videoDataList = LitePal.where("video_url = ?", video_url)
                .find(VideoData.class);

        if(videoDataList.size()>0) {

            videoData = videoDataList.get(0);

        }else{
            videoData=new VideoData();// 创建一个videoData，建立标题和文件夹名的关联
            // The folder name is the current time formatted by DateUtil, with spaces replaced by
            // '|' and colons by '-'. For example, a time part 12:30:05 becomes 12-30-05, giving a
            // new directory for each newly created record.
            String folder_path = DateUtil.format(new Date()).replaceAll(" ", "|").replaceAll(":", "-");

            videoData.setVideo_url(video_url);
            videoData.setFolder_path(folder_path);
            videoData.setTitle(title);
            videoData.setImage(image);
            // New rows start at status "0", size "0mb" and percent "0", so the not-started branch
            // below runs for them.
            videoData.setDown_status("0");
            videoData.setDown_size("0mb");
            videoData.setDown_pecent("0");

            // This must build the same local path that download_m3u8 rebuilds from folder_path, so
            // that playback and download point at one video.m3u8.
            String path = Data.DOWNLOAD_PATH + videoData.getFolder_path() + "/";
            File dir = new File(path);
            if(!dir.exists())// check if the dir is exists
                dir.mkdirs();
            String filenameA = path + "video.m3u8";
            videoData.setDown_video_url(filenameA);

            // Saving now means a later visit finds this row by video_url even if the user never
            // starts the download.
            videoData.save();
        }


        download_title.setText(videoData.getTitle());

        // Status "1" also switches the button to resume wording. Status "2" hides the button
        // inside setCompleteView. Any other value leaves the layout defaults.
        if(videoData.getDown_status().equals("0")){
            Glide.with(this).load(videoData.getImage()).into(imageView);
            imageLayout.setVisibility(View.VISIBLE);
            download_status.setText("缓存状态:"+"未开始");
            download_btn.setText("开始缓存");

        }else if(videoData.getDown_status().equals("1")){
            setRunningView(videoData);
            download_btn.setText("继续缓存");
        }else if(videoData.getDown_status().equals("2")){

            setCompleteView(videoData);
        }
    }

    /**
     * Shared by loadVideoData and onMessageEvent, so a reopened screen and live progress render
     * the same way. The stored percent is shown as is: "37" becomes 缓存进度:37%.
     */
    public void setRunningView(VideoData vd){
        Glide.with(this).load(vd.getImage()).into(imageView);
        imageLayout.setVisibility(View.VISIBLE);
        String pecent="缓存进度:"+vd.getDown_pecent()+"%";
        download_status.setText("缓存状态:"+"未完成");
        download_pecent.setText(pecent);
    }

    /**
     * Replaces the cover image with the player and hides the button, so no further download can be
     * started from this screen.
     */
    public void setCompleteView(VideoData vd){
        imageLayout.setVisibility(View.INVISIBLE);

        player.setVisibility(View.VISIBLE);
        String pecent="缓存进度:"+vd.getDown_pecent()+"%";
        download_status.setText("缓存状态:"+"已完成");
        download_pecent.setText(pecent);

        download_btn.setVisibility(View.GONE);

    }



    /**
     * Rebuilds the same DOWNLOAD_PATH/folder/video.m3u8 target that loadVideoData stored as
     * down_video_url. It configures Aria to keep segments unmerged, write an index file and fetch
     * up to 20 segments at once. Status "0" creates a task and persists its id, status "1" resumes
     * by that id, and any other status does nothing.
     */
    public void download_m3u8(String video_url, String folder_path){

        String path = Data.DOWNLOAD_PATH + folder_path + "/";
        File dir = new File(path);
        if(!dir.exists())// check if the dir is exists
            dir.mkdirs();
        String filenameA = path + "video.m3u8";
        M3U8VodOption option = new M3U8VodOption();
        option.merge(false);//不合并ts文件
        option.generateIndexFile();
        // 设置同时下载数
        option.setMaxTsQueueNum(20);
        // With default conversion off, Aria relies on the two converters set next to resolve
        // relative playlist and segment entries.
        option.setUseDefConvert(false);
        option.setBandWidthUrlConverter(new BandWidthUrlConverter(video_url));
        option.setVodTsUrlConvert(new VodTsUrlConverter());
        if(videoData.getDown_status().equals("0")){
            showToast("开始下载");
            // create returns the task id. It is saved as down_group_id so that onMessageEvent can
            // match events to this video.
            long taskId = Aria.download(this)
                    .load(video_url)     //m3u8url
                    .ignoreFilePathOccupy()  //忽略文件路径占用,使用这个将取消原来下载时的文件去重复逻辑，当前允许多个任务路径指向同一个文件。
                    .setFilePath(filenameA,true) //文件保存路径
                    .m3u8VodOption(option)
                    .create();
            Log.e("ludi start taskId",String.valueOf(taskId));

            videoData.setDown_group_id(String.valueOf(taskId));
            videoData.setDown_video_url(filenameA);
            videoData.save();

        }else if (videoData.getDown_status().equals("1")){
            showToast("继续下载");
            // Resuming needs the id saved at start. Long.parseLong throws if the stored value is
            // null or not numeric.
            long taskId = Long.parseLong(videoData.getDown_group_id());
            Aria.download(this)
                    .load(taskId)
                    .m3u8VodOption(option)
                    .resume(true);

        }
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return player;
    }

    /**
     * Built lazily on the first call and cached, so the URL chosen then stays for later calls.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        if (builder == null) {
            builder = new GSYVideoOptionBuilder()
                    .setUrl(null)
                    .setVideoTitle(title)
                    .setCacheWithPlay(true)

                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)

                    ;

            // 已有本地缓存地址时播放本地文件
            if(videoData.getDown_video_url()!=null){
                // Every newly created row gets down_video_url, so new records point the player at
                // the local video.m3u8. The remote URL is used only for a stored row without one.
                builder.setUrl(videoData.getDown_video_url());
            }else{
                builder.setUrl(video_url);
            }

            builder.setSeekRatio(3);
        }

        return builder;
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public void onSjmAdLoaded() {
        showStatus("onSjmAdLoaded:");//广告成功加载时调用

    }

    @Override
    public void onSjmAdShow() {
        showStatus("onSjmAdShow:");//广告展示成功时调用

    }

    @Override
    public void onSjmAdClicked() {//广告点击时调用
        showStatus("onSjmAdClicked:");//广告点击时调用

    }

    @Override
    public void onSjmAdClosed() {
        showStatus("onSjmAdClosed:");//广告关闭时调用
    }

    @Override
    public void onSjmAdError(SjmAdError error) {//广告加载失败时调用
        showStatus("onSjmAdShowError:" +error.getErrorCode() + "-" + error.getErrorMsg());//广告加载失败时调用

    }
    /**
     * The ad callbacks only log, at info level under the base class TAG.
     */
    private void showStatus(String msg) {
            Log.i(TAG, msg);
    }


    /**
     * Resolves a variant entry from a master playlist against the master's URL. An absolute http
     * or https entry is kept. A root-relative entry such as /p/v.m3u8 gets the master's scheme and
     * authority. A plain entry such as v.m3u8 gets the master URL up to its last slash, so a
     * master at /a/m.m3u8 yields /a/v.m3u8 on the same host.
     */
    private static class BandWidthUrlConverter implements IBandWidthUrlConverter {
        private String url;

        BandWidthUrlConverter(String url) {
            this.url = url;
        }

        @Override public String convert(String m3u8Url, String bandWidthUrl) {
            /*
             * 这里用于为m3u8的带宽地址url添加ip和端口
             * 如：bandWidthUrl的内容如下：
             *    #EXTM3U
             *    #EXT-X-STREAM-INF:BANDWIDTH=3987404,AVERAGE-BANDWIDTH=3613284,CODECS="avc1.420029,mp4a.40.2",RESOLUTION=1920x1080
             *    index1.m3u8
             *    #EXT-X-STREAM-INF:BANDWIDTH=1902909,AVERAGE-BANDWIDTH=1820683,CODECS="avc1.42001f,mp4a.40.2",RESOLUTION=1280x720
             *    index2.m3u8
             * 这里我们需要把m3u8Url的 http://203.0.113.38:8080/hls/movie 拼接到每行
             * index1.m3u8 -> http://203.0.113.38:8080/hls/movie/index1.m3u8
             * index2.m3u8 -> http://203.0.113.38:8080/hls/movie/index2.m3u8
             *
             * 如果提供的地址已有ip，则不需要修改
             */
            Uri m3u8uri = Uri.parse(m3u8Url);
            // Built from scheme plus authority, so any port in the master URL is kept.
            String ip = m3u8uri.getScheme()+"://"+m3u8uri.getAuthority();

            String result = "";
            // 这里判断是否已包含ip和端口
            if (bandWidthUrl.contains("http://") || bandWidthUrl.contains("https://")) {
                result = bandWidthUrl;
            } else {
                //这里做字符串处理，添加ip和端口

                if (bandWidthUrl.startsWith("/")) {

                    result = ip+bandWidthUrl;
                } else {

                    // If m3u8Url contains no '/', lastIndexOf returns -1, the prefix is empty, and
                    // the entry is returned unchanged.
                    result = m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1) + bandWidthUrl;
                }
            }
            Log.e("ludi old m3u8url",m3u8Url);
            Log.e("ludi old bandWidthUrl",bandWidthUrl);
            Log.e("ludi new m3u8url",result);


            return result;
        }
    }


    /**
     * Applies the same three rules as BandWidthUrlConverter to each segment entry. It returns a
     * new list of the same size and order and leaves tsUrls untouched.
     */
    private static class VodTsUrlConverter implements IVodTsUrlConverter {
        @Override public List<String> convert(String m3u8Url, List<String> tsUrls) {
            /*
             * 这里用于给vod点播的ts文件地址添加ip和端口
             * 如：tsUrls的内容如下：
             *    #EXTM3U
             *    #EXT-X-TARGETDURATION:10
             *    #EXT-X-VERSION:4
             *    #EXT-X-MEDIA-SEQUENCE:0
             *    #EXTINF:10.0,
             *    fileSequence0.ts
             *    #EXTINF:10.0,
             *    fileSequence1.ts
             * 这里我们需要把m3u8Url的 http://203.0.113.38:8080/hls/movie 拼接到每行的ts文件
             * fileSequence0.ts -> http://203.0.113.38:8080/hls/movie/fileSequence0.ts
             * fileSequence1.ts -> http://203.0.113.38:8080/hls/movie/fileSequence1.ts
             *
             * 如果提供的地址已有ip，则不需要修改
             */


            Uri m3u8uri = Uri.parse(m3u8Url);
            String ip = m3u8uri.getScheme()+"://"+m3u8uri.getAuthority();
            // Computed once before the loop because every relative segment shares this base.
            String new_m3u8Url = m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1);

            // 处理ts文件地址，把处理后的ts列表返回给内核
            List<String> newList = new ArrayList<>();
            for (int i = 0; i < tsUrls.size(); i++) {
                // 遍历ts列表，保存里面的ts地址

                String url = tsUrls.get(i);
                // 判断是否已包含ip和端口，如果不包含，则处理
                if (!url.contains("http://") && !url.contains("https://")) {

                    if (url.startsWith("/")) {

                        url = ip + url;
                    } else {
                        url = new_m3u8Url + url;
                    }
                }
                newList.add(url);
            }
            return newList;
        }
    }
}
