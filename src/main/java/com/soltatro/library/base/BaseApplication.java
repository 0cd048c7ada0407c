package com.soltatro.library.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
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
 * Base for the host Application. It keeps a static reference to itself and the current activity,
 * so the lint warning about static field leaks is suppressed on purpose.
 */
@SuppressLint({"UseSparseArrays", "StaticFieldLeak"})
public abstract class BaseApplication extends Application {

    // Set in onCreate, so this is null before the framework has created the Application.
    protected static BaseApplication instance;

    // Held from setDelegate until it is replaced. Nothing here clears it.
    protected AppCompatActivity delegate;


    private TencentLocationManager locationManager;

    // Returns null if called before onCreate has run in this process.
    public static BaseApplication getInstance() {
        return instance;
    }

    // The order matters. The static instance is set first, so anything called later in this method
    // can use getInstance. The WebView suffix must be chosen before any WebView is created in this
    // process.
    @Override
    public void onCreate() {
        super.onCreate();
        instance = BaseApplication.this;
        // Give WebView its own data directory in processes other than the main one
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The loop scans every running process of this app and keeps the one whose pid matches
            // this process.
            String processName = null;
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                }
            }
            // Only the main process, whose name equals the package name, keeps the default WebView
            // directory. From API 28 on, processes may not share a WebView data directory.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Installs an empty VM policy; the detector is added to the builder only after building
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // The crash handler is given the login screen class from the subclass. That abstract
        // method is therefore called during onCreate, before any subclass code after
        // super.onCreate runs.
        RKCrashHandler.getInstance(instance, BaseApplication.this.getLoginClass());

        // Third-party SDK setup runs after the crash handler is installed, so failures during this
        // setup pass through it.
        NimInitializer.configSdk(this);
        UploadBootstrap.release();
    }

    // Stored as given. This class never creates or releases the manager.
    public void setLocationManager(TencentLocationManager locationManager) {
        this.locationManager = locationManager;
    }

    // The platform calls onTerminate only in emulated environments. Releasing resources here must
    // not be the only cleanup path on real devices.
    @Override
    public void onTerminate() {
        AppResourceManager.getInstance().releaseAll();
        super.onTerminate();
    }

    public TencentLocationManager getLocationManager() {
        return locationManager;
    }

    // Implemented by the subclass. It is not called from anywhere in this class.
    public abstract void initialize();

    // Implemented by the subclass. This class never calls it.
    public abstract void attachActivity(Activity context);

    public AppCompatActivity getDelegate() {
        return delegate;
    }

    public void setDelegate(AppCompatActivity delegate) {
        this.delegate = delegate;
    }

    // Must be usable during onCreate, because the crash handler receives its result there.
    public abstract Class getLoginClass();

    public abstract Class getHomeClass();

    // The subclass handles requests from the web layer. The return type is left open, and callers
    // decide how to use the result.
    public abstract Object request(WebController webController);

    // Returns a new, empty, mutable map on every call. Subclasses override this to add shared
    // parameters.
    public Map<String, String> getRequestParams() {
        return new HashMap<>();
    }

    // All showFeatureUnavailable overloads ignore their extra arguments and only show a fixed
    // toast. They differ only in which of two message strings they use. Callers pick an overload
    // by argument types, so removing one can silently switch a call to another overload with a
    // different message.
    public void showFeatureUnavailable2(Activity activity, String firstText, String secondText, String thirdText) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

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

    // Overloads that share a name are resolved at compile time. Adding a parameter type such as
    // long next to Long can change which of them a boxed or unboxed argument binds to.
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

    // The primitive long and boxed Long overloads are separate. A null Long argument binds only to
    // the Long form.
    public void showFeatureUnavailable2(Activity activity, long id) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, String firstText, String secondText, String thirdText, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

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

    public void showFeatureUnavailable(Activity activity, Long firstId, Long secondId) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, String firstText, String secondText, String thirdText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    // This is the only overload whose toast does not depend on the activity argument. It depends
    // on setDelegate having been called.
    public void showFeatureUnavailable(Activity activity, Long firstId, Long secondId, String firstText, String secondText, Long thirdId) {
        // Shown on the stored activity rather than the one passed in
        ToastUtil.show(delegate, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, Long id) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, Long firstId, Long secondId, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, String firstText, String secondText, String thirdText, String fourthText) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    // The bill condition argument is not read, so passing null has no effect here.
    public void showFeatureUnavailable(Activity activity, BillConditionBean billConditionBean, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥师傅APP体验");
    }

    public void showFeatureUnavailable(Activity activity, long id) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, Long id, String text) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, Long id, String firstText, String secondText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    public void showFeatureUnavailable(Activity activity, int firstValue, int secondValue, String firstText, String secondText, String thirdText, String fourthText) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }

    // An int argument binds here and not to the Long or long forms, because int widens to long
    // only when no exact match exists.
    public void showFeatureUnavailable(Activity activity, int value) {
        ToastUtil.show(activity, "此功能需前往蓝桥APP体验");
    }
}
