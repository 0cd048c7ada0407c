/*
 * Groups the design and home-inspection calls for a house or acceptance form: reading design
 * images, plan info, room quantities, decoration info and basic house input, and saving,
 * confirming or uploading the same. Most reads build a one-entry map holding acceptFormId, or
 * houseId for the full image list, and send it. Writes hand a prepared submit bean straight to
 * RetryRequest as the body, so the bean's own fields decide what is sent. A new RetryRequest is
 * made per call, and the callback's type argument names the bean the caller expects back.
 */
package app.design;

import com.soltatro.framework.network.bean.accept.DesignInfoBean;
import com.soltatro.framework.network.bean.accept.HouseBasicInputInfoBean;
import com.soltatro.framework.network.bean.accept.PlanInfoBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.decorate.WorkingPlanBean;
import com.soltatro.framework.network.bean.design.QuantityRoomInfoBean;
import com.soltatro.framework.network.bean.design.SearchMineListBean;
import com.soltatro.framework.network.bean.design.po.SubmitHouseBasicInputBean;
import com.soltatro.framework.network.bean.design.po.SubmitPlanBean;
import com.soltatro.framework.network.bean.design.po.SubmitQuantityRoomBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class DesignApi {
    /**
     * houseId is a boxed Long here, while the other reads key on a String acceptFormId. A null id
     * is still stored in the map under its key.
     */
    public static void getAllDesignImages(Long houseId, ResponseCallback<ReturnList<WorkingPlanBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        new RetryRequest().send(
                "/v1/artisan/design/getAllDesignImage", map, callback);
    }

    public static void saveQuantityRoom(SubmitQuantityRoomBean bean, ResponseCallback<Object> callback) {
        new RetryRequest().send(
                "/v1/artisan/design/quantityRoom", bean, callback);
    }

    public static void getIchnography(String acceptFormId, ResponseCallback<PlanInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        new RetryRequest().send(
                "/v1/artisan/design/getIchnography", map, callback);
    }

    public static void getQuantityRoom(String acceptFormId, ResponseCallback<QuantityRoomInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        new RetryRequest().send(
                "/v1/artisan/design/getQuantityRoom", map, callback);
    }

    /**
     * This sends the same acceptFormId map as getQuantityRoom, only to a different path, and both
     * expect a QuantityRoomInfoBean.
     */
    public static void getDecorateInfo(String acceptFormId, ResponseCallback<QuantityRoomInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        new RetryRequest().send(
                "/v1/artisan/design/getDecorateInfo", map, callback);
    }

    public static void uploadIchnography(SubmitPlanBean bean, ResponseCallback<Object> callback) {
        new RetryRequest().send(
                "/v1/artisan/design/uploadIchnography", bean, callback);
    }

    /**
     * Reads from the home-inspection path, not the design one. insertHouseBasicInput below writes
     * to the same group.
     */
    public static void getHouseBasicInput(String acceptFormId, ResponseCallback<HouseBasicInputInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        new RetryRequest().send(
                "/v1/artisan/homeInspection/getHouseBasicInput", map, callback);
    }

    /**
     * Takes the same SubmitQuantityRoomBean as saveQuantityRoom but posts it to the confirm path.
     */
    public static void confirmDecorateInfo(SubmitQuantityRoomBean bean, ResponseCallback<Object> callback) {
        new RetryRequest().send(
                "/v1/artisan/design/confirmDecorateInfo", bean, callback);
    }

    public static void getDesignImage(String acceptFormId, ResponseCallback<DesignInfoBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        new RetryRequest().send(
                "/v1/artisan/design/getDesignImage", map, callback);
    }

    /**
     * Shares SubmitPlanBean with uploadIchnography, and only the path differs between the two
     * calls.
     */
    public static void uploadDesignImage(SubmitPlanBean bean, ResponseCallback<Object> callback) {
        new RetryRequest().send(
                "/v1/artisan/design/uploadDesignImage", bean, callback);
    }

    public static void insertHouseBasicInput(SubmitHouseBasicInputBean bean, ResponseCallback<Object> callback) {
        new RetryRequest().send(
                "/v1/artisan/homeInspection/insertHouseBasicInput", bean, callback);
    }

    /**
     * There are no filter or page arguments: an empty map is sent, and the result is expected as a
     * page of SearchMineListBean.
     */
    public static void searchMineList(ResponseCallback<PageResultBean<SearchMineListBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        new RetryRequest().send(
                "/v1/artisan/Question/searchMineList", map, callback);
    }
}
