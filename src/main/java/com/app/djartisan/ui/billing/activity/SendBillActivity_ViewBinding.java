/*
 * Wires SendBillActivity's bound fields and click handler to views found under a root view, and
 * later releases them. The one-argument constructor uses the activity window's decor view as that
 * root. Each of back, send_to_friend and search_layout gets a DebouncingOnClickListener that
 * forwards to onViewClicked. The three views are kept so unbind can clear their listeners. unbind
 * may run only once; a second call throws IllegalStateException.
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
import com.zhy.autolayout.AutoRecyclerView;

public class SendBillActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a repeated call.
     */
    private SendBillActivity target;

    private View backView;
    private View sendToFriendView;
    private View searchLayoutView;

    @UiThread
    public SendBillActivity_ViewBinding(SendBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendBillActivity_ViewBinding(final SendBillActivity target, View source) {
        this.target = target;

        View view;
        // The back view is both a bound field and a click target, so it is looked up once, cast to
        // ImageView, and then given the listener. The text names the field and method for the
        // error raised when the view is missing.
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
        target.mDataList = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mDataList'", AutoRecyclerView.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
        // mNoData and mState are declared as plain View, so they are found without a type cast.
        target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
        target.mState = Utils.findRequiredView(source, R.id.state, "field 'mState'");
        // send_to_friend and search_layout have no field in the activity; they are held here only
        // so their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.send_to_friend, "method 'onViewClicked'");
        sendToFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
        searchLayoutView = view;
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
        SendBillActivity target = this.target;
        // Fails fast on a second unbind instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so that any later unbind call hits the check above.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mLoadingLayout = null;
        target.mLoadFailedLayout = null;
        target.mDataList = null;
        target.mOkLayout = null;
        target.mNoData = null;
        target.mState = null;

        backView.setOnClickListener(null);
        backView = null;
        sendToFriendView.setOnClickListener(null);
        sendToFriendView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
