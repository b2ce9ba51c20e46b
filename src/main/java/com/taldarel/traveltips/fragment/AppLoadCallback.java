/*
 * Receives one page of apps for AppListFragment and remembers whether the request was a reset, so
 * it can replace or append the adapter's items.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;

import com.taldarel.traveltips.conpoment.ToastHelper;
import com.taldarel.traveltips.b.App;
import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;

import java.util.List;

class AppLoadCallback extends ResponseCallback<List<App>> {
    final AppListFragment fragment;
    final boolean reset;

    AppLoadCallback(AppListFragment fragment, boolean reset) {
        this.fragment = fragment;
        this.reset = reset;
    }

    @Override
    public void onFailure(Context context, ResultCode resultCode) {
        // An error takes over the whole screen only when nothing is shown yet; otherwise the list
        // stays and a toast carries the message.
        if (fragment.adapter.getCount() == 0) {
            fragment.showError(resultCode.message);
        } else {
            ToastHelper.showMessage(resultCode.message);
        }
    }

    @Override
    public void onSuccess(Context context, List<App> data) {
        // An empty first page counts as a NO_DATA failure, but an empty later page is accepted.
        if (reset && (data == null || data.size() == 0)) {
            onFailure(context, ResultCode.NO_DATA);
        } else {
            if (reset || fragment.adapter.getCount() == 0) {
                fragment.markInstalledApps(data);
                fragment.adapter.setApps(data);
            } else {
                fragment.markInstalledApps(data);
                fragment.adapter.addApps(data);
            }
            // Load-more stays on only for a full page of 20 or a null page: 20 items keep it on,
            // and 13 turn it off.
            fragment.listView.setPullLoadEnable(data == null || data.size() >= 20);
            fragment.showContent();
        }
    }

    @Override
    public void onFinish(Context context, ResultCode resultCode) {
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
    }
}
