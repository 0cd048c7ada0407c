/*
 * Lazily created singleton over the BaseCache store named VideoCache that holds guide state.
 * needGuide reads one fixed boolean key, which is false until setNeedGuide stores true, and the
 * int pair reads and writes any caller-chosen key in the same store.
 */
package com.app.djartisan.cache;

import com.soltatro.framework.cache.BaseCache;

public class VideoCache extends BaseCache {

    private static VideoCache instance;

    private static final String KEY_NEED_GUIDE = "key_need_guide";

    protected VideoCache() {
        super("VideoCache");
    }

    public static VideoCache getInstance() {
        if (instance == null) {
            instance = new VideoCache();
        }
        return instance;
    }

    /**
     * 首次进入需要引导
     */
    public boolean needGuide() {
        return getBooleanOr(KEY_NEED_GUIDE, false);
    }

    /**
     * 引导完成
     */
    public void setNeedGuide() {
        putBoolean(KEY_NEED_GUIDE, true);
    }

    /**
     * 获取指定key的引导状态
     */
    public int getGuideInt(String key) {
        return getInt(key);
    }

    /**
     * 设置指定key的引导状态
     */
    public void putGuideInt(String key,int value) {
        putInt(key, value);
    }
}
