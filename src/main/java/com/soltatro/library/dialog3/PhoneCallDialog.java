/*
 * Bottom dialog that shows an optional name and a formatted phone number; tapping the number row
 * dismisses the dialog, starts a call through PhoneUtil and then notifies an optional listener.
 */
package com.soltatro.library.dialog3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltatro.library.R;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.util.ClickUtil;
import app.util.PhoneUtil;

public class PhoneCallDialog {
    private final RKDialog dialog;
    /**
     * Read when the row is tapped, so it may be set at any time before that; null means no
     * notification.
     */
    private OnCallListener listener;
    public void setListener(OnCallListener listener) {
        this.listener = listener;
    }

    public interface OnCallListener {
        void onCall();
    }

    public PhoneCallDialog(Activity activity, String name, String phone) {
        View view = LayoutInflater.from(activity).inflate(R.layout.diaolog_phone_call, null);
        TextView textName = view.findViewById(R.id.phone_name);
        TextView textPhone = view.findViewById(R.id.phone_num);
        LinearLayout layout = (AutoLinearLayout) view.findViewById(R.id.phone_layout);
        TextView cancel = view.findViewById(R.id.cancel);
        // The name row is hidden when the name is null or empty.
        if (!TextUtils.isEmpty(name)){
            textName.setText(name);
            textName.setVisibility(View.VISIBLE);
        }else {
            textName.setVisibility(View.GONE);
        }
        textPhone.setText(PhoneUtil.formatNumber(phone,""));
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(android.R.color.transparent)
                        .setRroundCorner(0))
                .setCustomView(view).setBottomDisplay(true).build();
        cancel.setOnClickListener(v -> dialog.dismiss());

        // callPhone gets the unformatted phone string, since only the shown text is formatted;
        // cancel dismisses without notifying the listener.
        layout.setOnClickListener(view1 -> {
            if (!ClickUtil.isFastClick()) return;
            dialog.dismiss();
            PhoneUtil.callPhone(activity, phone);
            if (listener != null) {
                listener.onCall();
            }
        });
    }

    public void show() {
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // Sets the window background each time before showing, skipping it when the window
                // is null.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
            }
            dialog.show();
        }
    }
}
