/*
 * Carries one home-page advert: its ID, title, slogan, sort order, image file and the command with
 * its parameters. It exposes them through plain getters and setters, with no checks and no derived
 * values.
 */
package com.soltatro.framework.network.bean.config;

import com.soltatro.framework.network.bean.common.FileBean;

/**
 * 首页广告
 */
public class AdvertsListBean {
    private String advertsId;                 //广告ID
    /**
     * Command to run for this advert; CmdBean returns its argument as JSON text, while cmdParams
     * below is a separate plain string stored beside it.
     */
    private CmdBean cmd;                      //指令
    private String cmdParams;                 //指令参数
    private FileBean fileDto;                 //广告图片
    private String slogan;                    //广告标语
    /**
     * Primitive int, so a sort order that was never set reads as 0 rather than null.
     */
    private int sort;                         //排序
    private String title;                      //广告标题

    public String getAdvertsId() {
        return advertsId;
    }

    public CmdBean getCmd() {
        return cmd;
    }

    public String getCmdParams() {
        return cmdParams;
    }

    public FileBean getFileDto() {
        return fileDto;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvertsId(String advertsId) {
        this.advertsId = advertsId;
    }

    public void setCmd(CmdBean cmd) {
        this.cmd = cmd;
    }

    public void setCmdParams(String cmdParams) {
        this.cmdParams = cmdParams;
    }

    public void setFileDto(FileBean fileDto) {
        this.fileDto = fileDto;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
