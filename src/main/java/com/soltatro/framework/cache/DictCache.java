/*
 * Persists two dictionaries as lists in a BaseCache named "ConfigDictCache", with text entries
 * under one key and image entries under another. Each lookup reloads the stored list, scans it in
 * order and returns the value of the first entry whose key matches, so the earlier of two
 * duplicates wins.
 */
package com.soltatro.framework.cache;

import app.util.CollectionUtils;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.config.DictBean;
import com.soltatro.framework.network.bean.config.DictImageBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Description: 字典配置
 */
public class DictCache extends BaseCache {

    protected DictCache() {
        super("ConfigDictCache");
    }

    private static DictCache instance = null;

    public static DictCache getInstance() {
        if (instance == null) {
            instance = new DictCache();
        }
        return instance;
    }

    private final String allKey = "dict_all";
    private final String imgKey = "dict_img";

    public void saveImageDicts(List<DictImageBean> list) {
        putList(imgKey, list);
    }

    public void saveDicts(List<DictBean> list) {
        putList(allKey, list);
    }

    public FileBean getImageByKey(String key) {
        List<DictImageBean> dicts = getImageDicts();
        // A key that is absent, or an empty or missing list, gives null here, while the text
        // lookup gives an empty string instead.
        if (CollectionUtils.isNotEmpty(dicts)) {
            for (DictImageBean dict : dicts) {
                if (dict.getDictKey().equals(key)) {
                    return dict.getDictValue();
                }
            }
        }
        return null;
    }

    public String getDictValueByKey(String key) {
        List<DictBean> dicts = getDicts();
        if (CollectionUtils.isNotEmpty(dicts)) {
            for (DictBean dict : dicts) {
                if (dict.getDictKey().equals(key)) {
                    return dict.getDictValue();
                }
            }
        }
        return "";
    }

    public List<DictImageBean> getImageDicts() {
        // The anonymous TypeToken subclass captures the full generic list type, so the
        // DictImageBean element type reaches getList at runtime despite erasure.
        return getList(imgKey, new TypeToken<List<DictImageBean>>() {
        }.getType());
    }

    public List<DictBean> getDicts() {
        return getList(allKey, new TypeToken<List<DictBean>>() {
        }.getType());
    }

}
