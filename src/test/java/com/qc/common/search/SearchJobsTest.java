/*
 * Exercises the book search, the two magnet searches, the video code look-up and the web screen
 * under Robolectric against the stub server, each reached from the 首页 menu of a newly built
 * MainActivity. Screens are found as the fragment on top, back() pops one, and search() fills the
 * top bar's TheSearchView and sends the word by button or keyboard. Copy buttons are checked
 * through the clipboard. The failure tests wrap clicks in TestUtil.offline and
 * TestUtil.leaveBeforeReply.
 */
package com.qc.common.search;

import static com.qc.common.TestUtil.click;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qc.common.TestUtil;
import com.qc.common.ui.activity.KouVideoActivity;
import com.qc.common.ui.activity.MainActivity;
import com.qc.common.ui.activity.WebActivity;
import com.qc.common.ui.fragment.BookDetailFragment;
import com.qc.common.ui.fragment.CiDetailFragment;
import com.qc.common.ui.fragment.CiSearchFragment;
import com.qc.mycomic.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import the.one.base.widge.TheSearchView;

/**
 * Book search, the two magnet searches, the video code look-up and the web screen, each opened from
 * the 首页 menu as a user does, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private MainActivity main;

    @BeforeClass
    public static void server() {
        // Started once for the class, before any activity is built.
        TestUtil.startServer();
    }

    @Before
    public void start() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each test begins only once the menu shows its 书籍搜索 entry.
        waitFor(() -> texts(main.findViewById(android.R.id.content)).contains("书籍搜索"));
    }

    private Fragment top() {
        return TestUtil.top(main);
    }

    private void back() {
        main.getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * click idles the main looper, so the fragment the entry pushes is already on top when its
     * view is read.
     */
    private View open(String entry) {
        click(main.findViewById(android.R.id.content), entry);
        return top().getView();
    }

    /**
     * Depth-first search returning the first TheSearchView at or under view, or null; search()
     * needs one on the screen.
     */
    private static TheSearchView searchView(View view) {
        if (view instanceof TheSearchView) {
            return (TheSearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TheSearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types word into the top bar's box and presses 搜索, or the keyboard's search key. */
    private static void search(View screen, String word, boolean keyboard) {
        TextView box = searchView(screen).getSearchEditText();
        box.setText(word);
        if (keyboard) {
            // Sends the keyboard's search action to the box, as pressing the key does.
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            screen.findViewById(the.one.base.R.id.topbar_right_view).performClick();
        }
    }

    private String clip() {
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, the text the last copy button put there.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void bookSearchListsBooksAndDetailCopiesLinks() {
        View screen = open("书籍搜索");
        assertTrue(texts(screen).contains("请输入搜索内容"));
        // An empty word by keyboard and a single space by button are both refused with the same
        // toast. The reset between them makes the second check see a new toast, not the first one.
        search(screen, "", true);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        search(screen, " ", false);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(screen, "三体", false);
        waitFor(() -> texts(screen).contains("三体II 黑暗森林"));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.contains("三体 刘慈欣") && shown.contains("b"));
        // A book that does not match 三体 is not listed.
        assertFalse(shown.contains("平凡的世界 路遥"));

        click(screen, "三体 刘慈欣");
        assertTrue(top() instanceof BookDetailFragment);
        View detail = top().getView();
        waitFor(() -> texts(detail).contains("三体.mobi"));
        shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("三体 刘慈欣") && shown.contains("https://www.bookpan.net/book/7")
                && shown.contains("https://www.bookpan.net/d/7.epub"));
        // one 复制书籍链接 per link, each copying its own
        assertEquals(2, shown.stream().filter("复制书籍链接"::equals).count());
        // The detail shows one 复制书籍链接 per link, two here. click takes the first in layout order,
        // the epub one, and the last row of ci_base_layout copies the mobi link.
        click(detail, "复制书籍链接");
        assertEquals("https://www.bookpan.net/d/7.epub", clip());
        ViewGroup rows = detail.findViewById(R.id.ci_base_layout);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertEquals("https://www.bookpan.net/d/7.mobi", clip());
        // 源站网址 copies the book's page URL.
        click(detail, "源站网址");
        assertEquals("https://www.bookpan.net/book/7", clip());
    }

    /**
     * Searches word and checks the hit's size. It then opens the hit's detail, waits for file
     * among the detail's texts, and checks both the magnet link and what 复制磁力链接 copies.
     */
    private void magnet(View screen, boolean keyboard, String word, String title, String size, String hash, String file) {
        search(screen, word, keyboard);
        waitFor(() -> texts(screen).contains(title));
        assertTrue(texts(screen).contains(size));
        click(screen, title);
        assertTrue(top() instanceof CiDetailFragment);
        View detail = top().getView();
        waitFor(() -> texts(detail).contains(file));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains(title) && shown.contains("magnet:?xt=urn:btih:" + hash));
        click(detail, "复制磁力链接");
        assertEquals("magnet:?xt=urn:btih:" + hash, clip());
    }

    @Test
    public void magnetSearchOneUsesTheBaseFromTheHomePage() {
        View home = main.findViewById(android.R.id.content);
        // the entry does nothing until the home page request has found the site
        waitFor(() -> {
            // The entry does nothing until the home page reply brings the site's base, so the
            // click repeats on each pass of waitFor.
            click(home, "磁力搜索1");
            return top() instanceof CiSearchFragment;
        });
        magnet(top().getView(), false, "宇宙", "宇宙探索编辑部 1080p", "2.1 GB",
                "4D604A24DDD9D052FAB7DEBC9C9E91016B9E1C5F", "宇宙探索编辑部.srt 88 KB");
    }

    @Test
    public void magnetSearchTwo() {
        View screen = open("磁力搜索2");
        assertTrue(top() instanceof CiSearchFragment);
        // This search goes through the keyboard path; the first magnet test uses the button.
        magnet(screen, true, "山海", "山海情 全集", "12 GB",
                "40CC2BB237398D2E5F80B4F43908368AE50F8665", "山海情.E03.mp4 1.0 GB");
    }

    @Test
    public void codeLooksUpAVideoAndPlaysIt() {
        View screen = open("影口号");
        TextView input = screen.findViewById(R.id.movie_kou_input);
        // Blank input is refused with a toast at once, without a request.
        input.setText("  ");
        click(screen, "查询");
        assertEquals("请输入影口号", ShadowToast.getTextOfLatestToast());
        input.setText("NOPE");
        click(screen, "查询");
        // A wrong code is refused only after the server's reply, so the test waits for the toast.
        waitFor(() -> "影口号不正确".equals(ShadowToast.getTextOfLatestToast()));

        input.setText("YY2024");
        click(screen, "查询");
        ImageView cover = screen.findViewById(R.id.movie_kou_image);
        // Waits for both the title and the cover, which Glide loads on its own threads.
        waitFor(() -> texts(screen).contains("流浪地球") && cover.getDrawable() != null);
        click(screen, "播放");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(KouVideoActivity.class.getName(), intent.getComponent().getClassName());
        String url = "https://www.video-host.example/hls/102-1-2/index.m3u8";
        assertEquals(url, intent.getStringExtra("play_url"));
        // Builds the player from the started intent to check that it shows the title and play_url.
        KouVideoActivity video = Robolectric.buildActivity(KouVideoActivity.class, intent).setup().get();
        StandardGSYVideoPlayer player = video.findViewById(R.id.player);
        assertEquals("流浪地球", player.getTitleTextView().getText().toString());
        assertEquals(url, ((TextView) player.findViewWithTag("url")).getText().toString());
    }

    /** Opens the menu's entry and searches word, until hit is listed. */
    private View searched(String entry, String word, String hit) {
        View screen = open(entry);
        search(screen, word, false);
        waitFor(() -> texts(screen).contains(hit));
        return screen;
    }

    /** The book and magnet details say when their host is down, and close their loading dialogs. */
    @Test
    public void detailsSayWhenTheirRequestsFail() {
        // The book detail's request fails while api.bookpan.net is offline. The two back() calls
        // then pop the detail and the search screen, so 磁力搜索2 is clicked on the menu.
        View books = searched("书籍搜索", "三体", "三体 刘慈欣");
        TestUtil.offline("api.bookpan.net", () -> {
            click(books, "三体 刘慈欣");
            TestUtil.waitForFailure();
        });
        back();
        back();
        View magnets = searched("磁力搜索2", "山海", "山海情 全集");
        // Same for the magnet detail while cilisousuo.co is offline.
        TestUtil.offline("cilisousuo.co", () -> {
            click(magnets, "山海情 全集");
            TestUtil.waitForFailure();
        });
    }

    /** Replies that come after the user has gone back from the book, magnet or code page show nothing. */
    @Test
    public void repliesAfterGoingBackShowNothing() {
        View books = searched("书籍搜索", "三体", "三体 刘慈欣");
        // leave pops the detail before its reply arrives, so the next back() pops the search
        // screen.
        TestUtil.leaveBeforeReply("api.bookpan.net", () -> click(books, "三体 刘慈欣"), this::back);
        back();
        View magnets = searched("磁力搜索2", "山海", "山海情 全集");
        TestUtil.leaveBeforeReply("cilisousuo.co", () -> click(magnets, "山海情 全集"), this::back);
        back();
        View code = open("影口号");
        ((TextView) code.findViewById(R.id.movie_kou_input)).setText("YY2024");
        // Here leave pops the code screen itself, with its request still held.
        TestUtil.leaveBeforeReply("api.example", () -> click(code, "查询"), this::back);
    }

    @Test
    public void webScreenLoadsTheUrlAndKeepsLinksInside() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://apphome.example/a.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView wv = web.findViewById(R.id.wv);
        assertEquals("https://apphome.example/a.html", shadowOf(wv).getLastLoadedUrl());
        // The client keeps the link inside: it loads it in the same WebView and returns true, and
        // the last check shows no other activity was started.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://apphome.example/b.html"));
        assertEquals("https://apphome.example/b.html", shadowOf(wv).getLastLoadedUrl());
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
