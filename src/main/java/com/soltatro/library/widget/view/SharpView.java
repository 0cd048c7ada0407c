/*
 * Draws a filled downward-pointing triangle in a fixed 30 by 18 pixel box, with its base along the
 * top edge and its point at the bottom centre. onMeasure ignores the parent's spec and always
 * reports that size. onDraw fills the path in the fixed colour #F3F4F5.
 */
package com.soltatro.library.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class SharpView extends View {
    private int width = 0;
    private int height = 0;


    public SharpView(Context context) {
        super(context);
        initDefaults();
    }

    public SharpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public SharpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SharpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDefaults();
    }

    private void initDefaults() {
        // Raw pixels, not scaled by screen density.
        width = 30;
        height =  18;
    }


    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint p = new Paint();

        p.setColor(Color.parseColor("#F3F4F5"));
        p.setAntiAlias(true);
        p.setStrokeWidth(1F);
        p.setStyle(Paint.Style.FILL);//充满

        // 倒三角：从原点开始
        Path path = new Path();
        // With no moveTo, the path's first point is (0,0), so the corners are (0,0), (30,0) and
        // (15,18).
        path.lineTo(width, 0);
        path.lineTo(width/2F, height);
        path.close();
        canvas.drawPath(path, p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Replaces whatever super measured, so padding and layout params do not change the size.
        setMeasuredDimension(width, height);
    }

}
