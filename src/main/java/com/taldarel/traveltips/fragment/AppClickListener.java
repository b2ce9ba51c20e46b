/*
 * Callback the app list adapter calls with the App of a tapped row.
 */
package com.taldarel.traveltips.fragment;

import com.taldarel.traveltips.b.App;

public interface AppClickListener {

    void onAppClick(App app);
}
