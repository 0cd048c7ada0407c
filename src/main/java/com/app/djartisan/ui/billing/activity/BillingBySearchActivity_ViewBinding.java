/*
 * Binds BillingBySearchActivity's views. The constructor looks up each required view by id, casts
 * it into the matching activity field, and gives five views (back, search, see_template, but,
 * inventoryImage) a debouncing click listener that forwards to onViewClicked. unbind reverses this
 * by clearing the fields and detaching those listeners, and it may succeed only once per binding.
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
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationFrameLayout;
import com.bravoza.frame.library.view.animation.RKAnimationRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class BillingBySearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, so a second unbind throws.
     */
    private BillingBySearchActivity target;

    /**
     * Views that got click listeners are kept here so that unbind can detach them.
     */
    private View backView;
    private View searchView;
    private View seeTemplateView;
    private View butView;
    private View inventoryImageView;

    @UiThread
    public BillingBySearchActivity_ViewBinding(BillingBySearchActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillingBySearchActivity_ViewBinding(final BillingBySearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, using the description
        // string in its message. castView checks the view's type against the field's type.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // runs, so near-simultaneous clicks reach onViewClicked once. onViewClicked then applies
        // its own ClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", ClearWriteEditText.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only found and typed, with no click handling attached.
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mCartLayout = Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'mCartLayout'", RKAnimationFrameLayout.class);
        target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'mGoodsNum'", TextView.class);
        target.mNumEnd = Utils.findRequiredViewAsType(source, R.id.num_end, "field 'mNumEnd'", TextView.class);
        target.mNumStart = Utils.findRequiredViewAsType(source, R.id.num_start, "field 'mNumStart'", TextView.class);
        target.mCartRed = Utils.findRequiredViewAsType(source, R.id.cart_red, "field 'mCartRed'", RKAnimationButton.class);
        target.mSeeTemplateLayout = Utils.findRequiredViewAsType(source, R.id.see_template_layout, "field 'mSeeTemplateLayout'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.see_template, "field 'mSeeTemplate' and method 'onViewClicked'");
        target.mSeeTemplate = Utils.castView(view, R.id.see_template, "field 'mSeeTemplate'", RKAnimationButton.class);
        seeTemplateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RKAnimationRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
        target.mBut = Utils.castView(view, R.id.but, "field 'mBut'", RKAnimationButton.class);
        butView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // inventoryImage has no field, only a click handler, so its view is kept in
        // inventoryImageView solely for unbind.
        view = Utils.findRequiredView(source, R.id.inventoryImage, "method 'onViewClicked'");
        inventoryImageView = view;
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
        BillingBySearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every bound field so the activity stops referencing its views.
        target.mBack = null;
        target.mSearch = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mGifImageView = null;
        target.mAutoRecyclerView = null;
        target.mRefreshLayout = null;
        target.mCartLayout = null;
        target.mGoodsNum = null;
        target.mNumEnd = null;
        target.mNumStart = null;
        target.mCartRed = null;
        target.mSeeTemplateLayout = null;
        target.mSeeTemplate = null;
        target.mBottomLayout = null;
        target.mBut = null;

        // Detaches each forwarding listener before dropping the view reference, so later clicks no
        // longer reach onViewClicked.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        seeTemplateView.setOnClickListener(null);
        seeTemplateView = null;
        butView.setOnClickListener(null);
        butView = null;
        inventoryImageView.setOnClickListener(null);
        inventoryImageView = null;
    }
}
