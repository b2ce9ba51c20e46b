/*
 * Drives the four content tabs and the screens they push against TipsApiServer. The server is
 * started through AppRunner or here, on a chosen port or with a chosen data file. The helpers open
 * a tab by clicking the tab strip and fetch the pager's child fragment by its switcher tag. They
 * also wait for pushed screens by class-name tag, read text views by id, and fake a pull-down
 * gesture. The tests check list counts, state messages, paging and navigation to the article
 * detail.
 */
package com.taldarel.traveltips.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.taldarel.traveltips.AppRunner;
import com.taldarel.traveltips.api.ResultCode;
import com.taldarel.traveltips.luoyang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import travelapi.TipsApiServer;

/** The content tabs and screens against the tips API replacement. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    private HomeFragment home() {
        return (HomeFragment) app.activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.FRAGMENT_TAG);
    }

    /**
     * Expects the tab group to hold the pager as child 0 and the tab strip as child 1. Pager
     * fragments carry the tag "android:switcher:<pagerId>:<index>".
     */
    private Fragment openTab(int index) {
        ViewGroup group = (ViewGroup) home().getView().findViewById(R.id.main_tabgroup);
        ((ViewGroup) group.getChildAt(1)).getChildAt(index).performClick();
        AppRunner.idle(100);
        return home().getChildFragmentManager().findFragmentByTag("android:switcher:" + group.getChildAt(0).getId() + ":" + index);
    }

    private <T extends Fragment> T pushed(Class<T> type) {
        AppRunner.idleUntil(() -> app.activity.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return type.cast(app.activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // Returns null when the view is absent, which tests use to check that a state message has
        // been removed.
        return view != null ? ((TextView) view).getText().toString() : null;
    }

    private static void pullDown(View list) {
        long now = SystemClock.uptimeMillis();
        // Down at y 10, then move and up at y 400 within 100 ms, a 390-pixel downward drag that
        // must start the list's refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    private static int freePort() throws Exception {
        // Binding port 0 yields a free port, and the socket closes at once so a server can take
        // that port later. Until then nothing listens on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void articlesTabShowsAPageOfTwentyRefreshesLoadsTheRestAndOpensTheDetail() throws Exception {
        app.startServer();
        app.start();
        ArticleListFragment2 articles = (ArticleListFragment2) openTab(0);
        // The first page holds 20 articles.
        AppRunner.idleUntil(() -> articles.adapter.getCount() == 20);
        View row = articles.adapter.getView(0, null, articles.listView);
        assertEquals("龙门石窟", text(row, R.id.image_item_title));
        assertTrue(articles.adapter.getArticle(0).picture.startsWith(app.server.url()));

        pullDown(articles.listView);
        // After the refresh the count must settle at 20 again, so the page replaces the rows
        // instead of adding to them, and no state message may remain.
        AppRunner.idleUntil(() -> articles.adapter.getCount() == 20 && text(articles.getView(), R.id.state_message) == null);

        // The ListView's own adapter wraps the article adapter with the footer as its last row.
        // The footer's first child is the load-more view.
        ListAdapter wrapped = articles.listView.getAdapter();
        View footer = ((ViewGroup) wrapped.getView(wrapped.getCount() - 1, null, articles.listView)).getChildAt(0);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        // Loading more must bring the total to 25, after which the footer is hidden.
        AppRunner.idleUntil(() -> articles.adapter.getCount() == 25);
        assertEquals(View.GONE, footer.getVisibility());

        // Row 1 must open the detail for article id 2, and the HTML loaded into its WebView must
        // contain the dish name.
        articles.adapter.getView(1, null, articles.listView).performClick();
        ArticleDetailFragment detail = pushed(ArticleDetailFragment.class);
        assertEquals(2, detail.getArguments().getInt("argument.articleId"));
        AppRunner.idleUntil(() -> shadowOf(detail.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("洛阳水席"));
        assertEquals(null, text(detail.getView(), R.id.state_message));
    }

    @Test
    public void anUnreachableServerShowsTheNetworkErrorAndRetryLoadsOnceItIsBack() throws Exception {
        int port = freePort();
        // Nothing listens on this port yet, so the first load must show NET_ERROR's message in
        // place of the list.
        System.setProperty("traveltips.api.url", "http://127.0.0.1:" + port + "/");
        app.start();
        ArticleListFragment2 articles = (ArticleListFragment2) openTab(0);
        AppRunner.idleUntil(() -> ResultCode.NET_ERROR.message.equals(text(articles.getView(), R.id.state_message)));

        // The server starts on the same port, so retry reaches it without changing the URL.
        app.server = TipsApiServer.start(new File("stubs/tips-api-data.json"), port);
        articles.getView().findViewById(R.id.state_retry).performClick();
        AppRunner.idleUntil(() -> articles.adapter.getCount() == 20);
        assertEquals(null, text(articles.getView(), R.id.state_message));

        app.server.stop();
        // With the list already filled, a failed reload must keep the 20 rows and report NET_ERROR
        // as a toast, not as the state message.
        articles.loadArticles(app.activity, false);
        AppRunner.idleUntil(() -> ResultCode.NET_ERROR.message.equals(AppRunner.lastToast()));
        assertEquals(20, articles.adapter.getCount());
        assertEquals(null, text(articles.getView(), R.id.state_message));
    }

    @Test
    public void anEmptyFirstPageShowsNoData() throws Exception {
        File empty = File.createTempFile("tips-empty", ".json");
        // A data file with all four collections empty makes the first page come back empty, which
        // must show NO_DATA's message.
        Files.write(empty.toPath(), "{\"articles\":[],\"categories\":[],\"images\":[],\"apps\":[]}".getBytes());
        app.server = TipsApiServer.start(empty, 0);
        System.setProperty("traveltips.api.url", app.server.url());
        app.start();
        ArticleListFragment2 articles = (ArticleListFragment2) openTab(0);
        AppRunner.idleUntil(() -> ResultCode.NO_DATA.message.equals(text(articles.getView(), R.id.state_message)));
        empty.delete();
    }

    @Test
    public void tipsTabButtonsAndPagerShowTheArticlesOfEachCategory() throws Exception {
        app.startServer();
        app.start();
        TipsFragment tips = (TipsFragment) openTab(1);
        ViewGroup buttons = (ViewGroup) tips.getView().findViewById(R.id.tab_tips);
        ViewPager pager = (ViewPager) tips.getView().findViewById(R.id.tips_tab_container);
        // Clicking the second button moves the pager to item 1 and marks only that button as
        // selected.
        buttons.getChildAt(1).performClick();
        AppRunner.idle(100);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(buttons.getChildAt(1).isSelected());
        assertFalse(buttons.getChildAt(0).isSelected());
        // This pager's fragments are found through the activity's fragment manager, with the
        // pager's id taken from R.
        ArticleListFragment list = (ArticleListFragment) app.activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tips_tab_container + ":1");
        AppRunner.idleUntil(() -> list.adapter.getCount() == 8);
        View row = list.adapter.getView(0, null, list.listView);
        assertEquals("洛阳水席", text(row, R.id.title));
        assertTrue(text(row, R.id.info).length() > 0);
        // All 8 rows must belong to category 2.
        for (int i = 0; i < 8; i++) {
            assertEquals(Integer.valueOf(2), list.adapter.getItemAt(i).category);
        }

        // Paging the pager also moves the button selection. The earlier row still opens article 2.
        pager.setCurrentItem(2);
        AppRunner.idle(100);
        assertTrue(buttons.getChildAt(2).isSelected());
        row.performClick();
        assertEquals(2, pushed(ArticleDetailFragment.class).getArguments().getInt("argument.articleId"));
    }

    @Test
    public void thirdTabListsTheCategoriesAndItsImagePagerPagesByTen() throws Exception {
        app.startServer();
        app.start();
        ThirdTabFragment third = (ThirdTabFragment) openTab(2);
        AppRunner.idleUntil(() -> third.adapter.getCount() == 3);
        // performItemClick counts header views, so the first category sits at position
        // getHeaderViewsCount().
        int first = third.listView.getHeaderViewsCount();
        third.listView.performItemClick(null, first, 0);

        ArticlePagerFragment images = pushed(ArticlePagerFragment.class);
        // The adapter is null until the first page of images arrives, and that page holds 10
        // images.
        AppRunner.idleUntil(() -> images.adapter != null && images.adapter.getCount() == 10);
        assertEquals(app.activity.getString(R.string.imgdetail), text(images.getView(), R.id.title_name));
        AppRunner.idleUntil(() -> images.loadingView.getVisibility() == View.GONE);
        assertTrue(images.adapter.getItem(0).url.startsWith(app.server.url()));

        // Moving to item 9, the last of the first page, must load 3 more for a total of 13.
        // hasMore is then false and the pager ends on item 10.
        images.pager.setCurrentItem(9);
        AppRunner.idleUntil(() -> images.adapter.getCount() == 13);
        assertFalse(images.hasMore);
        assertEquals(10, images.pager.getCurrentItem());
    }

    @Test
    public void appsTabMarksInstalledAppsToastsForThemAndAsksBeforeDownloadingOthers() throws Exception {
        app.startServer();
        app.start();
        AppListFragment apps = (AppListFragment) openTab(3);
        AppRunner.idleUntil(() -> apps.adapter.getCount() == 3);
        View installed = apps.adapter.getView(0, null, apps.listView);
        View other = apps.adapter.getView(1, null, apps.listView);
        assertEquals("已安装", text(installed, R.id.app_item_status));
        assertEquals("", text(other, R.id.app_item_status));
        // A success with null data delivered through a new AppLoadCallback with false must leave
        // the count at 3.
        new AppLoadCallback(apps, false).onSuccess(app.activity, null);
        assertEquals(3, apps.adapter.getCount());

        // The installed app only toasts and opens no dialog. The other app asks for confirmation
        // in a dialog.
        installed.performClick();
        assertEquals(app.activity.getString(R.string.installed_text), AppRunner.lastToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        other.performClick();
        assertEquals(app.activity.getString(R.string.btn_install_confirm_tip),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void articleDetailWithEmptyContentShowsNoDataAndRetryAsksAgain() throws Exception {
        app.startServer();
        app.start();
        ArticleListFragment2 articles = (ArticleListFragment2) openTab(0);
        AppRunner.idleUntil(() -> articles.adapter.getCount() == 20);
        com.taldarel.traveltips.b.Article empty = new com.taldarel.traveltips.b.Article();
        empty.id = 25;
        // An article with only id 25 set is opened. The content loaded for it is expected to be
        // empty, which shows NO_DATA.
        com.taldarel.traveltips.ui.navigation.ArticleNavigator.openArticle(articles, empty);
        ArticleDetailFragment detail = pushed(ArticleDetailFragment.class);
        AppRunner.idleUntil(() -> ResultCode.NO_DATA.message.equals(text(detail.getView(), R.id.state_message)));

        // Retry shows the loading text at once, then NO_DATA again once the second request ends.
        detail.getView().findViewById(R.id.state_retry).performClick();
        assertEquals(app.activity.getString(R.string.loading_text), text(detail.getView(), R.id.state_message));
        AppRunner.idleUntil(() -> ResultCode.NO_DATA.message.equals(text(detail.getView(), R.id.state_message)));
    }
}
