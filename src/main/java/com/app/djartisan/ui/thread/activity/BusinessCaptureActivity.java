/*
 * Barcode scanner screen built on CaptureActivity that opens and closes with a bottom transition.
 * After a decode it posts the text on EventBus, tagged with the caller's requestCode extra, and
 * then closes itself.
 */
package com.app.djartisan.ui.thread.activity;

import android.os.Bundle;

import com.acker.simplezxing.activity.CaptureActivity;
import com.google.zxing.Result;
import com.bravoza.frame.library.base.RKTransitionMode;
import com.bravoza.frame.library.utils.RKWindowUtil;

import app.util.MessageFactory;
import org.greenrobot.eventbus.EventBus;

public class BusinessCaptureActivity extends CaptureActivity {

    @Override
    public RKTransitionMode getOverridePendingTransitionMode() {
        return RKTransitionMode.BOTTOM;
    }

    @Override
    public void handleDecode(Result rawResult) {
        super.handleDecode(rawResult);
        // The text is trimmed and passed through recode. A null result becomes an empty string, so
        // subscribers get a non-null string.
        String qcodeString = recode(rawResult.getText().trim());
        if (qcodeString == null) {
            qcodeString = "";
        }
        // requestCode defaults to 0 when the starting intent carries none. onBackPressed then
        // closes the scanner.
        EventBus.getDefault().post(MessageFactory.createMessage(getIntent().getIntExtra("requestCode", 0), qcodeString));
        onBackPressed();
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSlider();
        RKWindowUtil.setStatusBarFontIconDark(activity, true);
    }

    @Override
    public boolean toggleOverridePendingTransition() {
        return true;
    }
}
