// Stand-in for the NetEase IM SDK (NimUserInfo).
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo implements UserInfo {
    private final String account;
    private String name, avatar, extension;

    public NimUserInfo(String account) { this.account = account; }

    @Override
    public String getAccount() { return account; }

    @Override
    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String getAvatar() { return avatar; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public String getExtension() { return extension; }

    public void setExtension(String e) { extension = e; }
}
