/*
 * Click listener bound to one tab button's index. A tap switches the group to that page and marks
 * that button selected.
 */
package com.taldarel.traveltips.views.tab;

import android.view.View;

/**
 * A tap on a tab button shows that button's tab.
 */
class TabClickListener implements View.OnClickListener {

    final FragmentPagerTabGroup group;
    final int index;

    TabClickListener(FragmentPagerTabGroup group, int index) {
        this.group = group;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        group.setCurrentTab(index);
    }
}
