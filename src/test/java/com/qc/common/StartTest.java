/*
 * Robolectric test that runs the splash screen and advances the main looper by one second of
 * virtual time. It checks that the splash started MainActivity and finished itself. It then
 * launches MainActivity with that intent and checks that every expected menu label appears.
 * TestUtil.startServer runs once before any test in the class.
 */
package com.qc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.qc.common.ui.activity.MainActivity;
import com.qc.common.ui.activity.SplashActivity;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start as the host does it: the splash gets no ad and goes on to MainActivity, which shows the
 * 首页 menu and the app home tab. With -Dstart.print=true it prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        TestUtil.startServer();
    }

    @Test
    public void splashOpensTheHomeTabs() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling for one second lets delayed main-thread work posted by the splash run, so the
        // next activity's intent exists before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Built with the captured intent, so MainActivity receives what the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.findViewById(android.R.id.content);
        // Waits until the second tab's label appears, since the screen's text may arrive after
        // setup returns; the full text list is read only after that.
        TestUtil.waitFor(() -> TestUtil.texts(root).contains("App主页"));
        List<String> texts = TestUtil.texts(root);
        if (Boolean.getBoolean("start.print")) {
            System.out.println("First screen shows: " + texts);
        }
        assertTrue(texts.toString(), texts.contains("首页"));
        // Each label is asserted on its own, so a failure names the missing entry.
        for (String entry : new String[]{"影视资源1", "影视资源2", "影视缓存", "经典福利", "影口号", "书籍搜索", "磁力搜索1", "磁力搜索2", "公众号", "App主页"}) {
            assertTrue(entry, texts.contains(entry));
        }
    }
}
