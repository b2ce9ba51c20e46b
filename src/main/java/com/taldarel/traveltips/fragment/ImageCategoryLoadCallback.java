/*
 * Receives the image category list for ThirdTabFragment. A non-empty list fills the adapter and
 * removes the loading view. Null, empty or failed results show the error view with the result
 * code's message.
 */
package com.taldarel.traveltips.fragment;

import android.content.Context;

import com.taldarel.traveltips.api.ResponseCallback;
import com.taldarel.traveltips.api.ResultCode;
import com.taldarel.traveltips.b.ImageCategory;

import java.util.List;

class ImageCategoryLoadCallback extends ResponseCallback<List<ImageCategory>> {

    final ThirdTabFragment fragment;

    ImageCategoryLoadCallback(ThirdTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Context context, List<ImageCategory> data) {
        // Null and empty both count as NO_DATA, so the user gets a retry button instead of a blank
        // list.
        if (data == null || data.isEmpty()) {
            onFailure(context, ResultCode.NO_DATA);
        } else {
            fragment.adapter.setCategories(data);
            fragment.showContent();
        }
    }

    @Override
    public void onFailure(Context context, ResultCode resultCode) {
        fragment.showError(resultCode.message);
    }

    @Override
    public void onFinish(Context context, ResultCode resultCode) {
    }
}
