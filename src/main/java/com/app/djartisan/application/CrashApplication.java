/*
 * Application subclass that plugs this app's screens and services into the shared BaseApplication
 * framework. The framework calls back into it for a presenter per web controller, for the home and
 * login activity classes, and for the request parameter map. It also calls a set of start methods,
 * each of which opens one app screen, mostly through that activity's own static start or launch
 * helper. onCreate publishes the singleton before the superclass runs, then installs the default
 * EventBus, speech settings and notification channels. initialize reopens the entry activity when
 * no main, login, access or welcome screen is alive.
 */
package com.app.djartisan.application;

import android.app.Activity;
import android.content.Intent;

import com.app.djartisan.common.ArtisanPresenter;
import com.app.djartisan.common.NavigationHelper;
import com.app.djartisan.common.RawResourceUris;
import com.app.djartisan.ui.acceptance.activity.SubmitAcceptanceActivity;
import com.app.djartisan.ui.billing431.activity.Bill431SkillActivity;
import com.app.djartisan.ui.bonus.activity.MyBonusListActivity;
import com.app.djartisan.ui.designer.activity.UploadDesignActivity;
import com.app.djartisan.ui.designer.activity.UploadPlanActivity;
import com.app.djartisan.ui.grabSheet.activity.GrabSheetActivity;
import com.app.djartisan.ui.grabSheet.activity.HouseOrderListActivity;
import com.app.djartisan.ui.grabSheet.activity.ReceiveGoodsActivity;
import com.app.djartisan.ui.my.activity.BuyInsuranceActivity;
import com.app.djartisan.ui.my.activity.CertificationActivity;
import com.app.djartisan.ui.my.activity.ChoiceAddActivity;
import com.app.djartisan.ui.my.activity.FansFollowActivity;
import com.app.djartisan.ui.my.activity.HouseWorkerListActivity;
import com.app.djartisan.ui.my.activity.PersonalCenterActivity;
import com.app.djartisan.ui.my.activity.RenewalInsuranceActivity;
import com.app.djartisan.ui.quick.activity.HouseKeeperAcceptanceActivity;
import com.app.djartisan.ui.quick.activity.PurchasedGoodsAllotActivity;
import com.app.djartisan.ui.quick.activity.RectificationActivity;
import com.app.djartisan.ui.skill.activity.SkillCurriculumActivity;
import com.app.djartisan.ui.thread.activity.AccessActivity;
import com.app.djartisan.ui.thread.activity.MainActivity;
import com.app.djartisan.ui.thread.activity.TaskRootActivity;
import com.app.djartisan.ui.thread.activity.WelcomeActivity;
import com.app.djartisan.AppEventSubscriber;
import com.soltatro.framework.cache.DebugCache;
import com.soltatro.framework.network.bean.bill431.BillConditionBean;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.ui.login.activity.LoginActivity;
import com.bravoza.frame.library.base.RKAppManager;

