/*
 * Adapts the social SDK's authorization callbacks: a completed WeChat authorization is copied into
 * a ThirdAuthPo and handed to the subclass through onAuthSuccess, while errors and cancellations
 * only show a toast. Completions from any other platform are dropped, so onAuthSuccess fires only
 * for WeChat.
 */
package com.soltatro.library.auth.listener;

import com.soltatro.framework.network.bean.user.po.ThirdAuthPo;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.date.DateFormatter;
import com.bravoza.frame.library.view.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.startup.ConfigHelper;

import java.util.Map;

public abstract class ThirdAuthListener implements UMAuthListener {

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
        // Only WeChat results are mapped. The fields are read by key from the SDK's result map,
        // and a missing openid, unionid, access_token, name or iconurl key leaves that field null.
        if (share_media == SHARE_MEDIA.WEIXIN) {
            ThirdAuthPo auth = new ThirdAuthPo();
            auth.setThirdType(1);
            auth.setAppId(ConfigHelper.getPlatformKeys().getWechatId());
            auth.setOpenId(data.get("openid"));
            auth.setUnionId(data.get("unionid"));
            auth.setThirdAccessToken(data.get("access_token"));
            auth.setThirdTokenExpireTime(DateFormatter.parseToMillis(data.get("expiration")));
            auth.setNickname(data.get("name"));
            auth.setAvatarUrl(data.get("iconurl"));
            onAuthSuccess(auth);
        }
    }

    /**
     * Receives the filled ThirdAuthPo on the same callback that delivered onComplete, so a
     * subclass can carry on the login from here.
     */
    protected abstract void onAuthSuccess(ThirdAuthPo auth);

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable reason) {
        ToastUtil.show(BaseApplication.getInstance().getDelegate(), "授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {
        ToastUtil.show(BaseApplication.getInstance().getDelegate(), "授权取消");
    }
}
