/*
 * Owns one page WebView and the state that its two clients share: load stage, failure flag, result
 * callback and event listener. Each constructor looks up the loading, failed and content layouts
 * and the WebView in the root view, then configures settings and the script bridge. Finally it
 * attaches a CustomWebViewClient and a CustomChromeClient, both pointing back at this controller.
 * loadPage sets cookie acceptance per URL before loading. callJavascript sends a method name and
 * an optional string argument to the page. Activity results become script calls, and intents are
 * launched through the fragment when one is set, otherwise through the activity.
 */
package app.web.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.location.bean.PoiBean;
import com.soltatro.framework.web.dsbridge.api.DWebView;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.bravoza.frame.library.utils.Logger;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import app.debug.config.DebugConfigs;
import app.network.callback.ResponseCallback;
import app.startup.AppVersion;
import web.events.JsMethodNames;
import web.bridge.WebJsBridge;

import java.util.Map;

import org.json.JSONObject;

public class WebController {

    protected Activity activity;
    protected Fragment fragment;
    /**
     * The helper switches between the loading, failed and content layouts. It is built in
     * initViews with a retry that goes back or reloads.
     */
    private EmptyStateLayout loadingHelper;
    /**
     * Set by loadPage. CustomWebViewClient reads it to report success or failure of the current
     * load.
     */
    private ResponseCallback<Object> callback;
    private boolean loadFlag;
    private DWebView webView;
    private AutoFrameLayout customViewContainer;
    /**
     * Written by both clients while a page loads and read in onPageFinished. It is reset at every
     * page start.
     */
    private boolean loadFailed = false;
    /**
     * Stage 0 makes page starts show the loading screen; any other value loads without it.
     */
    private int loadStage;
    private AutoLinearLayout contentLayout;
    /**
     * When false, callJavascript skips the bridge handler call but still posts the javascript:
     * URL.
     */
    private boolean jsEnabled = true;
    private WebEventListener eventListener;
    private HeaderProvider headerProvider;

