/*
 * Draws a small filled triangle, used as a popup arrow, in a 30 × 18 px box whatever size the
 * layout asks for. Its color and pointing direction can be changed at runtime, and each change
 * triggers a redraw.
 */
package com.app.djartisan.ui.grabSheet.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class SharpExpandView extends View {

    private int width = 30;
    private int height= 18;
    private int color= 0x99000000;
    private int direction=1;

    /**
     * @param color  颜色
     * @param direction 0 向上箭头  1向下箭头
     */
    public void setColorAndDirection(int color,int direction){
        this.color = color;
        this.direction = direction;
        postInvalidate();
    }

    public void resetSize(int width, int height) {
        this.width = 30;
        this.height = 18;
        postInvalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(color);// 设置画笔颜色
        paint.setAntiAlias(true);// 设置画笔的锯齿效果 true是去除
        paint.setStrokeWidth(1);//设置画笔大小
        paint.setStyle(Paint.Style.FILL);//填充效果

        Path path = new Path();
        // Direction 1 starts at the path's default origin (0,0), so with the default size the
        // points are (0,0), (30,0) and (15,18), a downward tip. Direction 0 mirrors this to
        // (0,18), (30,18) and (15,0). Any other value leaves the path empty, and nothing is drawn.
        if (direction==1) {

            path.lineTo(width, 0);
            path.lineTo(width / 2f, height);
        }

        if (direction==0) {
            path.moveTo(0,  height);// 此点为多边形的起点
            path.lineTo(width,  height);
            path.lineTo(width / 2f, 0);
        }

        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This replaces whatever the parent measured, so the view is always width by height pixels
        // regardless of its layout params.
        setMeasuredDimension(width, height);
    }


    public SharpExpandView(Context context) {
        super(context);
        applyDefaultSize();
    }

    public SharpExpandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyDefaultSize();
    }

    public SharpExpandView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultSize();
    }

    private void applyDefaultSize() {
        this.width = 30;
        this.height = 18;
    }
}
