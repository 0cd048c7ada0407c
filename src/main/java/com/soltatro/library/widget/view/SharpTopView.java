/*
 * Draws a filled upward-pointing triangle in a fixed 25 by 15 pixel box, with its base along the
 * bottom edge and its apex at the top centre. onMeasure ignores the parent's spec and always
 * reports that size. onDraw fills the path with a colour parsed from a hex string and falls back
 * to #F9F9F9 when none is set.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class SharpTopView extends View {
    private int width = 0;
    private int height = 0;

    private String paintColor;


    public SharpTopView(Context context) {
        super(context);
        initDefaults();
    }

    public SharpTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public SharpTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SharpTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDefaults();
    }

    private void initDefaults() {
        // Raw pixels, not scaled by screen density.
        width = 25;
        height = 15;
    }


    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint p = new Paint();
        // The default is written back into the field, so setting null or an empty string returns
        // to it on the next draw.
        if(TextUtils.isEmpty(paintColor))
            paintColor = "#F9F9F9";

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a bad
        // value fails here at draw time, not in setPaintColor.
        p.setColor(Color.parseColor(paintColor));
        p.setAntiAlias(true);
        p.setStrokeWidth(1F);
        p.setStyle(Paint.Style.FILL);//充满

        Path path = new Path();
        path.moveTo(0, height);// 此点为多边形的起点
        path.lineTo(width, height);
        // Apex at x 12.5 for the 25px width.
        path.lineTo(width/2F, 0);
        path.close();
        canvas.drawPath(path, p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Replaces whatever super measured, so padding and layout params do not change the size.
        setMeasuredDimension(width, height);
    }

    /**
     * Does not invalidate; the new colour shows on the next redraw.
     */
    public void setPaintColor(String paintColor) {
        this.paintColor = paintColor;
    }
}
