/*
 * Remembers left and top margins per tag in a BaseCache named "drag_view" and builds each key by
 * adding a suffix to the tag. For tag "chat" the keys are "chat_left_margin" and
 * "chat_top_margin".
 */
package com.soltatro.framework.cache;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * Description: Drag view 缓存
 */
public class DragViewCache extends BaseCache {

    private DragViewCache() {
        super("drag_view");
    }

    private static DragViewCache instance = null;

    public static DragViewCache getInstance() {
        if (instance == null) {
            instance = new DragViewCache();
        }
        return instance;
    }

    public int getTopMargin(String tag, int def) {
        return getIntOr(tag + "_top_margin", def);
    }

    public void setLeftMargin(String tag, int left) {
        putInt(tag + "_left_margin", left);
    }

    public void setTopMargin(String tag, int top) {
        putInt(tag + "_top_margin", top);
    }

    /**
     * Unlike the top margin, this takes no fallback and reads through getInt.
     */
    public int getLeftMargin(String tag) {
        return getInt(tag + "_left_margin");
    }


    public int getTopMarginWithDefault(String tag) {
        // Uses the same key as getTopMargin and passes the AutoUtils size as the fallback.
        return getTopMargin(tag, AutoUtils.getPercentHeightSizeBigger(800));
    }
}
