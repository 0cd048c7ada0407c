/*
 * Connects the insurance screen's layout to the activity: it looks up twelve annotated fields by
 * id and sends clicks on back, menu, buy and see-detail to onViewClicked. A lookup fails at once
 * with an IllegalStateException if an id is missing or its view has the wrong type. The four
 * clickable views are kept so unbind can detach their listeners. unbind may run once: it nulls the
 * target first, then every field, then the listeners.
 */
package com.app.djartisan.ui.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BuyInsuranceActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in; unbind sets this to null to mark the bindings as cleared.
     */
    private BuyInsuranceActivity target;

    /**
     * These views are held only so unbind can detach their click listeners; buy and see-detail
     * have no activity field, so these are the only references to them.
     */
    private View viewBack;

    private View viewMenu01;

    private View viewBut;

    private View viewSeeDetail;

    @UiThread
    public BuyInsuranceActivity_ViewBinding(BuyInsuranceActivity target) {
        // The decor view as root makes every view in the window reachable by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyInsuranceActivity_ViewBinding(final BuyInsuranceActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message if the lookup or the
        // ImageView cast fails.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // All four listeners forward to the same onViewClicked, which switches on the view id; the
        // debouncing wrapper filters out rapid repeat clicks first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // Plain View lookup with no cast, since the activity only changes its layout params.
        target.mStateBar = Utils.findRequiredView(source, R.id.state_bar, "field 'mStateBar'");
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", AutoRelativeLayout.class);
        // Typed as RKAnimationButton to match the field, so a layout that uses another type fails
        // here rather than at the badge update.
        target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
        view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
        target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
        viewMenu01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mIdNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'mIdNum'", TextView.class);
        target.mInsurancePrice = Utils.findRequiredViewAsType(source, R.id.insurance_price, "field 'mInsurancePrice'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mFailLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mFailLayout'", AutoLinearLayout.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
        // Click-only view: the buy button has no field, so the error text names only the method.
        view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
        viewBut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.see_detail, "method 'onViewClicked'");
        viewSeeDetail = view;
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
        BuyInsuranceActivity target = this.target;
        // Reached when unbind runs a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mStateBar = null;
        target.mTitleLayout = null;
        target.mRedImage = null;
        target.mMenu01 = null;
        target.mUserName = null;
        target.mIdNum = null;
        target.mInsurancePrice = null;
        target.mLoadingLayout = null;
        target.mFailLayout = null;
        target.mOkLayout = null;

        // Listeners are detached after the fields are cleared; they capture the activity, so
        // leaving them attached would keep it reachable from the view tree.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMenu01.setOnClickListener(null);
        viewMenu01 = null;
        viewBut.setOnClickListener(null);
        viewBut = null;
        viewSeeDetail.setOnClickListener(null);
        viewSeeDetail = null;
    }
}
