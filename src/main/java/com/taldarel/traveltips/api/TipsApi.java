/*
 * Entry points for each remote query. Every method fills a request model with paging or id fields,
 * tags it with an action code and hands it to executeRequest, which runs it off the main thread.
 * Results come back through the ResponseCallback, whose type argument decides how the reply is
 * parsed. Fields a method doesn't set keep their model defaults.
 */
package com.taldarel.traveltips.api;

import android.content.Context;
import android.os.AsyncTask;

import com.taldarel.traveltips.b.App;
import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.b.BaseModel;
import com.taldarel.traveltips.b.ImageCategory;
import com.taldarel.traveltips.b.Image;

import java.util.List;

public class TipsApi {

    public static void fetchImages(Context context, int id, int offset, int count, ResponseCallback<List<Image>> callback) {
        Image request = new Image();
        request.offset = offset;
        request.count = count;
        request.id = id;
        executeRequest(context, 10202, request, callback);
    }

    public static void fetchTips(Context context,  int offset, int count, ResponseCallback<List<Article>> callback) {
        Article request = new Article();
        request.offset = offset;
        request.count = count;
        executeRequest(context, 10101, request, callback);
    }

    /**
     * category is passed as given, so null leaves that field unset in the request model.
     */
    public static void fetchTipsByCategoryFiltered(Context context, int offset, int count, Integer category, ResponseCallback<List<Article>> callback) {
        Article request = new Article();
        request.offset = offset;
        request.count = count;
        request.category = category;
        executeRequest(context, 10102, request, callback);
    }

    /**
     * For example, fetchTips(ctx, 20, 10, cb) builds an Article with offset 20 and count 10, wraps
     * it with code 10101 and the callback in a RequestHolder, and starts a new task.
     */
    private static  <T> void executeRequest(Context context, int requestCode, BaseModel model, ResponseCallback<T> callback) {
        RequestHolder<T> holder = new RequestHolder<T>(context, requestCode, model, callback);
        // THREAD_POOL_EXECUTOR lets requests run in parallel; plain execute() would queue every
        // AsyncTask on one serial thread.
        new TipsRequestTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder);
    }

    public static void fetchTipDetail(Context context, int id, ResponseCallback<Article> callback) {
        Article requestParams = new Article();
        requestParams.id = id;
        executeRequest(context, 10201, requestParams, callback);
    }

    public static void fetchImageCategories(Context context, int offset, int count, ResponseCallback<List<ImageCategory>> callback) {
        ImageCategory requestParam = new ImageCategory();
        requestParam.offset = offset;
        requestParam.count = count;
        executeRequest(context, 10103, requestParam, callback);
    }

    public static void fetchApps(Context context, int offset, int count, ResponseCallback<List<App>> callback) {
        Article requestParams = new Article();
        requestParams.offset = offset;
        requestParams.count = count;
        executeRequest(context, 10104, requestParams, callback);
    }
}
