/*
 * Breaks the view's text into lines that fit the content width by inserting explicit newline
 * characters, measuring character by character with the view's own paint. onMeasure runs the break
 * only when both measure specs are EXACTLY, the view already has a nonzero size, and auto split is
 * on; it then replaces the text before the normal measure pass. Because the broken text is set
 * back on the view, a later pass at the same width finds most lines already fitting, and those go
 * through the whole-line branch unchanged.
 */
package com.soltatro.library.widget.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {

    /**
     * Read only in onMeasure, so turning it off keeps any newlines already inserted.
     */
    private boolean autoSplitEnabled = true;

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Carriage returns are dropped and the text is split on newlines. Each piece that measures
     * within the content width is copied whole, and each wider piece is rebuilt one character at a
     * time. Example with width 100 and 30px characters, "abcd": a=30, b=60, c=90 are kept, d
     * brings the total to 120, so a newline is added and d starts the next line, giving "abc\nd".
     */
    private String justifyText(TextView textView) {
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        // Padding is excluded so the breaks follow the area text is drawn in.
        float textViewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

        String newText = text.replaceAll("\r", "");
        String textArray[] = newText.split("\n");
        StringBuilder builder = new StringBuilder();

        for (String aTextArray : textArray) {
            float lineWidth = 0;
            if (paint.measureText(aTextArray) <= textViewWidth) { // 小于最大宽度的不用拆分
                builder.append(aTextArray);
            } else {
                for (int j = 0; j != aTextArray.length(); ++j) {
                    char c = aTextArray.charAt(j);
                    float charWidth = paint.measureText(String.valueOf(c));
                    lineWidth += charWidth;
                    // The second test always accepts the first character of a line, so the loop
                    // moves forward even when one character is wider than the line.
                    if (lineWidth <= textViewWidth || lineWidth == charWidth) {
                        builder.append(c);
                    } else {
                        builder.append("\n");
                        // Stepping back re-measures this character at the start of the fresh line.
                        // A character wider than the whole line is kept alone on its own line.
                        j--;
                        lineWidth = 0;
                    }
                }
            }
            // Each piece gets a trailing newline. split drops trailing empty strings, so "ab\n"
            // gives one piece and comes back as "ab\n".
            builder.append("\n");
        }
        // Only the newline added after the last piece is removed, and only when the input did not
        // end with one.
        if (!text.endsWith("\n")) { // 删掉最后加的"\n"
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY &&
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY &&
                getWidth() > 0 && getHeight() > 0 && autoSplitEnabled) { // 处理宽高精确值
            String text = justifyText(this);
            if (!TextUtils.isEmpty(text)) {
                // Empty results are skipped, so a view with no text is left as it is.
                setText(text); // 重新设置换行后的文本
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 是否启用自动拆分，默认为true
     *
     * @param autoSplitEnabled
     */
    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }
}
