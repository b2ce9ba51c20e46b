/*
 * Handles taps on app rows for AppListFragment. An app already flagged installed only gets a long
 * toast. Any other app opens a confirm dialog: its positive button starts the download through
 * InstallConfirmListener, and its negative button does nothing beyond the dialog's own dismissal.
 */
package com.taldarel.traveltips.fragment;

import android.app.AlertDialog;
import android.widget.Toast;

import com.taldarel.traveltips.luoyang.R;
import com.taldarel.traveltips.b.App;

class AppInstallClickHandler implements AppClickListener {

    final AppListFragment fragment;

    AppInstallClickHandler(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAppClick(App app) {
        // The installed flag comes from AppListFragment.markInstalledApps, which runs when the
        // page is loaded.
        if (app.installed) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.installed_text), Toast.LENGTH_LONG).show();
        } else {
            // 弹出对话框确认下载
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setMessage(fragment.getResources().getString(R.string.btn_install_confirm_tip));
            builder.setPositiveButton(fragment.getResources().getString(R.string.btn_ensure_text),
                    new InstallConfirmListener(this, app))
                    .setNegativeButton(fragment.getResources().getString(R.string.btn_cancel_text), new CancelDialogListener(this));
            builder.show();
        }
    }
}
