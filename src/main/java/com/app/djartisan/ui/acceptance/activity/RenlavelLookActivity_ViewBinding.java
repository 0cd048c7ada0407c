/*
 * Connects the title bar, tabs, view pager and three state layouts of RenlavelLookActivity to its
 * fields by id. Taps on back and menuText go to its onViewClicked through debounced listeners.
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

/**
 * Binds the views and click handlers of RenlavelLookActivity; unbind() releases them and may run
 * only once per binding.
 */
public class RenlavelLookActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second call throw.
     */
    private RenlavelLookActivity target;

    /**
     * Kept only so unbind can remove the back listener.
     */
    private View backView;

    private View menuTextView;

    @UiThread
    public RenlavelLookActivity_ViewBinding(RenlavelLookActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenlavelLookActivity_ViewBinding(final RenlavelLookActivity target, View source) {
        this.target = target;

        View view;
        // Lookup throws when the id is missing, with a message naming mBack and onViewClicked.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // findRequiredViewAsType also throws when the found view is not of the given class, here
        // TabLayout.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
        // menuText has no field; only its click is bound, to the same onViewClicked as back.
        view = Utils.findRequiredView(source, R.id.menuText, "method 'onViewClicked'");
        menuTextView = view;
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
        RenlavelLookActivity target = this.target;
        // A repeated unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mTabs = null;
        target.mViewpager = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mOkLayout = null;

        // Removing the listeners drops the views' reference back to the activity.
        backView.setOnClickListener(null);
        backView = null;

        menuTextView.setOnClickListener(null);
        menuTextView = null;
    }
}
