/*
 * Base adapter for DispatchAddressBean rows; it keeps the activity passed in next to the list, so
 * subclasses can use it.
 */
package com.app.djartisan.ui.my.activity;

import android.app.Activity;

import com.soltatro.framework.network.bean.dispatch.DispatchAddressBean;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * Rows of the order-taking settings; keeps the screen its confirm dialogs act on.
 */
abstract class DispatchAddressHandler extends CommonRecyclerAdapter<DispatchAddressBean> {
    /**
     * Package-private and final: subclasses in this package read it directly, and it never changes
     * after construction.
     */
    final Activity activity;

    DispatchAddressHandler(Activity activity, List<DispatchAddressBean> items, CommonRecyclerView recyclerView) {
        super(items, recyclerView, recyclerView, 1, 0);
        this.activity = activity;
    }
}
