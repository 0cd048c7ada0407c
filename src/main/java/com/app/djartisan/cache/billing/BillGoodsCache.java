/*
 * Keeps bill goods lists in memory only, one list per logged-in user and requirement id. Each
 * change goes through getGoods, edits that list in place and then hands it back to putGoods. Goods
 * are matched only by vgoodsId. The lists do not outlive this singleton.
 */
package com.app.djartisan.cache.billing;

import com.soltatro.framework.cache.BaseCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.billing.BillGoodsBean;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillGoodsCache extends BaseCache {

    private static BillGoodsCache instance;

    public static BillGoodsCache getInstance() {
        if (instance == null) {
            instance = new BillGoodsCache();
        }
        return instance;
    }

    /**
     * In-memory lists keyed by buildKey, so two users never share a list for the same requirement
     * id.
     */
    private final Map<String, List<BillGoodsBean>> goodsMap = new HashMap<>();

    private BillGoodsCache() {
        super("bill");
    }

    private String buildKey(String requirementId) {
        return "billing_goods_" + UserCache.getInstance().getUid() + "_" + requirementId;
    }

    public void clear(String requirementId) {
        goodsMap.remove(buildKey(requirementId));
    }

    /**
     * When no list is stored, or the stored one is empty, a new empty list is returned without
     * being stored, so edits to it are kept only if putGoods is then called.
     */
    public List<BillGoodsBean> getGoods(String requirementId) {
        // 内存中
        List<BillGoodsBean> list = goodsMap.get(buildKey(requirementId));
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>(0);
        }
        return list;
    }

    /**
     * A null list is stored as an empty list, so getGoods never sees null here.
     */
    public void putGoods(String requirementId, List<BillGoodsBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        goodsMap.put(buildKey(requirementId), list);
    }

    public BillGoodsBean findGoods(String requirementId, BillGoodsBean goods) {
        // 内存中
        List<BillGoodsBean> list = getGoods(requirementId);
        if (CollectionUtils.isNotEmpty(list)) {
            for (BillGoodsBean bean : list) {
                // Compares with equals on the stored bean's vgoodsId, so stored beans need a
                // non-null id.
                if (bean.getVgoodsId().equals(goods.getVgoodsId())) {
                    return bean;
                }
            }
        }

        return null;
    }

    /**
     * If a bean with the same vgoodsId exists, only its goodsNum is copied over and the passed
     * bean is discarded; otherwise the passed bean is appended.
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

        // Storing again is needed when getGoods gave back a fresh unstored list.
        putGoods(requirementId, list);
    }

    /**
     * Removes only the first bean whose vgoodsId matches; if none matches, nothing is stored.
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
