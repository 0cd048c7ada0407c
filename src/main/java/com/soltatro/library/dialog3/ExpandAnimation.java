/*
 * Animates a view's height open from 1 px to its measured height, or closed from its current
 * measured height to gone, at a speed tied to its height in dp.
 */
package com.soltatro.library.dialog3;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandAnimation {

    /*展开一个View*/
    public static void expand(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The measured height is both the end point and the duration source: px divided by density
        // gives dp, halved for 2 dp per ms, so 300 px at density 3 gives 100 dp and 50 ms.
        final int targetHeight = view.getMeasuredHeight();

        // The view shrinks to 1 px before it becomes visible, so the animation grows it from there
        // rather than from its previous height.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height returns to WRAP_CONTENT instead of the fixed
                // target, so later content changes still resize the view.
                view.getLayoutParams().height =
                        interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT :
                        (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        /*2dp/ms*/
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density) / 2);
        view.startAnimation(a);
    }

    /*收回View*/
    public static void collapse(final View view, final AnimationEndCallback callback) {
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                // The final frame hides the view and then notifies the callback, which may be
                // null. Earlier frames shrink linearly, so half-way through, a 400 px view is 200
                // px. The duration follows the same dp rule as expand.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    if (callback != null) {
                        callback.onAnimationEnd();
                    }
                } else {
                    view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        /*2dp/ms*/
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density) / 2);
        view.startAnimation(animation);
    }

    public interface AnimationEndCallback {
        void onAnimationEnd();
    }

}
