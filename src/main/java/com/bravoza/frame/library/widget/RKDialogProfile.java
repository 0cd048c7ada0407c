/*
 * Holds optional look settings and applies them to three kinds of target. setBackgroundProfile
 * paints a view with a GradientDrawable, setTextProfile styles a TextView, and setRKViewProfile
 * passes the same values to an RKViewAnimationBase. A null boxed colour or a -1 size means unset,
 * and a direct colour wins over a colour resource. getItemColor gives parts such as the choice
 * list and the progress bar their accent.
 */
package com.bravoza.frame.library.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravoza.frame.library.view.animation.base.RKViewAnimationBase;

/**
 * Look of an RKDialog part: background colour, stroke, corners (px), text colour and size, and
 * the accent ("item") colour. Colours given as resources are resolved when the profile is applied.
 * Unset values leave the part as it is.
 */
public class RKDialogProfile {

    private final int id;
    /**
     * Boxed so that null can mark a colour as unset.
     */
    private Integer backgroundColor, backgroundColorRes, strokeColorRes, textColorRes, itemColor, itemColorRes;
    /**
     * -1 marks unset, so 0 can still be set on purpose.
     */
    private int strokeWidth = -1;
    private int corner = -1, cornerTopLeft = -1, cornerTopRight = -1;
    /**
     * 0 means unset; set values are pixels.
     */
    private int textSize;

    public RKDialogProfile() {
        this(0);
    }

    /** @param id which profile this is; RKDialog keeps the last one added per id */
    public RKDialogProfile(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public RKDialogProfile setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public RKDialogProfile setBackgroundColorRes(int res) {
        backgroundColorRes = res;
        return this;
    }

    public RKDialogProfile setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public RKDialogProfile setStrokeColorRes(int res) {
        strokeColorRes = res;
        return this;
    }

    public RKDialogProfile setRroundCorner(int radius) {
        corner = radius;
        return this;
    }

    public RKDialogProfile setRoundCornerTopLeft(int radius) {
        cornerTopLeft = radius;
        return this;
    }

    public RKDialogProfile setRoundCornerTopRight(int radius) {
        cornerTopRight = radius;
        return this;
    }

    public RKDialogProfile setTextColorRes(int res) {
        textColorRes = res;
        return this;
    }

    public RKDialogProfile setTextSize(int px) {
        textSize = px;
        return this;
    }

    public RKDialogProfile setItemColor(int color) {
        itemColor = color;
        return this;
    }

    public RKDialogProfile setItemColorRes(int res) {
        itemColorRes = res;
        return this;
    }

    /** The accent colour, or the fallback when none is set. */
    public int getItemColor(Context context, int fallback) {
        // A direct colour beats the resource: with both set, itemColor is returned.
        if (itemColor != null) return itemColor;
        return itemColorRes != null ? ContextCompat.getColor(context, itemColorRes) : fallback;
    }

    private Integer background(Context context) {
        if (backgroundColor != null) return backgroundColor;
        return backgroundColorRes != null ? ContextCompat.getColor(context, backgroundColorRes) : null;
    }

    private float[] radii() {
        // Unset corners count as 0. GradientDrawable takes x/y radius pairs for top-left,
        // top-right, bottom-right and bottom-left, so corner 20 with top-left 0 gives
        // {0,0,20,20,20,20,20,20}; the bottom corners always use the general radius.
        float c = Math.max(corner, 0);
        float tl = cornerTopLeft >= 0 ? cornerTopLeft : c, tr = cornerTopRight >= 0 ? cornerTopRight : c;
        return new float[]{tl, tl, tr, tr, c, c, c, c};
    }

    /** Gives the view a rounded, stroked background drawn from this profile. */
    public void setBackgroundProfile(Context context, View view) {
        GradientDrawable drawable = new GradientDrawable();
        Integer color = background(context);
        // Without a background colour the drawable is opaque white rather than empty.
        drawable.setColor(color != null ? color : 0xFFFFFFFF);
        drawable.setCornerRadii(radii());
        // A stroke needs both a positive width and a colour resource; either one alone draws no
        // stroke.
        if (strokeWidth > 0 && strokeColorRes != null) {
            drawable.setStroke(strokeWidth, ContextCompat.getColor(context, strokeColorRes));
        }
        view.setBackground(drawable);
        // Clips children to the drawable's rounded outline so content does not paint over the
        // corners.
        view.setClipToOutline(true);
    }

    public void setTextProfile(Context context, TextView textView) {
        if (textColorRes != null) textView.setTextColor(ContextCompat.getColor(context, textColorRes));
        // The size is applied in raw pixels, not sp.
        if (textSize > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setRKViewProfile(Context context, RKViewAnimationBase base) {
        Integer color = background(context);
        if (color != null) base.setBackgroundColor(color);
        if (corner >= 0) base.setRroundCorner(corner);
        if (cornerTopLeft >= 0) base.setRoundCornerTopLeft(cornerTopLeft);
        if (cornerTopRight >= 0) base.setRoundCornerTopRight(cornerTopRight);
        // Here a width of 0 is passed on, unlike setBackgroundProfile, which needs a positive
        // width.
        if (strokeWidth >= 0) base.setStrokeWidth(strokeWidth);
        if (strokeColorRes != null) base.setStrokeColor(ContextCompat.getColor(context, strokeColorRes));
    }
}
