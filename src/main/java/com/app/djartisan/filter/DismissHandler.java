/*
 * Restores the dialog's window alpha to fully opaque whenever any message arrives.
 */
package com.app.djartisan.filter;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
    final ScreenDialog dialog;

    DismissHandler(ScreenDialog dialog){
        this.dialog=dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        dialog.setWindowAlpha(1);
    }
}
