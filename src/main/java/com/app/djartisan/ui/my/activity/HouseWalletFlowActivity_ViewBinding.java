/*
 * Connects HouseWalletFlowActivity to its layout. The constructor looks up each view by ID in the
 * source view and stores it in the matching field. It also attaches debouncing click listeners on
 * back and menu01, and both call onViewClicked. unbind reverses this by clearing the fields and
 * the two listeners, and it can run only once per binding. The one-argument constructor reads the
 * window's decor view, so it has to run after setContentView.
 */
package com.app.djartisan.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 拿钱明细
 */
public class HouseWalletFlowActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that to reject a second call.
     */
    private HouseWalletFlowActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View backView;
    private View menu01View;

    @UiThread
    public HouseWalletFlowActivity_ViewBinding(HouseWalletFlowActivity target) {
        // Views are looked up in the whole window, so setContentView must already have set the
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseWalletFlowActivity_ViewBinding(final HouseWalletFlowActivity target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the layout has no back view, rather than leaving mBack
        // null.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive together, and onViewClicked
        // then applies its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
        target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
        menu01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step, and the description
        // names the field in any error.
        target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'mTotalPrice'", TextView.class);
        target.mRefundMoney = Utils.findRequiredViewAsType(source, R.id.refundMoney, "field 'mRefundMoney'", TextView.class);
        target.mWarrantyMoney = Utils.findRequiredViewAsType(source, R.id.warrantyMoney, "field 'mWarrantyMoney'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", AutoRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HouseWalletFlowActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mMenu01 = null;
        target.mRedImage = null;
        target.mTotalPrice = null;
        target.mRefundMoney = null;
        target.mWarrantyMoney = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mGifImageView = null;
        target.mDataLayout = null;
        target.mRefreshLayout = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // capture target, after unbind.
        backView.setOnClickListener(null);
        backView = null;
        menu01View.setOnClickListener(null);
        menu01View = null;

    }
}
