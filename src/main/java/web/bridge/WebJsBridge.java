/*
 * Exposes methods to page JavaScript in a WebView so the page can copy text, dial, open native
 * screens, share, chat and switch home tabs. Most methods parse a JSON string from the page with
 * optString defaults and pass the values to app screens or helpers through the WebController host,
 * which supplies the current activity or fragment. Many first ask ClickUtil whether a click is
 * allowed and silently drop the call if not. Parse errors are mostly swallowed; navigateTo instead
 * reports success or failure through its result handler. Work on views is posted to the UI thread
 * because bridge calls arrive on a background thread.
 */
package web.bridge;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.eshop.CouponBean;
import com.soltatro.framework.web.bean.BackBean;
import com.soltatro.framework.web.dsbridge.api.ResultHandler;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.ui.goods.activity.GoodsDetailsNewActivity;
import com.soltatro.library.ui.login.activity.LoginActivity;
import com.soltatro.library.ui.store.activity.MerchantHomeActivity;
import com.google.gson.Gson;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.utils.Logger;
import com.bravoza.frame.library.view.ToastUtil;

import app.startup.AppConfig;
import network.constants.ServerConfig;
import app.ui.dialog.LoadingDialog;
import app.base.core.im.chat.helper.BuddyMessageSender;
import com.soltatro.framework.network.api.bill.BillApi;
import app.network.eshop.ShopRequests;
import app.util.ClickUtil;
import app.util.ClipboardUtils;
import app.util.MessageFactory;
import app.util.PhoneUtil;
import app.web.client.WebController;
import web.events.launcher.PageLauncher;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJsBridge {

    /**
     * Supplies the activity, fragment and resolved activity that the bridge methods work against;
     * BillConditionCallback also reads it.
     */
    protected WebController host;

    public WebJsBridge(WebController host) {
        this.host = host;
    }


    /**
     * Copies the raw string, not parsed JSON, and shows a toast with no click check.
     */
    @JavascriptInterface
    public void copy(String o) {
        Logger.e("demo", "copy=" + o);
        ClipboardUtils.copyToClipboard(host.resolveActivity(), o);
        ToastUtil.show(host.resolveActivity(), "复制成功，可以发给朋友们了。");
    }

    /**
     * calling
     */
    @JavascriptInterface
    public void diallPhone(String o) {
        // Expects a JSON object with a mobile field; invalid JSON or any dialing failure is
        // swallowed, and a missing field dials an empty string.
        Logger.e("demo", "diallPhone=" + o);
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(o);
            String phone=jsonObject.optString("mobile");
            PhoneUtil.dial(host.resolveActivity(),phone);
        } catch (Exception ignored) {

        }
    }

    /**
     * Chooses extras by substring match on the class path, in this order; an unmatched path or a
     * null param gives an empty bundle. getString throws JSONException when a listed key is
     * absent, which navigateTo reports as failure.
     */
    public Bundle getBundleByData(String classPath, JSONObject param) throws JSONException {
        Bundle bundle = new Bundle();
        if (param == null) {
            return bundle;
        }
        if (classPath.contains("HomeSecondActivity")){
            bundle.putString("channelCode", param.getString("code"));
            return bundle;
        }
        if (classPath.contains("CallHomeNewActivity")) {
            bundle.putString("sptId", param.getString("sptId"));
            bundle.putString("callConfigId", param.getString("callConfigId"));
            return bundle;
        }

        if (classPath.contains("HomeSecondItemActivity")) {
            bundle.putString("channelCode", param.getString("code"));
            bundle.putString("name", param.getString("name"));
            return bundle;
        }
        return bundle;
    }


    /**
     * Ignores its argument and returns the cached user info serialized by Gson.
     */
    @JavascriptInterface
    public String getMember(Object data) {
        return new Gson().toJson(UserCache.getInstance().getUserInfo());
    }

    /**
     * Expects JSON with an android object holding path and, optionally, param; a top-level param
     * is used only when the android one is absent. Any exception, including a failed cast when a
     * value is not a JSON object, is sent to the page as failure with its message.
     */
    @JavascriptInterface
    public void navigateTo(Object o, ResultHandler<BackBean> handler) {
        try {
            JSONObject jsonObject = new JSONObject(o.toString());
            JSONObject jsonObject1 = (JSONObject) jsonObject.get("android");

            String classPath = jsonObject1.get("path").toString();

            JSONObject param = null;
            if (jsonObject1.has("param")) {
                param = (JSONObject) jsonObject1.get("param");
            } else if (jsonObject.has("param")) {
                param = (JSONObject) jsonObject.get("param");
            }

            Intent intent = new Intent();
            intent.setComponent(new ComponentName(BaseApplication.getInstance().getApplicationContext(), classPath));
            // The activity is started from the application context, which Android allows only with
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //bundle 要和Class 对应上。
            Bundle bundle = getBundleByData(classPath, param);
            intent.putExtras(bundle);

            BaseApplication.getInstance().getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendResult(new BackBean("failure", e.getMessage()));
            return;
        }
        // Success is sent only after startActivity returned without throwing.
        handler.sendResult(new BackBean("success", ""));
    }

    @JavascriptInterface
    public void openBillOfMaterials() {
        // Bridge calls run off the UI thread, so showing the dialog and starting the query are
        // posted to it; BillConditionCallback hides the dialog on either outcome.
        host.getActivity().runOnUiThread(() -> {
            LoadingDialog.showLoadingById(host.getActivity(), R.string.load);
            BillApi.queryBillCondition(new BillConditionCallback(this));
        });


    }

    @JavascriptInterface
    public void openCallWorker() {
        BaseApplication.getInstance().openCallWorker(
                host.getActivity(), 0L, "");

    }

    @JavascriptInterface
    public void openCouponDetails(String o) {
        Logger.e("demo", "openCouponDetails=" + o);
        CouponBean bean = new Gson().fromJson(o, CouponBean.class);
        // Gson returns null for empty input, and then an empty coupon id is passed on; malformed
        // JSON throws out of this method.
        BaseApplication.getInstance().openCouponDetails(host.resolveActivity(), bean == null ? "" : bean.getCouponId());
    }

    @JavascriptInterface
    public void openGoodsDetails(String o) {
        Logger.e("demo", "openGoodsDetails=" + o);
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(o);
            String goodsId = jsonObject.optString("goodsId");
            GoodsDetailsNewActivity.startDetails(host.resolveActivity(), goodsId);
        } catch (Exception ignored) {
        }

    }

    @JavascriptInterface
    public void prompt(String o) {
        Logger.e("demo", "prompt=" + o);
        ToastUtil.show(host.resolveActivity(), o);
    }

    @JavascriptInterface
    public void shareApplet(String o) {
        Logger.e("demo", "shareApplet=" + o);
        if (!ClickUtil.isClickAllowed()) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(o);
            String shareCode = jsonObject.optString("shareCode");
            int miniProgramType = jsonObject.optInt("miniProgramType");
            Map<String, Object> param = null;
            // optJSONObject returns null when param or urlParam is missing, so keys() then throws
            // into the silent catch and nothing is shared unless both objects are present.
            JSONObject paramJSON = jsonObject.optJSONObject("param");
            Iterator it = paramJSON.keys();
            param = new HashMap<>();
            while (it.hasNext()) {
                String key = (String) it.next();
                param.put(key, paramJSON.opt(key));
            }
            Map<String, Object> urlParam = null;
            JSONObject urlParamJSON = jsonObject.optJSONObject("urlParam");
            it = urlParamJSON.keys();
            urlParam = new HashMap<>();
            while (it.hasNext()) {
                String key = (String) it.next();
                urlParam.put(key, urlParamJSON.opt(key));
            }

            // Final copies are needed because the lambda cannot capture the reassigned variables.
            Map<String, Object> finalParam = param;
            Map<String, Object> finalUrlParam = urlParam;
            // A miniProgramType of 0, which optInt also returns when the field is absent, is
            // replaced by the flavor index from ServerConfig.
            host.getActivity().runOnUiThread(() ->
                    ShopRequests.requestRaw(finalParam, finalUrlParam, shareCode,
                            miniProgramType == 0 ? ServerConfig.getFlavorIndex() : miniProgramType));
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void startPage(String o) {
        Logger.e("demo", "startPage=" + o);
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        // Launches through the fragment when the host has one, otherwise through its activity.
        if (host.getFragment() != null) {
            PageLauncher.launch(host.getFragment(), o);
        } else {
            PageLauncher.launch(host.getActivity(), o);
        }
    }


    /**
     * 跳转至哪个页面下
     */
    @JavascriptInterface
    public void switchTab(Object o) {
        // Text that is not an integer throws NumberFormatException out of this method. The
        // finishAllActivity call runs for every integer, but only indexes 0 to 4 post a message on
        // EventBus, one code per index.
        if (o == null) {
            return;
        }
        int i = Integer.parseInt(o.toString());
        RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getHomeClass());
        if (i == 0) {
            org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(660036));
        }
        if (i == 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(660037));
        }
        if (i == 2) {
            org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(660038));
        }
        if (i == 3) {
            org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(660039));
        }
        if (i == 4) {
            org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(660040));
        }

    }

    @JavascriptInterface
    public void toComplementaryMaterialChannel(String o) {
        // Unlike most of the JSON methods, this one has no click check and catches only
        // JSONException.
        try {
            JSONObject jsonObject = new JSONObject(o);
            String channelCode = jsonObject.optString("code");
            String name = jsonObject.optString("name");
            BaseApplication.getInstance().openComplementaryMaterialChannel(host.getActivity(), channelCode, name);
        } catch (JSONException ignored) {
        }

    }

    @JavascriptInterface
    public void toCustomer(String o) {
        Logger.e("demo", "toCustomer=" + o);
        if (!ClickUtil.isClickAllowed()) {
            return;
        }

        // A missing imAccount starts a chat with an empty account string.
        try {
            JSONObject jsonObject = new JSONObject(o);
            String imAccount = jsonObject.optString("imAccount");
            BuddyMessageSender.startChat(host.resolveActivity(), imAccount);
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void toLogin() {
        LoginActivity.startLogin(host.getActivity());
    }

    @JavascriptInterface
    public void toMerchantHome(String o) {
        Logger.e("demo", "toMerchantHome=" + o);
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        // A missing storeId opens the merchant home with an empty id.
        try {
            JSONObject jsonObject = new JSONObject(o);
            String storeId = jsonObject.optString("storeId");
            MerchantHomeActivity.start(host.resolveActivity(), storeId);
        } catch (Exception ignored) {
        }
    }

}
