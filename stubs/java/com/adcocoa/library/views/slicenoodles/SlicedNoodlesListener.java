// Stand-in for the ad library's exit-animation listener: told when the animation has ended.
package com.adcocoa.library.views.slicenoodles;

public interface SlicedNoodlesListener {

    void onAnimationEnd(SlicedNoodlesLayout slicedNoodlesLayout);
}
