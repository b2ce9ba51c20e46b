/*
 * Runnable that stands in for a network call for a page of apps; SampleDataSource.requestApps
 * posts it with a delay. When run, it either reports a NET_ERROR failure or builds the sample apps
 * and passes them to onSuccess. It then flips the toggle shared with the other load tasks and
 * calls onFinish with the same result code.
 */
package com.taldarel.traveltips;

import android.content.Context;

import com.taldarel.traveltips.b.App;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;

import java.util.List;

import static com.taldarel.traveltips.SampleDataSource.makeApps;
import static com.taldarel.traveltips.SampleDataSource.offline;
import static com.taldarel.traveltips.SampleDataSource.toggle;

final class LoadAppsTask implements Runnable {
    final ResponseCallback callback;
    final Context context;
    final int offset;
    final int limit;

    LoadAppsTask(ResponseCallback callback, Context context, int offset, int limit) {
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
            // The category argument is 0 and names count up from offset, so offset 10 and limit 2
            // give "app name10" and "app name11".
            List<App> result = makeApps(0, offset, limit);
            callback.onSuccess(context, result);
        }
        // The flip happens on both branches, so with offline set the outcome alternates from one
        // request to the next.
        toggle = !toggle;
        callback.onFinish(context, resultCode);
    }
}
