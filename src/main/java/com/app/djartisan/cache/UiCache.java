/*
 * Lazily created singleton over the BaseCache store named uiCache that keeps screen data between
 * visits. Each save and get pair shares a key made of a fixed prefix plus a caller id, so data for
 * different sites or workers stays apart. The bill data uses one fixed key, so each save replaces
 * the last. Getters pass a Gson TypeToken so the store can rebuild the typed object or list.
 */
package com.app.djartisan.cache;

import com.soltatro.framework.cache.BaseCache;
import com.soltatro.framework.network.bean.billing.SendHouseBean;
import com.soltatro.framework.network.bean.design.ConfirmAddressCacheBean;
import com.soltatro.framework.network.bean.house.CacheWaterDiagramBean;
import com.soltatro.framework.network.bean.materials.InventoryMaterialsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class UiCache extends BaseCache {
    private UiCache() {
        super("uiCache");
    }

    private static UiCache instance;

    public static UiCache getInstance() {
        if (instance == null) {
            instance = new UiCache();
        }
        return instance;
    }

    //缓存水电管理详情数据
    public void saveWaterDiagram(String id, CacheWaterDiagramBean cache) {
        // The prefix must match the one in getWaterDiagram exactly; for id 12 both use the key
        // WaterDiagram12, and a null id becomes the text null in the key.
        putObject("WaterDiagram" + id, cache);
    }

    //缓存确认工地的数据
    public ConfirmAddressCacheBean getConfirmAddress(String id) {
        return (ConfirmAddressCacheBean) getObject("ConfirmAddressCacheBean" + id, new TypeToken<ConfirmAddressCacheBean>() {
        }.getType());
    }

    //缓存库存材料数据
    public List<InventoryMaterialsBean> getInventoryMaterials(String workerId) {
        return getList("InventoryMaterial" + workerId, new TypeToken<List<InventoryMaterialsBean>>() {
        }.getType());
    }

    //水电管理详情
    public CacheWaterDiagramBean getWaterDiagram(String id) {
        return (CacheWaterDiagramBean) getObject("WaterDiagram" + id, new TypeToken<CacheWaterDiagramBean>() {
        }.getType());
    }

    //添加确认工地的数据
    public void saveConfirmAddress(String id, ConfirmAddressCacheBean cache) {
        putObject("ConfirmAddressCacheBean" + id, cache);
    }

    //缓存平台账单数据
    public void saveHouseBean(SendHouseBean sendHouseBean) {
        // One fixed key for every house, so saving a second bean overwrites the first.
        putObject("houseBean", sendHouseBean);
    }

    //添加库存材料数据
    public void saveInventoryMaterials(String workerId, List<InventoryMaterialsBean> cache) {
        putList("InventoryMaterial" + workerId, cache);
    }

    //平台账单数据
    public SendHouseBean getHouseBean() {
        return (SendHouseBean) getObject("houseBean", new TypeToken<SendHouseBean>() {
        }.getType());
    }
}
