/*
 * Connects HouseOrderActivity's annotated fields to views found by id under a root view. It also
 * routes taps on the back, menu and phone views to onViewClicked through debouncing listeners, so
 * a tap passes both this debounce and the activity's own fast-click check. The constructor does
 * all the lookups at once, and unbind later nulls the fields and detaches the listeners. It can be
 * unbound only once.
 */
package com.app.djartisan.ui.grabSheet.activity;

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
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagCenterTextView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import pl.droidsonroids.gif.GifImageView;

public class HouseOrderActivity_ViewBinding implements Unbinder {
    private HouseOrderActivity target;

    /**
     * These three views are kept separately from the target's fields so unbind can still remove
     * their listeners after the fields are cleared.
     */
    private View viewBack;

    private View viewMobileLayout;

    private View viewMenu01;

    @UiThread
    public HouseOrderActivity_ViewBinding(HouseOrderActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView, or the
        // required-view lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseOrderActivity_ViewBinding(final HouseOrderActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and used both for the field cast and for attaching the click
        // listener. The description string names the field and method for the library's error
        // message when the id is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // Every tap is forwarded to the same onViewClicked, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
        target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
        viewMenu01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mFailLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mFailLayout'", AutoLinearLayout.class);
        target.mFloatTab = Utils.findRequiredViewAsType(source, R.id.float_tabs, "field 'mFloatTab'", TabLayout.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mQuickLogo = Utils.findRequiredViewAsType(source, R.id.quick_logo, "field 'mQuickLogo'", CommonRecyclerView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mHouseAddress = Utils.findRequiredViewAsType(source, R.id.house_address, "field 'mHouseAddress'", TagCenterTextView.class);
        target.mOwnerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'mOwnerName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mobile_layout, "field 'mMobileLayout' and method 'onViewClicked'");
        target.mMobileLayout = Utils.castView(view, R.id.mobile_layout, "field 'mMobileLayout'", AutoLinearLayout.class);
        viewMobileLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseOrderActivity target = this.target;
        // A second call finds target already null and throws, so the binding can be released only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mMenu01 = null;
        target.mLoadingLayout = null;
        target.mFailLayout = null;
        target.mFloatTab = null;
        target.mTabs = null;
        target.mQuickLogo = null;
        target.mViewpager = null;
        target.mScrollView = null;
        target.mGifImageView = null;
        target.mRefreshLayout = null;
        target.mHouseAddress = null;
        target.mOwnerName = null;
        target.mMobileLayout = null;

        // Clearing the listeners drops the inner classes' references to the target activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMenu01.setOnClickListener(null);
        viewMenu01 = null;
        viewMobileLayout.setOnClickListener(null);
        viewMobileLayout = null;
    }
}
