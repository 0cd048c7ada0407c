/*
 * Shows a bottom dialog that lists the goods cached in BillingGoodsCache for a template and lets
 * the user edit them through BillGoodsAdapter. Each refreshTotal call reads the cache again,
 * updates both count labels and closes the dialog once the list is empty. The action button closes
 * the dialog and then either calls onConfirm or opens Bill431ConfirmActivity. Every close goes
 * through hideDialog, which calls the subclass's onDismiss, detaches the keyboard watcher and
 * hides the soft keyboard.
 */
package com.app.djartisan.cart.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.R;
import com.app.djartisan.cache.billing.BillingGoodsCache;
import com.app.djartisan.billing.adapter.BillGoodsAdapter;
import com.app.djartisan.ui.billing431.activity.Bill431ConfirmActivity;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.soltatro.library.dialog3.SoftKeyboardWatcher;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.util.ClickUtil;

import java.util.List;

/**
 * 开单清单弹框
 */

public abstract class BillingInventoryDialog {
    /**
     * Set on each show and detached in hideDialog; it is overwritten if show is called again.
     */
    SoftKeyboardWatcher keyboardAdjuster;

    /**
     * Read only in show to pick the button label, so it must be set before show.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void show(final Activity activity, String shopAddress, String selectMaterials,
                     String templateId, int shopId, int craftsmanId) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_billing_inventory, null);
        ImageView hint = view.findViewById(R.id.hint);
        AutoRecyclerView recyclerView = view.findViewById(R.id.autoRecyclerView);
        final TextView goodsNum = view.findViewById(R.id.goods_num);
        final RKAnimationButton but = view.findViewById(R.id.but);
        final RKAnimationButton cartRed = view.findViewById(R.id.cart_red);
        // Mode 1 labels the button "保存"; any other value labels it "开单".
        but.setText(mode == 1 ? "保存" : "开单");

        RKDialog dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343).setStrokeWidth(0)
                        .setRoundCornerTopLeft(24)
                        .setRoundCornerTopRight(24))
                .setCancelable(false)
                .setBottomDisplay(true)
                .setAllowPopAoftKey(true)
                .setCustomView(view)
                .build();
        BillGoodsAdapter adapter = new BillGoodsAdapter(activity) {
            // The cache is read again on every refresh instead of using the adapter's own copy, so
            // counts follow the shared cached list.
            @Override
            public void refreshTotal() {
                List<BillGoodsBean> list = BillingGoodsCache.getInstance().getGoods(templateId);
                // 总数
                goodsNum.setText(String.valueOf(list.size()));
                cartRed.setText(String.valueOf(list.size()));
                // When the last goods item is removed, the dialog closes itself and onDismiss
                // runs.
                if (list.size() <= 0) {
                    hideDialog(dialog, activity);
                }
            }
        };
        // The adapter is given the same list object that the cache holds, so the adapter's edits
        // change the cached list directly.
        adapter.setCommonUseMode(1);
        adapter.setBillId(templateId);
        adapter.setGoodsList(BillingGoodsCache.getInstance().getGoods(templateId));
        // 计算总数
        adapter.refreshTotal();

        // rv
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        hint.setOnClickListener(v -> {
            // Taps are ignored whenever ClickUtil.isFastClick() returns false.
            if (!ClickUtil.isFastClick()) return;
            hideDialog(dialog, activity);
        });

        but.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) return;
            // The dialog is closed first, so onDismiss runs before onConfirm or the activity
            // start.
            hideDialog(dialog, activity);
            // When craftsmanId is 3, onConfirm runs in place of starting Bill431ConfirmActivity.
            if (craftsmanId == 3) {
                onConfirm();
                return;
            }
            Bill431ConfirmActivity.start(activity, shopAddress, selectMaterials, templateId, shopId, craftsmanId);

        });
        AutoLinearLayout dialog_main_layout = view.findViewById(R.id.dialog_main_layout);
        keyboardAdjuster = new SoftKeyboardWatcher(view, dialog_main_layout, new SoftKeyboardWatcher.KeyboardCallback() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden() {
                // When the keyboard hides, focus is cleared from the adapter's focused edit field.
                if (adapter.getFocusedEditText() != null) {
                    adapter.getFocusedEditText().clearFocus();
                }
            }
        });
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.white);
        dialog.show();
    }

    /**
     * Order of steps: subclass callback, detach the watcher, dismiss, then hide the soft keyboard.
     * Any exception from hiding the keyboard is swallowed.
     */
    private void hideDialog(RKDialog dialog, Activity activity) {
        onDismiss();
        if (keyboardAdjuster != null) {
            keyboardAdjuster.detach();
        }
        dialog.dismiss();
        try {
            View view = activity.getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Called on every close, whether from the hint, the action button or an emptied list.
     */
    protected abstract void onDismiss();

    /**
     * Empty by default; only the craftsmanId 3 path calls it.
     */
    protected void onConfirm() {

    }
}