    /**
     * jsEnabled is stored before initViews runs, which builds the whole view setup at once.
     */
    public WebController(Activity activity, View rootView, boolean jsEnabled) {
        this.activity = activity;
        this.jsEnabled = jsEnabled;
        initViews(rootView);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();

        // Script is always enabled on the WebView whatever jsEnabled is; that flag only affects
        // callJavascript.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(100);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUserAgentString(buildUserAgent(webView.getContext(), webView));
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // An initial scale of 1, together with wide viewport and overview mode, makes the page
        // open fitted to the screen width.
        webView.setInitialScale(1);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The application may supply the bridge object. When it returns null, a WebJsBridge bound
        // to this controller is used.
        Object jsObject = createJsBridge();
        if (jsObject == null) {
            jsObject = new WebJsBridge(this);
        }
        // The same object is registered twice: once with the bridge under an empty namespace and
        // once as a plain interface named "android".
        webView.addJavascriptObject(jsObject, "");
        addJsInterface(jsObject, "android");

        webView.setBackgroundColor(2);
        // The background drawable's alpha is set to 0, so the area behind the page shows through
        // until content draws.
        webView.getBackground().setAlpha(0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    public void setContainers(AutoFrameLayout customViewContainer, AutoLinearLayout contentLayout) {
        this.customViewContainer = customViewContainer;
        this.contentLayout = contentLayout;
    }

    /**
     * The argument is used as a script handler name and is called with no arguments, not loaded as
     * a page address.
     */
    public void loadUrl(String url) {
        callJavascript(url, "");
    }

    public void setJsEnabled(boolean enabled) {
        this.jsEnabled = enabled;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public HeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    /**
     * Delegates to the application, which may return null; configureWebView handles that case.
     */
    public Object createJsBridge() {
        return BaseApplication.getInstance().request(this);
    }

    public Boolean getLoadFailed() {
        return loadFailed;
    }

    public int getLoadStage() {
        return loadStage;
    }

    public EmptyStateLayout getLoadingHelper() {
        return loadingHelper;
    }

    public WebEventListener getEventListener() {
        return eventListener;
    }

    public AutoLinearLayout getContentLayout() {
        return contentLayout;
    }

    public DWebView getWebView() {
        return webView;
    }

    public ResponseCallback<Object> getCallback() {
        return callback;
    }

    public boolean getLoadFlag() {
        return loadFlag;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isJsEnabled() {
        return jsEnabled;
    }

    /**
     * After destroy the WebView must not be used again; every other method here still dereferences
     * it.
     */
    public void destroyWebView() {
        if (webView != null)
            webView.destroy();
        System.gc();
        System.runFinalization();
    }

    public void loadPrimaryUrl() {
        // Sends a fixed handler name from JsMethodNames to the page, with no argument, through
        // loadUrl.
        loadUrl(JsMethodNames.onPause);
    }

    public void loadFallbackUrl() {
        loadUrl(JsMethodNames.onResume);
    }

    public void reload() {
        webView.reload();
    }

    public void loadPage(String url) {
        // Loads at stage 0 with no callback, so the loading screen shows and no result is
        // reported.
        loadPage(url, 0, null);
    }

    public void setLoadFlag(boolean loadFlag) {
        this.loadFlag = loadFlag;
    }

    public AutoFrameLayout getCustomViewContainer() {
        return customViewContainer;
    }

    public void setEventListener(WebEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Only successful results with data reach the page. Code 3201 passes the "data" string only
     * when it is present. Code 1099 reads a location parcel and sends latitude, longitude and its
     * title as both address and name, as JSON. Any other code passes the "data" string, which may
     * be null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 3201 && data.getStringExtra("data") != null) {
                callJavascript(JsMethodNames.setImages, data.getStringExtra("data"));
            } else if (requestCode == 1099) {
                try {
                    PoiBean poi = data.getParcelableExtra("data");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("latitude", poi.getPoint().getLatitude());
                    jsonObject.put("longitude", poi.getPoint().getLongitude());
                    jsonObject.put("address", poi.getTitleName());
                    jsonObject.put("name", poi.getTitleName());
                    callJavascript(JsMethodNames.setSelectLocation, jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                callJavascript(JsMethodNames.setResult, data.getStringExtra("data"));
            }
        }
    }

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    /**
     * Gives the same result as getActivity: the fragment's activity when a fragment is set,
     * otherwise the stored activity.
     */
    public Activity resolveActivity() {
        if (fragment != null) {
            return fragment.getActivity();
        } else {
            return activity;
        }
    }

    public WebController(Activity activity, View rootView) {
        this.activity = activity;
        initViews(rootView);
    }

    /**
     * With a fragment, activity stays null and every activity lookup goes through the fragment, so
     * it must be attached when those lookups run.
     */
    public WebController(Fragment fragment, View rootView) {
        this.fragment = fragment;
        initViews(rootView);
    }

    /**
     * Stage and callback are stored before loading so that the clients' callbacks for this load
     * read the new values.
     */
    public void loadPage(String url, int loadStage, ResponseCallback<Object> callback) {
        this.loadStage = loadStage;
        this.callback = callback;
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT < 21) {
            CookieManager.getInstance().flush();
        } else {
            // Internal URLs accept first- and third-party cookies. Any other URL first has every
            // session and persistent cookie removed.
            if (isInternalUrl(url)) {
                cookieManager.setAcceptCookie(true);
                cookieManager.setAcceptThirdPartyCookies(webView, true);
            } else {
                cookieManager.removeSessionCookies(null);
                cookieManager.removeAllCookies(null);
            }
            CookieManager.getInstance().flush();
        }
        webView.loadUrl(url);
        // The URL is passed on to the debug reporter after the load has been started.
        DebugConfigs.reportDebugMessage(resolveActivity(), url);
    }

    /**
     * True only for a non-empty URL that contains either of two fixed substrings anywhere, path
     * and query included.
     */
    public boolean isInternalUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.contains("weidian") || url.contains("sso"));
    }

    public void callJavascript(final String method, final String returnValue) {
        Logger.e("demojs", "javascript=" + method + "-->" + returnValue);
        // A non-empty argument goes to the handler as one parameter, and null or "" goes as none.
        if (jsEnabled) {
            if (returnValue != null && !returnValue.equals(""))
                webView.callHandler(method, new Object[]{returnValue});
            else
                webView.callHandler(method, new Object[0]);
        }

        // The argument is passed as an escaped JS string literal
        resolveActivity().runOnUiThread(() -> webView.loadUrl("javascript:" + method + ((returnValue != null && !returnValue.equals(""))
                ? ("(" + JSONObject.quote(returnValue) + ")") : ("()"))));
    }

    public void setHeaderProvider(HeaderProvider provider) {
        this.headerProvider = provider;
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public String buildUserAgent(Context context, WebView webView) {
        // The user agent is built here, and as a side effect a long-press listener is installed
        // that consumes every long press.
        webView.setOnLongClickListener(v -> true);
        String defaultAgent = webView.getSettings().getUserAgentString();
        // For example, default agent "UA" with package "p" and version "1.0" gives "UAp/1.0", with
        // no separator after the default agent.
        return defaultAgent + context.getPackageName() + "/" + AppVersion.getVersionName();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initViews(View rootView) {
        // The root view must contain the loading, failed, ok and webView ids; a missing one fails
        // at the calls that follow.
        AutoLinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = rootView.findViewById(R.id.load_failed_layout);
        loadingLayout.setBackgroundColor(Color.WHITE);
        loadFailedLayout.setBackgroundColor(Color.WHITE);
        webView = rootView.findViewById(R.id.webView);
        configureWebView();
        loadingHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, rootView.findViewById(R.id.ok_layout)) {
            @Override
            protected void onRetry() {
                // Retry goes back in history when possible, so a failed navigation returns to the
                // previous page; otherwise it reloads.
                if (WebController.this.getWebView().canGoBack()) {
                    WebController.this.getWebView().goBack();
                } else {
                    WebController.this.reload();
                }
            }
        };
        // The clients are attached last, after settings and the loading helper exist, because
        // their callbacks use both.
        webView.setWebViewClient(new CustomWebViewClient(this));
        webView.setWebChromeClient(new CustomChromeClient(this));
    }

    /**
     * A caller supplies request headers through this. Only its setter and getter are shown here.
     */
    public interface HeaderProvider {
        Map<String, String> getHeaders();
    }

    public Activity getActivity() {
        if (fragment != null) {
            return fragment.getActivity();
        } else {
            return activity;
        }
    }

    public void setLoadingHelper(EmptyStateLayout loadingHelper) {
        this.loadingHelper = loadingHelper;
    }

    public void setCallback(ResponseCallback<Object> callback) {
        this.callback = callback;
    }

    public void setLoadStage(int loadStage) {
        this.loadStage = loadStage;
    }

    public void setLoadFailed(Boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setWebView(DWebView webView) {
        this.webView = webView;
    }

    public void setCustomViewContainer(AutoFrameLayout customViewContainer) {
        this.customViewContainer = customViewContainer;
    }

    public void setContentLayout(AutoLinearLayout contentLayout) {
        this.contentLayout = contentLayout;
    }

    public void launchIntent(Intent intent) {
        // Launching through the fragment sends the result to the fragment's onActivityResult
        // rather than the activity's.
        if (getFragment() != null) {
            getFragment().startActivity(intent);
        } else {
            getActivity().startActivity(intent);
        }
    }

    public void launchIntentForResult(Intent intent, int reqCode) {
        if (getFragment() != null) {
            getFragment().startActivityForResult(intent, reqCode);
        } else {
            getActivity().startActivityForResult(intent, reqCode);
        }
    }
}
