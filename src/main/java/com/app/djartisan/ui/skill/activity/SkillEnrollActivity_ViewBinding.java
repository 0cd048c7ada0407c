/*
 * Binds SkillEnrollActivity's annotated view fields to ids in its layout and routes clicks on six
 * views to onViewClicked through ButterKnife's DebouncingOnClickListener. The one-argument
 * constructor passes the window's decor view as the search root to the two-argument one, which
 * does all lookups. Each clickable view is kept in its own field so that unbind can detach its
 * listener. unbind nulls the target's view fields and removes the listeners; a second call throws.
 */
package com.app.djartisan.ui.skill.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.soltatro.library.widget.view.MyScrollView;
import com.zhy.autolayout.AutoLinearLayout;

public class SkillEnrollActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private SkillEnrollActivity target;

    /**
     * The clickable views are retained only so unbind can remove their listeners.
     */
    private View viewBack;
    private View viewSubmit;
    private View viewBack02;
    private View viewMobile01;
    private View viewMobile02;

    @UiThread
    public SkillEnrollActivity_ViewBinding(SkillEnrollActivity target) {
        // Lookups cover the whole window content, so this must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkillEnrollActivity_ViewBinding(final SkillEnrollActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, with the description string in the
        // error. The back view is both a field and a click target, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // Adds ButterKnife's debouncing on top of the activity's own ClickUtil check before
        // calling onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType throws if the view is missing or is not of the given class.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mRealName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'mRealName'", TextView.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", ClearWriteEditText.class);
        target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'mCardNumber'", TextView.class);
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'mCityTv'", TextView.class);
        target.mLayout01 = Utils.findRequiredViewAsType(source, R.id.layout01, "field 'mLayout01'", AutoLinearLayout.class);
        target.mLayout02 = Utils.findRequiredViewAsType(source, R.id.layout02, "field 'mLayout02'", AutoLinearLayout.class);
        target.mLayout03 = Utils.findRequiredViewAsType(source, R.id.layout03, "field 'mLayout03'", AutoLinearLayout.class);
        target.mLayout04 = Utils.findRequiredViewAsType(source, R.id.layout04, "field 'mLayout04'", AutoLinearLayout.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", MyScrollView.class);
        // Submit, second back, both mobile buttons and again are click targets only, with no
        // activity field.
        view = Utils.findRequiredView(source, R.id.submit_but, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_02, "method 'onViewClicked'");
        viewBack02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mobile_but_01, "method 'onViewClicked'");
        viewMobile01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mobile_but_02, "method 'onViewClicked'");
        viewMobile02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stored in viewAgain, which is declared after the constructor; Java field order does not
        // affect this.
        view = Utils.findRequiredView(source, R.id.again_but, "method 'onViewClicked'");
        viewAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    private View viewAgain;

    @Override
    @CallSuper
    public void unbind() {
        SkillEnrollActivity target = this.target;
        // Guards against a second unbind; target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the views.
        target.mBack = null;
        target.mTitle = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mRealName = null;
        target.mMobile = null;
        target.mCardNumber = null;
        target.mCityTv = null;
        target.mLayout01 = null;
        target.mLayout02 = null;
        target.mLayout03 = null;
        target.mLayout04 = null;
        target.mOkLayout = null;
        // Each listener is removed, so these views no longer call back into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewBack02.setOnClickListener(null);
        viewBack02 = null;
        viewMobile01.setOnClickListener(null);
        viewMobile01 = null;
        viewMobile02.setOnClickListener(null);
        viewMobile02 = null;
        viewAgain.setOnClickListener(null);
        viewAgain = null;
    }
}
