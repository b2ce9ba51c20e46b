/*
 * Item click listener for the category list. It takes the item at the raw position, which counts
 * the header row. It opens only ImageCategory items, so taps on header and footer rows do nothing.
 */
package com.taldarel.traveltips.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.taldarel.traveltips.b.ImageCategory;

/**
 * Opens the tapped category; the list's header and footer rows carry no category.
 */
class ImageCategoryClickListener implements AdapterView.OnItemClickListener {

    final ThirdTabFragment fragment;

    ImageCategoryClickListener(ThirdTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The XListView header and footer are added with null data, so their items are null here.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof ImageCategory) {
            fragment.openCategory((ImageCategory) item);
        }
    }
}
