/*
 * Simulated request for a page of images, run after the delay set by
 * SampleDataSource.requestImages. It reports NET_ERROR when toggle and offline are both true, and
 * otherwise passes generated images to onSuccess. It then flips the shared toggle and calls
 * onFinish with the result code.
 */
package com.taldarel.traveltips;

import android.content.Context;

import com.taldarel.traveltips.b.Image;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;

import java.util.List;

import static com.taldarel.traveltips.SampleDataSource.makeImages;
import static com.taldarel.traveltips.SampleDataSource.offline;
import static com.taldarel.traveltips.SampleDataSource.toggle;

final class LoadImagesTask implements Runnable {
    final ResponseCallback callback;
    final Context context;
    final int offset;
    final int limit;

    LoadImagesTask(ResponseCallback callback, Context context, int offset, int limit) {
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
            // Each generated image advances the static image counter in SampleDataSource, so
            // successive pages get successive image numbers rather than restarting.
            List<Image> result = makeImages(offset, limit);
            callback.onSuccess(context, result);
        }
        toggle = !toggle;
        callback.onFinish(context, resultCode);
    }
}
