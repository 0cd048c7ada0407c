/*
 * Extends BrandFilterDialog so that each tip string passed to showTip appears as a toast on the
 * owning CallAuxiliaryListActivity's activity, with no other action.
 */
package com.app.djartisan.ui.call2.activity;

import android.app.Activity;

import com.app.djartisan.call.dialog2.BrandFilterDialog;
import com.bravoza.frame.library.view.ToastUtil;

class AuxiliaryListToastCallback extends BrandFilterDialog {

    final CallAuxiliaryListActivity listActivity;

    AuxiliaryListToastCallback(CallAuxiliaryListActivity listActivity, Activity activity, String billingStageId) {
        super(activity, billingStageId);
        this.listActivity = listActivity;
    }

    @Override
    public void showTip(String s) {
        ToastUtil.show(listActivity.activity, s);
    }
}
