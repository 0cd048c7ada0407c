/*
 * Covers the per-house work calls: clocking in and out, the village list for a city, the house
 * mail list, a thumbs-up on a list member, and memos with reminders. Memo calls split two ways.
 * Single-memo reads and deletes go by memo id, while the house-wide queries, remind counts and
 * clears go by houseId. The two paged memo queries fix pageSize at 10. Most methods build a
 * HashMap of named parameters, but the two clock calls send an ArtisanClockBean as the body, and
 * each call creates its own RetryRequest.
 */
package app.house;

import com.soltatro.framework.message.bean.IMTaskBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.house.ArtisanClockInitBean;
import com.soltatro.framework.network.bean.house.MailListBean;
import com.soltatro.framework.network.bean.house.MemoBean;
import com.soltatro.framework.network.bean.house.VillageInfoBean;
import com.soltatro.framework.network.bean.house.po.ArtisanClockBean;
import com.soltatro.framework.network.bean.house.po.UidBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseApi {
    /**
     * Unlike clockOut, clock-in expects an IMTaskBean back, which matches the path's
     * clockInReturnImMsg suffix. Both calls take the same ArtisanClockBean.
     */
    public static void clockIn(ArtisanClockBean bean, ResponseCallback<IMTaskBean> callback) {
        new RetryRequest().send(
                "/v1/artisan/house/work/clockIn/clockInReturnImMsg", bean, callback);
    }

    public static void clockOut(ArtisanClockBean bean, ResponseCallback<Object> callback) {
        new RetryRequest().send(
                "/v1/artisan/house/work/clockIn/clockOut", bean, callback);
    }

    public static void getVillageList(String cityCode, ResponseCallback<VillageInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        new RetryRequest().send(
                "/v1/artisan/village/searchAllVillageNoPagingList", map, callback);
    }

    public static void getMailList(String houseId, ResponseCallback<PageResultBean<MailListBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        new RetryRequest().send(
                "/v1/artisan/house/user/getMailList", map, callback);
    }

    public static void getMemo(String id, ResponseCallback<MemoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new RetryRequest().send(
                "/v1/artisan/house/memo/getMemo", map, callback);
    }

    /**
     * Expects a MemoBean rather than a count type, the same type that getMemo returns.
     */
    public static void queryMemoRemindSize(String houseId, ResponseCallback<MemoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        new RetryRequest().send(
                "/v1/artisan/house/memo/queryMemoRemindSize", map, callback);
    }

    /**
     * Reads clock-in setup for a house as an ArtisanClockInitBean. This is a different type from
     * the ArtisanClockBean that clockIn and clockOut send.
     */
    public static void initClockInInfo(String houseId, ResponseCallback<ArtisanClockInitBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        new RetryRequest().send(
                "/v1/artisan/house/work/clockIn/initClockInInfo", map, callback);
    }

    /**
     * Names the user receiving the thumbs-up by beThumbsUpUid, along with the house, and the reply
     * is typed as ReturnInt.
     */
    public static void thumbsUp(String beThumbsUpUid, String houseId, ResponseCallback<ReturnInt> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("beThumbsUpUid", beThumbsUpUid);
        map.put("houseId", houseId);
        new RetryRequest().send(
                "/v1/artisan/mainList/mainListThumbsUp", map, callback);
    }

    /**
     * Both memo page queries use a fixed pageSize of 10 and take pageNum as given. The remind page
     * and the full page differ only in path.
     */
    public static void queryMemoRemindPage(String houseId, int pageNum, ResponseCallback<PageResultBean<MemoBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send(
                "/v1/artisan/house/memo/queryMemoRemindPage", map, callback);
    }

    public static void queryMemoPage(String houseId, int pageNum, ResponseCallback<PageResultBean<MemoBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        new RetryRequest().send(
                "/v1/artisan/house/memo/queryMemoPage", map, callback);
    }

    /**
     * Deletes a single memo by its id, while clearMemoRemind works on a whole house by houseId.
     */
    public static void deleteMemo(String id, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        new RetryRequest().send(
                "/v1/artisan/house/memo/deleteMemo", map, callback);
    }

    public static void clearMemoRemind(String houseId, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        new RetryRequest().send(
                "/v1/artisan/house/memo/clearMemoRemind", map, callback);
    }

    /**
     * All six fields are put into the map as given. memoType is an int and cannot be null, and
     * reminderTime is a String that is not parsed here. The image and remind-user lists go in as
     * the caller's own list objects, including when they are null.
     */
    public static void addMemo(String content, String houseId, List<FileBean> imageList, int memoType,
                               String reminderTime, List<UidBean> remindUserList, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("houseId", houseId);
        map.put("imageList", imageList);
        map.put("memoType", memoType);
        map.put("reminderTime", reminderTime);
        map.put("remindUserList", remindUserList);
        new RetryRequest().send(
                "/v1/artisan/house/memo/addMemo", map, callback);
    }
}
