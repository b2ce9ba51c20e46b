/*
 * Loads article pages and single articles, choosing between the sample data source and TipsApi by
 * SampleDataSource.isFailed. The check is made again on every call, and results go to the caller's
 * callback.
 */
package com.taldarel.traveltips.repository;

import android.content.Context;

import com.taldarel.traveltips.SampleDataSource;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.TipsApi;
import com.taldarel.traveltips.b.Article;

import java.util.List;

public class SpotRepository extends BaseRepository{

    /**
     * Unfiltered paged load; offset and count pass unchanged to whichever source is chosen.
     */
    public void load(Context context, int offset, int count, ResponseCallback<List<Article>> callback){
        if (SampleDataSource.isFailed()){
            SampleDataSource.requestArticles(context, offset, count, callback);
        }else{
            TipsApi.fetchTips(context, offset, count, callback);
        }
    }


    /**
     * The sample fallback ignores category and returns the same articles as the unfiltered load.
     */
    public void load(Context context, int offset, int count, Integer category, ResponseCallback<List<Article>> callback){
        if (SampleDataSource.isFailed()){
            SampleDataSource.requestArticles(context, offset, count, callback);
        }else{
            TipsApi.fetchTipsByCategoryFiltered(context, offset, count, category, callback);
        }
    }

    /**
     * Fetches one article by tipId, from the sample source when SampleDataSource reports failure.
     */
    public void loadSpot(Context context, int tipId, ResponseCallback<Article> callback){
        if (SampleDataSource.isFailed()){
            SampleDataSource.requestArticle(context, tipId, callback);
        }else{
            TipsApi.fetchTipDetail(context, tipId, callback);
        }
    }
}
