/*
 * Connects HouseWorkerListActivity to its layout. The constructor looks up each view by ID, stores
 * it in the matching field, and attaches debouncing click listeners on back and menuText that both
 * call onViewClicked. unbind clears the fields and both listeners, and it may run only once. The
 * one-argument constructor searches the window's decor view, so it has to run after
 * setContentView.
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
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 接单记录
 */
public class HouseWorkerListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind nulls it and uses that to reject a second call.
     */
    private HouseWorkerListActivity target;

    /**
     * Kept so unbind can remove the two click listeners after the activity fields are cleared.
     */
    private View backView;
    private View menuTextView;

    @UiThread
    public HouseWorkerListActivity_ViewBinding(HouseWorkerListActivity target) {
        // Views are looked up in the whole window, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseWorkerListActivity_ViewBinding(final HouseWorkerListActivity target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the layout has no back view, rather than leaving mBack
        // null.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        // Repeated clicks arriving together are dropped here, before onViewClicked applies its own
        // fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.menuText, "field 'mMenuText' and method 'onViewClicked'");
        target.mMenuText = Utils.castView(view, R.id.menuText, "field 'mMenuText'", TextView.class);
        menuTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The search box takes no click listener here; its editor-action listener is set in
        // initView.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ClearWriteEditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HouseWorkerListActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mGifImageView = null;
        target.mAutoRecyclerView = null;
        target.mRefreshLayout = null;
        target.mMenuText = null;
        target.mSearch = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // capture target, after unbind.
        backView.setOnClickListener(null);
        backView = null;
        menuTextView.setOnClickListener(null);
        menuTextView = null;

    }
}
