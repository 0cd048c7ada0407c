/*
 * Lists bill types in a dialog anchored at the bottom and passes the tapped one to the subclass
 * through onBillTypeSelected. The constructor only builds the dialog, so callers must call show()
 * to display it. Tapping a row or the button dismisses it.
 */
package com.app.djartisan.call.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.util.ClickUtil;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.call.BillItemBean;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import java.util.List;

public abstract class CallTypeDialog {

    /**
     * Built once in the constructor and shared by show(), the button and every row's click
     * handler.
     */
    private final RKDialog dialog;

    @SuppressLint("HandlerLeak")
    public CallTypeDialog(Activity activity, List<BillItemBean> dataList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_call_type, null);
        CommonRecyclerView data_list = view.findViewById(R.id.data_list);
        Button but = (RKAnimationButton) view.findViewById(R.id.but);
        // Runs before the dialog field is assigned; this works because row handlers read the field
        // only when clicked, after the constructor has finished.
        loadList(dataList, data_list);
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0).setRroundCorner(0).setRoundCornerTopRight(30).setRoundCornerTopLeft(30))
                .setCancelable(true)
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(view)
                .build();
        but.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            dialog.dismiss();
        });
        // Needs the dialog's window, so it can only run after build().
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Called after the dialog is dismissed, with the bean of the tapped row.
     */
    public abstract void onBillTypeSelected(BillItemBean billTypeDesc);

    private void loadList(List<BillItemBean> dataList, CommonRecyclerView data_list) {
        data_list.setAdapter(new CommonRecyclerAdapter<BillItemBean>(dataList, data_list, data_list, 1, 0) {

            @Override
            protected int getLayoutId() {
                return R.layout.item_call_type;
            }

            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }

            // Left empty because taps are handled on each row's name view in bindItem.
            @Override
            protected void onItemClick(int position) {

            }

            @Override
            protected void bindItem(CommonViewHolder holder, BillItemBean item, int position) {
                TextView name = (TextView) holder.findView(R.id.name);
                name.setText(item.getBillTypeDesc());
                // Only the name text is clickable, so taps elsewhere on a row do nothing.
                name.setOnClickListener(v -> {
                    if (!ClickUtil.isClickAllowed()) {
                        return;
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    onBillTypeSelected(item);
                });
            }
        }.withoutItemDecoration());
    }
}
