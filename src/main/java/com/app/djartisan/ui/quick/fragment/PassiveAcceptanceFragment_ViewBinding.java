/*
 * Connects PassiveAcceptanceFragment's seven view fields and its submit click to a view hierarchy
 * and releases them again. The constructor looks up each required id in source and binds only the
 * but view to onViewClicked through a debouncing listener. unbind nulls target first, so a second
 * call throws IllegalStateException, then clears the fields and the listener.
 */
package com.app.djartisan.ui.quick.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import pl.droidsonroids.gif.GifImageView;

public class PassiveAcceptanceFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from the constructor until unbind; null marks the bindings as cleared.
     */
    private PassiveAcceptanceFragment target;

    private View butView;

    @UiThread
    public PassiveAcceptanceFragment_ViewBinding(final PassiveAcceptanceFragment target,
            View source) {
        this.target = target;

        // Each id must exist in source with the stated type; the quoted text names the field in
        // the failure message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mOkLayout=Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.passive_acceptance_crv, "field 'mRecyclerView'", CommonRecyclerView.class);
        target.mButLayout = Utils.findRequiredViewAsType(source, R.id.but_layout, "field 'mButLayout'", AutoLinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
        butView = view;
        // Only the but view is bound here, matching the single id in the fragment's @OnClick.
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
        PassiveAcceptanceFragment target = this.target;
        // The guard makes unbind valid only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mGifImageView = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mOkLayout=null;
        target.mRecyclerView = null;
        target.mButLayout = null;

        // The listener is removed before the view is dropped, so the button no longer references
        // the fragment.
        butView.setOnClickListener(null);
        butView = null;
    }
}
