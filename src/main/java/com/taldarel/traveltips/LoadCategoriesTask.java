/*
 * Simulated fetch of a page of image categories, posted with a delay by
 * SampleDataSource.requestCategories. When both toggle and offline are set it reports NET_ERROR
 * through onFailure. Otherwise it delivers generated categories through onSuccess. In both cases
 * it flips toggle and ends with onFinish.
 */
package com.taldarel.traveltips;

import android.content.Context;

import com.taldarel.traveltips.b.ImageCategory;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;

import java.util.List;

import static com.taldarel.traveltips.SampleDataSource.makeCategories;
import static com.taldarel.traveltips.SampleDataSource.offline;
import static com.taldarel.traveltips.SampleDataSource.toggle;

final class LoadCategoriesTask implements Runnable {
    final ResponseCallback callback;
    final Context context;
    final int offset;
    final int limit;

    LoadCategoriesTask(ResponseCallback callback, Context context, int offset, int limit) {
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
            // makeCategories takes no category argument, and a limit of 0 or less yields an empty
            // list that still counts as SUCCESS.
            List<ImageCategory> result = makeCategories(offset, limit);
            callback.onSuccess(context, result);
        }
        // Flipping here also affects the articles, images and apps tasks, because they all read
        // and write the same static field.
        toggle = !toggle;
        callback.onFinish(context, resultCode);
    }
}
