/*
 * Shows a dialog that explains why grabbing an order is limited, built from the reasons in a
 * GrabReasonBean. Several reasons become a numbered list. A single reason is shown as it is, and
 * with result type 2 the title, service button and divider are hidden. The close and service
 * buttons both dismiss the dialog, and the service button then opens a chat with the bean's IM
 * account.
 */
package com.app.djartisan.cart.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.craftsman.GrabReasonBean;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.base.core.im.chat.helper.BuddyMessageSender;
import app.util.ClickUtil;
import app.util.CollectionUtils;

/**
 * 抢单限制弹窗
 */

public class GrabLimitDialog {

    /**
     * The dialog is shown before its text is filled in, and the text and visibility are set right
     * after.
     */
    public void show(Activity activity, GrabReasonBean reasonBean) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_grab_limit, null);
        TextView reasonView = view.findViewById(R.id.reason);
        TextView service = view.findViewById(R.id.service);
        ImageView close = view.findViewById(R.id.close);
        TextView title = view.findViewById(R.id.title);
        View line = view.findViewById(R.id.line);
        RKDialog dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0)
                        .setBackgroundColor(0).setRoundCornerTopLeft(10)
                        .setRoundCornerTopRight(10))
                .setCancelable(false)
                .setAllowPopAoftKey(true)
                .setCustomView(view)
                .show();

        close.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) return;
            dialog.dismiss();
        });

        service.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) return;
            dialog.dismiss();
            // The dialog is dismissed before the chat opens, and the chat uses the bean's IM
            // account.
            BuddyMessageSender.startChat(activity, reasonBean.getImAccount());
        });

        // Starts with every optional view visible; only the single-reason case with result type 2
        // hides them.
        title.setVisibility(View.VISIBLE);
        service.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        // If there are no reasons, the reason text stays as the layout sets it.
        if (!CollectionUtils.isEmpty(reasonBean.getReasons())) {
            // Reasons are numbered from 1 and separated by a blank line, with none after the last,
            // so ["a","b"] becomes "1.a\n\n2.b".
            if (reasonBean.getReasons().size() > 1) {
                for (int i = 0; i < reasonBean.getReasons().size(); i++) {
                    if (i != reasonBean.getReasons().size() - 1) {
                        sb.append(i + 1).append(".").append(reasonBean.getReasons().get(i)).append("\n\n");
                    } else {
                        sb.append(i + 1).append(".").append(reasonBean.getReasons().get(i));
                    }
                }
                reasonView.setText(sb.toString());
            } else {
                // With exactly one reason and result type 2, only the reason text stays visible.
                if (reasonBean.getResultType() == 2) {
                    title.setVisibility(View.GONE);
                    service.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
                // A single reason is shown without a number.
                reasonView.setText(reasonBean.getReasons().get(0));
            }
        }
    }
}
