package app.im.kit.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import lib.base.app.im.uikit.api.ContactSelector;

/** A session's title: the friend's alias, else the user's name, else the account. */
public class SessionNameProvider {
    public String getSessionName(String account) {
        String alias = ContactSelector.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(alias)) return alias;
        NimUserInfo info = ContactSelector.getInstance().getUserInfo(account);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : account;
    }
}
