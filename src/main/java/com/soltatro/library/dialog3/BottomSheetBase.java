/*
 * Wraps a Material BottomSheetDialog around a subclass view binding, with an optional fixed bar
 * pinned below the sheet. The constructor creates the content, makes the sheet container
 * transparent and full height, and sets its scaled peek height. It then calls updateLayout to add
 * the bar. show() runs onShow() before displaying the dialog.
 */
package com.soltatro.library.dialog3;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zhy.autolayout.utils.AutoUtils;

public abstract class BottomSheetBase<V extends ViewBinding> {

    protected V content;
    protected Activity activity;

    private final BottomSheetDialog dialog;
    private FrameLayout bottomSheet;

    public BottomSheetBase(Activity activity) {
        // The default peek height goes through AutoUtils.getPercentHeightSize before use, like any
        // value passed to the other constructor.
        this(activity, 976);
    }

    public BottomSheetBase(final Activity activity, int peekHeight) {
        this.activity = activity;
        // createContentView runs before the dialog exists and before subclass field initializers,
        // but after activity is assigned, so overrides may use activity.
        content = createContentView();
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(content.getRoot());
        if (dialog.getWindow() != null) {
            /*找到BottomSheet*/
            bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            /*弹出的BottomSheet高度*/
            behavior.setPeekHeight(AutoUtils.getPercentHeightSize(peekHeight));
            updateLayout();
        }
    }

    /**
     * Pushes the sheet's CoordinatorLayout up through its bottom margin by the scaled extra
     * height. It then adds the extra view to the enclosing FrameLayout, pinned to the bottom with
     * that same height, so the bar fills the freed strip. It returns early when there is no extra
     * view, the height is 0, or the sheet has no parent.
     */
    public void updateLayout() {
        if (getExtraView() == null) {
            return;
        }
        if (getExtraHeight() == 0) {
            return;
        }
        if (bottomSheet == null) {
            return;
        }
        if (bottomSheet.getParent() == null) {
            return;
        }

        CoordinatorLayout parent = (CoordinatorLayout) bottomSheet.getParent();
        FrameLayout parent2 = (FrameLayout) parent.getParent();
        if (parent2 == null) {
            return;
        }
        /*对抬起部分布局有要求的*/
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parent.getLayoutParams();
        params.bottomMargin = AutoUtils.getPercentHeightSize(getExtraHeight());

        View view = getExtraView();
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1, AutoUtils.getPercentHeightSize(getExtraHeight()));
        params2.gravity = Gravity.BOTTOM;
        view.setLayoutParams(params2);
        // A view can have only one parent, and the constructor already makes the first call, so a
        // later call with the same extra view instance fails here.
        parent2.addView(view);
    }

    protected View getExtraView() {
        return null;
    }

    protected int getExtraHeight() {
        return 0;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        onShow();
        if (dialog != null) {
            dialog.show();
        }
    }

    protected abstract V createContentView();

    protected abstract void onShow();
}
