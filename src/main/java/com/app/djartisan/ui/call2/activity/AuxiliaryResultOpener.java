/*
 * Bridges a brand-filter dialog's callbacks to the auxiliary result screen: whether the dialog
 * saves or resets, it opens the match result with the list activity's current goods group id and
 * billing stage id.
 */
package com.app.djartisan.ui.call2.activity;

import com.app.djartisan.call.dialog2.BrandFilterDialog;

class AuxiliaryResultOpener implements BrandFilterDialog.BrandActionListener {

    final CallAuxiliaryListActivity listActivity;

    AuxiliaryResultOpener(CallAuxiliaryListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onSave() {
        CallAuxiliaryResultActivity.startMatchResult(listActivity.activity, listActivity.matchGoodsGroupId, listActivity.billingStageId);
    }

    @Override
    public void onReset() {
        CallAuxiliaryResultActivity.startMatchResult(listActivity.activity, listActivity.matchGoodsGroupId, listActivity.billingStageId);
    }
}
