/*
 * Shows a text with coloured, rounded tags before or after it, all in one SpannableStringBuilder.
 * Each tag is its string appended to the builder, with a TagSpan over it and a space after it.
 * TagSpan replaces that range with its own measured and drawn box. Tag size comes from tagScale(),
 * which subclasses override, and corner radii pass through dp() before reaching the span.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/** A text with rounded coloured tags before it, or after it when tagsAtEnd is set. */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemTags(String text, List<? extends TagItem> tags) {
        setItemTags(text, tags, false);
    }

    /**
     * With tagsAtEnd the body is appended first and the tags after it; otherwise the tags lead. A
     * null list or null text just leaves that part out, and both null give an empty text.
     */
    public void setItemTags(String text, List<? extends TagItem> tags, boolean tagsAtEnd) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (tagsAtEnd && text != null) sb.append(text);
        if (tags != null) {
            for (TagItem t : tags) appendTag(sb, t.text, new TagSpan(t.bgColor, t.textColor, dp(t.radius), tagScale()));
        }
        if (!tagsAtEnd && text != null) sb.append(text);
        setText(sb);
    }

    float tagScale() {
        return 1f;
    }

    /**
     * Rounds dp to whole pixels: at density 2.75, 2 dp gives 5.5 and rounds to 6.
     */
    int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /**
     * The span covers only the tag's characters. The space appended after it stays plain text, so
     * tags sit apart, and EXCLUSIVE_EXCLUSIVE keeps text appended later from joining the span.
     */
    static void appendTag(SpannableStringBuilder sb, String text, TagSpan span) {
        if (text == null || text.isEmpty()) return;
        int start = sb.length();
        sb.append(text);
        sb.setSpan(span, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(' ');
    }

    public static class TagItem {
        public final String text;
        public final int bgColor;
        public final int textColor;
        public final int radius;

        public TagItem(String text, int bgColor, int textColor) {
            // The default corner radius is 2, read as dp because setItemTags converts it.
            this(text, bgColor, textColor, 2);
        }

        public TagItem(String text, int bgColor, int textColor, int radius) {
            this.text = text;
            this.bgColor = bgColor;
            this.textColor = textColor;
            this.radius = radius;
        }
    }

    /** Draws its text on a rounded rectangle, scaled by textScale and centred on the line. */
    static class TagSpan extends ReplacementSpan {
        /**
         * radius is already in pixels; textScale multiplies the text size of the paint passed in.
         */
        final int bg, fg, radius;
        final float textScale;

        TagSpan(int bg, int fg, int radius, float textScale) {
            this.bg = bg;
            this.fg = fg;
            this.radius = radius;
            this.textScale = textScale;
        }

        private float pad(Paint p) {
            // Horizontal padding on each side is 30% of the scaled text size, so a 20 px tag gets
            // 6 px per side.
            return p.getTextSize() * 0.3f;
        }

        /**
         * The width is the scaled text plus both paddings. fm is left untouched, so a tag never
         * changes the line's height.
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = scaled(paint);
            return Math.round(p.measureText(text, start, end) + 2 * pad(p));
        }

        private Paint scaled(Paint paint) {
            // This works on a copy, so resizing and recolouring never touch the paint the layout
            // passes in and reuses for the other text.
            Paint p = new Paint(paint);
            p.setTextSize(paint.getTextSize() * textScale);
            return p;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = scaled(paint);
            float w = p.measureText(text, start, end) + 2 * pad(p);
            Paint.FontMetrics fm = p.getFontMetrics();
            // The box is as tall as the scaled font's ascent-to-descent span and is centred on the
            // middle of the line, not on the baseline.
            float mid = (top + bottom) / 2f, h = fm.descent - fm.ascent;
            RectF r = new RectF(x, mid - h / 2, x + w, mid + h / 2);
            int old = p.getColor();
            p.setColor(bg);
            canvas.drawRoundRect(r, radius, radius, p);
            p.setColor(fg);
            // This baseline centres the glyphs on mid: with ascent -20 and descent 5 it is mid +
            // 7.5.
            canvas.drawText(text, start, end, x + pad(p), mid - (fm.ascent + fm.descent) / 2, p);
            p.setColor(old);
        }
    }
}
