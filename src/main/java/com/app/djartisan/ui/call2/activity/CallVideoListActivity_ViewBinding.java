/*
 * Connects CallVideoListActivity's annotated view fields and its back-button click to views found
 * under a root view, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the target. The back view is kept in a field so
 * that unbind can remove its click listener.
 */
package com.app.djartisan.ui.call2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class CallVideoListActivity_ViewBinding implements Unbinder {
    private CallVideoListActivity target;

    /**
     * Kept only so that unbind can remove the click listener set in the constructor.
     */
    private View backView;

    @UiThread
    public CallVideoListActivity_ViewBinding(CallVideoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallVideoListActivity_ViewBinding(final CallVideoListActivity target, View source) {
        this.target = target;

        View view;
        // Finds the view under source and fails with a message naming the field and method if the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // Forwards back taps to onViewClicked; the debouncing listener drops repeated taps that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mDataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDataList'", AutoRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CallVideoListActivity target = this.target;
        // Clearing the target first makes a second unbind call throw instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mDataList = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
