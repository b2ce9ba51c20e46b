/*
 * Hosts the app's fragments and ties together the update check and the back-key exit dialog. A
 * fresh start adds the home and welcome fragments and then checks for updates, while a re-created
 * activity only checks; UpdateCallback reads the destroyed flag before calling showUpdateDialog.
 * The back key goes first to ArticleNavigator, and only with an empty back stack does it show an
 * exit dialog around exitView, which the button listeners detach or clear.
 */
package com.taldarel.traveltips.conpoment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.adcocoa.b.a.f;
import com.adcocoa.b.a_2;
import com.adcocoa.sdk.a;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.fragment.HomeFragment;
import com.taldarel.traveltips.fragment.WelcomeFragment;
import com.taldarel.traveltips.ui.navigation.ArticleNavigator;
import com.taldarel.traveltips.util.TrackingAgent;

public class MainActivity extends FragmentActivity {

    /**
     * Cached across back presses; the exit and quit listeners set it to null before finishing.
     */
    View exitView;
    /**
     * Set in onDestroy so UpdateCallback drops a result that arrives after the activity is gone.
     */
    boolean destroyed = false;

    void showUpdateDialog(Context context, f update) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.update_title);
        builder.setInverseBackgroundForced(false);
        builder.setMessage(R.string.update_msg);
        builder.setPositiveButton(R.string.update_choose_btn, new UpdateConfirmListener(this, update, context));

        // With update.d equal to 1 the dialog can't be cancelled, search key presses are swallowed
        // and the negative button quits; any other value gives a cancel button that records the
        // version as skipped.
        if (update.d == 1) {
            builder.setCancelable(false);
            builder.setOnKeyListener(new SearchKeyListener(this));
            builder.setNegativeButton(getResources().getString(R.string.btn_quit_text), new QuitClickListener(this));
        } else {
            builder.setNegativeButton(getResources().getString(R.string.btn_cancel_text),
                    new SkipVersionListener(this, context, update));
        }

        builder.show();
    }

    private void initFragments() {

        FragmentManager fm = this.getSupportFragmentManager();

        HomeFragment rootFragment = new HomeFragment();
        FragmentTransaction fragTrans = fm.beginTransaction();
        // replace empties the container first, then the welcome fragment is added above the home
        // fragment in the same commit.
        fragTrans.replace(R.id.fragment_container, rootFragment, HomeFragment.FRAGMENT_TAG);
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        fragTrans.add(R.id.fragment_container, welcomeFragment, WelcomeFragment.TAG);
        fragTrans.commit();

        checkUpdate();
    }

    private void checkUpdate() {
        a_2.a(this, new UpdateCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TrackingAgent.init(this);

        a.a("YOUR_ADCOCOA_APP_ID");
        a.a((Context) this);

        setContentView(R.layout.activity_main);

        // A re-created activity gets its fragments back from the saved state; only the update
        // check runs again.
        if (savedInstanceState == null) {
            initFragments();
        } else {
            checkUpdate();
        }
    }

    @Override
    protected void onDestroy() {
        a.b(this);

        super.onDestroy();

        destroyed = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            FragmentManager fragmentManager = this.getSupportFragmentManager();
            // A true result means ArticleNavigator consumed the key.
            if (ArticleNavigator.handleBack(fragmentManager, WelcomeFragment.TAG)) {
                return true;
            }

            if (fragmentManager.getBackStackEntryCount() == 0) {

                // Requested once and reused; if it stays null, no dialog appears and the key falls
                // through to the default handling.
                if (exitView == null) {
                    exitView = a.a(this);
                }

                if (exitView != null) {
                    // A view can have only one parent, so it is detached from the previous dialog
                    // before setView attaches it again.
                    if (exitView.getParent() != null) {
                        ((ViewGroup) exitView.getParent()).removeView(exitView);
                    }

                    new AlertDialog.Builder(this)
                            .setTitle("确认关闭？")
                            .setView(exitView)
                            .setPositiveButton("退出", new ExitClickListener(this))
                            .setNegativeButton("取消", new ViewDismissListener(this))
                            .create()
                            .show();
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        TrackingAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        TrackingAgent.onResume(this);
    }


}
