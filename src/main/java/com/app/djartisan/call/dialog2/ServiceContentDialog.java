/*
 * Bottom sheet that shows serviceBean's selected service entries in a vertical list.
 * BottomSheetBase obtains the layout from createContentView, and onShow fills the list and wires
 * the close control.
 */
package com.app.djartisan.call.dialog2;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.djartisan.databinding.DialogServiceContentBinding;
import com.app.djartisan.ui.call2.adapter.ServiceContentAdapter;
import com.soltatro.framework.network.bean.call.SelectServiceBean;
import com.soltatro.library.dialog3.BottomSheetBase;

import app.util.ClickUtil;
import app.util.CollectionUtils;

public class ServiceContentDialog extends BottomSheetBase<DialogServiceContentBinding> {

    private final SelectServiceBean serviceBean;

    public ServiceContentDialog(Activity activity, SelectServiceBean serviceBean) {
        super(activity);
        this.serviceBean = serviceBean;
    }

    @Override
    protected void onShow() {
        // A new adapter is created on each onShow, so every display rebuilds the list from
        // serviceBean.
        ServiceContentAdapter adapter = new ServiceContentAdapter(activity);
        content.typeList.setLayoutManager(new LinearLayoutManager(activity));
        content.typeList.setAdapter(adapter);
        // When the list is empty or missing, the adapter gets a fresh empty list instead of the
        // bean's value.
        if (!CollectionUtils.isEmpty(serviceBean.getSelectServiceDataList())) {
            adapter.setItems(serviceBean.getSelectServiceDataList());
        } else {
            adapter.setItems(CollectionUtils.newEmptyList());
        }

        // The hint view closes the sheet, with taps gated by ClickUtil.canClick.
        content.hint.setOnClickListener(v -> {
            if (!ClickUtil.canClick()) {
                return;
            }
            dismiss();
        });
    }

    @Override
    protected DialogServiceContentBinding createContentView() {
        return DialogServiceContentBinding.inflate(LayoutInflater.from(activity));
    }
}
