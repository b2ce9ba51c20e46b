/*
 * Loads a page of App records. It uses the sample data source when SampleDataSource.isFailed
 * returns true and TipsApi.fetchApps otherwise, passing offset, count and callback unchanged.
 */
package com.taldarel.traveltips.repository;

import android.content.Context;

import com.taldarel.traveltips.SampleDataSource;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.TipsApi;
import com.taldarel.traveltips.b.App;

import java.util.List;

public class TipsRepository extends BaseRepository{

    public void load(Context context, int offset, int count, ResponseCallback<List<App>> callback) {
        if (SampleDataSource.isFailed()) {
            SampleDataSource.requestApps(context, offset, count, callback);
        } else {
            TipsApi.fetchApps(context, offset, count, callback);
        }
    }
}
