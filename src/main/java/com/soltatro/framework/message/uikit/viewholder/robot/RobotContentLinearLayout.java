/*
 * Rebuilds its rows on each bind. The reply text is split on newlines, each line becomes a new
 * TextView, and the collector is told the index of each line in which web links were found.
 */
package com.soltatro.framework.message.uikit.viewholder.robot;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.common.robot.model.RobotResponse;

/** A robot's reply, one line per row; rows holding a link are reported to the collector as clickable. */
public class RobotContentLinearLayout extends LinearLayout {
    public interface ClickableChildCollector {
        void addClickableChild(Class<? extends View> viewClass, int index);
    }

    public RobotContentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bindContent(ClickableChildCollector collector, RobotResponse response) {
        removeAllViews();
        String text = response.getResponse() == null ? "" : response.getResponse();
        // A null reply becomes one empty row; "a\nb" gives two rows, at indices 0 and 1.
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            TextView line = new TextView(getContext());
            line.setText(lines[i]);
            // addLinks returns true only when it found a URL, and i equals the row's child index
            // because every line is added in order.
            if (Linkify.addLinks(line, Linkify.WEB_URLS)) collector.addClickableChild(TextView.class, i);
            addView(line);
        }
    }
}
