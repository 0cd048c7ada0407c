/*
 * Display tab item carrying three icon files, several text fields, a sort key and a selection
 * flag, exposed through hand-written getters and setters with no logic. GoodsSafeguardMessageBean
 * holds a list of these items.
 */
package com.soltatro.framework.network.bean.eshop;

import com.soltatro.framework.network.bean.common.FileBean;

public class GoodsTabItemBean {

    /*icon选中*/
    private FileBean checkedIcon;

    /*默认*/
    private FileBean defIcon;

    /*具体描述*/
    private String describe;

    /*是否选中*/
    private boolean isSelect;

    /*排序*/
    private int sort;

    /*副标题*/
    private String subtitle;

    /*标签名称*/
    private String tabName;

    /*标签文案*/
    private String tabText;

    /*主标题*/
    private String title;

    /*图标未选中*/
    private FileBean unselectedIcon;

    /**
     * Three separate icon fields exist, checkedIcon, defIcon and unselectedIcon; nothing here
     * falls back from one to another, so any icon that was never set is returned as null.
     */
    public FileBean getCheckedIcon() {
        return checkedIcon;
    }

    public FileBean getDefIcon() {
        return defIcon;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Returns the sort key as stored; no ordering is done in this class, and an unset key reads 0,
     * so unsorted items tie.
     */
    public int getSort() {
        return sort;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTabText() {
        return tabText;
    }

    public String getTitle() {
        return title;
    }

    public FileBean getUnselectedIcon() {
        return unselectedIcon;
    }

    /**
     * The selection flag starts false; it is read here and written by setSelect(boolean), using
     * the is/set naming for a boolean.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setCheckedIcon(FileBean checkedIcon) {
        this.checkedIcon = checkedIcon;
    }

    public void setDefIcon(FileBean defIcon) {
        this.defIcon = defIcon;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnselectedIcon(FileBean unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }
}
