/*
 * Stores instant-messaging data in the "im" preferences file: the account, a serialized LoginInfo,
 * four unread counters, a reason counter, an earphone flag and per-key product histories. Several
 * keys are suffixed with the current uid from UserCache, so they follow whoever is logged in,
 * while newsMessageNum, taskMessageNum and messageNum are shared across users. Every counter
 * setter schedules a refresh through a Handler that waits 500 ms and drops any pending request
 * first, so a burst of writes ends in one badge refresh and one EventBus event.
 */
package com.soltatro.framework.cache;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.push.util.BadgeManager;
import app.util.MessageFactory;

import com.soltatro.framework.message.bean.IMProductBean;
import com.soltatro.library.base.BaseApplication;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ImCache extends BaseCache {

    private static ImCache instance;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BadgeManager.refreshBadge(BaseApplication.getInstance());
            BadgeManager.refreshAll();
            EventBus.getDefault().post(MessageFactory.create(660023));
        }
    };


    private ImCache() {
        super("im");
    }

    public static ImCache getInstance() {
        if (instance == null) {
            instance = new ImCache();
        }
        return instance;
    }

    private void scheduleRefresh() {
        // Removing pending what=1 messages before posting restarts the delay: setMessageNum then
        // setTaskMessageNum 200 ms later yields one refresh about 700 ms after the first call.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public void clearAll() {
        setAccount("");
        setMessageNum(0);
        setNewsMessageNum(0);
        setTaskMessageNum(0);
        setReasonNum(0);
        setUnreadCountNum(0);
        // Storing null writes an empty string, so getLoginInfo returns null afterwards.
        setLoginInfo(null);
        scheduleRefresh();
    }

    public int getTotalUnreadCount() {
        // Leaves reasonNum out of the total.
        return getUnreadCountNum() + getMessageNum() + getTaskMessageNum() + getNewsMessageNum();
    }


    public String getAccount() {
        // With no stored user the uid is 0, so the key becomes "account0".
        return getString("account" + UserCache.getInstance().getUid());
    }

    public LoginInfo getLoginInfo() {
        return getObject("imLoginInfo", new TypeToken<LoginInfo>() {
        }.getType());
    }

    public void setUnreadCountNum(int num) {
        putInt("unreadCountNum" + UserCache.getInstance().getUid(), num);
        scheduleRefresh();
    }

    public int getNewsMessageNum() {
        return getInt("newsMessageNum");
    }

    public int getReasonNum() {
        return getInt("reasonNum" + UserCache.getInstance().getUid());
    }

    public void setAccount(String s) {
        putString("account" + UserCache.getInstance().getUid(), s);
    }

    public int getUnreadCountNum() {
        return getInt("unreadCountNum" + UserCache.getInstance().getUid());
    }

    public boolean isEarPhoneOn() {
        return getBoolean("earPhoneOn");
    }

    public void setNewsMessageNum(int num) {
        putInt("newsMessageNum", num);
        scheduleRefresh();
    }

    public void setReasonNum(int num) {
        putInt("reasonNum" + UserCache.getInstance().getUid(), num);
        scheduleRefresh();
    }

    public List<IMProductBean> getProductHistory(String key) {
        return getList(key + UserCache.getInstance().getUid(), new TypeToken<List<IMProductBean>>() {
        }.getType());
    }

    public int getTaskMessageNum() {
        return getInt("taskMessageNum");
    }

    public int getMessageNum() {
        return getInt("messageNum");
    }

    public void setTaskMessageNum(int num) {
        putInt("taskMessageNum", num);
        scheduleRefresh();
    }

    public void setLoginInfo(LoginInfo imAccount) {
        putObject("imLoginInfo", imAccount);
    }

    public void setEarPhoneOn(boolean earPhoneOn) {
        putBoolean("earPhoneOn", earPhoneOn);
    }

    public void setMessageNum(int num) {
        putInt("messageNum", num);
        scheduleRefresh();
    }

    public void addProductHistory(String key, @NonNull IMProductBean productBean) {
        List<IMProductBean> historyList = getProductHistory(key);
        int index = -1;
        // Scans every entry and keeps the last index whose goodsId matches, then moves the new
        // bean to the front; the list grows without a cap.
        for (int i = 0; i < historyList.size(); i++) {
            IMProductBean bean = historyList.get(i);
            if (productBean.getGoodsId().equals(bean.getGoodsId())) {
                index = i;
            }
        }
        if (index != -1) {
            historyList.remove(index);
        }
        historyList.add(0, productBean);
        putList(key + UserCache.getInstance().getUid(), historyList);
    }

}
