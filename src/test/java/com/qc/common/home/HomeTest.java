/*
 * Checks MainActivity's two tabs under Robolectric against the stub server. The App主页 tab must
 * show the sections and tiles of the server's home page reply, and each entry of the 首页 menu must
 * push a given fragment with given arguments or start a browser intent. open() clicks an entry,
 * checks the fragment on top and pops it at once, so each entry is clicked from the menu.
 */
package com.qc.common.home;

import static com.qc.common.TestUtil.click;
import static com.qc.common.TestUtil.texts;
import static com.qc.common.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.qc.common.TestUtil;
import com.qc.common.ui.activity.MainActivity;
import com.qc.common.ui.fragment.BookSearchFragment;
import com.qc.common.ui.fragment.CiSearchFragment;
import com.qc.common.ui.fragment.DownListFragment;
import com.qc.common.ui.fragment.MovieKouFragment;
import com.qc.common.ui.fragment.VideoHomeFragment;
import com.qc.common.ui.fragment.VideoTypeFragment;
import com.qc.common.ui.fragment.YuanHomeFragment;
import com.qc.mycomic.R;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The two tabs of MainActivity: the app home page the server sends, and the 首页 menu's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;
    private View root;

    @Before
    public void start() {
        // Run before every test; LitePal is initialized before the activity is built because the
        // screens use the database.
        TestUtil.startServer();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = main.findViewById(android.R.id.content);
    }

    @Test
    public void appHomeShowsTheSectionsAndTiles() {
        // Searching only inside the indicator picks the tab rather than the menu entry with the
        // same text.
        click(main.findViewById(R.id.main_indicator), "App主页");
        ViewGroup home = main.findViewById(R.id.apphome_layout);
        // Eight texts in layout order: two section titles, each followed by its three tile titles.
        waitFor(() -> texts(home).size() == 8);
        assertEquals(Arrays.asList("热门追番", "宇宙少年", "宇宙探索编辑部", "新番推荐", "海边故事", "城市之光", "流浪地球", "山海情"), texts(home));
        // the first tile's cover comes from the server too
        ImageView cover = (ImageView) ((ViewGroup) ((ViewGroup) home.getChildAt(1)).getChildAt(0)).getChildAt(0);
        // Assumes the home layout's second child is the first section's tile group, whose first
        // tile holds the cover as its first child. Glide loads the cover on its own threads, so
        // the test waits.
        waitFor(() -> cover.getDrawable() != null);
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        FragmentManager fm = main.getSupportFragmentManager();
        // The menu is the first child fragment of the activity's first fragment.
        Fragment menu = fm.getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        assertSame(YuanHomeFragment.class, menu.getClass());
        // 磁力搜索1 opens the search once the home page request has brought the magnet site's base
        waitFor(() -> {
            // Clicks again on each pass, because until the base URL arrives a click leaves the
            // menu on top.
            click(root, "磁力搜索1");
            return TestUtil.top(main) instanceof CiSearchFragment;
        });
        Fragment ci = open(fm, null, CiSearchFragment.class);
        assertEquals("https://magnet1.example", ci.getArguments().getString("base_url"));
        assertEquals("1", ci.getArguments().getString("type"));
        // and does nothing while it has none, as before that answer
        Field base = YuanHomeFragment.class.getDeclaredField("ciligou_base_url");
        // Emptying ciligou_base_url puts the menu back in its state from before the reply, so a
        // click must not open the search.
        base.setAccessible(true);
        base.set(menu, "");
        click(root, "磁力搜索1");
        assertSame(fm.getFragments().get(0), TestUtil.top(main));
        assertEquals("2", open(fm, "磁力搜索2", CiSearchFragment.class).getArguments().getString("type"));
        // These screens take type as an Integer, while the magnet searches take the String "1" or
        // "2".
        assertEquals(1, open(fm, "影视资源1", VideoHomeFragment.class).getArguments().get("type"));
        assertEquals(2, open(fm, "影视资源2", VideoHomeFragment.class).getArguments().get("type"));
        open(fm, "影视缓存", DownListFragment.class);
        assertEquals("61", open(fm, "经典福利", VideoTypeFragment.class).getArguments().get("type_id"));
        open(fm, "影口号", MovieKouFragment.class);
        open(fm, "书籍搜索", BookSearchFragment.class);
        // These two entries start an ACTION_VIEW intent for a web page instead of pushing a
        // fragment.
        for (String[] web : new String[][]{{"公众号", "gong"}, {"App主页", "app"}}) {
            click(root, web[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://www.app-home.example/" + web[1] + ".html", intent.getDataString());
        }
    }

    /**
     * Returns the fragment after popping it, and its arguments stay readable. A null entry only
     * checks what is already on top. Popping immediately brings the menu back before the next
     * click.
     */
    private Fragment open(FragmentManager fm, String entry, Class<?> screen) {
        if (entry != null) {
            click(root, entry);
        }
        Fragment top = TestUtil.top(main);
        assertSame(entry, screen, top.getClass());
        fm.popBackStackImmediate();
        return top;
    }
}
