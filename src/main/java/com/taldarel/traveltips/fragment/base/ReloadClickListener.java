/*
 * Click listener for the state view's retry button. It calls the owning fragment's onReload with
 * the clicked view's context.
 */
package com.taldarel.traveltips.fragment.base;

import android.view.View;

/**
 * Retry button of the error view.
 */
class ReloadClickListener implements View.OnClickListener {

    final BaseListFragment fragment;

    ReloadClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onReload(view.getContext());
    }
}
