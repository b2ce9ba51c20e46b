/*
 * Runnable that simulates loading a page of articles after the delay set by
 * SampleDataSource.requestArticles. It fails with NET_ERROR only while both toggle and offline are
 * true. Otherwise it hands generated articles to onSuccess, and on both paths it flips toggle
 * before the final onFinish call.
 */
package com.taldarel.traveltips;

import android.content.Context;

import com.taldarel.traveltips.b.Article;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;

import java.util.List;

import static com.taldarel.traveltips.SampleDataSource.makeArticles;
import static com.taldarel.traveltips.SampleDataSource.offline;
import static com.taldarel.traveltips.SampleDataSource.toggle;

final class LoadArticlesTask implements Runnable {
    final ResponseCallback callback;
    final Context context;
    final int offset;
    final int limit;

    LoadArticlesTask(ResponseCallback callback, Context context, int offset, int limit) {
        this.callback = callback;
        this.context = context;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void run() {
        ResultCode resultCode;
        if (toggle && offline) {
            resultCode = ResultCode.NET_ERROR;
            callback.onFailure(context, resultCode);
        } else {
            resultCode = ResultCode.SUCCESS;
            // Category 0 is passed, and titles start at offset while ids restart at 0, e.g. offset
            // 20, limit 3 gives titles 20 to 22 with ids 0 to 2.
            List<Article> result = makeArticles(0, offset, limit);
            callback.onSuccess(context, result);
        }
        toggle = !toggle;
        callback.onFinish(context, resultCode);
    }
}
