package com.soltatro.framework.message.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;

/** The auto-refreshing list used by the message screens. */
public class MessageListView extends AutoRefreshListView {
    /**
     * Keeps the parent's START mode until setMode is called.
     */
    public MessageListView(Context context, AttributeSet attrs) { super(context, attrs); }
}
