/*
 * Runs when the user confirms a two-button dialog about one address: the confirm action passes the
 * handler's activity and that address's sort value to
 * DispatchConfigurationActivity.setAddressSort, and the cancel action does nothing.
 */
package com.app.djartisan.ui.my.activity;

import com.app.djartisan.call.dialog2.TwoButtonDialog;
import com.soltatro.framework.network.bean.dispatch.DispatchAddressBean;

 class AddressSortCallback implements TwoButtonDialog.ButtonClickListener {
    final DispatchAddressHandler outer;
    final DispatchAddressBean address;

    AddressSortCallback(DispatchAddressHandler outer, DispatchAddressBean address) {
        this.outer = outer;
        this.address = address;
    }

    @Override public void onConfirm() {
        DispatchConfigurationActivity.setAddressSort(outer.activity, address.getSort());
    }
    @Override public void onCancel() {}
}
