/*
 * Exposes a worker's contact, avatar file, skill type name and colour, rates, counts and clock-in
 * data through getters only. No setters or constructors are declared, so code outside the class
 * cannot assign any field.
 */
package com.soltatro.framework.network.bean.housestage;

import com.soltatro.framework.network.bean.common.FileBean;

public class HouseStageArtisanInfoBean {
    private String mobile;
    private FileBean avatarUrl;
    private String skillPackageTypeName;
    private String skillPackageTypeColour;
    private String realName;
    /**
     * Both rates are primitive doubles and read 0.0 when unset, not null.
     */
    private double goodEvaluateRate;
    private double serviceIntegral;
    private int totalMethods;
    /**
     * An int flag rather than a boolean; its values are passed through as they are.
     */
    private int isClockInHouseToday;
    private int clockDays;
    /**
     * Both accept counts are Strings, so they must be parsed before they can be added or compared
     * as numbers.
     */
    private String completeAcceptCount;
    private String allAcceptCount;

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns a FileBean object, not a URL string, despite the field name.
     */
    public FileBean getAvatarUrl() {
        return avatarUrl;
    }

    public String getSkillPackageTypeName() {
        return skillPackageTypeName;
    }

    public String getSkillPackageTypeColour() {
        return skillPackageTypeColour;
    }

    public String getRealName() {
        return realName;
    }

    public double getGoodEvaluateRate() {
        return goodEvaluateRate;
    }

    public double getServiceIntegral() {
        return serviceIntegral;
    }

    public int getTotalMethods() {
        return totalMethods;
    }

    public int getIsClockInHouseToday() {
        return isClockInHouseToday;
    }

    public int getClockDays() {
        return clockDays;
    }

    public String getCompleteAcceptCount() {
        return completeAcceptCount;
    }

    public String getAllAcceptCount() {
        return allAcceptCount;
    }
}
