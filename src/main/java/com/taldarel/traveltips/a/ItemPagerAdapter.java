/*
 * Generic PagerAdapter that keeps its items in a list and reuses page views. Subclasses supply
 * createView and bindView. Pages removed by destroyItem go into a pool that instantiateItem draws
 * from before creating new views. The view itself serves as the page key that isViewFromObject
 * compares against.
 */
package com.taldarel.traveltips.a;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class ItemPagerAdapter<T> extends PagerAdapter {
    protected List<T> items = new ArrayList<>();
    private List<View> recycledViews = new LinkedList<>();

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged, so pages appended by addItems are rebound.
        return POSITION_NONE;
    }

    public abstract View createView(Context context);

    public T getItem(int position) {
        // A position outside the list makes items.get throw IndexOutOfBoundsException rather than
        // return null.
        return items != null ? items.get(position) : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return getOrCreateView(container, position);
    }

    // Reuses a page removed earlier before inflating a new one
    public View getOrCreateView(ViewGroup container, int position) {
        View pageView;
        if (recycledViews.size() == 0) {
            pageView = createView(container.getContext());
        } else {
            // Takes the oldest recycled view first. bindView must fully reset it, because it still
            // holds the previous page's content.
            pageView = recycledViews.remove(0);
        }

        bindView(getItem(position), pageView, position);
        if (pageView != null) {
            container.addView(pageView);
        }
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The removed view is pooled for the next instantiateItem instead of being discarded.
        container.removeView((View) object);
        recycledViews.add((View) object);
    }

    public abstract void bindView(T item, View itemView, int position);

    public void addItems(List<T> items) {
        // Null or empty input is ignored without notifying, and anything else is appended after
        // the existing items.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }
}
