// Stand-in for the ad library's sliced exit animation: a plain layout that fades out and then
// reports the end to its listener.
package com.adcocoa.library.views.slicenoodles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlicedNoodlesLayout extends FrameLayout {

    private SlicedNoodlesListener listener;

    public SlicedNoodlesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlicedNoodlesListener(SlicedNoodlesListener listener) {
        this.listener = listener;
    }

    public void startSlicing() {
        ObjectAnimator fade = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
        fade.setDuration(600);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(SlicedNoodlesLayout.this);
                }
            }
        });
        fade.start();
    }
}
