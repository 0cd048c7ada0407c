/*
 * Keeps each house's list of space subjects in a two-level cache keyed by house id: an in-memory
 * map in front of the persistent store inherited from BaseCache, reached through the singleton
 * instance. Reads go through getSubjects, which fills the map from the store on a miss. Every
 * mutator edits the returned list in place and then writes it back through saveList, so both
 * levels hold the same list. A per-house boolean, written by setFlag and read by hasCache, is
 * stored apart from the list.
 */
package com.app.djartisan.call.cache;

import com.soltatro.framework.cache.BaseCache;
import com.soltatro.framework.network.bean.call.SpaceSubjectBean;
import com.google.gson.reflect.TypeToken;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 所有房屋空间 缓存
 */
public class HouseSpaceCache extends BaseCache {

    protected HouseSpaceCache() {
        super("HouseSpaceCache");
    }

    private static HouseSpaceCache instance;

    /**
     * getSubjects hands out these same list objects, so edits made to a returned list appear here
     * before any save.
     */
    private Map<String, List<SpaceSubjectBean>> subjectMap = new HashMap<>();

    public static HouseSpaceCache getInstance() {
        if (instance == null) {
            instance = new HouseSpaceCache();
        }
        return instance;
    }

    /**
     * Writes both levels together; after an in-place change, skipping this leaves the store with
     * the old list.
     */
    public void saveList(String houseId, List<SpaceSubjectBean> list) {
        subjectMap.put(houseId, list);
        instance.putList(houseId, list);
    }

    public void setFlag(String houseId, boolean isClick) {
        instance.putBoolean(houseId, isClick);
    }

    /**
     * 修改主体
     */
    public void updateSubject(String houseId, SpaceSubjectBean SpaceSubject) {
        // Items match on both id and name; if several match, the last one is replaced, and the
        // list is saved even when nothing matched.
        List<SpaceSubjectBean> subjectList = getSubjects(houseId);
        int isClick = -1;
        for (int i = 0; i < subjectList.size(); i++) {
            SpaceSubjectBean item = subjectList.get(i);
            if (item.getId().equals(SpaceSubject.getId())
                    && item.getName().equals(SpaceSubject.getName())) {
                isClick = i;
            }
        }
        if (isClick != -1) {
            subjectList.set(isClick, SpaceSubject);
        }
        saveList(houseId, subjectList);
    }

    /**
     * 获取基础空间
     */
    public SpaceSubjectBean getBaseSpace(String houseId) {
        // Returns the first non-null item whose base-space flag equals 1, skipping items with a
        // null flag; returns null when none qualifies.
        List<SpaceSubjectBean> subjectList = getSubjects(houseId);
        for (SpaceSubjectBean item : subjectList) {
            if (item == null) {
                continue;
            }
            if (item.getIsBaseSpace() != null) {
                if (item.getIsBaseSpace() == 1) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 是否有缓存
     */
    public boolean hasCache(String houseId) {
        // False for a house that setFlag was never called for.
        return instance.getBooleanOr(houseId, false);
    }

    /**
     * 获取空间列表不包含基础空间
     */
    public List<SpaceSubjectBean> getNonBaseSpaces(String houseId) {
        List<SpaceSubjectBean> subjectList = getSubjects(houseId);
        List<SpaceSubjectBean> spaceSubjectBeans = new ArrayList<>();
        if (CollectionUtils.isEmpty(subjectList)) {
            return spaceSubjectBeans;
        }
        for (SpaceSubjectBean item : subjectList) {
            if (item == null) {
                continue;
            }
            // Items with a null flag are dropped as well as the base space: for flags [1, null, 0]
            // only the third item is returned.
            if (item.getIsBaseSpace() != null) {
                if (item.getIsBaseSpace() != 1) {
                    spaceSubjectBeans.add(item);
                }
            }
        }
        return spaceSubjectBeans;
    }

    /**
     * 获取列表
     */
    public List<SpaceSubjectBean> getSubjects(String houseId) {
        List<SpaceSubjectBean> subjects;
        // A null result from the store is also put in the map, so the next call misses again and
        // rereads the store.
        if (subjectMap.get(houseId) == null) {
            subjects = instance
                    .getList(houseId, new TypeToken<List<SpaceSubjectBean>>() {
                    }.getType());
            subjectMap.put(houseId, subjects);
        } else {
            subjects = subjectMap.get(houseId);
        }
        return subjects;
    }

    /**
     * 清除缓存
     */
    public void clearCache(String houseId) {
        subjectMap.remove(houseId);
        remove2(houseId);
    }

    /**
     * 替换基础空间
     */
    public void replaceBaseSpace(String houseId, SpaceSubjectBean baseSpace) {
        List<SpaceSubjectBean> subjectList = getSubjects(houseId);
        // The last item flagged 1 is replaced; with no flagged item the list is saved unchanged.
        int baseSpaceIndex = -1;
        for (int i = 0; i < subjectList.size(); i++) {
            SpaceSubjectBean spaceSubjectBean = subjectList.get(i);
            if (spaceSubjectBean.getIsBaseSpace() == 1) {
                baseSpaceIndex = i;
            }
        }
        if (baseSpaceIndex != -1) {
            subjectList.set(baseSpaceIndex, baseSpace);
        }
        saveList(houseId, subjectList);
    }

    /**
     * 新增空间
     */
    public void addSubject(String houseId, SpaceSubjectBean subjectBean) {
        List<SpaceSubjectBean> subjectList = getSubjects(houseId);
        // Appended at the end with no duplicate check.
        subjectList.add(subjectBean);
        saveList(houseId, subjectList);
    }

    /**
     * 删除空间
     */
    public void removeSubject(String houseId, SpaceSubjectBean targetObj) {
        List<SpaceSubjectBean> subjectBeans = getSubjects(houseId);

        // Holds the matched item itself; the last item matching id and name wins.
        SpaceSubjectBean delIndex = null;
        for (SpaceSubjectBean item : subjectBeans) {
            if (item.getId().equals(targetObj.getId())
                    && item.getName().equals(targetObj.getName())) {
                delIndex = item;
            }
        }
        // remove(Object) drops the first element equal to the match, and the save happens only
        // when a match was found.
        if (delIndex != null) {
            subjectBeans.remove(delIndex);
            saveList(houseId, subjectBeans);
        }
    }

}
