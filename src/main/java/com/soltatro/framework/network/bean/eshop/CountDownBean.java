/*
 * Pairs a content string, a long downTime and an int tag with references to three views, so code
 * that holds the bean can reach those views directly. The class only stores the references; it
 * starts no timer and never writes to the views.
 */
package com.soltatro.framework.network.bean.eshop;

import android.widget.TextView;

import com.soltatro.library.widget.view.TagCenterTextView;
import com.soltatro.library.widget.view.TagTextView;

public class CountDownBean {

    private String content;
    /**
     * Primitive long, so 0 when never set. This class neither decrements it nor fixes its unit.
     */
    private long downTime;
    private int tag;

    private TagCenterTextView mTagCenterTextView;
    private TextView mTextView;
    private TagTextView mTimeTextView;

    public String getContent() {
        return this.content;
    }

    public long getDownTime() {
        return this.downTime;
    }

    public int getTag() {
        return this.tag;
    }

    public TagCenterTextView getTagCenterTextView() {
        return this.mTagCenterTextView;
    }

    public TextView getTextView() {
        return this.mTextView;
    }

    public TagTextView getTimeTextView() {
        return this.mTimeTextView;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTagCenterTextView(TagCenterTextView tagCenterTextView) {
        this.mTagCenterTextView = tagCenterTextView;
    }

    public void setTextView(TextView textView) {
        this.mTextView = textView;
    }

    public void setTimeTextView(TagTextView tagTextView) {
        this.mTimeTextView = tagTextView;
    }
}
