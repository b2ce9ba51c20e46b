/*
 * Vertical layout pairing a tab bar from XML with a non-swipeable pager made in code. Tabs are
 * registered as a fragment class plus arguments in two parallel lists that TabPagerAdapter reads.
 * setupInFragment must run after inflation, since it uses the tab bar found in onFinishInflate. It
 * must also run before setCurrentTab, which needs the pager.
 */
package com.taldarel.traveltips.views.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taldarel.traveltips.views.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pages above a tab bar. The only XML child is the tab bar, whose i-th child is the button
 * of the i-th tab; the pager is added in code above it.
 */
public class FragmentPagerTabGroup extends LinearLayout {

    /**
     * tabClasses and tabArgs share indices; addTab is the only writer and keeps them the same
     * length.
     */
    final List<Class<? extends Fragment>> tabClasses = new ArrayList<>();
    final List<Bundle> tabArgs = new ArrayList<>();
    private ViewGroup tabBar;
    private ViewPager pager;
    private TabPagerAdapter adapter;

    public FragmentPagerTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabBar = (ViewGroup) getChildAt(0);
    }

    public void setupInFragment(Fragment fragment, int offscreenPageLimit) {
        ScrollViewPager scrollPager = new ScrollViewPager(getContext());
        scrollPager.setIsScrollable(false);
        // FragmentPagerAdapter tags its fragments with the pager id, so the pager needs one.
        scrollPager.setId(View.generateViewId());
        scrollPager.setOffscreenPageLimit(offscreenPageLimit);
        // Index 0 puts the pager above the tab bar; height 0 with weight 1 gives it all the space
        // the bar leaves.
        addView(scrollPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        pager = scrollPager;

        adapter = new TabPagerAdapter(fragment.getChildFragmentManager(), this);
        pager.setAdapter(adapter);

        // Button i selects page i, so tabs must be added in the same order as the bar's children.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setOnClickListener(new TabClickListener(this, i));
        }
    }

    public void addTab(Class<? extends Fragment> fragmentClass, Bundle args) {
        tabClasses.add(fragmentClass);
        tabArgs.add(args);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setCurrentTab(int index) {
        // false switches pages with no scroll animation.
        pager.setCurrentItem(index, false);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Only the chosen button ends up selected; every other one is cleared.
            tabBar.getChildAt(i).setSelected(i == index);
        }
    }
}
