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
     * The sample fallback takes no tipsId; only totally and pieceNum reach it.
     */
    public void loadRoutes(Context context, int tipsId, int totally, int pieceNum, ResponseCallback<List<Image>> callback) {
        if (SampleDataSource.isFailed()) {
            SampleDataSource.requestImages(context, totally, pieceNum, callback);
        } else {
            TipsApi.fetchTipsPage(context, tipsId, totally, pieceNum, callback);
        }
    }

    /**
     * Uses the sample categories when SampleDataSource reports failure, otherwise
     * TipsApi.fetchComments with the same arguments.
     */
    public void loadHotels(Context context, int cityId, int pageNum, ResponseCallback<List<ImageCategory>> callback) {
        if (SampleDataSource.isFailed()) {
            SampleDataSource.requestCategories(context, cityId, pageNum, callback);
        } else {
            TipsApi.fetchComments(context, cityId, pageNum, callback);
        }
    }
}
