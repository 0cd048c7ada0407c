/*
 * Builds a styled text with tags before the body, reusing TagTextView's appendTag and TagSpan but
 * drawing each tag at 0.85 of the text size. Tags come either from plain strings that share one
 * colour pair, or from beans whose colour strings are parsed, falling back to light grey behind
 * black text.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.soltatro.framework.network.bean.common.TagBean;

import java.util.List;

/** TagTextView whose tags are drawn a little smaller and centred on the text line. */
public class TagCenterTextView extends TagTextView {

    public TagCenterTextView(Context context) {
        super(context);
    }

    public TagCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * TagSpan reads this for every tag built here or in the parent, so tags are 85% of the view's
     * text size: 20 px text gives 17 px tag glyphs.
     */
    @Override
    float tagScale() {
        return 0.85f;
    }

    /** Same-coloured tags from plain strings before the text. */
    public void setStringTags(String text, List<String> tags, int bgColor, int textColor, int radius) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (tags != null) {
            // radius is in dp and dp() turns it into pixels before the span stores it; appendTag
            // skips null or empty tag strings.
            for (String t : tags) appendTag(sb, t, new TagSpan(bgColor, textColor, dp(radius), tagScale()));
        }
        if (text != null) sb.append(text);
        setText(sb);
    }

    /** Tags from server beans (colours as strings) before the text; radius in dp. */
    public void setBoldBeanTags(String text, List<TagBean> tags, int radius) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (tags != null) {
            for (TagBean t : tags) {
                appendTag(sb, t.getTextContent(), new TagSpan(color(t.getBgColor(), Color.LTGRAY), color(t.getTextColor(), Color.BLACK), dp(radius), tagScale()));
            }
        }
        if (text != null) sb.append(text);
        // This sets fake bold on the view's own paint. The body and the tags, which are drawn from
        // copies of the text paint, both turn bold, and the flag stays on for any later text.
        getPaint().setFakeBoldText(true);
        setText(sb);
    }

    /**
     * Any RuntimeException from Color.parseColor, such as one for a malformed string, gives def
     * instead, so one bad bean colour does not stop the rest.
     */
    private static int color(String s, int def) {
        try {
            return Color.parseColor(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static class CenterTagItem extends TagItem {
        public CenterTagItem(String text, int bgColor, int textColor, int radius) {
            super(text, bgColor, textColor, radius);
        }
    }
}
