// Stand-in for CircularReveal's ViewAnimationUtils (not served): hands on to the platform's
// android.view.ViewAnimationUtils.createCircularReveal.
package io.codetail.animation;

import android.view.View;

public final class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY,
                                                       float startRadius, float endRadius) {
        return new SupportAnimator(android.view.ViewAnimationUtils.createCircularReveal(
                view, centerX, centerY, startRadius, endRadius));
    }
}
