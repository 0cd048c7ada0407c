/*
 * Builds a dialog once, in the constructor, listing the given group-buy entries through a
 * GroupBuyAdapter. Events from that adapter go to the passed GoodArgumentAdapter. show() displays
 * the dialog, and the back image dismisses it.
 */
package com.soltatro.library.goods.details.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.soltatro.framework.network.bean.eshop.UserGroupBean;
import com.soltatro.library.R;
import com.soltatro.library.evaluate.adapter.GoodArgumentAdapter;
import com.soltatro.library.evaluate.adapter.GroupBuyAdapter;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.ClickUtil;

import java.util.List;

public class GoodsActivityDialog {
    private final RKDialog dialog;

    @SuppressLint("HandlerLeak")
    public GoodsActivityDialog(Activity context, List<UserGroupBean> userGroupBeans, GoodArgumentAdapter goodArgumentAdapter) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_goodsactivity, null);
        final ImageView back = (ImageView) view.findViewById(R.id.back);
        final CommonRecyclerView activityOrderDTOSForGroup = view.findViewById(R.id.activityOrderDTOSForGroup);
        // Unlike the bottom sheets, this dialog is built on the passed activity, with a
        // transparent background and no corner rounding.
        dialog = new RKDialog.Builder(context)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0).setBackgroundColorRes(R.color.transparent).setRroundCorner(0))
                .setCustomView(view)
                .build();
        // The recycler view is passed twice, followed by the numeric settings, matching the other
        // CommonRecyclerAdapter uses.
        GroupBuyAdapter groupBuyAdapter = new GroupBuyAdapter(activityOrderDTOSForGroup, activityOrderDTOSForGroup, 1, 0, 2);
        groupBuyAdapter.withoutItemDecoration();
        // The goods argument adapter becomes the group-buy adapter's listener.
        groupBuyAdapter.setListener(goodArgumentAdapter);
        activityOrderDTOSForGroup.setAdapter(groupBuyAdapter);
        // The items are supplied after the adapter is attached to the view.
        groupBuyAdapter.setItems(userGroupBeans);
        back.setOnClickListener(v -> {
            // The dialog is dismissed only when ClickUtil.isFastClick() returns true.
            if (!ClickUtil.isFastClick()) {
                return;
            }

            dialog.dismiss();
        });
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }
}
