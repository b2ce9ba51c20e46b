/*
 * Test helper that drives the app under Robolectric. startServer launches the tips API replacement
 * from a JSON stub and publishes its url in a system property ahead of the launch. start builds
 * MainActivity through its lifecycle and idles until the welcome fragment is gone. The static
 * helpers advance the main looper, collect on-screen texts, read toasts and press back. stop tears
 * down the activity, server, property and ImageLoader singleton.
 */
package com.taldarel.traveltips;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.taldarel.traveltips.conpoment.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import travelapi.TipsApiServer;

/** Starts the tips API replacement and MainActivity as the manifest launches it, and idles the main looper. */
public class AppRunner {

    public TipsApiServer server;
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    public TipsApiServer startServer() throws IOException {
        // Port argument 0; the url actually in use is read back from the server.
        server = TipsApiServer.start(new File("stubs/tips-api-data.json"), 0);
        System.setProperty("traveltips.api.url", server.url());
        return server;
    }

    /** Starts the activity as the manifest launches it. */
    public MainActivity launch() {
        // setup runs create, start, resume and visible, so the activity is showing when this
        // returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Starts the activity and lets the welcome screen pass. */
    public MainActivity start() {
        launch();
        // The welcome screen counts as passed once no fragment carries its tag.
        idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(com.taldarel.traveltips.fragment.WelcomeFragment.TAG) == null);
        return activity;
    }

    public static boolean fullScreen(MainActivity activity) {
        // True when the window's flags include FLAG_FULLSCREEN.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /** The back key, down and up, as the window hands it to the activity. */
    public static void pressBack(MainActivity activity) {
        // Both halves go through dispatchKeyEvent, so the activity's own key handling sees a full
        // press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    public static void idle(long millis) {
        // Moves the looper clock forward by millis and runs every task that falls due, so delays
        // up to millis fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper (and its clock) until the condition holds, while background threads work. */
    public static void idleUntil(BooleanSupplier condition) {
        // A 15 s wall-clock limit; once past it the test fails.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each round moves the looper clock 100 ms, then sleeps 10 ms of real time so
            // background threads can post results. For example, a 1 s posted delay is reached
            // after 10 rounds.
            idle(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void stop() {
        if (controller != null) {
            // The activity is torn down before the server stops.
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
        System.clearProperty("traveltips.api.url");
        // Destroying the ImageLoader singleton keeps its state from carrying into the next run in
        // the same JVM.
        ImageLoader.getInstance().destroy();
    }

    /** The text of the latest toast: the app's own toast view, or a plain text toast; null before any. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A custom toast view's android.R.id.message text wins; otherwise the shadow's recorded
        // toast text is used.
        TextView message = toast.getView() == null ? null : (TextView) toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown TextViews below the view, in layout order. */
    public static void collectTexts(View view, List<String> texts) {
        // A view that is hidden or has no on-screen area is skipped with its whole subtree, so
        // offscreen pages are left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped; buttons and edit fields count too, since they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper one task at a time until the condition holds, checked after every task. */
    public static void runTasksUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The condition is checked after every single task, so a state that holds only briefly
            // between tasks is still caught. With nothing due, it waits 5 ms of real time for
            // background threads to post.
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(5);
            }
        }
    }
}
