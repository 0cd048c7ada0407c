/*
 * Binds SearchAllActivity's search field, tag flow and history section by id. It routes taps on
 * back, delete and to_search to the activity's onViewClicked. Views that only carry a click
 * handler are not stored on the activity; the binding keeps them so that unbind can detach their
 * listeners. The one-argument constructor searches the window's decor view, so the content view
 * must already be set.
 */
package com.app.djartisan.ui.billing.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchAllActivity_ViewBinding implements Unbinder {
    private SearchAllActivity target;

    private View backView;
    @UiThread
    public SearchAllActivity_ViewBinding(SearchAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    private View toSearchView;

    private View deleteView;

    @UiThread
    public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when its id is missing from the layout, so the
        // layout must contain all three.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ClearWriteEditText.class);
        target.view01flow = Utils.findRequiredViewAsType(source, R.id.view01flow, "field 'view01flow'", RKFlowLayout.class);
        target.view01 = Utils.findRequiredViewAsType(source, R.id.view01, "field 'view01'", AutoLinearLayout.class);

        // The quoted text names only the handler, because this view is never assigned to an
        // activity field.
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        deleteView = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        toSearchView = Utils.findRequiredView(source, R.id.to_search, "method 'onViewClicked'");
        // All three listeners share onViewClicked, which tells them apart by view id.
        toSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAllActivity target = this.target;
        // Calling unbind a second time ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.search = null;
        target.view01flow = null;
        target.view01 = null;

        // Clearing the listeners drops their captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        toSearchView.setOnClickListener(null);
        toSearchView = null;
    }
}
