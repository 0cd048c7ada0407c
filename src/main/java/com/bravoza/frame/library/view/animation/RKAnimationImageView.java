/*
 * An ImageView that routes its background colour and touches through its own RKViewAnimationBase.
 * While the helper says the view is not clickable, touches are consumed unhandled; otherwise the
 * helper sees each touch before the ImageView's normal handling.
 */
package com.bravoza.frame.library.view.animation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bravoza.frame.library.view.animation.base.RKViewAnimationBase;

/** ImageView with a rounded, stroked background and a press effect (see RKViewAnimationBase). */
public class RKAnimationImageView extends ImageView {

    private RKViewAnimationBase animationBase;

    public RKAnimationImageView(Context context) {
        // Delegates with null attributes, so the helper is still built by the next constructor.
        this(context, null);
    }

    public RKAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animationBase = new RKViewAnimationBase(this);
    }

    public RKAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animationBase = new RKViewAnimationBase(this);
    }

    public RKViewAnimationBase getRKViewAnimationBase() {
        return animationBase;
    }

    /** Fills the rounded background instead of replacing it. */
    @Override
    public void setBackgroundColor(int color) {
        // The super constructor runs before animationBase is set, so any call made during it falls
        // back to the platform method.
        if (animationBase == null) super.setBackgroundColor(color);
        else animationBase.setBackgroundColor(color);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (animationBase != null) {
            // When the view is not clickable the touch is consumed: no press effect and no click
            // listener runs.
            if (!animationBase.isOnClickable()) return true;
            // The helper gets the event first; super then does the ImageView's own handling.
            animationBase.onTouch(event);
        }
        return super.onTouchEvent(event);
    }
}
