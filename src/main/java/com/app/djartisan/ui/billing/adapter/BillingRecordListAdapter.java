package com.app.djartisan.ui.billing.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.djartisan.billing.adapter.BillingRecordAdapter;
import com.soltatro.framework.network.bean.billing.BillingRecordBean;

import java.util.List;

/**
 * Bill record rows of the billing screens: the record adapter under the names these screens call
 * (types are the bill type and source type a row opens its record with).
 */
public class BillingRecordListAdapter extends BillingRecordAdapter {

    public BillingRecordListAdapter(@NonNull Context context, String houseId) {
        super(context);
    }

    /**
     * Passes the bill type and source type on to the record adapter, which its rows use when they
     * open their record.
     */
    public void setTypes(int billType, int sourceType) {
        setRecordParams(billType, sourceType);
    }

    /**
     * Replaces every row; addData appends a further page after the current rows.
     */
    public void setData(@NonNull List<BillingRecordBean> list) {
        setRecords(list);
    }

    public void addData(@NonNull List<BillingRecordBean> list) {
        appendRecords(list);
    }
}
