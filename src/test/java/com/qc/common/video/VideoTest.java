/*
 * Walks the video screens under Robolectric against the stub server: the 影视资源1 and 影视资源2 home
 * pages, search, the 经典福利 category, the detail with its episode pager and recommendations, and
 * MyVideoActivity with share, download and cast. Each test starts on a new MainActivity once its
 * menu shows. top() gives the view of the fragment on top, and shows() waits for texts there.
 * play() goes from menu to tile to episode, then builds the player from the intent the detail
 * started.
 */
package com.qc.common.video;

import static com.qc.common.TestUtil.click;
import static com.qc.common.TestUtil.find;
import static com.qc.common.TestUtil.texts;
import static com.qc.common.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.qc.common.TestUtil;
import com.qc.common.ui.activity.DownVideoActivity;
import com.qc.common.ui.activity.MainActivity;
import com.qc.common.ui.activity.MyVideoActivity;
import com.qc.common.ui.fragment.VideoHomeFragment;
import com.qc.mycomic.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import the.one.base.ui.fragment.BaseFragment;

import top.dalnetra.common.util.NetUtil;

/**
 * The video jobs, from the 首页 menu through home, search, category and detail to the player. On a
 * common phone screen (Robolectric's default is smaller) the detail's episode grid gets some room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VideoTest {

    /**
     * Kept so tests can recreate or destroy the activity; main is reassigned after a recreation.
     */
    private ActivityController<MainActivity> app;
    private MainActivity main;

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    @Before
    public void start() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        // Each test begins once the menu's 经典福利 entry shows.
        shows("经典福利");
    }

    private View top() {
        return TestUtil.top(main).getView();
    }

    private void shows(String... texts) {
        try {
            waitFor(() -> texts(top()).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            // On timeout, reports what the top screen shows instead of only "timed out".
            throw new AssertionError(texts(top()).toString());
        }
    }

    private void back() {
        main.getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Depth-first search returning the first view of type at or under view, or null.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Glide fills the image on its own threads, so this waits until a drawable is set.
     */
    private static void hasImage(View view, int id) {
        ImageView image = view.findViewById(id);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void homeShowsSectionsOpensDetailAndSearch() {
        click(top(), "影视资源1");
        // Section titles, tile titles and the tags under them, such as HD and 更新至3集.
        shows("热门电影", "宇宙探索编辑部", "HD", "流浪地球", "更新至3集", "国产剧", "山海情", "完结");
        click(top(), "山海情");
        shows("山海情", "简介：西海固移民搬迁的故事。", "线路一");
        back();
        // 搜索 on this home page opens a search whose first list has 宇宙探索编辑部 but not 流浪地球.
        click(top(), "搜索");
        shows("宇宙探索编辑部");
        assertFalse(texts(top()).contains("流浪地球"));
        // Pops the search, then the home page, back to the menu.
        back();
        back();
        click(top(), "影视资源2");
        shows("最新剧集", "城市之光", "海边故事", "热播动漫", "宇宙少年", "经典福利", "经典老歌");
        click(top(), "宇宙少年");
        shows("宇宙少年", "类型：动漫", "播放源A");
        back();
        click(top(), "搜索");
        shows("宇宙少年", "更新至3集");
    }

    /** A home reply that is not the list says so, and replies that come after the page or app was left draw nothing. */
    @Test
    public void homeAndDetailRepliesThatCannotBeShown() {
        // a type of neither source asks the bare host, which has no home list
        ((BaseFragment) TestUtil.top(main)).startFragment(VideoHomeFragment.getInstance(0));
        // Type 0 gets a reply that is not a home list, and the screen shows 网络错误 for it.
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        back();
        click(top(), "影视资源1");
        shows("山海情");
        // Leaves the detail while its reply is held.
        TestUtil.leaveBeforeReply("www.video.example", () -> click(top(), "山海情"), this::back);
        back();
        // Here the whole activity is destroyed while the home page reply is held.
        TestUtil.leaveBeforeReply("www.video.example", () -> click(top(), "影视资源1"), () -> app.pause().stop().destroy());
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class);
        // A new MainActivity sends its request to apphome.example during setup. Destroying that
        // activity before the reply must draw nothing either.
        TestUtil.leaveBeforeReply("apphome.example", next::setup, () -> next.pause().stop().destroy());
    }

    /** The detail's episode pages come back when the system re-creates the screen. */
    @Test
    public void detailEpisodesSurviveRecreation() {
        click(top(), "影视资源1");
        click(top(), "宇宙探索编辑部");
        shows("线路二", "第3集");
        // recreate() destroys the activity and builds a new one from its saved state. main must
        // point at the new activity for top() and the started intent.
        main = app.recreate().get();
        // The detail and its episode pages come back, 第3集 among them.
        shows("宇宙探索编辑部", "线路一", "第3集");
        click(top(), "第3集");
        // Clicking 第3集 starts the player with video id 101-1-3.
        assertEquals("101-1-3", shadowOf(main).getNextStartedActivity().getStringExtra("video_id"));
    }

    @Test
    public void searchListsHitsAndAsksForAWord() {
        click(top(), "影视资源2");
        shows("城市之光");
        click(top(), "搜索");
        shows("宇宙少年");
        // The search box is the first EditText on the screen.
        EditText box = first(top(), EditText.class);
        box.setText("城市");
        click(top(), "搜索");
        shows("城市之光", "更新至2集");
        assertFalse(texts(top()).contains("宇宙少年"));
        hasImage(top(), R.id.video_image);
        // Empty and blank words are refused with a toast; resetting first makes each check see its
        // own toast.
        for (String word : new String[]{"", "  "}) {
            ShadowToast.reset();
            box.setText(word);
            click(top(), "搜索");
            assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        }
        click(top(), "城市之光");
        shows("城市之光", "类型：剧集", "播放源A", "播放源B");
    }

    @Test
    public void categoryListsItsVideos() {
        click(top(), "经典福利");
        shows("经典老歌", "全3集");
        // The category holds exactly one video.
        assertEquals(1, top().<RecyclerView>findViewById(R.id.recycleView).getAdapter().getItemCount());
        click(top(), "经典老歌");
        shows("经典老歌", "类型：福利", "播放源A");
    }

    @Test
    public void detailShowsAllAndCountsOpeningsForTheAd() {
        click(top(), "影视资源1");
        shows("宇宙探索编辑部");
        click(top(), "宇宙探索编辑部");
        shows("宇宙探索编辑部", "导演：孔大山", "主演：杨皓宇", "流浪地球", "山海情", "线路一", "线路二", "第3集");
        hasImage(top(), R.id.video_detail_image);
        List<String> texts = texts(top());
        // 第2集 shows twice across the pager's pages, 第3集 only once.
        assertEquals(2, Collections.frequency(texts, "第2集"));
        assertEquals(1, Collections.frequency(texts, "第3集"));
        ViewPager pager = top().findViewById(R.id.video_detail_viewpage);
        click(top(), "线路二");
        // 线路二 is the pager's second page, at index 1.
        assertEquals(1, pager.getCurrentItem());

        StringBuilder counts = new StringBuilder();
        StringBuilder ads = new StringBuilder();
        // Nine openings. The first is the detail opened above; each later one clicks a
        // recommendation, alternating between 流浪地球 and 宇宙探索编辑部. Each new detail must list the
        // other title as recommended.
        for (int opening = 1; opening <= 9; opening++) {
            if (opening > 1) {
                String rec = opening % 2 == 0 ? "流浪地球" : "宇宙探索编辑部";
                click(top(), rec);
                shows(rec, opening % 2 == 0 ? "宇宙探索编辑部" : "流浪地球");
            }
            // The count in the count_setting preferences, with -1 if missing, is read after each
            // opening.
            counts.append(main.getSharedPreferences("count_setting", Context.MODE_PRIVATE).getInt("count", -1));
            ads.append(ShadowLog.getLogsForTag("VideoDetailFragment").stream().filter(l -> l.msg.startsWith("onSjmAdError")).count());
        }
        // The count runs 0,1,2,3 and wraps to 0. The onSjmAdError log grows by one at openings 5
        // and 9, each time the count has just wrapped back to 0.
        assertEquals("012301230", counts.toString());
        assertEquals("000011112", ads.toString());
    }

    /**
     * Clicks menu, tile and episode, then builds the player from the intent the detail started.
     */
    private MyVideoActivity play(String menu, String tile, String episode) {
        click(top(), menu);
        shows(tile);
        click(top(), tile);
        shows(episode);
        click(top(), episode);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MyVideoActivity.class, intent).setup().get();
    }

    private static String url(MyVideoActivity player) {
        // The player shows its play URL in a TextView tagged url.
        return ((TextView) player.findViewById(R.id.player).findViewWithTag("url")).getText().toString();
    }

    private static String episodes(View root) {
        // Episode buttons read like 上一集, a line break, then 第1集. The filter keeps only those
        // buttons and joins them with |.
        return texts(root).stream().filter(t -> t.contains("集\n")).collect(Collectors.joining("|"));
    }

    @Test
    public void episodePlaysAndOffersShareDownloadAndCast() throws Exception {
        MyVideoActivity player = play("影视资源1", "宇宙探索编辑部", "第2集");
        View root = player.findViewById(android.R.id.content);
        String host = "https://www.video-host.example/";
        waitFor(() -> url(player).equals(host + "hls/101-1-2/index.m3u8"));
        StandardGSYVideoPlayer view = player.findViewById(R.id.player);
        assertEquals("宇宙探索编辑部 | 第2集", view.getTitleTextView().getText().toString());
        // Episode 2 of 3 gets previous, current and next buttons.
        waitFor(() -> episodes(root).equals("上一集\n第1集|当前集\n第2集|下一集\n第3集"));

        click(root, "分享");
        // The share dialog's 确定 copies the app's download link.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(host + "download_app", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(root, "下载");
        Intent down = shadowOf(player).getNextStartedActivity();
        assertEquals(DownVideoActivity.class.getName(), down.getComponent().getClassName());
        assertEquals(host + "hls/101-1-2/index.m3u8", down.getStringExtra("video_url"));
        assertEquals("宇宙探索编辑部 | 第2集", down.getStringExtra("title"));
        assertEquals(host + "img/c1.png", down.getStringExtra("image"));

        click(root, "投屏");
        // The code image comes from the server, and 保存 appears once it is in place.
        waitFor(() -> find(root, "保存") != null);
        Bitmap shown = ((BitmapDrawable) ((ImageView) player.findViewById(R.id.myvideo_img)).getDrawable()).getBitmap();
        // Asks the server directly for the same scene's code, decodes its base64 file_data, and
        // compares that bitmap with the shown one by size, config and pixels.
        String reply = new OkHttpClient().newCall(NetUtil.getRequest(host + "yuan/top/create_code?scene=101-1-2")).execute().body().string();
        byte[] png = Base64.decode(JSON.parseObject(reply).getString("file_data"), Base64.DEFAULT);
        assertTrue(shown.sameAs(BitmapFactory.decodeByteArray(png, 0, png.length)));
        click(root, "保存");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** With the video host down, the episode and its cast code say so and close their loading dialogs. */
    @Test
    public void playerSaysWhenItsRequestsFail() {
        // Inside offline, every request to the video host goes unanswered.
        TestUtil.offline("www.video-host.example", () -> {
            View root = play("影视资源1", "宇宙探索编辑部", "第1集").findViewById(android.R.id.content);
            TestUtil.waitForFailure();
            // Without the reset, the first 网络错误 toast would satisfy the second wait at once.
            ShadowToast.reset();
            click(root, "投屏");
            TestUtil.waitForFailure();
            // No code image was shown, so no 保存 either.
            assertNull(find(root, "保存"));
        });
    }

    @Test
    public void episodeButtonsFollowTheRuleAndType2HasNoCast() {
        MyVideoActivity player = play("影视资源2", "城市之光", "第1集");
        View root = player.findViewById(android.R.id.content);
        waitFor(() -> url(player).endsWith("/hls/202-1-1/index.m3u8"));
        // Episode 1 of 2 has no previous button.
        waitFor(() -> episodes(root).equals("当前集\n第1集|下一集\n第2集"));
        // The button's text includes the line break.
        click(root, "下一集\n第2集");
        waitFor(() -> episodes(root).equals("上一集\n第1集|当前集\n第2集"));
        assertTrue(url(player).endsWith("/hls/202-1-2/index.m3u8"));
        assertEquals("城市之光 | 第2集", ((StandardGSYVideoPlayer) player.findViewById(R.id.player)).getTitleTextView().getText().toString());
        click(root, "投屏");
        // 影视资源2 refuses casting with a toast and shows no code.
        assertEquals("影视资源2暂不支持投屏", ShadowToast.getTextOfLatestToast());
        assertNull(find(root, "保存"));

        // A one-episode list built by hand for video 103-1-1.
        Intent single = new Intent(main, MyVideoActivity.class).putExtra("video_id", "103-1-1").putExtra("type", 1)
                .putExtra("title", "第1集").putExtra("parent_title", "山海情")
                .putExtra("my_list", "[{\"name\":\"第1集\",\"href\":\"103-1-1\"}]");
        MyVideoActivity one = Robolectric.buildActivity(MyVideoActivity.class, single).setup().get();
        View oneRoot = one.findViewById(android.R.id.content);
        waitFor(() -> url(one).endsWith("/hls/103-1-1/index.m3u8"));
        // A single episode gets only the current button.
        assertEquals("当前集\n第1集", episodes(oneRoot));
    }
}
