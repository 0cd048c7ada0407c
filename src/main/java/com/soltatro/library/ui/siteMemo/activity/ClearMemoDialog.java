/*
 * Shows a dialog with selectable text items; picking any item asks the server to clear every memo
 * reminder for the house of the owning SiteMemoMessageActivity. A loading dialog covers the
 * request. On success the message screen is finished with RESULT_OK so its caller can reload; on
 * failure the server's message is shown as a toast. The API class that sends the request is chosen
 * by app type.
 */
package com.soltatro.library.ui.siteMemo.activity;

import android.app.Activity;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.library.R;
import com.soltatro.library.dialog3.SelectButtonDialog;
import com.bravoza.frame.library.view.ToastUtil;

import app.ui.dialog.LoadingDialog;
import app.house.api.HouseApi;
import app.network.callback.ResponseCallback;
import app.startup.AppConfig;

import java.util.List;

/**
 * Holds the message screen so the request can use its houseId and the success path can finish it.
 */
class ClearMemoDialog extends SelectButtonDialog<String> {
    final SiteMemoMessageActivity messageActivity;

    ClearMemoDialog(SiteMemoMessageActivity ctx, Activity activity, String title, List list) {
        super(activity, title, list);
        this.messageActivity = ctx;
    }

    @Override
    protected void onItemSelected(String item, int index) {
        // Shown before the request starts; each callback below hides it first.
        LoadingDialog.showLoadingById(messageActivity.activity, R.string.submit);
        ResponseCallback<Object> callback = new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> resultBean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(messageActivity.activity, "清空成功");
                // Sets the result before finish so the screen that started the message list
                // receives RESULT_OK for request code 4373.
                messageActivity.setResult(Activity.RESULT_OK);
                messageActivity.finish();
            }

            @Override
            public void onFailure(String code, String msg, Object viewObject) {
                LoadingDialog.hideLoading();
                ToastUtil.show(messageActivity.activity, msg);
            }
        };
        // The endpoint depends on the app type
        switch (AppConfig.getAppType()) {
            case 1:
            case 5:
                HouseApi.clearMemoRemind(messageActivity.houseId, callback);
                return;
            case 2:
                app.house.HouseApi.clearMemoRemind(messageActivity.houseId, callback);
                return;
            default:
                return;
        }
    }

    @Override
    protected String getItemText(String item) {
        // Items are already display strings, so each is shown as-is.
        return item;
    }
}
