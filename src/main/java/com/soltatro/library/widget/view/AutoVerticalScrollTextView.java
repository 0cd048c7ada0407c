/*
 * Shows text in a TextSwitcher whose two child TextViews come from makeView, so each new string
 * slides up into place while the old one slides out above it. The constructor reads the icon and
 * the text color from XML attributes before it calls initAnimations, because setFactory builds the
 * child views at once and makeView reads both fields. Both slide animations are made once and kept
 * in fields, and restoreAnimations can put them back if other code replaced them. Each animation
 * moves its view by the full height, scaled by the interpolated time.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.soltatro.library.R;
import com.zhy.autolayout.utils.AutoUtils;

public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Context context;
    /**
     * Default text color in ARGB, kept when the cropColor attribute is absent.
     */
    private int textColor = 0XFF090A0C;
    private VerticalScrollAnimation inAnimation;
    private VerticalScrollAnimation outAnimation;
    private final int viewIconRes;

    public AutoVerticalScrollTextView(final Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoVerticalScrollTextView);
        // 0 means no icon, and makeView then leaves the right-hand drawable empty.
        viewIconRes = typedArray.getResourceId(R.styleable.AutoVerticalScrollTextView_viewicon, 0);
        textColor = typedArray.getColor(R.styleable.AutoVerticalScrollTextView_cropColor, textColor);
        // Must run after viewIconRes and textColor are set, since setFactory inside it calls
        // makeView right away.
        initAnimations();
    }

    @Override
    public View makeView() {
        final TextView tv = new TextView(this.context);
        tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The size is given in raw pixels, scaled by AutoUtils from a design value of 24.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(24));
        if (viewIconRes != 0) {
            Drawable drawable = context.getResources().getDrawable(viewIconRes);
            drawable.setBounds(0, 0, AutoUtils.getPercentWidthSizeBigger(28), AutoUtils.getPercentWidthSizeBigger(28));
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(textColor);
        return tv;
    }

    private VerticalScrollAnimation createAnimation(final boolean entering) {
        // Always built with forward true, so both animations move content in the same direction.
        final VerticalScrollAnimation animation = new VerticalScrollAnimation(entering, true);
        animation.setDuration(1200);
        // With fillAfter false the transform is dropped when the 1200 ms slide ends; the entering
        // view's last frame has offset 0, so it rests where it ended.
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    private void initAnimations() {
        setFactory(this);
        inAnimation = createAnimation(true);
        outAnimation = createAnimation(false);

        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    /**
     * Puts the stored slide animations back only where the current ones differ, for example after
     * a caller swapped in other animations for one change.
     */
    public void restoreAnimations() {
        if (getInAnimation() != inAnimation) {
            setInAnimation(inAnimation);
        }
        if (getOutAnimation() != outAnimation) {
            setOutAnimation(outAnimation);
        }
    }

    /**
     * A vertical translation driven by a Camera; initialize must run before applyTransformation,
     * which needs camera and pivotY.
     */
    class VerticalScrollAnimation extends Animation {
        private final boolean entering;
        private final boolean forward;

        VerticalScrollAnimation(final boolean entering, final boolean forward) {
            this.entering = entering;
            this.forward = forward;
        }

        private Camera camera;
        private float pivotY;
        private float pivotX;

        @Override
        protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
            final float centerX = pivotX;
            final float centerY = pivotY;
            // 滚动方向
            int direction = forward ? 1 : -1;

            final Camera camera = this.camera;
            final Matrix matrix = transformation.getMatrix();

            // save and restore bracket the translate so the Camera, reused on every frame, starts
            // from the same state each time.
            camera.save();

            // 进入的视图从下方移到原位，退出的视图从原位移到上方
            if (entering) {
                // Worked example with height 40 and time 0.5: the entering view gets a camera
                // offset of -20 and the exiting view +20; at time 1 these reach 0 and 40.
                camera.translate(0, direction * pivotY * (interpolatedTime - 1), 0);
            } else {
                camera.translate(0, direction * pivotY * interpolatedTime, 0);
            }

            camera.getMatrix(matrix);

            camera.restore();

            // Shifts the matrix to and from the pivot point so the camera transform is applied
            // about it.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }

        @Override
        public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // The pivot values are the full size, not half of it, so the slide distance equals the
            // height read when the animation is initialized.
            this.pivotY = getHeight();
            this.pivotX = getWidth();
        }
    }
}
