/*
 * Connects PlatformTemplateActivity's view fields and its click handler to the inflated layout.
 * The one-argument constructor searches the window's decor view, so it can only run after
 * setContentView. The two-argument constructor looks up each id, casts the view to the field's
 * type and stores it on the activity. It also forwards back and menuText taps to onViewClicked
 * through a debouncing listener. unbind undoes this by clearing the fields and listeners, and may
 * be called only once.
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

public class PlatformTemplateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private PlatformTemplateActivity target;

    /**
     * The back and menu views are kept here so that unbind can detach their listeners.
     */
    private View backView;
    @UiThread
    public PlatformTemplateActivity_ViewBinding(PlatformTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    private View menuTextView;

    @UiThread
    public PlatformTemplateActivity_ViewBinding(final PlatformTemplateActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is not in the layout. The
        // quoted text only names the field and method in that error message.
        backView = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is assigned to the field.
        target.mBack = Utils.castView(backView, R.id.back, "field 'mBack'", ImageView.class);
        // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the view
        // to the activity's handler.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call, and the binding keeps
        // no copy of them.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        menuTextView = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
        target.mMenuText = Utils.castView(menuTextView, R.id.menuText, "field 'mMenuText'", TextView.class);
        menuTextView.setOnClickListener(new DebouncingOnClickListener() {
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
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformTemplateActivity target = this.target;
        // A second unbind call ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mMenuText = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mGifImageView = null;
        target.mAutoRecyclerView = null;
        target.mRefreshLayout = null;
        target.mOkLayout = null;

        // Detaching the listeners releases the anonymous listeners, which reach the activity
        // through the captured target.
        backView.setOnClickListener(null);
        backView = null;
        menuTextView.setOnClickListener(null);
        menuTextView = null;
    }
}
