/*
 * Wraps the craftsman-related endpoints: following and recommending a craftsman, listing a
 * craftsman's followers and recommenders, adding and adjusting house stages, and the owner's flow
 * for replacing a craftsman (reasons, submit, fetch, confirm, reject, revoke, complain). Each
 * method fills a new parameter map, creates a new RetryRequest and hands it the path, the map and
 * the callback, with no state kept between calls. Reject, fetch, revoke and confirm send the
 * replacement record's id under the generic key id, whereas the complaint sends it as
 * replacementId and a new replacement request is keyed by grab order and order ids.
 */
package app.decorate;

import com.soltatro.framework.network.bean.accept.DesignInfoBean;
import com.soltatro.framework.network.bean.accept.RectifyListBean;
import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.decorate.ChangeWorkerDetailBean;
import com.soltatro.framework.network.bean.decorate.ChangeWorkerReasonBean;
import com.soltatro.framework.network.bean.decorate.OwnerHouseStageListBean;
import com.soltatro.framework.network.bean.decorate.WorkingPlanBean;
import com.soltatro.framework.network.bean.decorate.po.ImageBean;
import com.soltatro.framework.network.bean.follow.FollowRecommendationUserBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CraftsmanApi {
    /**
     * 取消关注工匠
     */
    public static void cancelFollowCraftsman(String craftsmanUid, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        // Unfollow and follow send the same craftsmanUid key to paired follow paths, so the path
        // is the only difference between them.
        map.put("craftsmanUid", craftsmanUid);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/follow/cancelFollowCraftsman", map, response);
    }

    /**
     * 取消点赞推荐工匠Uid
     *
     * @param craftsmanUid 工匠uid
     */
    public static void cancelRecommendationCraftsman(String craftsmanUid, ResponseCallback<Object> response) {
        // The recommendation toggles mirror the follow toggles: the same craftsmanUid key, with a
        // different follow path.
        Map<String, Object> map = new HashMap<>();
        map.put("craftsmanUid", craftsmanUid);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/follow/cancelRecommendationCraftsman", map, response);
    }

    public static void rejectCraftsmanReplacement(String replacementId, String reject, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        // The replacement id travels as id and the rejection text as reject, and the text is not
        // checked for null or length here.
        map.put("id", replacementId);
        map.put("reject", reject);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/reason/rejectCraftsmanReplacement", map, response);
    }

    /**
     * Uses the eshop renlavel path, though it returns the same DesignInfoBean as the acceptance
     * design-image call.
     */
    public static void getRenlavelUploadDesignImages(String acceptFormId, ResponseCallback<DesignInfoBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        RetryRequest request = new RetryRequest();
        // The request goes to the eshop actuary path with only acceptFormId in the map.
        request.execute("/v1/app/eshop/actuary/getActuaryUploadDesignImages", map, response);
    }

    public static void getCraftsmanReplacement(String replacementId, ResponseCallback<ChangeWorkerDetailBean> response) {
        Map<String, Object> map = new HashMap<>();
        // Uses the same id key as reject, revoke and confirm, so the caller passes the same
        // replacement id to all four.
        map.put("id", replacementId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/reason/getCraftsmanReplacement", map, response);

    }

    public static void getStrongAcceptInfo(String acceptFormId, ResponseCallback<RectifyListBean> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("acceptFormId", acceptFormId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/acceptForm/getStrongAcceptInfo", map, response);
    }

    /**
     * Add and adjust send only houseId to sibling houseStage paths and expect no typed result,
     * answering through an Object callback.
     */
    public static void handleAddHouseStage(String houseId, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/houseStage/handleAddHouseStage", map, response);
    }

    public static void handleAdjustHouseStage(String houseId, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/houseStage/handleAdjustHouseStage", map, response);
    }

    public static void revokeCraftsmanReplacement(String replacementId, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", replacementId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/reason/revokeCraftsmanReplacement", map, response);
    }

    public static void remindAcceptPass(String acceptFormId, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        // Unlike the acceptance calls elsewhere, the acceptance form id is sent under the key id,
        // not acceptFormId.
        map.put("id", acceptFormId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/acceptNodeFlow/remindAcceptPass", map, response);
    }

    /**
     * 业主搜索调整工地阶段列表
     *
     * @param houseId 房产id
     */
    public static void searchAdjustHouseStageList(String houseId, ResponseCallback<OwnerHouseStageListBean> response) {

        // The adjust list and the owner list share the same request shape and result type, and
        // differ only in path.
        HashMap<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/houseStage/searchAdjustHouseStageList", map, response);
    }

    /**
     * 搜索业主工地阶段列表
     */
    public static void searchOwnerHouseStageList(String houseId, ResponseCallback<OwnerHouseStageListBean> response) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/houseStage/searchOwnerHouseStageList", map, response);

    }

    /**
     * 关注工匠
     *
     * @param craftsmanUid 工匠uid
     */
    public static void setFollowCraftsman(String craftsmanUid, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("craftsmanUid", craftsmanUid);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/follow/setFollowCraftsman", map, response);
    }

    /**
     * 点赞推荐工匠Uid
     *
     * @param craftsmanUid 工匠uid
     */
    public static void setRecommendationCraftsman(String craftsmanUid, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("craftsmanUid", craftsmanUid);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/follow/setRecommendationCraftsman", map, response);

    }

    /**
     * 获取工匠关注用户列表
     */
    public static void getArtisanFollowList(String craftsmanId, int pageNum, ResponseCallback<PageResultBean<FollowRecommendationUserBean>> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", craftsmanId);
        map.put("pageNum", pageNum);
        // Followers are paged in fixed steps of 10, with the craftsman id sent under id, so page 2
        // asks for pageNum 2 and pageSize 10 with that id.
        map.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/follow/getArtisanFollowList", map, response);

    }

    /**
     * Sends the same request as getArtisanFollowList, but to the recommendation path instead of
     * the follow path.
     */
    public static void getArtisanRecommendationList(String craftsmanId, int pageNum, ResponseCallback<PageResultBean<FollowRecommendationUserBean>> response) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", craftsmanId);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/follow/getArtisanRecommendationList", map, response);

    }

    /**
     * 业主确认更换工匠
     */
    public static void confirmCraftsmanReplacement(String replacementId, ResponseCallback<Object> response) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", replacementId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/reason/confirmCraftsmanReplacement", map, response);

    }

    public static void searchWorkingPlanList(Long houseId, ResponseCallback<ReturnList<WorkingPlanBean>> response) {
        Map<String, Object> map = new HashMap<>();
        // houseId is a boxed Long placed as-is, unlike the String house ids used by the other
        // methods.
        map.put("houseId", houseId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/design/searchWorkingPlanList", map, response);
    }

    /**
     * 业主更换工匠输入原因信息列表
     */
    public static void queryReasonInfoList(String grabOrderId, String orderId, ResponseCallback<ChangeWorkerReasonBean> response) {

        Map<String, Object> map = new HashMap<>();
        // Reason options are keyed by the grab order id and order id, the same pair that
        // changeCraftsmanReplacement sends.
        map.put("grabOrderId", grabOrderId);
        map.put("orderId", orderId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/reason/queryReasonInFoList", map, response);
    }

    /**
     * 业主提交更换工匠输入原因信息列表
     */
    public static void changeCraftsmanReplacement(String grabOrderId, String remark, String appointmentStartTime
            , String appointmentEndTime, List<ImageBean> images, String orderId, ResponseCallback<Object> response) {

        Map<String, Object> map = new HashMap<>();
        map.put("grabOrderId", grabOrderId);
        map.put("remark", remark);
        // Appointment start and end are passed through as the caller's strings, with no parsing,
        // format check or start-before-end check here.
        map.put("appointmentStartTime", appointmentStartTime);
        map.put("appointmentEndTime", appointmentEndTime);
        // Images go under images here, while addReplacementComplain uses complainImage and the
        // acceptance calls use imageList.
        map.put("images", images);
        map.put("orderId", orderId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/reason/changeCraftsmanReplacement", map, response);

    }

    /**
     * 工序下是不是可以继续更换工匠
     */
    public static void checkChangeArtCountGtTwo(String houseId, String sptId, ResponseCallback<ReturnInt> response) {
        // Scoped by the house id plus the sptId key, and answered as a single ReturnInt.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("sptId", sptId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/reason/checkChangeArtCountGtTwo", map, response);
    }

    /**
     * 增加提交申诉信息
     */
    public static void addReplacementComplain(String replacementId, String houseId, String description
            , Integer complainType, List<FileBean> complainImage, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        // The complaint keys the replacement as replacementId rather than id, and carries the
        // house id alongside it.
        map.put("replacementId", replacementId);
        map.put("houseId", houseId);
        map.put("description", description);
        // complainType is a boxed Integer, so a null can be put into the map without an unboxing
        // error at this line.
        map.put("complainType", complainType);
        map.put("complainImage", complainImage);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/reason/addReplacementComplain", map, response);

    }

}
