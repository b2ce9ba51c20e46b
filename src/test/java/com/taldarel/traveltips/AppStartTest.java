/*
 * Drives app startup and the home screen through Robolectric against the local server that
 * AppRunner starts. Each test starts the server and then gets a MainActivity from the shared
 * runner, and tearDown stops the runner after every test. The first test follows the welcome
 * overlay from launch until it is removed. The second walks the four home tabs from the last one
 * to the first.
 */
package com.taldarel.traveltips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.taldarel.traveltips.conpoment.MainActivity;
import com.taldarel.traveltips.fragment.AppListFragment;
import com.taldarel.traveltips.fragment.ArticleListFragment2;
import com.taldarel.traveltips.fragment.HomeFragment;
import com.taldarel.traveltips.fragment.ThirdTabFragment;
import com.taldarel.traveltips.fragment.TipsFragment;
import com.taldarel.traveltips.fragment.WelcomeFragment;
import com.taldarel.traveltips.luoyang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own runner and
     * never shares a server or activity with another test.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void startShowsHomeUnderAFullScreenWelcomeThatSwallowsBackAndLeavesAfterItsAnimation() throws Exception {
        app.startServer();
        MainActivity activity = app.launch();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(fragments.findFragmentByTag(HomeFragment.FRAGMENT_TAG).isAdded());
        assertTrue(fragments.findFragmentByTag(WelcomeFragment.TAG).isAdded());
        assertTrue(AppRunner.fullScreen(activity));

        // While the welcome overlay is up, back must neither open the exit dialog nor start
        // finishing the activity.
        AppRunner.pressBack(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());

        // The welcome fragment must still be attached after 1900 ms. idleUntil then waits for it
        // to go, and full screen must be off once it has.
        AppRunner.idle(1900);
        assertNotNull(fragments.findFragmentByTag(WelcomeFragment.TAG));
        AppRunner.idleUntil(() -> fragments.findFragmentByTag(WelcomeFragment.TAG) == null);
        assertFalse(AppRunner.fullScreen(activity));
    }

    @Test
    public void homeShowsItsTitleAndFourTabsAndATapShowsTheTabsFragment() throws Exception {
        app.startServer();
        MainActivity activity = app.start();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.FRAGMENT_TAG);
        // The title view is looked up inside a wait because the home view may not be built when
        // start returns.
        AppRunner.idleUntil(() -> home.getView().findViewById(R.id.title_name) != null);
        View view = home.getView();
        assertEquals(activity.getString(R.string.homepage), ((TextView) view.findViewById(R.id.title_name)).getText().toString());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.title_left_button).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.title_right_button).getVisibility());

        // The tab group must hold the pager as child 0 and the tab strip as child 1.
        ViewGroup group = (ViewGroup) view.findViewById(R.id.main_tabgroup);
        ViewPager pager = (ViewPager) group.getChildAt(0);
        ViewGroup tabs = (ViewGroup) group.getChildAt(1);
        assertEquals(4, tabs.getChildCount());
        Class<?>[] tabFragments = {ArticleListFragment2.class, TipsFragment.class, ThirdTabFragment.class, AppListFragment.class};
        // Going from index 3 down to 0, each step checks the pager position, the fragment class
        // and resumed state at that position, and the tab's selected flag. The tag follows
        // FragmentPagerAdapter's "android:switcher:<pagerId>:<position>" form.
        for (int i = tabFragments.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            AppRunner.idle(100);
            Fragment shown = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabFragments[i].isInstance(shown));
            assertTrue(shown.isResumed());
            assertTrue(tabs.getChildAt(i).isSelected());
        }
    }
}
