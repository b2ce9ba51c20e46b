package com.taldarel.traveltips.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.adcocoa.library.b.b.d_2;
import com.adcocoa.library.b.b.f_2;
import com.adcocoa.library.b.b.g_2;
import com.taldarel.traveltips.a.ItemPagerAdapter;
import com.taldarel.traveltips.b.Image;
import com.taldarel.traveltips.luoyang.R;

/**
 * Pager adapter that gives each image its own ImageView.
 */
class ImageAdapter extends ItemPagerAdapter<Image> {

	d_2 imageOptions = new f_2().a(R.drawable.image_loading_small)
			.c(R.drawable.default_error).d(R.drawable.default_error)
			.a(true).b(true).a();
	final ArticlePagerFragment owner;

	ImageAdapter(ArticlePagerFragment value) {
		this.owner = value;
	}

	@Override
	public View createView(Context context) {
		ImageView layout = new ImageView(context);
		// FILL_PARENT in both directions makes each image take the whole page.
		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		layout.setLayoutParams(param);
		return layout;
	}

	@Override
	public void bindView(Image data, View view, int position) {
		String url = data.url;
		// The tag records which URL was last bound to this reused view.
		view.setTag(url);
		ImageView imageView = (ImageView) view;
		g_2.a().a(url, imageView, imageOptions);
	}


}
