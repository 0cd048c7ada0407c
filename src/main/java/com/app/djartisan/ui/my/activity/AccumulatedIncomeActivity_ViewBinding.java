/*
 * Binds the income screen's layout views into the activity's fields and sends clicks on four views
 * (back, menu, float layout, money-type layout) to the activity's single onViewClicked handler.
 * The constructor looks up each id in the source view and fails at once if an id is absent or the
 * view has the wrong type. It keeps the clickable views so unbind can detach their listeners
 * later. unbind may run only once: it clears the target reference, nulls every bound field, then
 * removes the listeners, so the activity holds no views after teardown.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class AccumulatedIncomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private AccumulatedIncomeActivity target;

    /**
     * These four clickable views are kept only so unbind can remove their listeners; the
     * money-type layout has no activity field, so its copy here is the only reference to it.
     */
    private View viewBack;

    private View viewMenu01;

    private View viewFloatLayout;

    private View viewMoneyTypeLayout;

    /**
     * Uses the window's decor view as the lookup root, so any id in the activity's content can be
     * found.
     */
    @UiThread
    public AccumulatedIncomeActivity_ViewBinding(AccumulatedIncomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccumulatedIncomeActivity_ViewBinding(final AccumulatedIncomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this field and method if the id
        // is absent; castView then throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // onViewClicked, which tells the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
        target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
        viewMenu01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a plain View with no cast, so any view type in the layout is accepted.
        target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", AutoRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.float_layout, "field 'mFloatLayout' and method 'onViewClicked'");
        target.mFloatLayout = Utils.castView(view, R.id.float_layout, "field 'mFloatLayout'", AutoLinearLayout.class);
        viewFloatLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'mMonthTv'", TextView.class);
        target.mMoneyType = Utils.findRequiredViewAsType(source, R.id.money_type, "field 'mMoneyType'", TextView.class);
        // This view is only a click target: no field receives it, so the description names only
        // the method.
        view = Utils.findRequiredView(source, R.id.money_type_layout, "method 'onViewClicked'");
        viewMoneyTypeLayout = view;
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
        AccumulatedIncomeActivity target = this.target;
        // A second call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the bindings count as released while the rest of the
        // method works on the local copy.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mMenu01 = null;
        target.mRedImage = null;
        target.mMoney = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mGifImageView = null;
        target.mRefreshLayout = null;
        target.mDataLayout = null;
        target.mFloatLayout = null;
        target.mMonthTv = null;
        target.mMoneyType = null;

        // Listeners are removed after the fields are nulled; each anonymous listener captures the
        // activity, so leaving them attached would keep it reachable from the views.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMenu01.setOnClickListener(null);
        viewMenu01 = null;
        viewFloatLayout.setOnClickListener(null);
        viewFloatLayout = null;
        viewMoneyTypeLayout.setOnClickListener(null);
        viewMoneyTypeLayout = null;
    }
}
