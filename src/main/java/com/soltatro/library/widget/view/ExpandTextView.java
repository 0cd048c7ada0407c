package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/** Text folded to a few lines that a tap expands and folds again; given ranges are bold. */
public class ExpandTextView extends AppCompatTextView {
    static final int FOLDED_LINES = 3;
    private List<Integer[]> boldList;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> setExpanded(!expanded));
    }

    /** Ranges {start, end} of the next content to show in bold. */
    public void setBoldStrList(List<Integer[]> boldList) {
        this.boldList = boldList;
    }

    public void setContent(String content) {
        SpannableString s = new SpannableString(content == null ? "" : content);
        if (boldList != null) {
            for (Integer[] r : boldList) {
                int a = Math.max(0, r[0]), b = Math.min(s.length(), r[1]);
                if (a < b) s.setSpan(new StyleSpan(Typeface.BOLD), a, b, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(s);
        setExpanded(false);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
