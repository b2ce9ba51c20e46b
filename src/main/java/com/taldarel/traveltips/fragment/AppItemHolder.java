/*
 * Caches the icon, name, status and description views of one app row and fills them from an App on
 * each bind; null or empty text is shown as an empty string.
 */
package com.taldarel.traveltips.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.b.App;

class AppItemHolder {

    /**
     * Shows a small loading drawable while the icon loads and an error drawable for an empty URI
     * or a failed load, caching images in memory and on disk; each holder builds its own copy of
     * these options.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.image_loading_small)
            .showImageForEmptyUri(R.drawable.default_error)
            .showImageOnFail(R.drawable.default_error)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private ImageView iconView;
    private TextView nameView;
    private TextView statusView;
    private TextView descView;
    int position;

    public AppItemHolder(View itemView) {
        iconView = (ImageView) itemView.findViewById(R.id.app_item_icon);
        nameView = (TextView) itemView.findViewById(R.id.app_item_name);
        statusView = (TextView) itemView.findViewById(R.id.app_item_status);
        descView = (TextView) itemView.findViewById(R.id.app_item_desc);
    }

    public void bind(App app) {

        // icon
        ImageLoader.getInstance().displayImage(app.icon, iconView, imageOptions);

        // name
        String name = TextUtils.isEmpty(app.name) ? "" : app.name;
        nameView.setText(name);

        // installed status
        String status;
        // Apps not flagged installed get an empty status, so a recycled row never keeps the label
        // of the app it showed before.
        if (app.installed) {
            status = "已安装";
        } else {
            status = "";
        }
        statusView.setText(status);

        // desc
        String desc = TextUtils.isEmpty(app.description) ? "" : app.description;
        descView.setText(desc);

    }
}
