/*
 * A TextView that draws its glyphs filled and stroked, using a width read from the
 * paintStrokeWidth attribute (default 0), which thickens the text.
 */
package com.soltatro.library.dialog3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.soltatro.library.R;

public class StrokeTextView extends AppCompatTextView {

    private Float strokeWidth;

    public StrokeTextView(@NonNull Context context) {
        this(context, null, -1);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StrokeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConTextView);
        strokeWidth = typedArray.getFloat(R.styleable.ConTextView_paintStrokeWidth, 0);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Applied on each draw, so a value from setStrokeWidth shows at the next redraw;
        // setStrokeWidth itself does not request one.
        getPaint().setStrokeWidth(strokeWidth);
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
