/*
 * Opens the screen that matches a task item. route collects the item's request attributes into a
 * key-to-value map, then switches on the item type against TaskTypes. It passes selected values,
 * or the whole map as JSON, to BaseApplication openers or to activity start methods. Every branch
 * casts the context to Activity. Items with no attributes, and types not listed in the switch, do
 * nothing.
 */
package com.soltatro.library.ui.taskstack.router;

import android.app.Activity;
import android.content.Context;

import com.soltatro.framework.network.bean.taskstack.RequestAttributeListBean;
import com.soltatro.framework.network.bean.taskstack.TaskResultListBean;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.ui.taskstack.type.TaskTypes;
import com.soltatro.library.ui.goods.activity.ReturnMaterialDetailsActivity;
import com.soltatro.library.ui.goods.activity.ReturnRefundDetailsActivity;
import com.soltatro.library.ui.house.activity.AppChangeCraftsmanDetailActivity;
import com.soltatro.library.ui.house.activity.ArtisanChangeCraftsmanDetailActivity;
import com.google.gson.Gson;

import app.util.AmountParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 待办分发类
 */

public class TaskRouter {

    @SuppressWarnings("all")
    public static void route(Context context, TaskResultListBean data) {
        // Returns early even for types that need no map values, such as TYPE_OPEN_HOME and
        // TYPE_HOUSE_ORDER.
        if (data.getRequestAttributeList() == null || data.getRequestAttributeList().size() <= 0) {
            return;
        }
        Map<String, String> valueMap = new HashMap<>();
        // Null entries are skipped. If a key appears twice, the later value replaces the earlier
        // one.
        for (RequestAttributeListBean bean : data.getRequestAttributeList()) {
            if (bean != null) {
                valueMap.put(bean.getKey(), bean.getValue());
            }
        }
        switch (data.getType()) {
            case TaskTypes.TYPE_RECTIFY_FIRST:
            case TaskTypes.TYPE_RECTIFY_SECOND:
                // String.valueOf turns a missing key into the text "null" rather than a null
                // reference, and the same holds in every branch below that uses it.
                BaseApplication.getInstance().openRectify((Activity) context, String.valueOf(valueMap.get("rectifyId")));
                break;
            case TaskTypes.TYPE_REPLACEMENT_DETAIL:
                // Both replacement types open the same detail screen with replacementId.
                ArtisanChangeCraftsmanDetailActivity.start((Activity) context, String.valueOf(valueMap.get("replacementId")));
                break;
            case TaskTypes.TYPE_REPLACEMENT_CRAFTSMAN:
                ArtisanChangeCraftsmanDetailActivity.start((Activity) context, String.valueOf(valueMap.get("replacementId")));
                break;
            case TaskTypes.TYPE_MATERIAL_JSON:
                // The whole attribute map goes to the screen as one JSON object.
                BaseApplication.getInstance().openMaterialRequest((Activity) context, new Gson().toJson(valueMap));
                break;
            case TaskTypes.TYPE_RECTIFY_THIRD:
                BaseApplication.getInstance().openRectify((Activity) context, String.valueOf(valueMap.get("rectifyId")));
                break;
            /*修改平面图*/
            case TaskTypes.TYPE_EDIT_PLAN_IMAGE:
                BaseApplication.getInstance().openEditPlan((Activity) context, "修改平面图", String.valueOf(valueMap.get("acceptFormId")));
                break;
            /*修改设计图*/
            case TaskTypes.TYPE_EDIT_DESIGN_IMAGE:
                BaseApplication.getInstance().openEditDesign((Activity) context, "修改设计图", String.valueOf(valueMap.get("acceptFormId")));
                break;
            /*退货退款*/
            case TaskTypes.TYPE_REFUND_DETAIL:
                // The refund screen is opened with refundId and mode 2.
                ReturnRefundDetailsActivity.start((Activity) context, String.valueOf(valueMap.get("refundId")), 2);
                break;
            case TaskTypes.TYPE_OPEN_HOME:
                BaseApplication.getInstance().openHome((Activity) context);
                break;
            case TaskTypes.TYPE_HOUSE_DETAIL:
                BaseApplication.getInstance().openHouse((Activity) context, String.valueOf(valueMap.get("houseName")), String.valueOf(valueMap.get("houseId")));
                break;


            case TaskTypes.TYPE_HOUSE_CHECK:
                BaseApplication.getInstance().openHouseReview((Activity) context, String.valueOf(valueMap.get("houseId")), 1);
                break;
            case TaskTypes.TYPE_ORDER_CHECK:
                // Concatenating with "" turns a missing value into the text "null" before
                // AmountParser.parse reads it.
                BaseApplication.getInstance().openBillingDetail((Activity) context, AmountParser.parse("" + valueMap.get("billingId")), AmountParser.parse("" + valueMap.get("houseId")));
                break;
            case TaskTypes.TYPE_HOUSE_ORDER:
                // Uses the task's own id, not a map value.
                BaseApplication.getInstance().openHouseReview((Activity) context, data.getId(), 2);
                break;
            case TaskTypes.TYPE_CHECK_ORDER:
                // Passes both the full map as JSON and the task id.
                BaseApplication.getInstance().openRectifyOrder((Activity) context, new Gson().toJson(valueMap), data.getId());
                break;
            case TaskTypes.TYPE_CHECK_PLAN:
                // TYPE_CHECK_PLAN and TYPE_CHECK_ACCEPT open the same form and differ only by
                // mode, 1 or 2.
                BaseApplication.getInstance().openAcceptForm((Activity) context, String.valueOf(valueMap.get("acceptFormId")), 1);
                break;
            case TaskTypes.TYPE_CHECK_ACCEPT:
                BaseApplication.getInstance().openAcceptForm((Activity) context, String.valueOf(valueMap.get("acceptFormId")), 2);
                break;
            case TaskTypes.TYPE_ACCEPT_FORM:
                BaseApplication.getInstance().openStartAccept((Activity) context, String.valueOf(valueMap.get("acceptFormId")), String.valueOf(valueMap.get("houseId")));
                break;
            case TaskTypes.TYPE_STAGE_REMIND:
                // Opens AppChangeCraftsmanDetailActivity, not the Artisan screen used by the
                // replacement types.
                AppChangeCraftsmanDetailActivity.start((Activity) context, String.valueOf(valueMap.get("replacementId")));
                break;
            case TaskTypes.TYPE_STAGE_CHANGE:
                BaseApplication.getInstance().openWorkerChange((Activity) context, String.valueOf(valueMap.get("id")));
                break;
            case TaskTypes.TYPE_STAGE_FINISH:
                // Reads the billing id from "id", unlike TYPE_ORDER_CHECK, which reads
                // "billingId".
                BaseApplication.getInstance().openBillingDetail((Activity) context, AmountParser.parse("" + valueMap.get("id")), AmountParser.parse("" + valueMap.get("houseId")));
                break;
            case TaskTypes.TYPE_STAGE_APPLY:
                // stageName and remindText fall back to empty strings, so a missing value does not
                // appear as "null" text.
                BaseApplication.getInstance().openStageAccept((Activity) context,
                        AmountParser.parse("" + valueMap.get("acceptFormId")),
                        AmountParser.parse("" + valueMap.get("stageId")),
                        valueMap.get("stageName") == null ? "" : String.valueOf(valueMap.get("stageName")),
                        valueMap.get("remindText") == null ? "" : String.valueOf(valueMap.get("remindText")),
                        AmountParser.parse(data.getId()));
                break;
            case TaskTypes.TYPE_BILLING_DETAIL:
                BaseApplication.getInstance().openWarranty((Activity) context, new Gson().toJson(valueMap));
                break;
            case TaskTypes.TYPE_RECTIFY_DETAIL:
                BaseApplication.getInstance().openRectifyReview((Activity) context, String.valueOf(valueMap.get("rectifyId")));
                break;
            case TaskTypes.TYPE_CHECK_GOODS:
                // The goods-check screen is opened with checkGoodsId and mode 2.
                ReturnMaterialDetailsActivity.start((Activity) context, String.valueOf(valueMap.get("checkGoodsId")), 2);
                break;
            case TaskTypes.TYPE_ACCEPT_ORDER:
                // Needs acceptFormId, houseId and orderId together.
                BaseApplication.getInstance().openDeliveryAccept((Activity) context, String.valueOf(valueMap.get("acceptFormId")), String.valueOf(valueMap.get("houseId")), String.valueOf(valueMap.get("orderId")));
                break;

            default:
                break;
        }
    }

}
