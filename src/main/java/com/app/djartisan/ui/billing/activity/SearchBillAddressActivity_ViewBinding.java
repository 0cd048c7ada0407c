/*
 * Binds SearchBillAddressActivity's search field and result list by id, and sends back and
 * to_search taps to its onViewClicked through debouncing listeners. The one-argument constructor
 * uses the window's decor view, so setContentView must come first. unbind clears the fields and
 * listeners and may run only once.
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
import com.zhy.autolayout.AutoRecyclerView;

public class SearchBillAddressActivity_ViewBinding implements Unbinder {
    private SearchBillAddressActivity target;

    private View backView;
    @UiThread
    public SearchBillAddressActivity_ViewBinding(SearchBillAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    private View toSearchView;

    @UiThread
    public SearchBillAddressActivity_ViewBinding(final SearchBillAddressActivity target, View source) {
        this.target = target;

        // Required lookups throw IllegalStateException when the id is absent, and cast the view to
        // the field's type.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ClearWriteEditText.class);
        target.mDataList = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'mDataList'", AutoRecyclerView.class);

        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // to_search is kept only in the binding so its listener can be removed later.
        toSearchView = Utils.findRequiredView(source, R.id.to_search, "method 'onViewClicked'");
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
        SearchBillAddressActivity target = this.target;
        // A second unbind call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.search = null;
        target.mDataList = null;

        // Removing the listeners releases their captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        toSearchView.setOnClickListener(null);
        toSearchView = null;
    }
}
