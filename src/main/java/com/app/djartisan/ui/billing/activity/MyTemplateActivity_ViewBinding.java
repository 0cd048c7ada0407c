/*
 * Binds MyTemplateActivity to its layout with ButterKnife. It resolves each required view by id,
 * casts it to its field type and assigns it to the activity. Back, menuText and but each get a
 * debouncing listener that calls the activity's onViewClicked. unbind clears the fields and the
 * listeners and may run only once per binding. Back and menuText serve as both a field and a click
 * target, so a single lookup fills the field and receives the listener. The but button is bound
 * only for clicks and gets no field.
 */
package com.app.djartisan.ui.billing.activity;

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

/**
 * 我的模板
 */
public class MyTemplateActivity_ViewBinding implements Unbinder {


    private MyTemplateActivity target;

    /**
     * Kept so that unbind can detach the click listeners from these three views.
     */
    private View viewBack;
    private View viewMenuText;
    private View viewBut;

    @UiThread
    public MyTemplateActivity_ViewBinding(MyTemplateActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTemplateActivity_ViewBinding(final MyTemplateActivity target, View source) {
        this.target = target;

        View view;
        // The description names both uses, so an error for a missing view shows the field and the
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        // castView checks that the view found is an ImageView and fails with the field name if it
        // is not.
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // The debouncing listener drops clicks that arrive too soon after one it has just handled,
        // on top of the ClickUtil check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
        target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
        viewMenuText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
        // The but button is bound for clicks only, so it is looked up without a cast and gets no
        // activity field.
        view = Utils.findRequiredView(source, R.id.but, "method 'onViewClicked'");
        viewBut = view;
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
        MyTemplateActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the views held by the activity after unbinding.
        target.mBack = null;
        target.mTitle = null;
        target.mMenuText = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mGifImageView = null;
        target.mAutoRecyclerView = null;
        target.mRefreshLayout = null;
        target.mOkLayout = null;

        // Removing the listeners stops a late click from reaching onViewClicked once the bindings
        // are gone.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMenuText.setOnClickListener(null);
        viewMenuText = null;
        viewBut.setOnClickListener(null);
        viewBut = null;
    }
}
