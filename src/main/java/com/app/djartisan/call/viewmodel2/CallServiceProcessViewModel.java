/*
 * Loads the service-process page for one call and finishes the call service when the user submits.
 * Other screens share this view model: CallHouseTypeViewModel looks it up in VMStoreManager by
 * ACTIVITY_NAME and calls loadProcess after a house-type change. setCallId must run before
 * loadProcess, submitList or removeCache, since each of them reads callId. A successful submit
 * forwards a task message, broadcasts event 4457, clears the HouseSpaceCache entries for the call,
 * and closes the activity.
 */
package com.app.djartisan.call.viewmodel2;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.app.djartisan.R;
import com.app.djartisan.call.cache.HouseSpaceCache;
import com.soltatro.framework.message.bean.IMTaskBean;
import com.soltatro.framework.mvvi.bean.UIErrorBean;
import com.soltatro.framework.network.bean.call2.CallServiceBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.view.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import app.artisan.call.CallApi;
import app.base.viewmodel.BaseViewModel;
import app.network.callback.ResponseCallback;
import app.ui.dialog.LoadingDialog;
import app.util.CollectionUtils;
import app.util.MessageFactory;

import app.base.core.im.chat.helper.BuddyMessageSender;

public class CallServiceProcessViewModel extends BaseViewModel {

    /**
     * Store key that other view models use to fetch this same instance from VMStoreManager.
     */
    public static final String ACTIVITY_NAME = "CallServiceProcessActivity";

    private final MutableLiveData<CallServiceBean> processLiveData = new MutableLiveData<>();

    private Long callId;

    private void removeCache() {
        // Cache keys are built by appending strings to callId. For callId 15 they are "152022" and
        // "152022flag"; a null callId gives "null2022".
        String key = callId + "2022";
        String flag = key + "flag";
        HouseSpaceCache.getInstance().clearCache(key);
        HouseSpaceCache.getInstance().clearCache(flag);
    }

    @Override
    public void loadData() {
        loadProcess();
    }

    @Override
    public void refreshData() {

    }

    public MutableLiveData<CallServiceBean> getProcessLiveData() {
        return processLiveData;
    }

    public void loadProcess() {
        CallApi.getCallServiceProcessPage(callId, new ResponseCallback<CallServiceBean>() {
            @Override
            public void onSuccess(ResultBean<CallServiceBean> bean) {
                CallServiceBean data = bean.getData();
                // Only a bean with a non-empty process list is published. Anything else goes to
                // onError with an empty message.
                if (data == null || CollectionUtils.isEmpty(data.getProcessList())) {
                    onError("");
                    return;
                }
                processLiveData.setValue(data);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                getErrorLiveData().setValue(new UIErrorBean(errorCode, errorMsg, extra));
            }
        });
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }

    public void submitList(Activity activity) {
        // The loading dialog shown here is hidden in both callbacks.
        LoadingDialog.showLoadingById(activity, R.string.submit);
        CallApi.finishCallService(callId, new ResponseCallback<IMTaskBean>() {
            @Override
            public void onSuccess(ResultBean<IMTaskBean> bean) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, "已生成清单并发送给业主");
                IMTaskBean task = bean.getData();
                // The task message is sent only when the response carries a task with a non-empty
                // receiver IM account. The toast, event and cleanup below run either way.
                if (task != null && !TextUtils.isEmpty(task.getAcceptImAccount())) {
                    BuddyMessageSender.sendTaskMessage(task.getAcceptImAccount(), task);
                }
                EventBus.getDefault().post(MessageFactory.createMessage(4457));
                // The cache is cleared only after a successful finish, so a failed submit keeps
                // the locally collected house-space data.
                removeCache();
                activity.finish();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Object extra) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, errorMsg);
            }
        });
    }
}
