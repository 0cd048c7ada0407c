/*
 * Looks up each view the activity needs by resource id and assigns it to the matching field,
 * failing with a named message if a view is missing or of the wrong type. It also routes clicks on
 * the back, message and bottom buttons to `onViewClicked`. `unbind` later clears those fields and
 * listeners and can run only once per binding.
 */
package com.app.djartisan.ui.quick.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import pl.droidsonroids.gif.GifImageView;

public class AcceptanceResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in `unbind`, and its null value is how a second `unbind` call is detected.
     */
    private AcceptanceResultActivity target;
    /**
     * The three clickable views are kept so `unbind` can remove their listeners.
     */
    private View backView, menuView, butView;

    @UiThread
    public AcceptanceResultActivity_ViewBinding(AcceptanceResultActivity target) {
        // With no source view given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AcceptanceResultActivity_ViewBinding(AcceptanceResultActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        // The description string names both the field and the method, and it appears in the error
        // thrown if the view is absent.
        View view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // Every click is routed through `DebouncingOnClickListener` before reaching
        // `onViewClicked`, on top of the `ClickUtil` check done there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
        target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
        target.mLoadFail = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFail'", AutoLinearLayout.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mOkLayout'", AutoLinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.acceptance_result_crv, "field 'mRecyclerView'", CommonRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
        target.mBut = Utils.castView(view, R.id.but, "field 'mBut'", RKAnimationButton.class);
        butView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls every bound field and detaches the click listeners, so the views no longer call back
     * into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        AcceptanceResultActivity target = this.target;
        // Calling `unbind` a second time throws instead of clearing again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mGifImageView = null;
        target.mBack = null;
        target.mTitle = null;
        target.mMenu01 = null;
        target.mRedImage = null;
        target.mLoading = null;
        target.mLoadFail = null;
        target.mOkLayout = null;
        target.mRecyclerView = null;
        target.mBut = null;

        // Listeners are removed before the view references are dropped, because the listeners hold
        // the activity through `target`.
        backView.setOnClickListener(null);
        backView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        butView.setOnClickListener(null);
        butView = null;
    }
}
