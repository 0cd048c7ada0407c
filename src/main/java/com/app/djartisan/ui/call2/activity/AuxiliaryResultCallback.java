/*
 * Extends BrandFilterDialog so that showTip first toasts the tip on the owning
 * CallAuxiliaryListActivity's activity and then opens CallAuxiliaryResultActivity's match-result
 * screen.
 */
package com.app.djartisan.ui.call2.activity;

import android.app.Activity;

import com.app.djartisan.call.dialog2.BrandFilterDialog;
import com.bravoza.frame.library.view.ToastUtil;

class AuxiliaryResultCallback extends BrandFilterDialog {

    final CallAuxiliaryListActivity listActivity;

    AuxiliaryResultCallback(CallAuxiliaryListActivity listActivity, Activity activity, String billingStageId) {
        super(activity, billingStageId);
        this.listActivity = listActivity;
    }

    @Override
    public void showTip(String s) {
        ToastUtil.show(listActivity.activity, s);
        // matchGoodsGroupId and billingStageId are read from listActivity when the tip arrives,
        // not when this object is built.
        CallAuxiliaryResultActivity.startMatchResult(listActivity.activity, listActivity.matchGoodsGroupId, listActivity.billingStageId);
    }
}
