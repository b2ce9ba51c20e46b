/*
 * Supplies full-size ImageView pages for a pager of Image items and loads each item's url into its
 * page through Universal Image Loader.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taldarel.traveltips.a.ItemPagerAdapter;
import com.taldarel.traveltips.b.Image;
import com.taldarel.traveltips.luoyang.R;

class ImageAdapter extends ItemPagerAdapter<Image> {

	/**
	 * Shared by all pages: a small placeholder while loading, default_error for an empty url or a
	 * failed load, and caching in memory and on disk so that revisited pages come from the cache.
	 */
	DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading_small)
			.showImageForEmptyUri(R.drawable.default_error).showImageOnFail(R.drawable.default_error)
			.cacheInMemory(true).cacheOnDisk(true).build();
	final ArticlePagerFragment owner;

	ImageAdapter(ArticlePagerFragment owner) {
		this.owner = owner;
	}

	@Override
	public View createView(Context context) {
		ImageView layout = new ImageView(context);
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		layout.setLayoutParams(param);
		return layout;
	}

	@Override
	public void bindView(Image data, View view, int position) {
		String url = data.url;
		// The page view is tagged with the url it is showing.
		view.setTag(url);
		ImageView imageView = (ImageView) view;
		ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
	}


}
