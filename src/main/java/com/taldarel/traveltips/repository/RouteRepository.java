package com.taldarel.traveltips.repository;

import android.content.Context;

import com.taldarel.traveltips.SampleDataSource;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.TipsApi;
import com.taldarel.traveltips.b.Image;
import com.taldarel.traveltips.b.ImageCategory;

import java.util.List;

public class RouteRepository extends BaseRepository{

    /**
     * The sample fallback takes no categoryId; only offset and count reach it.
     */
    public void loadImages(Context context, int categoryId, int offset, int count, ResponseCallback<List<Image>> callback) {
        if (SampleDataSource.isFailed()) {
            SampleDataSource.requestImages(context, offset, count, callback);
        } else {
            TipsApi.fetchImages(context, categoryId, offset, count, callback);
        }
    }

    /**
     * Uses the sample categories when SampleDataSource reports failure, otherwise
     * TipsApi.fetchImageCategories with the same arguments.
     */
    public void loadImageCategories(Context context, int offset, int count, ResponseCallback<List<ImageCategory>> callback) {
        if (SampleDataSource.isFailed()) {
            SampleDataSource.requestCategories(context, offset, count, callback);
        } else {
            TipsApi.fetchImageCategories(context, offset, count, callback);
        }
    }
}
