/*
 * FragmentPagerAdapter over the group's tab lists. FragmentPagerAdapter calls getItem only when it
 * has no fragment for a position yet. Each page is then built by class name with that tab's
 * arguments, which may be null.
 */
package com.taldarel.traveltips.views.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * One page per tab added to the group; each page's fragment is made from the tab's class and
 * arguments.
 */
class TabPagerAdapter extends FragmentPagerAdapter {

    final FragmentPagerTabGroup group;

    TabPagerAdapter(FragmentManager fragmentManager, FragmentPagerTabGroup group) {
        super(fragmentManager);
        this.group = group;
    }

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(group.getContext(), group.tabClasses.get(position).getName(),
                group.tabArgs.get(position));
    }

    @Override
    public int getCount() {
        // Count follows tabClasses, which is why addTab calls notifyDataSetChanged once the
        // adapter exists.
        return group.tabClasses.size();
    }
}
