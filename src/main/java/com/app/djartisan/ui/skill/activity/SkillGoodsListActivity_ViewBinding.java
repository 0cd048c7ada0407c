/*
 * Binds SkillGoodsListActivity's six view fields to ids in its layout and routes back clicks to
 * onViewClicked through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the search root. unbind nulls the fields and removes the back listener; a second
 * call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class SkillGoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private SkillGoodsListActivity target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View viewBack;

    @UiThread
    public SkillGoodsListActivity_ViewBinding(SkillGoodsListActivity target) {
        // Must run after setContentView so the decor view contains the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkillGoodsListActivity_ViewBinding(final SkillGoodsListActivity target, View source) {
        this.target = target;

        View view;
        // The back view is both a field and a click target, so it is found once and then cast to
        // ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onViewClicked, since that handler takes no View.
                target.onViewClicked();
            }
        });
        // Each lookup throws if the view is missing or is not of the given class.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillGoodsListActivity target = this.target;
        // Guards against a second unbind; target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mGifImageView = null;
        target.mAutoRecyclerView = null;
        target.mRefreshLayout = null;
        // Removing the listener stops the back view from calling into the released activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
