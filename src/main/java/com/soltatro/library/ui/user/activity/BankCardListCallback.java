/*
 * Handles the bank list response for the add-card screen by turning the returned page of banks
 * into a wheel picker. The picker is stored on the activity's bankDialog field. Confirming a
 * choice writes the chosen bank bean to the activity's index field and puts its name into the
 * supplied text view. Both the success and failure paths hide the loading dialog before doing
 * anything else.
 */
package com.soltatro.library.ui.user.activity;

import android.widget.TextView;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.pay.BankCardInfoBean;
import com.soltatro.library.dialog3.SingleWheelDialog;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.network.callback.ResponseCallback;
import app.util.CollectionUtils;

class BankCardListCallback extends ResponseCallback<PageResultBean<BankCardInfoBean>> {
    final BankCardAddActivity activity;
    final TextView textView;

    BankCardListCallback(BankCardAddActivity bankCardAddActivity, TextView bankTextView) {
        super();
        activity = bankCardAddActivity;
        textView = bankTextView;
    }

    @Override
    public void onSuccess(ResultBean<PageResultBean<BankCardInfoBean>> resultBean) {
        LoadingDialog.hideLoading();
        PageResultBean<BankCardInfoBean> pageData = resultBean.getData();
        // A null page and an empty list both fall through to the same toast, so no picker is built
        // in either case.
        if (pageData != null && !CollectionUtils.isEmpty(pageData.getList())) {
            activity.bankDialog = new SingleWheelDialog<BankCardInfoBean>(activity.activity, "选择银行卡", pageData.getList()) {
                @Override
                protected String getItemText(BankCardInfoBean item) {
                    return item.getBankName();
                }

                @Override
                protected void onConfirm(BankCardInfoBean item) {
                    // Outer fields are reached through BankCardListCallback.this from inside the
                    // anonymous dialog. The activity's index holds the whole bank bean, not a
                    // position.
                    BankCardListCallback.this.activity.index = item;
                    BankCardListCallback.this.textView.setText(item.getBankName());
                }
            };
            activity.bankDialog.show();
        } else {
            ToastUtil.show(activity.activity, "未获取到银行信息");
        }
    }

    @Override
    public void onFailure(String code, String msg, Object data) {
        LoadingDialog.hideLoading();
        ToastUtil.show(activity.activity, msg);
    }
}
