package com.app.djartisan.ui.call2.activity;

import android.app.Activity;
import android.content.Intent;

import com.app.djartisan.ui.call.activity.CallStewardConstructionPlanActivity;

/**
 * Preview of the construction list a call's stages make up: the steward's construction plan
 * screen for the order item (its callers show no other content).
 */
public class CallPreviewListActivity extends CallStewardConstructionPlanActivity {

    /**
     * A boxed Long goes through the Serializable overload of putExtra, so a null id is allowed
     * here.
     */
    public static void start(Activity activity, Long grabOrderItemId) {
        Intent intent = new Intent(activity, CallPreviewListActivity.class);
        intent.putExtra("grabOrderItemId", grabOrderItemId);
        activity.startActivity(intent);
    }
}
