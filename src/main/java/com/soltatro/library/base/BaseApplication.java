/*
 * Serves as the process-wide Application base class: onCreate stores the running instance in a
 * static field, gives WebView its own data directory in secondary processes on Android 9 and
 * later, installs a VM policy, and starts the crash handler and SDK setup. Subclasses supply the
 * login and home activity classes, which startLogin and openHome turn into explicit intents, and
 * they implement the abstract launchers for this app's screens. Launchers for the other app's
 * pages default to showFeatureUnavailable. Each showFeatureUnavailable overload ignores its extra
 * arguments and shows one of two fixed toast texts. The static instance is set in onCreate, while
 * the delegate activity and the location manager are set from outside through setters.
 */
package com.soltatro.library.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltatro.framework.network.bean.bill431.BillConditionBean;
import com.bravoza.frame.library.base.RKCrashHandler;
import com.bravoza.frame.library.view.ToastUtil;
import com.tencent.map.geolocation.TencentLocationManager;

import app.core.base.manager.AppResourceManager;
import app.startup.NimInitializer;
import app.upload.UploadBootstrap;
import app.web.client.WebController;

import java.util.HashMap;
import java.util.Map;

/**
 * Silences the lint checks for HashMap-with-int-keys and for static fields holding a Context, such
 * as instance below.
 */
@SuppressLint({"UseSparseArrays", "StaticFieldLeak"})
public abstract class BaseApplication extends Application {

    // Assigned at the start of onCreate, so getInstance returns null before that point. Because
    // Android runs onCreate once per process, each process holds its own instance.
    protected static BaseApplication instance;

    // Written only through setDelegate, and read by the six-argument showFeatureUnavailable
    // overload in place of the activity it is given.
    protected AppCompatActivity delegate;


