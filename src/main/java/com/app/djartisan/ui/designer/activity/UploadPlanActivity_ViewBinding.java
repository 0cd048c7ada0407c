/*
 * Binds UploadPlanActivity's views from its layout and sends clicks to it. The constructor looks
 * up each required view by id, casts it and assigns it to the activity's field. For the four
 * clickable ids it also keeps the view and attaches a DebouncingOnClickListener that calls
 * onViewClicked. unbind undoes all of this once, clearing every field and listener, and throws if
 * it is called again.
 */
package com.app.djartisan.ui.designer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public class UploadPlanActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private UploadPlanActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View backView;
    private View menuTextView;
    private View menu01View;
    private View butView;

    /**
     * Binds against the window's decor view, so setContentView must already have inflated the
     * layout, or the required lookups fail.
     */
    @UiThread
    public UploadPlanActivity_ViewBinding(UploadPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadPlanActivity_ViewBinding(UploadPlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error. castView throws when the view has a different type.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before its re-enable
        // step runs, on top of the ClickUtil check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
        target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
        menuTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
        target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
        menu01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHouseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'mHouseName'", TextView.class);
        target.mSquare = Utils.findRequiredViewAsType(source, R.id.square, "field 'mSquare'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
        target.mBut = Utils.castView(view, R.id.but, "field 'mBut'", TextView.class);
        butView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDataListView = Utils.findRequiredViewAsType(source, R.id.data_listview, "field 'mDataListView'", AutoRecyclerView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", EditText.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.nums, "field 'mNumber'", TextView.class);
        target.mPlanAddress = Utils.findRequiredViewAsType(source, R.id.plan_address, "field 'mPlanAddress'", AutoLinearLayout.class);
        target.mPlanSet = Utils.findRequiredViewAsType(source, R.id.plan_set, "field 'mPlanSet'", AutoLinearLayout.class);
        target.mPlanEt = Utils.findRequiredViewAsType(source, R.id.plan_et, "field 'mPlanEt'", RKAnimationLinearLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mMyScrollView'", MyScrollView.class);
        target.mRemarkContent = Utils.findRequiredViewAsType(source, R.id.remark_content, "field 'mRemarkContent'", TextView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
        target.mShowImageCrv = Utils.findRequiredViewAsType(source, R.id.show_image_crv, "field 'mShowImageCrv'", CommonRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadPlanActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBack = null;
        target.mTitle = null;
        target.mMenuText = null;
        target.mMenu01 = null;
        target.mHouseName = null;
        target.mSquare = null;
        target.mName = null;
        target.mBut = null;
        target.mDataListView = null;
        target.mEdit = null;
        target.mNumber = null;
        target.mPlanAddress = null;
        target.mPlanSet = null;
        target.mPlanEt = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mMyScrollView = null;
        target.mRemarkContent = null;
        target.mRemark = null;
        target.mShowImageCrv = null;

        // Removing the listeners means the views no longer keep the activity reachable through the
        // anonymous listeners, which hold target.
        backView.setOnClickListener(null);
        backView = null;
        menuTextView.setOnClickListener(null);
        menuTextView = null;
        menu01View.setOnClickListener(null);
        menu01View = null;
        butView.setOnClickListener(null);
        butView = null;
    }
}
