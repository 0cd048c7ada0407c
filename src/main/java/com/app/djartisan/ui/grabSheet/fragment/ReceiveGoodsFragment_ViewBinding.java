/*
 * Looks up the six views a ReceiveGoodsFragment declares with @BindView and assigns them to its
 * fields, then clears them in unbind. Each lookup goes through Butterknife's
 * Utils.findRequiredViewAsType, which throws when the id is missing or the view has another class.
 * The quoted field name is what that error reports. Because unbind nulls mRefreshLayout, the
 * fragment's network callback checks that field for null before using it.
 */
package com.app.djartisan.ui.grabSheet.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class ReceiveGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind. A null value marks bindings as
     * already cleared.
     */
    private ReceiveGoodsFragment target;

    @UiThread
    public ReceiveGoodsFragment_ViewBinding(ReceiveGoodsFragment target, View source) {
        this.target = target;

        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
        target.mAutoRecyclerView = Utils.findRequiredViewAsType(source, R.id.autoRecyclerView, "field 'mAutoRecyclerView'", AutoRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReceiveGoodsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the fields, so a repeated unbind throws
            // IllegalStateException instead of running again.
            this.target = null;

            target.mLoadingLayout = null;
            target.mLoadFailedLayout = null;
            target.mGifImageView = null;
            target.mAutoRecyclerView = null;
            target.mRefreshLayout = null;
            target.mOkLayout = null;
        }
    }

}
