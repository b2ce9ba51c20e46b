package com.taldarel.traveltips;

import android.content.Context;

import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;

import static com.taldarel.traveltips.SampleDataSource.loadArticle;
import static com.taldarel.traveltips.SampleDataSource.offline;
import static com.taldarel.traveltips.SampleDataSource.toggle;

final class LoadArticleTask implements Runnable {
    final ResponseCallback callback;
    final Context context;
    final int articleId;

    LoadArticleTask(ResponseCallback callback, Context context, int articleId) {
        this.callback = callback;
        this.context = context;
        this.articleId = articleId;
    }

    @Override
    public void run() {
        ResultCode resultCode;
        if (toggle && offline) {
            resultCode = ResultCode.NET_ERROR;
            callback.onFailure(context, resultCode);
        } else {
            resultCode = ResultCode.SUCCESS;
            // loadArticle reads the HTML asset synchronously on the Handler's thread before
            // onSuccess is called.
            callback.onSuccess(context, loadArticle(context, articleId));
        }
        // The toggle is a static shared with every other load task, so any request of another type
        // also shifts which request fails next.
        toggle = !toggle;
        callback.onFinish(context, resultCode);
    }
}
