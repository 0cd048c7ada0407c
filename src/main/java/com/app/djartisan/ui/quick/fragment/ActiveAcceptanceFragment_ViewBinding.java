/*
 * Connects ActiveAcceptanceFragment's view fields and click handler to a view hierarchy and
 * releases them later. The constructor looks up each required id in source and assigns eight view
 * fields. It then hooks the but and to_add views to onViewClicked through debouncing listeners,
 * keeping both views so that unbind can detach them. unbind may run only once: it nulls target
 * first, so a second call throws IllegalStateException, and it then clears every field and
 * listener.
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

public class ActiveAcceptanceFragment_ViewBinding implements Unbinder {
    /**
     * Set from the constructor until unbind; null means the bindings were already cleared.
     */
    private ActiveAcceptanceFragment target;

    private View butView;
    private View toAddView;

    @UiThread
    public ActiveAcceptanceFragment_ViewBinding(final ActiveAcceptanceFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to be present in source with the given type; the quoted text
        // names the field in the failure message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_acceptance_crv, "field 'mRecyclerView'", CommonRecyclerView.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoDataLayout'", AutoLinearLayout.class);
        target.mButLayout = Utils.findRequiredViewAsType(source, R.id.but_layout, "field 'mButLayout'", AutoLinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
        butView = view;
        // Both buttons call the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_add, "method 'onViewClicked'");
        toAddView = view;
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
        ActiveAcceptanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mGifImageView = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mRecyclerView = null;
        target.mOkLayout = null;
        target.mNoDataLayout = null;
        target.mButLayout = null;

        // Listeners are removed before the held views are dropped, so those views stop referencing
        // the fragment.
        butView.setOnClickListener(null);
        butView = null;
        toAddView.setOnClickListener(null);
        toAddView = null;
    }
}
