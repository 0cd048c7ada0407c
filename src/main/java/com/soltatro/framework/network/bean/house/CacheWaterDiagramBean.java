/*
 * Keeps a remark and a list of ImageAttr in memory with no network or storage code of its own;
 * isCache reports whether either part holds anything.
 */
package com.soltatro.framework.network.bean.house;

import android.text.TextUtils;

import com.ralneno.bean.ImageAttr;

import app.util.CollectionUtils;

import java.util.List;

public class CacheWaterDiagramBean {

    private String mRemark;
    private List<ImageAttr> mImageAttrs;

    /**
     * 判断是否有缓存
     *
     * @return 是否有缓存
     */
    public boolean isCache() {
        // TextUtils.isEmpty is true only for null or zero length, so a whitespace-only remark
        // still counts as cached.
        return !TextUtils.isEmpty(mRemark)
                || !CollectionUtils.isEmpty(mImageAttrs);
    }

    public String getRemark() {
        return mRemark;
    }

    public List<ImageAttr> getImageAttrs() {
        return mImageAttrs;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }

    public void setImageAttrs(List<ImageAttr> imageAttrs) {
        mImageAttrs = imageAttrs;
    }
}
