/*
 * Drives the video download screen and the 影视缓存 list under Robolectric against the stub server. It
 * checks the texts each screen shows, the VideoData rows LitePal stores, the playlist and segment
 * files written under Data.DOWNLOAD_PATH, and two URL converter classes nested in
 * DownVideoActivity. fromPlayer reaches the download screen the way a user does, through the
 * player's 下载 button, and the tests then build DownVideoActivity themselves from the intent it
 * started. setUp runs before each test: it initializes LitePal and installs a ProxySelector that
 * delays the last segment, which tearDown removes again.
 */
package com.qc.common.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.processor.IBandWidthUrlConverter;
import com.arialyy.aria.core.processor.IVodTsUrlConverter;
import com.qc.common.TestUtil;
import com.qc.common.ui.activity.DownVideoActivity;
import com.qc.common.ui.activity.MainActivity;
import com.qc.common.ui.activity.MyVideoActivity;
import com.qc.common.ui.data.Data;
import com.qc.common.ui.data.VideoData;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Downloads through Aria from the stand-in's HLS stream, and the 影视缓存 list.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Playlist of episode 101-1-1. The player shows it as text once its request is answered, and
     * stored() finds the download record by it.
     */
    private static final String URL = "https://www.video-host.example/hls/101-1-1/index.m3u8";

    /**
     * Read when JUnit creates the test instance, which happens before setUp installs the delaying
     * selector. tearDown can therefore put the previous selector back; without that, the 2.5 s
     * delay would outlast the test.
     */
    private ProxySelector def = ProxySelector.getDefault();

    @BeforeClass
    public static void server() {
        // Started once for the whole class, before any test builds an activity.
        TestUtil.startServer();
    }

    /**
     * The app is installed with its permissions; the last segment comes late, so Aria reports
     * progress (once a second) before the download completes.
     */
    @Before
    public void setUp() {
        // Granted on the application before any activity is built, so the screens find the
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Needed before stored(), record() and the screens touch the database.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // A client that asks the default ProxySelector for a route calls select once per
        // connection, so a sleep here holds back that request before it is sent.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only a segment path ending in /2.ts is delayed. The download test meanwhile
                // expects 缓存进度:66%, that is two of its three segments done (2/3 truncated to 66).
                if (uri.getPath().endsWith("/2.ts")) {
                    try {
                        // 2500 ms is longer than the one-second progress interval, so at least one
                        // progress report falls inside the pause.
                        Thread.sleep(2500);
                    } catch (InterruptedException ignored) {
                    }
                }
                // Every URI, the delayed one included, then gets whatever routes the previous
                // selector gives.
                return def.select(uri);
            }

            // Failed connections are not passed on to the previous selector.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    @After
    public void tearDown() {
        // Restores the selector captured in def so no later test sees the delay.
        ProxySelector.setDefault(def);
    }

    /** The player's 下载 for 宇宙探索编辑部 第1集 opens the download screen. */
    private Intent fromPlayer() {
        // Extras as the player takes them. my_list is a JSON array of one episode whose href is
        // the same video id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVideoActivity.class)
                .putExtra("video_id", "101-1-1").putExtra("type", 1).putExtra("title", "第1集")
                .putExtra("parent_title", "宇宙探索编辑部").putExtra("image", "https://www.video-host.example/img/c1.png")
                .putExtra("my_list", "[{\"name\":\"第1集\",\"href\":\"101-1-1\"}]");
        MyVideoActivity player = Robolectric.buildActivity(MyVideoActivity.class, intent).setup().get();
        View root = player.findViewById(android.R.id.content);
        // Waits until URL is shown, that is until the player's request has been answered, before
        // 下载 is clicked.
        TestUtil.waitFor(() -> TestUtil.texts(root).contains(URL));
        TestUtil.click(root, "下载");
        // Robolectric records the started intent without launching it. Each test builds
        // DownVideoActivity from it, once or more than once.
        return shadowOf(player).getNextStartedActivity();
    }

    private static View root(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static VideoData stored() {
        // First row whose video_url is URL. get(0) throws IndexOutOfBoundsException when no such
        // row was saved.
        return LitePal.where("video_url = ?", URL).find(VideoData.class).get(0);
    }

    @Test
    public void downloadRunsFromThePlayerToComplete() throws IOException {
        Intent intent = fromPlayer();
        View root = root(Robolectric.buildActivity(DownVideoActivity.class, intent).setup().get());
        // A fresh screen, before any click, shows the not-started state.
        assertTrue(TestUtil.texts(root).contains("缓存状态:未开始"));
        TestUtil.click(root, "开始缓存");
        TestUtil.waitFor(() -> TestUtil.texts(root).contains("缓存状态:未完成"));
        // While the last segment waits in the proxy selector, progress stays at two of three
        // segments: 66%.
        assertTrue(TestUtil.texts(root).toString(), TestUtil.texts(root).contains("缓存进度:66%"));
        // During the download the running record sits in Data.runningList with down_status "1". It
        // leaves the list once the download is complete, as checked below.
        assertEquals("1", Data.runningList.get(0).getDown_status());

        TestUtil.waitFor(() -> TestUtil.texts(root).contains("缓存状态:已完成"));
        assertTrue(TestUtil.texts(root).contains("缓存进度:100%"));
        assertTrue(Data.runningList.isEmpty());
        // The local playlist lies in the record's folder_path under Data.DOWNLOAD_PATH.
        File index = new File(Data.DOWNLOAD_PATH + stored().getFolder_path() + "/video.m3u8");
        int segments = 0;
        for (String line : Files.readAllLines(index.toPath())) {
            // Lines starting with # are playlist tags. Every other line must be an absolute path,
            // inside the playlist's own folder, to a non-empty file.
            if (!line.startsWith("#")) {
                assertTrue(line, line.startsWith(index.getParent() + "/") && new File(line).length() > 0);
                segments++;
            }
        }
        // Three segment lines: the same three segments whose progress read 66% above.
        assertEquals(3, segments);

        // reopened, the complete record shows the player with the local playlist
        View again = root(Robolectric.buildActivity(DownVideoActivity.class, intent).setup().get());
        // Reopened from the same intent, the complete record lists its local playlist path and
        // offers no 开始缓存.
        assertTrue(TestUtil.texts(again).contains("缓存状态:已完成"));
        assertTrue(TestUtil.texts(again).contains(index.getPath()));
        assertFalse(TestUtil.texts(again).contains("开始缓存"));
    }

    @Test
    public void reopenedRunningRecordResumesItsTask() {
        Intent intent = fromPlayer();
        ActivityController<DownVideoActivity> first = Robolectric.buildActivity(DownVideoActivity.class, intent).setup();
        TestUtil.click(root(first.get()), "开始缓存");
        TestUtil.waitFor(() -> TestUtil.texts(root(first.get())).contains("缓存状态:未完成"));
        // the app is closed while the download runs
        long taskId = Long.parseLong(stored().getDown_group_id());
        // down_group_id holds the Aria task id as a decimal string. The task is stopped through
        // Aria before the screen goes through pause, stop and destroy, so the next screen finds an
        // unfinished record and a stopped task.
        Aria.download(this).load(taskId).stop();
        first.pause().stop().destroy();

        View root = root(Robolectric.buildActivity(DownVideoActivity.class, intent).setup().get());
        assertTrue(TestUtil.texts(root).contains("缓存状态:未完成"));
        // An unfinished record offers 继续缓存 instead of 开始缓存.
        TestUtil.click(root, "继续缓存");
        TestUtil.waitFor(() -> TestUtil.texts(root).contains("缓存状态:已完成"));
        // Resuming keeps the same Aria task id in the record instead of storing a new one.
        assertEquals(String.valueOf(taskId), stored().getDown_group_id());
    }

    /**
     * Saves a row directly, with title used as folder_path and inside video_url. As the list test
     * shows, status "2" reads 已完成 and "1" reads 未完成, and the value given as pecent shows as the
     * progress: 40 gives 缓存进度:40%.
     */
    private static VideoData record(String title, String status, String pecent) {
        VideoData vd = new VideoData();
        vd.setTitle(title);
        vd.setVideo_url("https://www.video-host.example/hls/" + title + "/index.m3u8");
        vd.setFolder_path(title);
        vd.setDown_status(status);
        vd.setDown_pecent(pecent);
        vd.save();
        return vd;
    }

    @Test
    public void cacheListPlaysAndDeletes() throws IOException {
        VideoData done = record("done", "2", "100");
        record("half", "1", "40");
        // Only done gets a local playlist, a one-byte file holding #.
        File folder = new File(Data.DOWNLOAD_PATH + "done");
        folder.mkdirs();
        Files.write(new File(folder, "video.m3u8").toPath(), new byte[]{'#'});

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = root(main);
        // The entry appears only once MainActivity has drawn its menu.
        TestUtil.waitFor(() -> TestUtil.find(root, "影视缓存") != null);
        TestUtil.click(root, "影视缓存");
        List<String> texts = TestUtil.texts(root);
        assertTrue(texts.toString(), texts.contains("已完成  |  缓存进度:100%"));
        assertTrue(texts.contains("未完成  |  缓存进度:40%"));
        // Only the complete record offers 播放.
        assertEquals(1, texts.stream().filter("播放"::equals).count());

        TestUtil.click(root, "播放");
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(DownVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(done.getVideo_url(), play.getStringExtra("video_url"));
        // Clicking the unfinished record's title starts an activity carrying half as its title.
        TestUtil.click(root, "half");
        assertEquals("half", shadowOf(main).getNextStartedActivity().getStringExtra("title"));

        // find returns the first 删除 in layout order; the dialog text shows it belongs to done.
        TestUtil.click(root, "删除");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(TestUtil.find(dialog, "是否删除：done"));
        TestUtil.click(dialog, "确定");
        // Confirming removes done's folder and its row, leaving only half.
        assertFalse(folder.exists());
        assertEquals(1, LitePal.findAll(VideoData.class).size());
        // The list redraws afterwards, so the test waits for done to disappear.
        TestUtil.waitFor(() -> !TestUtil.texts(root).contains("done"));
        assertTrue(TestUtil.texts(root).contains("half"));
    }

    private static Object converter(String name, Object... args) throws Exception {
        // Takes the first declared constructor of the nested class, so each converter used here
        // must have exactly one, taking args. setAccessible lets a non-public constructor be
        // called.
        Constructor<?> c = Class.forName(DownVideoActivity.class.getName() + "$" + name).getDeclaredConstructors()[0];
        c.setAccessible(true);
        return c.newInstance(args);
    }

    /** Relative entries go under the playlist's folder (the download covers them), absolute paths on its host and port, absolute urls stay. */
    @Test
    public void convertersResolveAgainstThePlaylist() throws Exception {
        String m3u8 = "http://203.0.113.38:8080/hls/movie/index.m3u8";
        IBandWidthUrlConverter band = (IBandWidthUrlConverter) converter("BandWidthUrlConverter", m3u8);
        // A path starting with / is joined to scheme, host and port only, dropping the playlist's
        // folder.
        assertEquals("http://203.0.113.38:8080/live/index1.m3u8", band.convert(m3u8, "/live/index1.m3u8"));
        assertEquals("https://cdn.example/index2.m3u8", band.convert(m3u8, "https://cdn.example/index2.m3u8"));
        IVodTsUrlConverter ts = (IVodTsUrlConverter) converter("VodTsUrlConverter");
        // 0.ts goes under the playlist's folder, /ts/1.ts under the host root, and the https URL
        // comes back unchanged, all in input order.
        assertEquals(Arrays.asList("http://203.0.113.38:8080/hls/movie/0.ts", "http://203.0.113.38:8080/ts/1.ts", "https://cdn.example/2.ts"),
                ts.convert(m3u8, Arrays.asList("0.ts", "/ts/1.ts", "https://cdn.example/2.ts")));
    }
}
