/*
 * Keeps bill goods lists per logged-in user and requirement id, both in a memory map and in the
 * BaseCache store named "billing". getGoods reads memory first and loads from the store on a miss.
 * putGoods updates memory at once and queues the store write on a Handler, so disk lags memory by
 * one message. The other methods read and change lists through getGoods and putGoods, and match
 * goods by vgoodsId.
 */
package com.app.djartisan.cache.billing;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.soltatro.framework.cache.BaseCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;
import com.google.gson.reflect.TypeToken;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingGoodsCache extends BaseCache {

    private static BillingGoodsCache instance;

    public static BillingGoodsCache getInstance() {
        if (instance == null) {
            instance = new BillingGoodsCache();
        }
        return instance;
    }

    /**
     * Memory layer; a list held here is the same object callers edit, so in-place changes show up
     * at once.
     */
    private final Map<String, List<BillGoodsBean>> goodsMap = new HashMap<>();

    private BillingGoodsCache() {
        super("billing");
    }

    private String buildKey(String requirementId) {
        return "billing_goods_" + UserCache.getInstance().getUid() + "_" + requirementId;
    }

    /**
     * Drops the memory copy and writes null to the store right away, not through the handler.
     */
    public void clear(String requirementId) {
        goodsMap.remove(buildKey(requirementId));
        saveGoods(requirementId, null);
    }

    /**
     * Reads the persisted list under the same key the memory map uses.
     */
    private List<BillGoodsBean> loadFromStore(String requirementId) {
        return getList(buildKey(requirementId), new TypeToken<List<BillGoodsBean>>() {}.getType());
    }

    private void saveGoods(String requirementId, List<BillGoodsBean> list) {
        putList(buildKey(requirementId), list);
    }

    /**
     * Falls back to the store only when memory holds no entry. A loaded list is kept in memory
     * only if it is non-empty; otherwise a fresh unstored empty list is returned, so the store is
     * read again on the next call.
     */
    public List<BillGoodsBean> getGoods(String requirementId) {
        // 内存中
        List<BillGoodsBean> list = goodsMap.get(buildKey(requirementId));
        if (list == null) {
            // 没有，去缓存找
            list = loadFromStore(requirementId);
            if (CollectionUtils.isEmpty(list)) {
                list = new ArrayList<>(0);
            } else {
                goodsMap.put(buildKey(requirementId), list);
            }
        }

        return list;
    }

    /**
     * An empty list gives false; otherwise every bean must report getIsEnable() equal to 1, and
     * the first other value gives false.
     */
    public boolean isAllEnabled(String requirementId) {
        List<BillGoodsBean> list = getGoods(requirementId);
        if (CollectionUtils.isEmpty(list)) return false;

        for (BillGoodsBean bean : list) {
            if (bean.getIsEnable() != 1) {
                return false;
            }
        }

        return true;
    }

    public void putGoods(String requirementId, List<BillGoodsBean> list) {
        // 内存
        goodsMap.put(buildKey(requirementId), list);

        // 缓存
        Map<String, Object> map = new HashMap<>();
        map.put("templateId", requirementId);
        map.put("goodsList", list);
        // Any write still queued under UPDATE_CACHE is dropped first, so only the newest queued
        // map reaches saveGoods.
        messageHandler.removeMessages(UPDATE_CACHE);
        Message message = new Message();
        message.what = UPDATE_CACHE;
        message.obj = map;
        // A delay of 0 still posts to the handler's queue, so the write runs after the current
        // message finishes.
        messageHandler.sendMessageDelayed(message, 0);
    }

    /**
     * 用于缓存写入的延迟处理
     */
    private static final int UPDATE_CACHE = 1;

    /**
     * 更新缓存
     **/
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            try {
                Map<String, Object> msgMap = (Map<String, Object>) msg.obj;
                // The map's keys must match the ones putGoods writes; a failed cast or save is
                // printed and otherwise ignored.
                saveGoods((String) msgMap.get("templateId"), (List<BillGoodsBean>) msgMap.get("goodsList"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public BillGoodsBean findGoods(String requirementId, BillGoodsBean goods) {
        // 内存中
        List<BillGoodsBean> list = getGoods(requirementId);
        if (CollectionUtils.isNotEmpty(list)) {
            for (BillGoodsBean bean : list) {
                if (bean.getVgoodsId().equals(goods.getVgoodsId())) {
                    return bean;
                }
            }
        }

        return null;
    }

    /**
     * A matching vgoodsId only has its goodsNum updated; otherwise the passed bean is appended.
     * The list is then written back, which also stores a fresh list that getGoods returned.
     */
    public void addOrUpdateGoods(String requirementId, BillGoodsBean goods) {
        // 内存中
        boolean exist = false;
        List<BillGoodsBean> list = getGoods(requirementId);
        if (CollectionUtils.isNotEmpty(list)) {
            for (BillGoodsBean bean : list) {
                if (bean.getVgoodsId().equals(goods.getVgoodsId())) {
                    bean.setGoodsNum(goods.getGoodsNum());
                    exist = true;
                    break;
                }
            }
        }

        if (!exist) {
            list.add(goods);
        }

        putGoods(requirementId, list);
    }

    /**
     * Removes the first bean with a matching vgoodsId and then persists; with no match nothing is
     * written.
     */
    public void removeGoods(String requirementId, BillGoodsBean goods) {
        // 内存中
        BillGoodsBean find = null;
        List<BillGoodsBean> list = getGoods(requirementId);
        if (CollectionUtils.isNotEmpty(list)) {
            for (BillGoodsBean bean : list) {
                if (bean.getVgoodsId().equals(goods.getVgoodsId())) {
                    find = bean;
                    break;
                }
            }
        }

        if (find != null) {
            list.remove(find);
            putGoods(requirementId, list);
        }
    }
}
