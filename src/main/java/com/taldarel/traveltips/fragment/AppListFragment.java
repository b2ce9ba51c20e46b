/*
 * Shows apps from the tips repository in a pull-to-refresh list, loaded 20 at a time. The first
 * onCreateView builds the view, list and adapter, keeps them and starts the first load. Refresh,
 * load-more and reload all go through loadApps, whose AppLoadCallback runs markInstalledApps on
 * each page before it fills the adapter. Row taps go through AppInstallClickHandler.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldarel.traveltips.fragment.base.BaseListFragment;
import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.b.App;
import com.taldarel.traveltips.repository.RepositoryProvider;
import com.taldarel.traveltips.views.xlistview.XListView;
import com.taldarel.traveltips.views.xlistview.XListViewListener;

import java.util.List;

public class AppListFragment extends BaseListFragment {

    public static final String TAG = "fragment.tag." + AppListFragment.class.getName();

    protected XListView listView;
    AppAdapter adapter;
    private View rootView;

    private XListViewListener createRefreshListener() {
        return new AppRefreshListener(this);
    }

    private AppClickListener createItemClickListener() {
        return new AppInstallClickHandler(this);
    }

    /**
     * Requests one page of 20. A reset starts at offset 0; otherwise the page starts at the
     * current count, so with 40 items loaded the next page starts at 40. The loading view is shown
     * only when the list is empty, so a pull on a filled list keeps its content visible.
     */
    void loadApps(Context context, boolean reset) {
        if (adapter.getCount() == 0) {
            showLoading(R.id.article_list_container);
        }
        int offset = reset ? 0 : adapter.getCount();
        AppLoadCallback callback = new AppLoadCallback(this, reset);

        RepositoryProvider.getTipsRepository().load(context, offset, 20, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the kept view without loading again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.article_list_main, container, false);
            listView = (XListView) rootView.findViewById(R.id.xlistview);
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(true);
            listView.setXListViewListener(createRefreshListener());
            adapter = new AppAdapter(createItemClickListener());
            listView.setAdapter(adapter);
            loadApps(getActivity(), true);
        }
        return rootView;
    }

    @Override
    public void onReload(Context context) {
        super.onReload(context);
        loadApps(context, true);
    }


    /**
     * Flags in place each App whose trimmed package name equals the name of an installed package,
     * scanning every installed package for each item; flags are only set to true, never cleared.
     */
    public void markInstalledApps(List<App> items) {
        // A null page, which the adapter ignores too, has nothing to mark.
        if (items == null) {
            return;
        }
        PackageManager manager = getActivity().getPackageManager();
        List<PackageInfo> packages = manager.getInstalledPackages(0);
        for (int i = 0; i < items.size(); i++) {
            App item = items.get(i);
            for (int j = 0; j < packages.size(); j++) {
                PackageInfo packageInfo = packages.get(j);
                if (packageInfo.applicationInfo.packageName.equals(item.packageName.trim())) {
                    item.installed = true;
                    break;
                }
            }
        }
    }
}
