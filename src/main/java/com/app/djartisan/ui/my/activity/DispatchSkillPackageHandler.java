/*
 * Base adapter for DispatchSkillPackageBean rows; it keeps the activity passed in next to the
 * list, so subclasses can use it.
 */
package com.app.djartisan.ui.my.activity;

import android.app.Activity;

import com.soltatro.framework.network.bean.dispatch.DispatchSkillPackageBean;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * Rows of the order-taking settings; keeps the screen its confirm dialogs act on.
 */
abstract class DispatchSkillPackageHandler extends CommonRecyclerAdapter<DispatchSkillPackageBean> {
    /**
     * Package-private and final: subclasses in this package read it directly, and it never changes
     * after construction.
     */
    final Activity activity;

    DispatchSkillPackageHandler(Activity activity, List<DispatchSkillPackageBean> items, CommonRecyclerView recyclerView) {
        super(items, recyclerView, recyclerView, 1, 0);
        this.activity = activity;
    }
}
