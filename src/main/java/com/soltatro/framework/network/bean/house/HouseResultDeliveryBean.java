/*
 * Holds one deliverable shown to the owner: its name, send time, node technology id, work type
 * code, an accept form id and attached files, each kept as given through a plain getter and setter
 * pair.
 */
package com.soltatro.framework.network.bean.house;

import com.soltatro.framework.network.bean.common.FileBean;

import java.util.List;

/**
 * 业主成果交付物实体类
 */

public class HouseResultDeliveryBean {
    /**
     * 附件列表 List<FileBean>
     */
    private List<FileBean> fileDtoList;
    /**
     * 名称
     */
    private String name;
    /**
     * 时间
     */
    private String sendTime;
    /**
     * 节点技术ID
     */
    private String technologyId;
    /**
     * 10精算 11施工图
     */
    private int workType;
    /**
     * 酸楚校验表单
     */
    private Long acceptFormId;

    /**
     * Null when unset; unboxing it to long then throws NullPointerException.
     */
    public Long getAcceptFormId() {
        return acceptFormId;
    }

    public List<FileBean> getFileDtoList() {
        return fileDtoList;
    }

    public String getName() {
        return name;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTechnologyId() {
        return technologyId;
    }

    /**
     * Returns the int code as set; setWorkType stores any value, and an unset bean reads 0, which
     * is neither listed code.
     */
    public int getWorkType() {
        return workType;
    }

    public void setAcceptFormId(Long acceptFormId) {
        this.acceptFormId = acceptFormId;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getFileDtoList.
     */
    public void setFileDtoList(List<FileBean> fileDtoList) {
        this.fileDtoList = fileDtoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setTechnologyId(String technologyId) {
        this.technologyId = technologyId;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }
}
