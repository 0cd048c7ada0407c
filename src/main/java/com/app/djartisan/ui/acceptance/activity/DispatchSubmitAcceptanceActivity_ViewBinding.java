/*
 * Connects the views of DispatchSubmitAcceptanceActivity to its fields by id and routes taps on
 * back, menu01 and but to its onViewClicked. Each lookup throws at bind time if the view is
 * missing or has the wrong type. unbind nulls the fields and removes the three listeners, and it
 * may run only once per binding.
 */
package com.app.djartisan.ui.acceptance.activity;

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
import com.zhy.autolayout.AutoLinearLayout;

public class DispatchSubmitAcceptanceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private DispatchSubmitAcceptanceActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View backView;

    private View menu01View;

    private View butView;

    @UiThread
    public DispatchSubmitAcceptanceActivity_ViewBinding(DispatchSubmitAcceptanceActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DispatchSubmitAcceptanceActivity_ViewBinding(final DispatchSubmitAcceptanceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // Butter Knife's debouncing listener drops a tap that arrives before the previous one's
        // re-enable runs on the main thread; all three listeners call the same onViewClicked,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
        target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
        menu01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
        target.mStatueBar = Utils.findRequiredView(source, R.id.statue_bar, "field 'mStatueBar'");
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
        target.mLoadFail = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFail'", AutoLinearLayout.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mOkLayout'", AutoLinearLayout.class);
        target.mDispatchCrv = Utils.findRequiredViewAsType(source, R.id.dispatch_acceptance_crv, "field 'mDispatchCrv'", CommonRecyclerView.class);
        target.mSelectNum = Utils.findRequiredViewAsType(source, R.id.select_num, "field 'mSelectNum'", TextView.class);
        target.mAllNum = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'mAllNum'", TextView.class);
        // but has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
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
        DispatchSubmitAcceptanceActivity target = this.target;
        // Fails fast on a repeated unbind, before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mMenu01 = null;
        target.mRedImage = null;
        target.mStatueBar = null;
        target.mLoading = null;
        target.mLoadFail = null;
        target.mOkLayout = null;
        target.mDispatchCrv = null;
        target.mSelectNum = null;
        target.mAllNum = null;

        // Removing the listeners stops the views from holding a reference to the activity after
        // unbind.
        backView.setOnClickListener(null);
        backView = null;

        menu01View.setOnClickListener(null);
        menu01View = null;

        butView.setOnClickListener(null);
        butView = null;
    }
}
