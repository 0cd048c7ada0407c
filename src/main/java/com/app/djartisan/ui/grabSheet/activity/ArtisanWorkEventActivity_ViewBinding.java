/*
 * Connects ArtisanWorkEventActivity's annotated fields to views in its layout by id and routes
 * clicks on the back, menu and submit views to its onViewClicked. The constructor must run after
 * the layout is set, because every lookup is required and fails when an id is missing. unbind
 * undoes this exactly once, nulling the fields and detaching the three listeners whose views it
 * keeps.
 */
package com.app.djartisan.ui.grabSheet.activity;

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
import com.zhy.autolayout.AutoRelativeLayout;

public class ArtisanWorkEventActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ArtisanWorkEventActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View backView;
    private View menuView;
    private View butView;

    @UiThread
    public ArtisanWorkEventActivity_ViewBinding(ArtisanWorkEventActivity target) {
        // Binding against the window's decor view searches the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtisanWorkEventActivity_ViewBinding(final ArtisanWorkEventActivity target, View source) {
        this.target = target;

        View view;
        // The description string ends up in the error message if the view is missing or of the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener drops a click that follows another too closely, in
        // addition to the activity's own fast-click check.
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
        target.mStatueBar = Utils.findRequiredView(source, R.id.statue_bar, "field 'mStatueBar'");
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleLayout'", AutoRelativeLayout.class);
        target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'mNoticeLayout'", AutoLinearLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoading'", AutoLinearLayout.class);
        target.mLoadFail = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFail'", AutoLinearLayout.class);
        // The content layout is bound from the activity layout's R.id.layout; the item rows also
        // contain an R.id.layout, which the adapters look up separately through their holders.
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mOkLayout'", AutoLinearLayout.class);
        target.mSingleCrv = Utils.findRequiredViewAsType(source, R.id.single_work_event_crv, "field 'mSingleCrv'", CommonRecyclerView.class);
        target.mDispatchCrv = Utils.findRequiredViewAsType(source, R.id.dispatch_work_event_crv, "field 'mDispatchCrv'", CommonRecyclerView.class);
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

    @Override
    @CallSuper
    public void unbind() {
        ArtisanWorkEventActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mMenu01 = null;
        target.mRedImage = null;
        target.mStatueBar = null;
        target.mTitleLayout = null;
        target.mNoticeLayout = null;
        target.mLoading = null;
        target.mLoadFail = null;
        target.mOkLayout = null;
        target.mSingleCrv = null;
        target.mDispatchCrv = null;
        target.mBut = null;

        // Removing the listeners drops their references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        butView.setOnClickListener(null);
        butView = null;
    }
}
