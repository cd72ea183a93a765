package com.qc.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * Shared by the tests: the stand-in server, waiting for work of other threads, and reading and
 * clicking what a screen shows.
 */
public final class TestUtil {

    private TestUtil() {
    }

    public static void startServer() {
        StubServer.start();
    }

    /** Runs during with host off the network: the stand-in drops its requests unanswered. */
    public static void offline(String host, Runnable during) {
        ShadowToast.reset();
        System.setProperty("stub.down", host);
        try {
            during.run();
        } finally {
            System.clearProperty("stub.down");
        }
    }

    /** Waits until the screen has closed its loading dialog and said 网络错误. */
    public static void waitForFailure() {
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Runs open, whose request to host the stand-in holds until leave has run; then lets the reply
     * arrive and the main looper run what the app posts for it, which must show nothing.
     */
    public static void leaveBeforeReply(String host, Runnable open, Runnable leave) {
        ShadowToast.reset();
        System.setProperty("stub.hold", host);
        try {
            open.run();
            waitFor(() -> calling(host));
            leave.run();
        } finally {
            System.clearProperty("stub.hold");
        }
        waitFor(() -> !calling(host));
        if (ShadowToast.getTextOfLatestToast() != null) {
            throw new AssertionError("shown after leaving: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** OkHttp names the thread of a call after its host while the call and its callback run. */
    private static boolean calling(String host) {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp https://" + host + "/"));
    }

    /**
     * Lets the main looper run. What its tasks throw ends the app on a device; RxAndroid hands it to
     * the thread's handler, which here fails the test.
     */
    private static void idle() {
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            throw new AssertionError("the app crashed", e);
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main looper run until the condition holds; OkHttp, Glide and Aria answer from their
     * own threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen on top of the activity; Glide adds fragments of its own, without a view. */
    public static Fragment top(FragmentActivity activity) {
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; ; i--) {
            if (list.get(i).getView() != null) {
                return list.get(i);
            }
        }
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        collect(view, list);
        return list;
    }

    private static void collect(View view, List<String> list) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            list.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), list);
            }
        }
    }

    /** The shown view whose text is text, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with that text, or the clickable view holding it. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
