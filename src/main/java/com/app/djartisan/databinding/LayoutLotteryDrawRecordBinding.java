/*
 * Holds typed references to a layout's AutoRelativeLayout root and its three TextViews, tvInfo,
 * tvMoney and tvTime. Inflating through either inflate overload, or wrapping an existing tree,
 * ends in bind. bind resolves each child by ID and throws before construction if any is absent.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoRelativeLayout;

public final class LayoutLotteryDrawRecordBinding implements ViewBinding {

    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTime;

    private LayoutLotteryDrawRecordBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull TextView tvInfo, @NonNull TextView tvMoney, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvInfo = tvInfo;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLotteryDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLotteryDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout params from it.
        // The addView below attaches it only when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_lottery_draw_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLotteryDrawRecordBinding bind(@NonNull View rootView) {
        // Each view's field name is recorded before its lookup so a missing one can be reported.
        String missingId;
        // A break skips the return and reaches the throw with missingId holding the field name,
        // not the resource name. A tree lacking tv_money yields "Missing required view with ID:
        // tvMoney".
        missingId: {
            missingId = "tvInfo";
            TextView tvInfo = rootView.findViewById(R.id.tv_info);
            if (tvInfo == null) {
                break missingId;
            }

            missingId = "tvMoney";
            TextView tvMoney = rootView.findViewById(R.id.tv_money);
            if (tvMoney == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast fails if the given root is not
            // an AutoRelativeLayout.
            return new LayoutLotteryDrawRecordBinding((AutoRelativeLayout) rootView, tvInfo, tvMoney,
                    tvTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
