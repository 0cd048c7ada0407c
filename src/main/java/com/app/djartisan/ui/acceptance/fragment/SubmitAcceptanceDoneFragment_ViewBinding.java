/*
 * Connects SubmitAcceptanceDoneFragment to its inflated view. The constructor looks up each
 * required view by id, assigns it to the fragment's fields, and wires the but view to
 * onViewClicked through a debouncing listener. unbind reverses all of this and can run only once.
 */
package com.app.djartisan.ui.acceptance.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class SubmitAcceptanceDoneFragment_ViewBinding implements Unbinder {
    private SubmitAcceptanceDoneFragment target;

    private View butView;

    @UiThread
    public SubmitAcceptanceDoneFragment_ViewBinding(final SubmitAcceptanceDoneFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.done_acceptance_crv, "field 'mRecyclerView'", CommonRecyclerView.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", MyScrollView.class);
        target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'mButtonLayout'", AutoLinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
        // The view is kept so that unbind can remove its listener later.
        butView = view;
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
        SubmitAcceptanceDoneFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mRecyclerView = null;
        target.mOkLayout = null;
        target.mButtonLayout = null;

        // Clears the listener so that the view no longer holds a reference to the fragment after
        // unbinding.
        butView.setOnClickListener(null);
        butView = null;
    }
}
