/*
 * A DateTimePickerDialog that, once a date is picked, passes that date and the order's id to
 * HouseOrderListAdapter.confirmVisitTime.
 */
package com.app.djartisan.order.adapter;

import android.app.Activity;

import com.soltatro.framework.network.bean.house.HouseOrderListBean;
import com.soltatro.library.dialog3.DateTimePickerDialog;

class OrderPickerDialog extends DateTimePickerDialog {
    final HouseOrderListAdapter listener;
    final HouseOrderListBean order;

    OrderPickerDialog(HouseOrderListAdapter dateTimeListener, Activity activity, String title, int dateType, int dateRange, int start, HouseOrderListBean o) {
        super(activity, title, dateType, dateRange, start);
        listener = dateTimeListener;
        order = o;
    }

    @Override
    protected void onDateSelected(String date) {
        listener.confirmVisitTime(date, order.getOrderId());
    }
}
