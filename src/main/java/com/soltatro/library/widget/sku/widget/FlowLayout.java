package com.soltatro.library.widget.sku.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bravoza.frame.library.view.custom.RKFlowLayout;

/** The SKU screens' name for the wrapping row layout. */
public class FlowLayout extends RKFlowLayout {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
