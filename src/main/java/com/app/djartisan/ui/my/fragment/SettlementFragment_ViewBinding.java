/*
 * Binds the settlement fragment's layout to the fragment. The constructor looks up each view by
 * id, stores it in the matching field of the fragment, and sends clicks on seven views to the
 * fragment's single onViewClicked method through debouncing listeners. Each lookup is required, so
 * a layout missing any of these ids makes binding fail in the constructor. unbind is the single
 * teardown step: it clears the fragment's fields and removes the listeners, and it may run only
 * once per binding.
 */
package com.app.djartisan.ui.my.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * SettlementFragment 的视图绑定
 */
public class SettlementFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and nulled at the start of unbind, so
     * a null value marks the binding as already cleared.
     */
    private SettlementFragment target;

    /**
     * These seven views are kept only so unbind can detach their click listeners. Four of them
     * (back, but, month_layout, allLayout) have no field on the fragment at all.
     */
    private View moneyImageView;
    private View layout01View;
    private View layout02View;
    private View backView;
    private View butView;
    private View monthLayoutView;
    private View allLayoutView;

    @UiThread
    public SettlementFragment_ViewBinding(final SettlementFragment target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method. It is only used to
        // build the error message when the id is absent or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.moneyImage, "field 'mMoneyImage' and method 'onViewClicked'");
        target.mMoneyImage = Utils.castView(view, R.id.moneyImage, "field 'mMoneyImage'", ImageView.class);
        moneyImageView = view;
        // Rapid repeated clicks are filtered by the debouncing listener before doClick forwards
        // the view to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        target.mLayout01Tv01 = Utils.findRequiredViewAsType(source, R.id.layout01_tv01, "field 'mLayout01Tv01'", TextView.class);
        target.mLayout01Tv02 = Utils.findRequiredViewAsType(source, R.id.layout01_tv02, "field 'mLayout01Tv02'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout01, "field 'mLayout01' and method 'onViewClicked'");
        target.mLayout01 = Utils.castView(view, R.id.layout01, "field 'mLayout01'", AutoLinearLayout.class);
        layout01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayout02Tv01 = Utils.findRequiredViewAsType(source, R.id.layout02_tv01, "field 'mLayout02Tv01'", TextView.class);
        target.mLayout02Tv02 = Utils.findRequiredViewAsType(source, R.id.layout02_tv02, "field 'mLayout02Tv02'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout02, "field 'mLayout02' and method 'onViewClicked'");
        target.mLayout02 = Utils.castView(view, R.id.layout02, "field 'mLayout02'", AutoLinearLayout.class);
        layout02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mStateBar is bound as a plain View, so no type cast or type check is made.
        target.mStateBar = Utils.findRequiredView(source, R.id.statue_bar, "field 'mStateBar'");
        target.mCumulativeMoney = Utils.findRequiredViewAsType(source, R.id.cumulative_money, "field 'mCumulativeMoney'", RKAnimationButton.class);
        target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", AutoRecyclerView.class);
        target.mFloatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'mFloatLayout'", AutoLinearLayout.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tiem, "field 'mTime'", TextView.class);
        target.mOutMoneyTotal = Utils.findRequiredViewAsType(source, R.id.outMoneyTotal, "field 'mOutMoneyTotal'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoRelativeLayout.class);
        // Bound only for its click handler, so only the listener reference is kept here.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
        butView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_layout, "method 'onViewClicked'");
        monthLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.allLayout, "method 'onViewClicked'");
        allLayoutView = view;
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
        SettlementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMoneyImage = null;
        target.mMoney = null;
        target.mLayout01Tv01 = null;
        target.mLayout01Tv02 = null;
        target.mLayout01 = null;
        target.mLayout02Tv01 = null;
        target.mLayout02Tv02 = null;
        target.mLayout02 = null;
        target.mStateBar = null;
        target.mCumulativeMoney = null;
        target.mDataLayout = null;
        target.mFloatLayout = null;
        target.mTime = null;
        target.mOutMoneyTotal = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mGifImageView = null;
        target.mRefreshLayout = null;
        target.mOkLayout = null;

        // Each anonymous listener captures the fragment. Setting the listener to null before
        // dropping the view stops a surviving view from keeping the unbound fragment reachable.
        moneyImageView.setOnClickListener(null);
        moneyImageView = null;
        layout01View.setOnClickListener(null);
        layout01View = null;
        layout02View.setOnClickListener(null);
        layout02View = null;
        backView.setOnClickListener(null);
        backView = null;
        butView.setOnClickListener(null);
        butView = null;
        monthLayoutView.setOnClickListener(null);
        monthLayoutView = null;
        allLayoutView.setOnClickListener(null);
        allLayoutView = null;
    }
}
