/*
 * Date picker that forwards the picked date string and the owner's house order id to
 * confirmAppointmentTime; owner.houseOrder is read only at pick time, so it must be set by then.
 */
package com.app.djartisan.order.adapter;

import android.app.Activity;

import com.soltatro.library.dialog3.DateTimePickerDialog;

class OrderActionSelector extends DateTimePickerDialog {

    final OrderDetailAdapter owner;

    OrderActionSelector(OrderDetailAdapter owner, Activity context, String valueFormat, int dialogType, int layoutId, int positionTag) {
        super(context, valueFormat, dialogType, layoutId, positionTag);
        this.owner = owner;
    }

    @Override
    protected void onDateSelected(String date) {
        owner.confirmAppointmentTime(date, owner.houseOrder.getOrderId());
    }
}
