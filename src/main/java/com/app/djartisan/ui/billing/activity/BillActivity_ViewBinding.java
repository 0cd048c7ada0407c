/*
 * Connects BillActivity to its layout in ButterKnife's style: the constructor finds each required
 * view by ID, stores it in the activity's fields, and sends clicks on five views to onViewClicked.
 * unbind reverses this by clearing the fields and removing those click listeners. Unbinding a
 * second time throws.
 */
package com.app.djartisan.ui.billing.activity;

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
import com.bravoza.frame.library.view.animation.RKAnimationFrameLayout;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public class BillActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterward, which is how a repeat unbind is detected.
     */
    private BillActivity target;

    /**
     * The five clickable views are kept here so unbind can remove their listeners; inventoryImage
     * and add_goods_layout have no field in the activity.
     */
    private View viewBack;
    private View viewMenuText;
    private View viewBut;
    private View viewInventoryImage;
    private View viewAddGoodsLayout;

    @UiThread
    public BillActivity_ViewBinding(BillActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillActivity_ViewBinding(final BillActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        // castView checks the view is an ImageView before it is assigned to the field.
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // All five clickable views share one handler, and onViewClicked branches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
        target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
        viewMenuText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mDataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDataList'", AutoRecyclerView.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoRelativeLayout.class);
        target.mCartLayout = Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'mCartLayout'", RKAnimationFrameLayout.class);
        target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'mGoodsNum'", TextView.class);
        target.mNumEnd = Utils.findRequiredViewAsType(source, R.id.num_end, "field 'mNumEnd'", TextView.class);
        target.mNumStart = Utils.findRequiredViewAsType(source, R.id.num_start, "field 'mNumStart'", TextView.class);
        target.mCartRed = Utils.findRequiredViewAsType(source, R.id.cart_red, "field 'mCartRed'", RKAnimationButton.class);
        view = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
        target.mBut = Utils.castView(view, R.id.but, "field 'mBut'", RKAnimationButton.class);
        viewBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RKAnimationRelativeLayout.class);
        // Only a click handler is bound here; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.inventoryImage, "method 'onViewClicked'");
        viewInventoryImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_goods_layout, "method 'onViewClicked'");
        viewAddGoodsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target first, so later calls take the throwing branch above.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mMenuText = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mDataList = null;
        target.mOkLayout = null;
        target.mCartLayout = null;
        target.mGoodsNum = null;
        target.mNumEnd = null;
        target.mNumStart = null;
        target.mCartRed = null;
        target.mBut = null;
        target.mBottomLayout = null;

        // Removing the listeners drops the anonymous handlers, which hold the activity through the
        // final target.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewMenuText.setOnClickListener(null);
        this.viewMenuText = null;
        this.viewBut.setOnClickListener(null);
        this.viewBut = null;
        this.viewInventoryImage.setOnClickListener(null);
        this.viewInventoryImage = null;
        this.viewAddGoodsLayout.setOnClickListener(null);
        this.viewAddGoodsLayout = null;
    }
}
