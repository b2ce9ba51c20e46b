/*
 * Lets a subclass supply its view from onCreateContentView while keeping BaseListFragment's state
 * view and navigation helpers. onCreateView only forwards to it.
 */
package com.taldarel.traveltips.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen whose view comes from onCreateContentView.
 */
public abstract class BaseContentFragment extends BaseListFragment {

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }
}
