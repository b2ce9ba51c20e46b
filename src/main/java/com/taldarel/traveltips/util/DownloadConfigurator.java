/*
 * Sets up the shared ImageLoader once, with caching display defaults and a four-thread LIFO
 * download queue; it must run before other code loads images through ImageLoader.getInstance().
 */
package com.taldarel.traveltips.util;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class DownloadConfigurator {
    public static void initialize(Context context) {

        // These options apply to any load that passes no options of its own; DownloadNotifier
        // passes its own set.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(-1)
                .showImageOnFail(-1)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .delayBeforeLoading(-1)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // LIFO serves the most recently queued image first, and Md5FileNameGenerator names disk
        // cache files by hashing the image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(4)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options)
                .build();

        ImageLoader.getInstance().init(config);
    }
}
