/*
 * Carries a snapshot of data with no logic beyond field access: top-level fields for one house,
 * including a nested HouseLocationBean coordinate pair, plus a list of ClockInInfoListBean
 * entries, each with its own flags, time strings, colour strings and ClockTaskMsgBean messages.
 * Times, colours and ids are all kept as plain strings, with no parsing, format check or ordering
 * applied. Setters store references without copying, so lists passed in stay shared with the
 * caller. All three classes are Serializable, so the tree can go through Java serialization if the
 * ClockTaskMsgBean instances it holds are serializable as well.
 */
package com.soltatro.framework.network.bean.house;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any member change alters the JVM-derived id and breaks
 * reading previously serialized instances.
 */
public class ArtisanClockInitBean implements Serializable {
    /**
     * Primitive int with no unit stated or range checked here; it reads as 0 until set.
     */
    private int allowClockInDistance;
    private List<ClockInInfoListBean> clockInInfoList;
    private String houseAddress;
    private String houseId;
    /**
     * Null until set, so callers must check it before reading lat or lng.
     */
    private HouseLocationBean houseLocation;
    /**
     * Held as text; nothing here parses it or compares it with clockInTime or clockOutTime.
     */
    private String serverTime;
    /**
     * Separate from the tips field each ClockInInfoListBean carries; neither one overrides the
     * other.
     */
    private String tips;
    private String villageName;

    public int getAllowClockInDistance() {
        return this.allowClockInDistance;
    }

    public List<ClockInInfoListBean> getClockInInfoList() {
        return this.clockInInfoList;
    }

    public String getHouseAddress() {
        return this.houseAddress;
    }

    public String getHouseId() {
        return this.houseId;
    }

    public HouseLocationBean getHouseLocation() {
        return this.houseLocation;
    }

    public String getServerTime() {
        return this.serverTime;
    }

    public String getTips() {
        return this.tips;
    }

    public String getVillageName() {
        return this.villageName;
    }

    public void setAllowClockInDistance(int allowClockInDistance) {
        this.allowClockInDistance = allowClockInDistance;
    }

    public void setClockInInfoList(List<ClockInInfoListBean> clockInInfoList) {
        this.clockInInfoList = clockInInfoList;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setHouseLocation(HouseLocationBean houseLocation) {
        this.houseLocation = houseLocation;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    /**
     * Every field starts at its Java default (null, false or 0) until a setter runs, so an unset
     * entry reports allowClockIn false and state 0.
     */
    public static class ClockInInfoListBean implements Serializable {
        private boolean allowClockIn;
        /**
         * allowClockOutTime, clockInTime and clockOutTime are independent strings; no order
         * between them is enforced.
         */
        private String allowClockOutTime;
        private List<ClockTaskMsgBean> clockInAlertMsg;
        private String clockInTime;
        private String clockOutTime;
        /**
         * Read through isSelect() and written through setSelect(), so JavaBeans-style tools see a
         * property named select.
         */
        private boolean isSelect;
        private String lockInDesc;
        private String lockInName;
        /**
         * Both colour fields are stored exactly as given and never parsed here, so a malformed
         * value only fails where it is used.
         */
        private String lockInNameBgColor;
        private String lockInNameFontColor;
        /**
         * lockInType and state are primitive ints, so an unset value reads as 0 and looks the same
         * as an explicit 0.
         */
        private int lockInType;
        /**
         * Kept apart from the top-level houseId; no code here compares the two.
         */
        private String otherHouseId;
        private String otherHouseTipMsg;
        private int state;
        private String tips;

        public String getAllowClockOutTime() {
            return this.allowClockOutTime;
        }

        public List<ClockTaskMsgBean> getClockInAlertMsg() {
            return this.clockInAlertMsg;
        }

        public String getClockInTime() {
            return this.clockInTime;
        }

        public String getClockOutTime() {
            return this.clockOutTime;
        }

        public String getLockInDesc() {
            return this.lockInDesc;
        }

        public String getLockInName() {
            return this.lockInName;
        }

        public String getLockInNameBgColor() {
            return this.lockInNameBgColor;
        }

        public String getLockInNameFontColor() {
            return this.lockInNameFontColor;
        }

        public int getLockInType() {
            return this.lockInType;
        }

        public String getOtherHouseId() {
            return this.otherHouseId;
        }

        public String getOtherHouseTipMsg() {
            return this.otherHouseTipMsg;
        }

        public int getState() {
            return this.state;
        }

        public String getTips() {
            return this.tips;
        }

        public boolean isAllowClockIn() {
            return this.allowClockIn;
        }

        public boolean isSelect() {
            return this.isSelect;
        }

        public void setAllowClockIn(boolean allowClockIn) {
            this.allowClockIn = allowClockIn;
        }

        public void setAllowClockOutTime(String allowClockOutTime) {
            this.allowClockOutTime = allowClockOutTime;
        }

        public void setClockInAlertMsg(List<ClockTaskMsgBean> clockInAlertMsg) {
            this.clockInAlertMsg = clockInAlertMsg;
        }

        public void setClockInTime(String clockInTime) {
            this.clockInTime = clockInTime;
        }

        public void setClockOutTime(String clockOutTime) {
            this.clockOutTime = clockOutTime;
        }

        public void setLockInDesc(String lockInDesc) {
            this.lockInDesc = lockInDesc;
        }

        public void setLockInName(String lockInName) {
            this.lockInName = lockInName;
        }

        public void setLockInNameBgColor(String lockInNameBgColor) {
            this.lockInNameBgColor = lockInNameBgColor;
        }

        public void setLockInNameFontColor(String lockInNameFontColor) {
            this.lockInNameFontColor = lockInNameFontColor;
        }

        public void setLockInType(int lockInType) {
            this.lockInType = lockInType;
        }

        public void setOtherHouseId(String otherHouseId) {
            this.otherHouseId = otherHouseId;
        }

        public void setOtherHouseTipMsg(String otherHouseTipMsg) {
            this.otherHouseTipMsg = otherHouseTipMsg;
        }

        public void setSelect(boolean select) {
            this.isSelect = select;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * Primitive doubles default to 0.0, so a location whose setters never ran reads as 0.0, 0.0
     * rather than as missing; neither value is range-checked.
     */
    public static class HouseLocationBean implements Serializable {
        private double lat;
        private double lng;

        public double getLat() {
            return this.lat;
        }

        public double getLng() {
            return this.lng;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
