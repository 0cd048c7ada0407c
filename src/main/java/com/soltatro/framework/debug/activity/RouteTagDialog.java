/*
 * Input dialog for the debug route tag: on confirm it stores the text in DebugCache, asks the
 * owning DebugActivity to redraw its rows, then closes.
 */
package com.soltatro.framework.debug.activity;

import android.content.Context;

import com.soltatro.framework.cache.DebugCache;

import app.ui.dialog.InputDialog;

class RouteTagDialog extends InputDialog {
    final DebugActivity debugActivity;

    RouteTagDialog(DebugActivity debugActivity, Context context) {
        super(context);
        this.debugActivity = debugActivity;
    }

    @Override
    protected void onInputConfirmed(String content) {
        DebugCache.getInstance().setNetRouteTag(content);
        debugActivity.refreshViews();
        dismiss();
    }
}