import app.notification.NotificationChannels;
import app.speech.TtsConfig;
import app.web.client.WebController;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CrashApplication extends BaseApplication {
    /**
     * Casts the static instance field inherited from BaseApplication, which onCreate below assigns
     * before anything else runs; the cast only succeeds while that field holds a CrashApplication.
     */
    public static CrashApplication getInstance() {
        return (CrashApplication) instance;
    }

    @Override
    public Object request(WebController webController) {
        // Each call wraps the given web controller in a new ArtisanPresenter; the return type is
        // Object, so callers must cast it to the type they expect.
        return new ArtisanPresenter(webController);
    }

    @Override
    public Class getHomeClass() {
        return MainActivity.class;
    }

    @Override
    public Class getLoginClass() {
        // The login destination reported to the framework is TaskRootActivity, while initialize
        // checks for LoginActivity; changing one does not change the other.
        return TaskRootActivity.class;
    }

    @Override
    public void startCertification(Activity activity) {
        activity.startActivity(new Intent(activity, CertificationActivity.class));
    }

    @Override
    public void startFansFollow(Activity activity) {
        FansFollowActivity.start(activity);
    }

    @Override
    public void startBuyInsurance(Activity activity) {
        BuyInsuranceActivity.start(activity);
    }

    @Override
    public void startChoiceAdd(Activity activity) {
        ChoiceAddActivity.start(activity);
    }

    @Override
    public void startPurchasedGoodsAllot(Activity activity, String houseId) {
        PurchasedGoodsAllotActivity.start(activity, houseId);
    }

    @Override
    public void startGrabSheet(Activity activity) {
        GrabSheetActivity.start(activity);
    }

    @Override
    public void startHouseWorkerList(Activity activity) {
        HouseWorkerListActivity.start(activity);
    }

    @Override
    public void startMyBonusList(Activity activity) {
        MyBonusListActivity.start(activity);
    }

    @Override
    public void startPersonalCenter(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalCenterActivity.class));
    }

    @Override
    public void startRenewalInsurance(Activity activity) {
        RenewalInsuranceActivity.start(activity);
    }

    @Override
    public void startBill431Skill(Activity activity, BillConditionBean billConditionBean, int type) {
        Bill431SkillActivity.start(activity, billConditionBean, type);
    }

    @Override
    public void startHouseKeeperAcceptance(Activity activity, String houseId, String houseFlowId) {
        HouseKeeperAcceptanceActivity.start(activity, houseId, houseFlowId);
    }

    @Override
    public void startReceiveGoods(Activity activity, String memberId) {
        ReceiveGoodsActivity.launch(activity, memberId);
    }

    @Override
    public void startSubmitAcceptance(Activity activity, String houseFlowId, String houseFlowApplyId, String houseId, String imageUrl) {
        SubmitAcceptanceActivity.start(activity, houseFlowId, houseFlowApplyId, houseId, imageUrl);
    }

    @Override
    public void startRectification(Activity activity, String orderId) {
        RectificationActivity.start(activity, orderId);
    }

    @Override
    public void startUploadPlan(Activity activity, String houseId, String houseFlowId) {
        UploadPlanActivity.start(activity, houseId, houseFlowId);
    }

    @Override
    public void startHouseOrderList(Activity activity, String houseFlowApplyId, String houseId, String houseFlowId) {
        // Opens the house order list with a fixed 1 and false as the last two arguments, so
        // callers of this hook cannot choose those values.
        HouseOrderListActivity.start(activity, houseFlowApplyId, houseId, houseFlowId, 1, false);
    }

    @Override
    public void startSkillCurriculum(Activity activity, Long categoryId, String categoryName) {
        SkillCurriculumActivity.start(activity, categoryId, categoryName);
    }

    @Override
    public void startUploadDesign(Activity activity, String houseId, String houseFlowId) {
        UploadDesignActivity.start(activity, houseId, houseFlowId);
    }

    @Override
    public Map<String, String> getRequestParams() {
        // Returns the RawResourceUris.rawUris map object itself, so any change a caller makes to
        // it is seen by every other user of that field.
        return RawResourceUris.rawUris;
    }

    @Override
    public void initialize() {
        // 主要页面都不在时重新打开 AccessActivity
        try {
            // Asks the app manager about each of the four entry-point activities; only when none
            // of them is held does the flow restart, so an app already showing one of them is left
            // alone.
            if (!RKAppManager.getAppManager().isActivity(MainActivity.class) && !RKAppManager.getAppManager().isActivity(LoginActivity.class) && !RKAppManager.getAppManager().isActivity(AccessActivity.class) && !RKAppManager.getAppManager().isActivity(WelcomeActivity.class)) {
                // The intent is started from the Application context rather than an Activity,
                // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                startActivity(new Intent(this, AccessActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            // Any exception from the app manager checks or the launch is printed and swallowed, so
            // initialize never passes a failure to its caller.
            e.printStackTrace();
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        // Every activity handed to this hook is sent to login through NavigationHelper, with no
        // check of the activity's state here.
        NavigationHelper.navigateToLogin(activity);
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so that getInstance already works for any code the base
        // class start-up runs.
        instance = this;
        // Debug mode is switched off in the shared cache before the base class initializes.
        DebugCache.getInstance().setDebugMode(false);
        super.onCreate();
        // Builds EventBus with the AppEventSubscriber index and installs it as the default
        // instance; installDefaultEventBus throws if a default bus already exists, so this must
        // run before anything calls EventBus.getDefault.
        EventBus.builder().addIndex(new AppEventSubscriber()).installDefaultEventBus();
        TtsConfig.setConfig("YOUR_APP_ID", "YOUR_API_KEY", "YOUR_SECRET_KEY");
        NotificationChannels.createChannels();
    }
}
