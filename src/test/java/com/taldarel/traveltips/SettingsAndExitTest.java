/*
 * Covers the settings screen, update checks and downloads, feedback, and leaving the app, all
 * through a MainActivity started by AppRunner. setUp starts the test server before each test.
 * tearDown passes null to a_2.setLatestVersion and stops the runner, so a version set by one test
 * never reaches the next. Helpers push screens by clicking and waiting until the pushed fragment
 * is resumed with its title view, and downloads are awaited through the install activity they
 * start. Some tests set the version before start, so the startup dialog sees it. Others set it
 * after start, so only the settings screen reads it.
 */
package com.taldarel.traveltips;

import static com.taldarel.traveltips.AppRunner.idle;
import static com.taldarel.traveltips.AppRunner.idleUntil;
import static com.taldarel.traveltips.AppRunner.lastToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adcocoa.b.a.f;
import com.adcocoa.b.a_2;
import com.sun.net.httpserver.HttpServer;
import com.taldarel.traveltips.conpoment.MainActivity;
import com.taldarel.traveltips.fragment.AboutUsFragment;
import com.taldarel.traveltips.fragment.FeedbackFragment;
import com.taldarel.traveltips.fragment.HomeFragment;
import com.taldarel.traveltips.fragment.SettingsFragment;
import com.taldarel.traveltips.fragment.WelcomeFragment;
import com.taldarel.traveltips.luoyang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;


@RunWith(RobolectricTestRunner.class)
public class SettingsAndExitTest {

