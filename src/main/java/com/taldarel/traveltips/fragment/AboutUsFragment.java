/*
 * Builds the about-us screen. It adds a title bar, inflates the layout, shows the about_us_content
 * string as HTML in a text view, and wraps the scroll view in an `a` helper whose a() runs on
 * every resume.
 */
package com.taldarel.traveltips.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.adcocoa.library.views.a.a;
import com.taldarel.traveltips.fragment.base.BaseContentFragment;
import com.taldarel.traveltips.luoyang.R;

public class AboutUsFragment extends BaseContentFragment {

	private View rootView;
	private a scrollHelper;

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		TitleFragment.showAboutUs(this);
		rootView = inflater.inflate(R.layout.aboutus_main, parent, false);
		TextView contentView = (TextView) rootView.findViewById(R.id.about_us_content);
		String rawContent = getString(R.string.about_us_content);
		// Html.fromHtml turns the markup stored in the string resource into styled text, so tags
		// in it render instead of showing as literal text.
		contentView.setText(Html.fromHtml(rawContent));
		ScrollView scrollView=(ScrollView) rootView.findViewById(R.id.scrollview);
		scrollHelper=new a(scrollView);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		scrollHelper.a();
	}

}
