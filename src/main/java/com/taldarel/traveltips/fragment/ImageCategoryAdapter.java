/*
 * List adapter over ImageCategory items. It reuses the article row layout and fills its title and
 * info texts with each category's name and description.
 */
package com.taldarel.traveltips.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldarel.traveltips.b.ImageCategory;
import com.taldarel.traveltips.luoyang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Image categories with name and description, in the article row layout.
 */
class ImageCategoryAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before the first load. setCategories stores the given list
     * itself, so later changes to that list show on the next redraw.
     */
    private List<ImageCategory> categories = new ArrayList<>();

    public void setCategories(List<ImageCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with a category across setCategories.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from the list is refilled; only a missing row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_item, parent, false);
        }
        ImageCategory category = categories.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(category.name);
        ((TextView) convertView.findViewById(R.id.info)).setText(category.description);
        return convertView;
    }
}