    // Stays null until setLocationManager is called, because nothing in this class creates one.
    private TencentLocationManager locationManager;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup, so code reached from the steps below can already call
        // getInstance.
        instance = BaseApplication.this;
        // Give WebView its own data directory in processes other than the main one
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Stays null if no running process reports this pid.
            String processName = null;
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Scans every running process and keeps the name whose pid equals this process's pid,
            // which identifies the current process.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                }
            }
            // The main process name equals the package name, so only secondary processes get a
            // suffix. Android 9 forbids several processes of one app from sharing a WebView data
            // directory, and the suffix must be set before the process creates any WebView.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Installs an empty VM policy; the detector is added to the builder only after building
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Calls the abstract getLoginClass, so subclasses must be able to answer it while onCreate
        // is still running.
        RKCrashHandler.getInstance(instance, BaseApplication.this.getLoginClass());

        // Sits outside the process check, so this and the next call run in every process of the
        // app.
        NimInitializer.configSdk(this);
        UploadBootstrap.release();
    }

    public void setLocationManager(TencentLocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, so releaseAll does not run here on
        // real devices.
        AppResourceManager.getInstance().releaseAll();
        super.onTerminate();
    }

    public TencentLocationManager getLocationManager() {
        return locationManager;
    }

    public abstract void initialize();

    public abstract void attachActivity(Activity context);

    public AppCompatActivity getDelegate() {
        return delegate;
    }

    public void setDelegate(AppCompatActivity delegate) {
        this.delegate = delegate;
    }

    // Returned as a raw Class, then used for the explicit intent in startLogin and passed to the
    // crash handler in onCreate.
    public abstract Class getLoginClass();

    public abstract Class getHomeClass();

    // Starts from an Activity context, so the intent needs no new-task flag.
    public void startLogin(Activity activity) {
        activity.startActivity(new Intent(activity, getLoginClass()));
    }

    public void openHome(Activity activity) {
        activity.startActivity(new Intent(activity, getHomeClass()));
    }

    // Screens of this app, opened by the subclass.
    public abstract void startCertification(Activity activity);
    public abstract void startFansFollow(Activity activity);
    public abstract void startBuyInsurance(Activity activity);
    public abstract void startChoiceAdd(Activity activity);
    public abstract void startPurchasedGoodsAllot(Activity activity, String houseId);
    public abstract void startGrabSheet(Activity activity);
    public abstract void startHouseWorkerList(Activity activity);
    public abstract void startMyBonusList(Activity activity);
    public abstract void startPersonalCenter(Activity activity);
    public abstract void startRenewalInsurance(Activity activity);
    // Takes the same argument types as openBillOfMaterials, which by default only shows the
    // unavailable message.
    public abstract void startBill431Skill(Activity activity, BillConditionBean billConditionBean, int type);
    public abstract void startHouseKeeperAcceptance(Activity activity, String houseId, String houseFlowId);
    public abstract void startReceiveGoods(Activity activity, String memberId);
    public abstract void startSubmitAcceptance(Activity activity, String houseFlowId, String houseFlowApplyId, String houseId, String imageUrl);
    public abstract void startRectification(Activity activity, String orderId);
    public abstract void startUploadPlan(Activity activity, String houseId, String houseFlowId);
    public abstract void startHouseOrderList(Activity activity, String houseFlowApplyId, String houseId, String houseFlowId);
    public abstract void startSkillCurriculum(Activity activity, Long categoryId, String categoryName);
    public abstract void startUploadDesign(Activity activity, String houseId, String houseFlowId);

    // Pages of the other app: like the showFeatureUnavailable overloads below, they only tell the
    // user to use that app.
    public void startCallService(Activity a) { showFeatureUnavailable(a); }
    // Every launcher from here to openWorkerFollowList ignores all arguments except the activity
    // and forwards it to the one-argument showFeatureUnavailable, so they all show the same text
    // unless a subclass overrides them.
    public void startConfirmOrder(Activity a, String goods, String source, int type) { showFeatureUnavailable(a); }
    public void handleCheckGoods(Activity a, String id) { showFeatureUnavailable(a); }
    public void openAcceptForm(Activity a, String acceptFormId, int mode) { showFeatureUnavailable(a); }
    public void openAcceptFormOrder(Activity a, String acceptFormId, String houseId, String orderId) { showFeatureUnavailable(a); }
    public void openB0001Page(Activity a) { showFeatureUnavailable(a); }
    public void openB4001Page(Activity a) { showFeatureUnavailable(a); }
    public void openB4002Page(Activity a) { showFeatureUnavailable(a); }
    public void openB4004Page(Activity a) { showFeatureUnavailable(a); }
    public void openB4005Page(Activity a) { showFeatureUnavailable(a); }
    public void openC5005Page(Activity a) { showFeatureUnavailable(a); }
    public void openBillOfMaterials(Activity a, BillConditionBean condition, int type) { showFeatureUnavailable(a); }
    public void openBillingDetail(Activity a, long billingId, long houseId) { showFeatureUnavailable(a); }
    public void openButtonPage(Activity a) { showFeatureUnavailable(a); }
    public void openCallConfig(Activity a, long sptId, long callConfigId, int decorateTypeId) { showFeatureUnavailable(a); }
    public void openCallOrder(Activity a, long callOrderId) { showFeatureUnavailable(a); }
    public void openCallOrderRecords(Activity a, long callOrderId) { showFeatureUnavailable(a); }
    public void openCallSupport(Activity a) { showFeatureUnavailable(a); }
    public void openCallWorker(Activity a, long id, String name) { showFeatureUnavailable(a); }
    public void openComplementaryMaterialChannel(Activity a, String channelCode, String name) { showFeatureUnavailable(a); }
    public void openCouponDetails(Activity a, String couponId) { showFeatureUnavailable(a); }
    public void openDeliveryAccept(Activity a, String acceptFormId, String houseId, String orderId) { showFeatureUnavailable(a); }
    public void openDesignUpload(Activity a, String title, String acceptFormId) { showFeatureUnavailable(a); }
    public void openEditDesign(Activity a, String title, String acceptFormId) { showFeatureUnavailable(a); }
    public void openEditPlan(Activity a, String title, String acceptFormId) { showFeatureUnavailable(a); }
    public void openFloorPlanUpload(Activity a, String title, String acceptFormId) { showFeatureUnavailable(a); }
    public void openFollowList(Activity a) { showFeatureUnavailable(a); }
    // The json string is not parsed or checked.
    public void openGoodsBuyList(Activity a, String json) { showFeatureUnavailable(a); }
    public void openHouse(Activity a, String houseName, String houseId) { showFeatureUnavailable(a); }
    public void openHouseCall(Activity a, String houseId, String callId) { showFeatureUnavailable(a); }
    public void openHouseDetail(Activity a, long houseId) { showFeatureUnavailable(a); }
    public void openHouseGoods(Activity a, String houseId) { showFeatureUnavailable(a); }
    public void openHouseInfo(Activity a, String houseName, String houseId) { showFeatureUnavailable(a); }
    public void openHouseOrder(Activity a, String houseId, String houseName, String orderId) { showFeatureUnavailable(a); }
    public void openHouseRecord(Activity a, long id, long houseId) { showFeatureUnavailable(a); }
    public void openHouseReview(Activity a, String houseId, int type) { showFeatureUnavailable(a); }
    public void openMaterialRequest(Activity a, String json) { showFeatureUnavailable(a); }
    public void openOrder(Activity a, String orderId, int type) { showFeatureUnavailable(a); }
    public void openOrderDelivery(Activity a, String orderId, String deliveryId, int type) { showFeatureUnavailable(a); }
    public void openOrderItem(Activity a, String orderId, String orderItemId, String houseName, String houseId) { showFeatureUnavailable(a); }
    public void openPublishCase(Activity a) { showFeatureUnavailable(a); }
    public void openRectify(Activity a, String rectifyId) { showFeatureUnavailable(a); }
    public void openRectifyDetail(Activity a, String rectifyId) { showFeatureUnavailable(a); }
    public void openRectifyOrder(Activity a, String json, String id) { showFeatureUnavailable(a); }
    public void openRectifyReview(Activity a, String rectifyId) { showFeatureUnavailable(a); }
    public void openRefundGoods(Activity a, String refundId, String itemId, int count, int type) { showFeatureUnavailable(a); }
    public void openRefundOrder(Activity a, String refundId, String orderId, String itemId, int type) { showFeatureUnavailable(a); }
    public void openSendRecord(Activity a, String sendId, String houseId) { showFeatureUnavailable(a); }
    public void openShoppingCart(Activity a) { showFeatureUnavailable(a); }
    public void openSpDetail(Activity a, long spId, String spName) { showFeatureUnavailable(a); }
    public void openSptAddress(Activity a, long sptId, String addressId) { showFeatureUnavailable(a); }
    // Has the same parameter list as openStageAcceptance on the next line, and both behave
    // identically by default.
    public void openStageAccept(Activity a, long acceptFormId, long stageId, String stageName, String remindText, long taskId) { showFeatureUnavailable(a); }
    public void openStageAcceptance(Activity a, long acceptFormId, long stageId, String stageName, String remindText, long taskId) { showFeatureUnavailable(a); }
    public void openStartAccept(Activity a, String acceptFormId, String houseId) { showFeatureUnavailable(a); }
    public void openWarranty(Activity a, String json) { showFeatureUnavailable(a); }
    public void openWorkerChange(Activity a, String id) { showFeatureUnavailable(a); }
    public void openWorkerFollowList(Activity a, String workerId, int type) { showFeatureUnavailable(a); }

    // Abstract, with no default, so every concrete subclass must provide the result for a
    // WebController.
    public abstract Object request(WebController webController);

    // Returns a new empty map on each call, so a caller that adds entries changes only its own
    // copy. Subclasses override this to supply real parameters.
    public Map<String, String> getRequestParams() {
        return new HashMap<>();
    }

    // From here to the end, each overload differs only in its parameter list and in which of two
    // fixed texts it shows, the longer one or the shorter one. The numeric suffix in a name does
    // not decide the text: showFeatureUnavailable6 with one argument shows the longer text, while
    // showFeatureUnavailable12 shows the shorter one.
    public void showFeatureUnavailable2(Activity activity, String firstText, String secondText, String thirdText) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    // Shows the longer text, while showFeatureUnavailable2 and showFeatureUnavailable, which have
    // the same parameter types, show the shorter one.
    public void showFeatureUnavailable3(Activity activity, Long id, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable6(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable8(Activity activity, String firstText, String secondText) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable9(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable10(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable11(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable12(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable13(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    // Shows the shorter text. Java picks among these overloads by the static argument types at
    // compile time, so a call with an activity, "x" and 3 binds to this method under this name.
    public void showFeatureUnavailable2(Activity activity, String text, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable3(Activity activity, String firstText, String secondText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable4(Activity activity, String text, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable5(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable6(Activity activity, String firstText, String secondText) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable7(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable8(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable2(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable3(Activity activity, String text, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable4(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable5(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable6(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable7(Activity activity, String firstText, String secondText) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    // Every default open* and start* launcher above ends here, so changing this text changes the
    // message for all of them at once.
    public void showFeatureUnavailable(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable2(Activity activity, String firstText, String secondText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable3(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable4(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable5(Activity activity, String firstText, String secondText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable7(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    // Shows the shorter text, while the five-argument variant with a second int is a separate
    // overload that also ignores its values.
    public void showFeatureUnavailable(Activity activity, String firstText, String secondText, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable2(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable3(Activity activity) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable4(Activity activity, String firstText, String secondText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable2(Activity activity, String firstText, String secondText, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, String firstText, String secondText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    // Takes a primitive long, so a call with an int literal such as 7 still matches by widening,
    // and no null can be passed.
    public void showFeatureUnavailable2(Activity activity, long id) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, String firstText, String secondText, String thirdText, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    // Has the same parameter types as the showFeatureUnavailable overload that takes two Long ids
    // and an int, and both show the shorter text.
    public void showFeatureUnavailable2(Activity activity, Long firstId, Long secondId, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, String firstText, String secondText, int firstValue, int secondValue) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable2(Activity activity, Long id, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, String text, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    // A call with an activity and two nulls fits both this overload and the one taking two String
    // arguments, and neither is more specific, so Java rejects the call as ambiguous unless the
    // nulls are cast.
    public void showFeatureUnavailable(Activity activity, Long firstId, Long secondId) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, String firstText, String secondText, String thirdText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    // Reads none of its six arguments after the activity, and the activity itself is also unused.
    public void showFeatureUnavailable(Activity activity, Long firstId, Long secondId, String firstText, String secondText, Long thirdId) {
        // Shown on the stored activity rather than the one passed in
        ToastUtil.show(delegate, "此功能需前往蓝桥APP体验");
    }

    // A call with an activity and null matches both this method and the one taking a String, and
    // neither is more specific, so such a call does not compile without a cast. A boxed Long
    // argument, such as Long.valueOf(5), binds here.
    public void showFeatureUnavailable(Activity activity, Long id) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, Long firstId, Long secondId, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, String firstText, String secondText, String thirdText, String fourthText) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    // Shows the longer text for the same argument types that startBill431Skill and
    // openBillOfMaterials take.
    public void showFeatureUnavailable(Activity activity, BillConditionBean billConditionBean, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    // A call with the literal 5L binds here in the first resolution phase, before boxing to Long
    // is considered.
    public void showFeatureUnavailable(Activity activity, long id) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, Long id, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, Long id, String firstText, String secondText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    // Ignores both ints and all four strings, like the other overloads.
    public void showFeatureUnavailable(Activity activity, int firstValue, int secondValue, String firstText, String secondText, String thirdText, String fourthText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    // A call with an int literal such as 5 binds here, not to the long overload: both match
    // without boxing, and int is the more specific type.
    public void showFeatureUnavailable(Activity activity, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }
}
