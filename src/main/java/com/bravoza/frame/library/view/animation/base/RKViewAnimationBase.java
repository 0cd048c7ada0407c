package com.bravoza.frame.library.view.animation.base;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Background and press behaviour shared by the RKAnimation views: a rounded, stroked
 * GradientDrawable (corner and stroke sizes in px), a shrink-on-press effect, and a switch that
 * makes the view ignore clicks.
 */
public class RKViewAnimationBase {

    private final View view;
    private final GradientDrawable drawable;
    private float corner = -1;
    private float topLeft, topRight, bottomRight, bottomLeft;
    private int strokeWidth = -1;
    private Integer strokeColor;
    private boolean animationEffect = true;
    private boolean onClickable = true;

    public RKViewAnimationBase(View view) {
        this.view = view;
        // The background from the layout is kept and styled rather than replaced where possible.
        Drawable old = view.getBackground();
        if (old instanceof GradientDrawable) {
            // mutate() lets corner and colour changes stay off other views that share the same
            // drawable state.
            drawable = (GradientDrawable) old.mutate();
        } else {
            drawable = new GradientDrawable();
            // A colour background is copied into the new drawable. Any other background is left in
            // place until the first setter runs apply().
            if (old instanceof ColorDrawable) {
                drawable.setColor(((ColorDrawable) old).getColor());
                view.setBackground(drawable);
            }
        }
    }

    /** Only what was set is applied, so a background from the layout keeps the rest. */
    private void apply() {
        // Per-corner radii win as soon as any of them is non-zero; the uniform radius is used only
        // while all four are zero.
        if (topLeft + topRight + bottomRight + bottomLeft > 0) {
            // Radii are x,y pairs clockwise from the top-left corner.
            drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft});
        } else if (corner >= 0) {
            drawable.setCornerRadius(corner);
        }
        // A colour without a width draws a 1px line; a width without a colour a light grey one.
        if (strokeColor != null || strokeWidth >= 0) {
            drawable.setStroke(strokeWidth >= 0 ? strokeWidth : 1, strokeColor != null ? strokeColor : 0xFFCFCFCF);
        }
        // The background is set only when it isn't already this drawable.
        if (view.getBackground() != drawable) view.setBackground(drawable);
        // Clips the view and its children to the rounded outline.
        view.setClipToOutline(true);
        view.invalidate();
    }

    public void setBackgroundColor(int color) {
        drawable.setColor(color);
        apply();
    }

    /** Same radius on all four corners. */
    public void setRroundCorner(float radius) {
        corner = radius;
        // Per-corner radii are cleared because apply() would otherwise prefer them over this
        // radius.
        topLeft = topRight = bottomRight = bottomLeft = 0;
        apply();
    }

    public void setRoundCornerTopLeft(float radius) {
        // The other corners are seeded first, so setting one corner keeps the rest round. With a
        // uniform 8 and top-left set to 0, the radii become 0, 8, 8, 8.
        fillCorners();
        topLeft = radius;
        apply();
    }

    public void setRoundCornerTopRight(float radius) {
        fillCorners();
        topRight = radius;
        apply();
    }

    private void fillCorners() {
        // Seeding happens only while no per-corner radius is set, so earlier single-corner calls
        // survive later ones. An unset uniform radius (-1) seeds 0.
        if (topLeft + topRight + bottomRight + bottomLeft == 0) {
            topLeft = topRight = bottomRight = bottomLeft = Math.max(corner, 0);
        }
    }

    /** An oval outline; the view (an image too) is clipped to it. */
    public void setRoundAsCircle(boolean circle) {
        drawable.setShape(circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        apply();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        apply();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        apply();
    }

    public void setAnimationEffect(boolean effect) {
        animationEffect = effect;
    }

    public void setOnClickable(boolean clickable) {
        onClickable = clickable;
    }

    public boolean isOnClickable() {
        return onClickable;
    }

    /** Called from the view's onTouchEvent: shrinks the view while it is pressed. */
    public void onTouch(MotionEvent event) {
        // The effect needs the switch on, clicks on and the view itself clickable.
        if (!animationEffect || !onClickable || !view.isClickable()) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Shrinks to 95% over 100ms. Both UP and CANCEL restore full size, so a drag off
                // the view also springs back.
                view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                break;
            default:
                break;
        }
    }
}
