/*
 * Binds the seven view fields of SendBillByCallActivity and routes clicks on back and layout to
 * its onViewClicked through DebouncingOnClickListener. The one-argument constructor searches the
 * window's decor view. unbind nulls the fields, detaches both listeners, and throws
 * IllegalStateException if it is called a second time.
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
import com.zhy.autolayout.AutoLinearLayout;

public class SendBillByCallActivity_ViewBinding implements Unbinder {
    private SendBillByCallActivity target;

    private View backView;
    /**
     * The layout view has no field in the activity; it is kept only so unbind can remove its
     * listener.
     */
    private View layoutView;

    @UiThread
    public SendBillByCallActivity_ViewBinding(SendBillByCallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendBillByCallActivity_ViewBinding(final SendBillByCallActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once because back is both the mBack field and a click target; the text names
        // both for the error raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
        target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
        target.mItemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'mItemAddress'", TextView.class);
        target.mItemNamePhone = Utils.findRequiredViewAsType(source, R.id.item_name_phone, "field 'mItemNamePhone'", TextView.class);
        // Clicks here reach the R.id.layout case of onViewClicked, which opens the send-confirm
        // dialog.
        view = Utils.findRequiredView(source, R.id.layout, "method 'onViewClicked'");
        layoutView = view;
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
        SendBillByCallActivity target = this.target;
        // The target reference serves as the bound flag: non-null means the bindings are live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mOkLayout = null;
        target.mItemAddress = null;
        target.mItemNamePhone = null;

        // The listeners are removed so the views no longer hold the listener objects that
        // reference the activity.
        backView.setOnClickListener(null);
        backView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
