/*
 * Fetches this device's push tags and alias from the server and applies them through JPush,
 * choosing the request by project type. If the result is missing or has no tags, the tags are
 * cleared and syncTags is scheduled again one minute later. This repeats until a result with tags
 * arrives. For project types other than 1 to 5, no request is made and nothing is retried.
 */
package app.push.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.push.PushTagBean;

import app.startup.AppConfig;
import app.util.CollectionUtils;
import app.push.PushApi;
import app.network.callback.ResponseCallback;
import com.soltatro.library.base.BaseApplication;

import java.util.List;

/**
 * 作用：从服务端获取并设置推送的 Tag 和 Alias
 */

@SuppressLint("HandlerLeak")
public class PushTagSync {

    public static void syncTags() {

        // 请求的回调
        ResponseCallback<PushTagBean> callback = new ResponseCallback<PushTagBean>() {
            @Override
            public void onSuccess(ResultBean<PushTagBean> result) {
                PushTagBean pushTagBean = result.getData();

                // Missing data or an empty tag list goes down the failure path, so the tags are
                // cleared and a retry is scheduled.
                if (pushTagBean == null || CollectionUtils.isEmpty(pushTagBean.getTags())) {
                    onFailure("");
                    return;
                }

                // 请求成功  设置tag
                List<String> tagList = pushTagBean.getTags();
                // The list is copied into an array because toTagSet only accepts String[].
                String[] tags = new String[tagList.size()];
                for (int i = 0; i < tagList.size(); i++) {
                    tags[i] = tagList.get(i);
                }

                // Sequence 0 is used for every call. Because the tags pass through toTagSet, one
                // invalid tag makes the whole set null.
                JPushInterface.setTags(BaseApplication.getInstance().getDelegate(), 0,
                        PushHelper.toTagSet(tags));

                //设置alias
                if (!TextUtils.isEmpty(pushTagBean.getAlias())){
                    JPushInterface.setAlias(BaseApplication.getInstance().getDelegate(), 0,
                            pushTagBean.getAlias());
                }
            }

            // toTagSet returns null for an empty array, so null is what reaches setTags when the
            // tags are cleared here.
            @Override
            public void onFailure(String code, String msg, Object data) {

                // 清空tag保证没有多余的标签
                JPushInterface.setTags(BaseApplication.getInstance().getDelegate(), 0,
                        PushHelper.toTagSet(new String[]{}));

                // 一分钟后重试
                new Handler() {
                    // The handler is bound to the looper of the thread running onFailure, so that
                    // thread needs a looper. After 60 × 1000 = 60,000 ms its message starts a
                    // fresh syncTags request.
                    @Override
                    public void handleMessage(Message msg) {
                        syncTags();
                    }
                }.sendEmptyMessageDelayed(1, 60 * 1000);
            }
        };

        // Types 1 and 5 use the same endpoint. Types 2, 3 and 4 each use their own API class.
        switch (AppConfig.getProjectType()) {
            case 1:
            case 5:
                PushApi.getPushTags(callback);
                break;
            case 2:
                app.api.push.PushApi.getPushTag(callback);
                break;
            case 3:
                app.admin.push.PushApi.getPushTag(callback);
                break;
            case 4:
                app.api.push2.PushApi.getPushTags(callback);
                break;
        }
    }
}
