/*
 * Turns a message command code and its JSON parameter string into a navigation step inside the
 * app. handleAction parses the parameters into a JSONObject, always ending with an object even
 * when the input is empty or malformed, and then switches on the code. Most cases read typed
 * fields with the opt getters and pass them either to a BaseApplication instance method or to a
 * static start or launch method of an activity. Three cases instead finish every activity except
 * the home class through RKAppManager and then post a numbered message on the default EventBus.
 * Nothing is returned, and codes without a case do nothing.
 */
package com.soltatro.library.message.action;

import android.app.Activity;
import android.text.TextUtils;

import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.message.code.MessageCodes;
import com.soltatro.library.ui.acceptance.activity.RectifyRecordActivity;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.ui.goods.activity.ReturnMaterialDetailsActivity;
import com.soltatro.library.ui.goods.activity.ReturnRefundDetailsActivity;
import com.soltatro.library.ui.house.activity.AppChangeCraftsmanDetailActivity;
import com.soltatro.library.ui.house.activity.ArtisanChangeCraftsmanDetailActivity;
import com.soltatro.library.ui.siteMemo.activity.SiteMemoActivity;
import com.soltatro.library.ui.user.activity.PutForwardDetailsActivity;
import com.google.gson.Gson;
import com.bravoza.frame.library.base.RKAppManager;

import app.route.navigation.PageNavigator;
import app.util.MessageFactory;
import web.events.launcher.PageLauncher;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息事件处理器
 */

public class MessageActionHandler {

