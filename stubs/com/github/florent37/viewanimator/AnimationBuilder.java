// Stand-in for ViewAnimator 1.x (not served by any registry): collects one ObjectAnimator per view and property.
package com.github.florent37.viewanimator;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    // Moves each view's x/y (in its parent) along the path.
    public AnimationBuilder path(Path path) {
        for (View view : views) viewAnimator.animators.add(ObjectAnimator.ofFloat(view, View.X, View.Y, path));
        return this;
    }

    public AnimationBuilder alpha(float... values) {
        return property(View.ALPHA, values);
    }

    public AnimationBuilder rotation(float... values) {
        return property(View.ROTATION, values);
    }

    public AnimationBuilder accelerate() {
        viewAnimator.interpolator = new AccelerateInterpolator();
        return this;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration = duration;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        viewAnimator.stopListener = listener;
        return this;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }

    private AnimationBuilder property(Property<View, Float> property, float... values) {
        for (View view : views) viewAnimator.animators.add(ObjectAnimator.ofFloat(view, property, values));
        return this;
    }
}
