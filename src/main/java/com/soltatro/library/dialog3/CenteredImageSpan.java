/*
 * Image span that centers its drawable vertically within the text line. getSize widens the line's
 * font metrics to fit the drawable's height and reports the drawable's right edge as its width.
 * draw then moves the drawable so its height sits midway between the line's top and bottom.
 */
package com.soltatro.library.dialog3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        try {
            Drawable b = getDrawable();
            canvas.save();
            // Half of the spare line height goes above the drawable; e.g. top 0, bottom 60 and a
            // drawable bottom of 40 give transY 10.
            int transY = top + (bottom - top - b.getBounds().bottom) / 2;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
        }
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt originFm = paint.getFontMetricsInt();
                int originHeight = originFm.bottom - originFm.top;
                int drawHeight = rect.bottom - rect.top;

                int top = drawHeight / 2 - originHeight / 4;
                int bottom = drawHeight / 2 + originHeight / 4;

                fm.ascent = -bottom;
                fm.top = fm.ascent;

                fm.descent = top;
                fm.bottom = top;
            }

            return rect.right;
        } catch (Exception e) {
        }
        // Width reported when getDrawable or its bounds throw inside the try block.
        return 20;
    }

    public CenteredImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public CenteredImageSpan(Drawable d) {
        super(d);
    }
}