    /**
     * Toast text expected when the check button is pressed again while a download is still
     * running.
     */
    private static final String IN_PROGRESS = "下载任务正在进行中";
    private final AppRunner app = new AppRunner();
    private MainActivity act;

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        a_2.setLatestVersion(null);
        app.stop();
    }

    /**
     * Field a is 4 here. cancelledUpdateIsSkipped expects that same 4 stored as skip_version_code,
     * and checkVersionToastsNewest lowers it to 3 to get the newest-version toast. Tests pass only
     * 0 or 1 as d.
     */
    private f newVersion(String url, int d) {
        f v = new f();
        v.a = 4;
        v.b = "2.0";
        v.c = url;
        v.d = d;
        return v;
    }

    /**
     * The test server serves this file. The download tests expect it saved as app2.apk with 64 ×
     * 1024 = 65536 bytes.
     */
    private String apkUrl() {
        return app.server.url() + "files/app2.apk";
    }

    private ShadowApplication shadowApp() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Taps the view in root and waits until the pushed screen shows with its title bar. */
    private Fragment push(View root, int id, Class<? extends Fragment> screen) {
        // performClick returns true only when a click listener ran, so a button without a handler
        // fails here instead of inside the wait.
        assertTrue(root.findViewById(id).performClick());
        // Pushed screens are tagged with their class name. Waiting for the title view as well as
        // the resumed state keeps callers from reading views that do not exist yet.
        idleUntil(() -> {
            Fragment fr = act.getSupportFragmentManager().findFragmentByTag(screen.getName());
            return fr != null && fr.isResumed() && fr.getView().findViewById(R.id.title_name) != null;
        });
        return act.getSupportFragmentManager().findFragmentByTag(screen.getName());
    }

    private View home() {
        return act.getSupportFragmentManager().findFragmentByTag(HomeFragment.FRAGMENT_TAG).getView();
    }

    private View settings() {
        return push(home(), R.id.title_right_button, SettingsFragment.class).getView();
    }

    private void backKey() {
        AppRunner.pressBack(act);
        // The 100 ms lets the result of back, such as a fragment pop or a dialog, settle before
        // the caller checks.
        idle(100);
    }

    private void waitInstall() {
        // Only peeks, so the install intent stays queued for the caller to take with
        // getNextStartedActivity.
        idleUntil(() -> shadowApp().peekNextStartedActivity() != null);
    }

    @Test
    public void aboutUsShowsAboutTextAsHtml() {
        act = app.start();
        View about = push(settings(), R.id.settings_about_us, AboutUsFragment.class).getView();
        String text = ((TextView) about.findViewById(R.id.about_us_content)).getText().toString();
        // The about text is built from HTML. After rendering it must keep both phrases and contain
        // no tag character.
        assertTrue(text, text.startsWith("洛阳旅游攻略") && text.contains("洛阳景点、美食与出行贴士"));
        assertFalse(text, text.contains("<"));
        assertEquals(act.getString(R.string.about_us), ((TextView) about.findViewById(R.id.title_name)).getText());
    }

    @Test
    public void checkVersionToastsNewestWhenServiceHasNoNewerVersion() {
        act = app.start();
        f current = newVersion(apkUrl(), 0);
        // Dropping a from 4 to 3 must produce the newest-version toast, an empty tip and no
        // started activity.
        current.a = 3;
        a_2.setLatestVersion(current);
        View settings = settings();
        settings.findViewById(R.id.settings_check_version).performClick();
        assertEquals(act.getString(R.string.newest_version), lastToast());
        assertEquals("", ((TextView) settings.findViewById(R.id.settings_check_version_tip)).getText().toString());
        assertNull(shadowApp().peekNextStartedActivity());
    }

    @Test
    public void checkVersionShowsNewerVersionAndDownloadsIt() {
        act = app.start();
        a_2.setLatestVersion(newVersion(apkUrl(), 0));
        View settings = settings();
        // With a at 4, settings shows the "2.0" from b as its tip before any click.
        assertEquals("2.0", ((TextView) settings.findViewById(R.id.settings_check_version_tip)).getText().toString());
        settings.findViewById(R.id.settings_check_version).performClick();
        waitInstall();
        Intent install = shadowApp().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The file must land in the app's external downloads directory under the URL's file name
        // and hold the full 65536 bytes.
        assertEquals(new File(act.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app2.apk"), apk);
        assertEquals(64 * 1024, apk.length());
    }

    @Test
    public void feedbackWithShortContentShakesContentAndSendsNothing() {
        act = app.start();
        View feedback = push(settings(), R.id.settings_feedback, FeedbackFragment.class).getView();
        assertEquals(act.getString(R.string.feedback), ((TextView) feedback.findViewById(R.id.title_name)).getText());
        // Content this short is rejected. Only the content field gets the shake animation, the
        // content-error toast shows, and count in the feedback preferences stays 0.
        submitFeedback(feedback, "太短了", "qq 12345");
        assertNotNull(feedback.findViewById(R.id.fragment_feedback_content).getAnimation());
        assertNull(feedback.findViewById(R.id.fragment_feedback_contact).getAnimation());
        assertEquals(act.getString(R.string.feedback_content_error), lastToast());
        assertEquals(0, feedbackCount());
    }

    @Test
    public void feedbackWithoutContactShakesContactAndSendsNothing() {
        act = app.start();
        View feedback = push(settings(), R.id.settings_feedback, FeedbackFragment.class).getView();
        // Valid content with an empty contact fails on the contact alone, so only the contact
        // field animates.
        submitFeedback(feedback, "这个应用很好用，谢谢", "");
        assertNull(feedback.findViewById(R.id.fragment_feedback_content).getAnimation());
        assertNotNull(feedback.findViewById(R.id.fragment_feedback_contact).getAnimation());
        assertEquals(act.getString(R.string.feedback_contact_error), lastToast());
        assertEquals(0, feedbackCount());
    }

    @Test
    public void feedbackIsSentWithSubmitDisabledUntilTheResult() {
        act = app.start();
        View feedback = push(settings(), R.id.settings_feedback, FeedbackFragment.class).getView();
        View submit = submitFeedback(feedback, "这个应用很好用，谢谢", "qq 12345");
        // Right after the click, submit is disabled, count is already 1, the text is stored under
        // content.0, and no toast has shown. Submit is enabled again only together with the result
        // toast.
        assertFalse(submit.isEnabled());
        assertEquals(1, feedbackCount());
        assertEquals("这个应用很好用，谢谢", prefs("feedback").getString("content.0", null));
        assertNull(ShadowToast.getLatestToast());
        idleUntil(submit::isEnabled);
        assertEquals("感谢您的反馈", lastToast());
    }

    private View submitFeedback(View feedback, String content, String contact) {
        ((EditText) feedback.findViewById(R.id.fragment_feedback_content)).setText(content);
        ((EditText) feedback.findViewById(R.id.fragment_feedback_contact)).setText(contact);
        View submit = feedback.findViewById(R.id.fragment_feedback_submit);
        submit.performClick();
        return submit;
    }

    private android.content.SharedPreferences prefs(String name) {
        return act.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private int feedbackCount() {
        return prefs("feedback").getInt("count", 0);
    }

    @Test
    public void forcedUpdateDialogIsNotCancelableAndQuitFinishes() {
        // Set before start, so the startup check sees it. With 1 as d, the dialog must not be
        // cancelable, and its negative button finishes the activity.
        a_2.setLatestVersion(newVersion(apkUrl(), 1));
        act = app.start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(act.isFinishing());
    }

    @Test
    public void cancelledUpdateIsSkippedAndNotPromptedAtNextStart() {
        a_2.setLatestVersion(newVersion(apkUrl(), 0));
        act = app.start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(act.isFinishing());
        // Cancelling stores 4, the a value from newVersion, as skip_version_code in
        // version.properties.
        assertEquals(4, prefs("version.properties").getInt("skip_version_code", 0));
        // Runs the activity through pause, stop and destroy. The next start therefore builds a new
        // MainActivity over the same preferences, and the latest dialog must still be the old one,
        // meaning no new prompt.
        app.controller.pause().stop().destroy();
        act = app.start();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void confirmedUpdateDownloadsWithProgressNotificationAndInstalls() throws Exception {
        a_2.setLatestVersion(newVersion(apkUrl(), 0));
        act = app.start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NotificationManager nm = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] posted = new Notification[1];
        AppRunner.runTasksUntil(() -> {
            if (posted[0] == null && !shadowOf(nm).getAllNotifications().isEmpty()) {
                posted[0] = shadowOf(nm).getAllNotifications().get(0);
            }
            return shadowApp().peekNextStartedActivity() != null;
        });
        assertNotNull("no download notification", posted[0]);
        // The notification's content intent must be an immutable PendingIntent.
        assertTrue(shadowOf(posted[0].contentIntent).isImmutable());
        // The RemoteViews are applied to a real view to read the final state: the download text, a
        // bar at 100 and the label "100%".
        View bar = posted[0].contentView.apply(act, null);
        assertEquals(act.getString(R.string.app_name) + " 正在下载...",
                ((TextView) bar.findViewById(R.id.notifyDownloadText)).getText().toString());
        assertEquals(100, ((ProgressBar) bar.findViewById(R.id.notifyDownloadProgressbar)).getProgress());
        assertEquals("100%", ((TextView) bar.findViewById(R.id.notifyDownloadProgressbarText)).getText().toString());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals("application/vnd.android.package-archive", shadowApp().getNextStartedActivity().getType());
    }

    @Test
    public void secondRequestForRunningDownloadToastsInProgress() {
        act = app.start();
        a_2.setLatestVersion(newVersion(apkUrl(), 0));
        View check = settings().findViewById(R.id.settings_check_version);
        // The second click finds the first download still running and only toasts. waitInstall
        // then lets the first download finish before the test ends.
        check.performClick();
        check.performClick();
        assertEquals(IN_PROGRESS, lastToast());
        waitInstall();
    }

    @Test
    public void failedDownloadToastsAndRemovesTheTask() {
        // A file the test server does not have makes the download fail with the cancel toast.
        failAndRetry(app.server.url() + "files/missing.bin", "下载异常，下载任务取消，请重新下载。");
    }

    @Test
    public void downloadPausedOfflineResumesOnceTheNetworkIsBack() {
        act = app.start();
        a_2.setLatestVersion(newVersion(apkUrl(), 0));
        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the download pauses with the network toast instead of failing.
        // The task stays registered, so a second click only gets the in-progress toast and nothing
        // is installed.
        shadowOf(cm).setActiveNetworkInfo(null);
        View check = settings().findViewById(R.id.settings_check_version);
        check.performClick();
        idleUntil(() -> "网络异常，请检查网络连接，下载任务暂停。".equals(lastToast()));
        check.performClick();
        assertEquals(IN_PROGRESS, lastToast());
        assertNull(shadowApp().peekNextStartedActivity());
        // Restoring the network resumes the paused download to the full 65536 bytes. A later click
        // then starts a new download instead of toasting in-progress, so the finished task was
        // removed.
        shadowOf(cm).setActiveNetworkInfo(network);
        waitInstall();
        assertEquals(64 * 1024, new File(shadowApp().getNextStartedActivity().getData().getPath()).length());
        check.performClick();
        assertNotEquals(IN_PROGRESS, lastToast());
        waitInstall();
    }

    @Test
    public void downloadBrokenOffWhileOnlineToastsAndClearsItsNotification() throws Exception {
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Length 0 means a chunked body in HttpServer. The handler writes 1024 zero bytes and then
        // throws, so the body ends before it is complete.
        broken.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[1024]);
            exchange.getResponseBody().flush();
            throw new IOException("broken off");
        });
        broken.start();
        try {
            failAndRetry("http://127.0.0.1:" + broken.getAddress().getPort() + "/app2.apk", "下载异常，下载任务取消，请重新下载。");
        } finally {
            broken.stop(0);
        }
        // After the broken download, no notification may be left behind.
        NotificationManager nm = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    /**
     * After the first failure toast, a second click must start a new attempt, not hit the
     * in-progress check, and fail with the same text. Comparing shownToastCount detects the second
     * toast even though its text equals the first.
     */
    private void failAndRetry(String url, String error) {
        act = app.start();
        a_2.setLatestVersion(newVersion(url, 0));
        View check = settings().findViewById(R.id.settings_check_version);
        check.performClick();
        idleUntil(() -> error.equals(lastToast()));
        int shown = ShadowToast.shownToastCount();
        check.performClick();
        assertNotEquals(IN_PROGRESS, lastToast());
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(error, lastToast());
    }

    @Test
    public void recreatedActivityKeepsThePushedScreenAndChecksForTheUpdateAgain() {
        // Set before start with 1 as d, so the startup dialog shows. Settings is pushed before
        // recreate, and after recreate that screen must come back on one back-stack entry, with no
        // welcome fragment and a new dialog showing.
        a_2.setLatestVersion(newVersion(apkUrl(), 1));
        act = app.start();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        settings();
        app.controller.recreate();
        // recreate replaces the activity instance, so the field must be read again from the
        // controller.
        act = app.controller.get();
        idle(100);
        assertNull(act.getSupportFragmentManager().findFragmentByTag(WelcomeFragment.TAG));
        assertTrue(act.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName()).isResumed());
        assertEquals(1, act.getSupportFragmentManager().getBackStackEntryCount());
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void titleBackButtonAndBackKeyPopPushedScreen() {
        act = app.start();
        // Both the title's left button and the back key must pop settings, leaving no back-stack
        // entry, and neither may open the exit dialog.
        settings().findViewById(R.id.title_left_button).performClick();
        idle(100);
        assertEquals(0, act.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(act.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName()));
        settings();
        backKey();
        assertEquals(0, act.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(act.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backOnHomeOpensExitDialogThatCancelClosesAndQuitFinishes() {
        act = app.start();
        backKey();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        View ad = shadowOf(first).getView();
        assertEquals("AD", ((TextView) ad).getText().toString());
        first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(first.isShowing());
        assertFalse(act.isFinishing());
        backKey();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertSame(ad, shadowOf(second).getView());
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(act.isFinishing());
    }

    @Test
    public void titleTapTogglesFullScreen() {
        act = app.start();
        assertFalse(AppRunner.fullScreen(act));
        // Each tap on the home title flips full screen, first on and then off.
        home().findViewById(R.id.title_name).performClick();
        assertTrue(AppRunner.fullScreen(act));
        home().findViewById(R.id.title_name).performClick();
        assertFalse(AppRunner.fullScreen(act));
    }

}
