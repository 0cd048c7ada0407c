/*
 * Binds RenlavelGoodsLookActivity's annotated views and click handlers from its layout, and
 * releases them in unbind. The constructor looks up each required id, stores the views into the
 * activity's package-private fields, and routes clicks on back and menuText to onViewClicked
 * through debouncing listeners. unbind clears fields and listeners and may run only once.
 */
package com.app.djartisan.ui.acceptance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class RenlavelGoodsLookActivity_ViewBinding implements Unbinder {

    private RenlavelGoodsLookActivity target;
    /**
     * Kept so unbind can remove the click listeners attached here.
     */
    private View backView;
    private View menuTextView;

    @UiThread
    public RenlavelGoodsLookActivity_ViewBinding(RenlavelGoodsLookActivity target) {
        // With no explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenlavelGoodsLookActivity_ViewBinding(RenlavelGoodsLookActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing from the layout,
        // naming the field and method in the message.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // Butter Knife's debouncing listener ignores repeated clicks that arrive before it
        // re-enables itself on the next main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
        // menuText has no field; it is looked up only to attach the click handler, yet it must
        // still exist in the layout.
        view = Utils.findRequiredView(source, R.id.menuText, "method 'onViewClicked'");
        menuTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RenlavelGoodsLookActivity target = this.target;
        // A second unbind throws, because target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mTabs = null;
        target.mViewpager = null;
        target.mOkLayout = null;

        // Removing the listeners means the views no longer hold a reference back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        menuTextView.setOnClickListener(null);
        menuTextView = null;
    }
}
