// Stand-in for ExpandableTextView (not served by any registry; the tree has the library's model and SpanType): a TextView that cuts text longer than four lines short behind a tap-to-expand link.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.type.Status;

public class ExpandableTextView extends AppCompatTextView {
    /**
     * The four-line limit and both link labels are fixed here and no XML attributes are read,
     * unlike the real view, which lets them be set.
     */
    private static final int MAX_LINES = 4;
    private static final String EXPAND = "展开", CONTRACT = "收起";
    private String content = "";
    private Status status = Status.STATUS_CONTRACT;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The text is shown plain; unlike the real view, links and mentions in it are not turned into
     * tappable spans.
     */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        status = Status.STATUS_CONTRACT;
        setText(this.content);
        post(this::render);
    }

    // Needs the laid-out width, so it runs after layout.
    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) return;
        StaticLayout full = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), width).build();
        if (full.getLineCount() <= MAX_LINES) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (status == Status.STATUS_EXPAND) {
            text.append(content).append(' ');
        } else {
            int end = Math.max(0, full.getLineEnd(MAX_LINES - 1) - EXPAND.length() - 4);
            text.append(content.substring(0, end).trim()).append("... ");
        }
        int start = text.length();
        text.append(status == Status.STATUS_EXPAND ? CONTRACT : EXPAND);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                status = status == Status.STATUS_EXPAND ? Status.STATUS_CONTRACT : Status.STATUS_EXPAND;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                paint.setColor(getLinkTextColors().getDefaultColor());
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