    /**
     * Requires a non-null cmd, because a switch on a null String throws NullPointerException;
     * callers such as SystemMessageAdapter check for an empty cmd before calling. The activity is
     * only used as the starting context for whatever page a case opens.
     */
    public static void handleAction(Activity activity, String cmd, String params) {
        JSONObject json;
        try {
            // Null or empty params, and also params that fail to parse, both leave an empty
            // object, so every opt getter returns its default: "" for optString and 0 for optLong
            // and optInt. For example, C3001 with params {"houseId":12} calls
            // openHouseDetail(activity, 12), while params "abc" still calls it with 0 instead of
            // throwing.
            if (!TextUtils.isEmpty(params)) {
                json = new JSONObject(params);
            } else {
                json = new JSONObject();
            }
        } catch (JSONException e) {
            json = new JSONObject();
        }
        // Cases are matched with String.equals against the MessageCodes constants, so matching is
        // exact and case-sensitive.
        switch (cmd) {
//            打开网页
            case MessageCodes.CODE_C0000:
            case MessageCodes.CODE_P0001:
                // A payload without "url" passes "" to PageLauncher.openUrl.
                PageLauncher.openUrl(activity, json.optString("url"));
                break;
            case MessageCodes.CODE_C0001:
                // Each key is read with the type the target method takes. This is why
                // "acceptFormId" is read as a long here but as a String in C3002, C4001 and B1003.
                BaseApplication.getInstance().
                        openStageAcceptance(activity
                                , json.optLong("acceptFormId")
                                , json.optLong("stageId")
                                , json.optString("stageName")
                                , json.optString("remindText")
                                , json.optLong("taskId"));
                break;
            // Arguments stay in the order the target expects; decorateTypeId is the only int read
            // in this method.
            case MessageCodes.CODE_C1011:
                BaseApplication.getInstance().
                        openCallConfig(activity
                                , json.optLong("sptId")
                                , json.optLong("callConfigId")
                                , json.optInt("decorateTypeId"));
                break;
            case MessageCodes.CODE_C3001:
                BaseApplication.getInstance().
                        openHouseDetail(activity, json.optLong("houseId"));
                break;
            case MessageCodes.CODE_C3002:
                BaseApplication.getInstance().
                        openAcceptFormOrder(activity
                                , json.optString("acceptFormId")
                                , json.optString("houseId")
                                , json.optString("orderId"));
                break;
//            关闭首页以外的页面并通知首页
            case MessageCodes.CODE_C3003:
                // The home class comes from BaseApplication and is passed as the one class to
                // keep. The activity stack is trimmed before the message is posted. C3003, B1001
                // and B1015 run the same two steps and differ only in the number passed to
                // createMessage; none of them reads json.
                RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getHomeClass());
                EventBus.getDefault().post(MessageFactory.createMessage(660038));
                break;
//            工地备忘录
            case MessageCodes.CODE_C3004:
                // The fixed 0 is passed through unchanged, and B1013 makes the identical call.
                SiteMemoActivity.launch(activity, json.optString("id"),0);
                break;
            case MessageCodes.CODE_C3005:
                BaseApplication.getInstance()
                        .openHouseRecord(activity, json.optLong("id"), json.optLong("houseId"));
                break;
            case MessageCodes.CODE_C4001:
                BaseApplication.getInstance().
                        openAcceptForm(activity, json.optString("acceptFormId"), 1);
                break;
            case MessageCodes.CODE_C4002:
                BaseApplication.getInstance().
                        openAcceptForm(activity, json.optString("acceptFormId"), 2);
                break;
            case MessageCodes.CODE_C4003:
                // json.opt returns the raw org.json value under "list", or null when the key is
                // absent. That value is wrapped under the same key in a map, and the map is
                // serialized with Gson into the String that openGoodsBuyList takes.
                Map<String, Object> map = new HashMap<>();
                map.put("list", json.opt("list"));
                BaseApplication.getInstance().
                        openGoodsBuyList(activity, new Gson().toJson(map));
                break;
            case MessageCodes.CODE_C4004:
                AppChangeCraftsmanDetailActivity.start(activity, json.optString("replacementId"));
                break;
            case MessageCodes.CODE_C4005:
                // ReturnMaterialDetailsActivity gets a fixed 2 as its last argument here.
                ReturnMaterialDetailsActivity.start(activity, json.optString("checkGoodsId"),2);
                break;
            case MessageCodes.CODE_C4006:
                BaseApplication.getInstance().
                        openRectify(activity, json.optString("rectifyId"));
                break;
            case MessageCodes.CODE_C5001:
            case MessageCodes.CODE_B4003:
                // C5001 and B4003 share this target, with the id read as a long.
                PutForwardDetailsActivity.start(activity, json.optLong("id"));
                break;
            case MessageCodes.CODE_C5002:
                BaseApplication.getInstance().
                        openOrder(activity, json.optString("orderId"), 0);
                break;
            case MessageCodes.CODE_C5003:
                // The same ReturnRefundDetailsActivity is opened for B1009 with 2 instead of 1.
                ReturnRefundDetailsActivity.start(activity, json.optString("refundId"),1);
                break;
            case MessageCodes.CODE_C5004:
                BaseApplication.getInstance().
                        openOrderDelivery(activity,"",json.optString("orderDeliveryId"),3);
                break;
            case MessageCodes.CODE_C5005:
                BaseApplication.getInstance().
                        openC5005Page(activity);
                break;
//            查看整改记录
            case MessageCodes.CODE_C5006:
                RectifyRecordActivity.start(activity, json.optString("acceptFormId"), 1);
                break;
//            查看商品详情
            case MessageCodes.CODE_C5007:
                GoodsDetailsNewActivity.startDetails(activity,json.optString("goodsId"));
                break;
            case MessageCodes.CODE_C5008:
                // This is the only case that checks its id. An absent, non-numeric, zero or
                // negative callOrderId skips navigation, whereas C5009 passes even a 0 id through.
                if(json.optLong("callOrderId")>0) {
                    BaseApplication.getInstance().
                            openCallOrder(activity, json.optLong("callOrderId"));
                }
                break;
            case MessageCodes.CODE_C5009:
                BaseApplication.getInstance().
                        openCallOrderRecords(activity, json.optLong("callOrderId"));
                break;
            case MessageCodes.CODE_C5010:
            case MessageCodes.CODE_C5011:
                // C5010 and C5011 share this call, and C5015 calls the same method with
                // "callOrderId" in place of "callId".
                BaseApplication.getInstance().
                        openHouseCall(activity, json.optString("houseId"), json.optString("callId"));
                break;
            case MessageCodes.CODE_C5012:
                BaseApplication.getInstance().
                        openSptAddress(activity, json.optLong("sptId"), json.optString("addressId"));
                break;
            case MessageCodes.CODE_C5013:
                BaseApplication.getInstance().
                        openSendRecord(activity, json.optString("sendId"), json.optString("houseId"));

                break;
            case MessageCodes.CODE_C5014:
                PageNavigator.openPlatformService(activity);
                break;
            case MessageCodes.CODE_C5015:
                BaseApplication.getInstance().
                        openHouseCall(activity, json.optString("houseId"), json.optString("callOrderId"));
                break;
            case MessageCodes.CODE_B0001:
                BaseApplication.getInstance().
                        openB0001Page(activity);
                break;
            case MessageCodes.CODE_B0002:
                BaseApplication.getInstance().
                        openSpDetail(activity, json.optLong("spId"), json.optString("spName"));
                break;
//            关闭首页以外的页面并通知首页
            case MessageCodes.CODE_B1001:
            RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getHomeClass());
            EventBus.getDefault().post(MessageFactory.createMessage(660051));
            break;
            case MessageCodes.CODE_B1002:
                BaseApplication.getInstance().
                        openHouseOrder(activity, json.optString("houseId"), json.optString("houseName"), json.optString("orderId"));
            break;
            case MessageCodes.CODE_B1003:
                // A fixed title literal is passed ahead of the form id; B1004 does the same with
                // its own literal.
                BaseApplication.getInstance().
                        openFloorPlanUpload(activity, "上传平面图", json.optString("acceptFormId"));
            break;
            case MessageCodes.CODE_B1004:
                BaseApplication.getInstance().
                        openDesignUpload(activity, "上传设计图图", json.optString("acceptFormId"));
            break;
            case MessageCodes.CODE_B1005:
            case MessageCodes.CODE_B1006:
                BaseApplication.getInstance().
                        openRectifyDetail(activity, json.optString("rectifyId"));
                break;
            case MessageCodes.CODE_B1007:
                BaseApplication.getInstance().
                        openHouseInfo(activity, json.optString("houseName"), json.optString("houseId"));
                break;
//            工地备忘录
            case MessageCodes.CODE_B1013:
                SiteMemoActivity.launch(activity, json.optString("id"),0);
                break;
            case MessageCodes.CODE_B4004:
                BaseApplication.getInstance().
                        openB4004Page(activity);
                break;
            case MessageCodes.CODE_B4005:
                BaseApplication.getInstance().
                        openB4005Page(activity);
                break;
            case MessageCodes.CODE_B4001:
                BaseApplication.getInstance().
                        openB4001Page(activity);
                break;
            case MessageCodes.CODE_B4002:
                BaseApplication.getInstance().
                        openB4002Page(activity);
                break;
            //换人详情页面
            case MessageCodes.CODE_B1008:
            // C4004 opens AppChangeCraftsmanDetailActivity with the same "replacementId" key, so
            // the two codes differ only in the activity opened.
            ArtisanChangeCraftsmanDetailActivity.start(activity, json.optString("replacementId"));
                break;
            case MessageCodes.CODE_B1009:
                ReturnRefundDetailsActivity.start(activity, json.optString("refundId"),2);
                break;
            case MessageCodes.CODE_B1010:
                 // Four String fields are read here, each defaulting to "" when absent.
                 BaseApplication.getInstance().
                        openOrderItem(activity
                        , json.optString("orderId")
                        , json.optString("orderItemId")
                        , json.optString("houseName")
                        , json.optString("houseId"));
                break;
            case MessageCodes.CODE_B1014:
                BaseApplication.getInstance().
                        openHouseGoods(activity, json.optString("houseId"));
                break;
//            关闭首页以外的页面并通知首页
            case MessageCodes.CODE_B1015:
                RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getHomeClass());
                EventBus.getDefault().post(MessageFactory.createMessage(660052));
                break;
            // Any code with no case ends here and nothing happens, including defined constants
            // such as B1011 and B1012 and any unknown string.
            default:
                break;
        }
    }
}
