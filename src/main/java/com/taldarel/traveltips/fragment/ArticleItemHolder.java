package com.taldarel.traveltips.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.b.Article;

class ArticleItemHolder {

    /**
     * Empty and failed image URIs both fall back to the error drawable; images are cached in
     * memory and on disk.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_loading_small)
            .showImageForEmptyUri(R.drawable.default_error)
            .showImageOnFail(R.drawable.default_error)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private ImageView bgImage;
    private TextView titleView;
    private TextView dateView;
    /**
     * Row currently shown by this recycled view; set on every bind and read by the click listener.
     */
    int position;

    public ArticleItemHolder(View itemView) {
        bgImage = (ImageView) itemView.findViewById(R.id.image_item_bg);
        titleView = (TextView) itemView.findViewById(R.id.image_item_title);
        dateView = (TextView) itemView.findViewById(R.id.image_item_date);
    }

    public void bind(Article article) {
        // set bg image
        ImageLoader.getInstance().displayImage(article.picture, bgImage, imageOptions);

        // set title
        String title = TextUtils.isEmpty(article.title) ? "" : article.title;
        titleView.setText(title);

        // set date
        String date = article.formatPublishDate();
        // Null becomes an empty string, so a recycled row's old date is always overwritten.
        date = TextUtils.isEmpty(date) ? "" : date;
        dateView.setText(date);
    }
}
