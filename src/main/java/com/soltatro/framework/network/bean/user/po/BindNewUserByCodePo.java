/*
 * Extends ThirdAuthPo, so one object carries both the third-party identity and these code-login
 * fields: mobile, sendId, cityCode, cityName and checkCode. The new fields have setters only, and
 * the inherited fields are filled through ThirdAuthPo's setters.
 */
package com.soltatro.framework.network.bean.user.po;

public class BindNewUserByCodePo extends ThirdAuthPo {
    private String mobile;
    private String sendId;
    private String cityCode;
    private String cityName;
    private String checkCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }
}
