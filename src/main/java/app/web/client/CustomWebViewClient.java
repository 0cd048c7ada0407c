/*
 * Decides what happens to each navigation in the controller's WebView and turns page load events
 * into loading-screen states. A URL with a listed external scheme or prefix goes to an outside
 * activity. Internal URLs get the cached cookies copied into the cookie store before they load,
 * and after they finish their cookies are copied back into the cache. Between onPageStarted and
 * onPageFinished the shared loadFailed flag collects errors from this client and from the chrome
 * client. onPageFinished then shows either the error state or the content and reports progress 2
 * or 3.
 */
package app.web.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soltatro.framework.cache.CookieCache;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.bravoza.frame.library.utils.Logger;

import web.events.JsMethodNames;
import network.constants.ResultCodes;

public class CustomWebViewClient extends WebViewClient {
    private final WebController controller;

    public CustomWebViewClient(WebController controller) {
        this.controller = controller;
    }

    /**
     * This resets the WebView cookie store for the URL from CookieCache. Session cookies are
     * removed, then each ';'-separated pair is set on its own. For example "a=1; b=2" becomes
     * setCookie(url, "a=1") and setCookie(url, "b=2"). Any exception, including one from split, is
     * logged and the navigation goes on.
     */
    private void syncCookies(Context context, String url) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Session cookies are dropped before the cached pairs are written, so stale session
            // values cannot outlive the cache's copy.
            cookieManager.removeSessionCookie();
            String oldCookie = cookieManager.getCookie(url);
            if (oldCookie != null) {
                Logger.i("wvm", "getCookie oldCookie    " + oldCookie);
            }
            String cookies = CookieCache.getInstance().getCookie();
            String cookie[] = cookies.split(";");
            // The split runs before this check, so an empty string yields one empty element. The
            // check is what stops that element from being set as a cookie.
            if (!TextUtils.isEmpty(cookies)) {
                for (String c : cookie) {
                    cookieManager.setCookie(url, c.trim());
                }
            }
            CookieSyncManager.getInstance().sync();
            String newCookie = cookieManager.getCookie(url);
            if (newCookie != null) {
                Logger.i("wvm", "getCookie newCookie    " + newCookie);
            }
        } catch (Exception e) {
            Logger.i("wvm", "getCookie failed" + e.toString());
        }
    }

    /**
     * Matches by substring or by prefix. The check that needs API level above 23 also catches URLs
     * where the two parts are not adjacent. For example "tel:123" matches through the "tel:"
     * prefix.
     */
    private boolean isExternalScheme(String url) {
        return url.contains("platformapi/startapp") ||
                (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp")) ||
                url.contains("alipays://platformapi") ||
                url.startsWith("alipays:") ||
                url.startsWith("alipay") ||
                url.startsWith("tel:") ||
                url.startsWith("weidianbuyer:") ||
                url.startsWith("weixin://wap/pay?");
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onPageFinished(WebView view, String url) {
        // loadFailed may have been set by onReceivedError or by an error-like title since the page
        // started.
        if (controller.getLoadFailed()) {
            controller.getLoadingHelper().showErrorMessage(ResultCodes.codeServerError, "加载失败");
            if (controller.getCallback() != null) {
                controller.getCallback().onFailure(ResultCodes.codeServerError);
            }
            if (controller.getEventListener() != null) {
                // Failure is reported as progress 2, against 1 at page start and 3 on success.
                controller.getEventListener().setProgress(2);
            }
        } else {
            // This is the reverse of syncCookies: after an internal page loads, its cookies become
            // the cached string that later navigations copy back in.
            if (controller.isInternalUrl(url)) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                String cookieStr = cookieManager.getCookie(url);
                CookieCache.getInstance().setCookie(cookieStr);
            }
            controller.getLoadingHelper().showContent();
            if (controller.getEventListener() != null) {
                controller.getEventListener().setProgress(3);
            }
            if (controller.getCallback() != null) {
                // A null bean is passed because a web page load has no response body to give.
                controller.getCallback().onSuccess((ResultBean) null);
            }
            // A script handler is called after every load that did not fail.
            controller.getWebView().callHandler(JsMethodNames.playSound, new Object[0]);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Each page start clears the failure flag, so an error from an earlier page cannot mark
        // the new one failed.
        controller.setLoadFailed(false);
        // Only stage 0, which loadPage(url) uses, shows the loading screen and reports progress;
        // other stages load without the loading UI.
        if (controller.getLoadStage() == 0) {
            controller.getLoadingHelper().showLoading();
            if (controller.getEventListener() != null) {
                controller.getEventListener().setProgress(1);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the flag is set here; the error screen appears when onPageFinished runs.
        controller.setLoadFailed(true);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default implementation cancels the request, so pages with certificate errors do not
        // load.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isExternalScheme(url)) {
            openExternal(url);
            return true;
        }
        if (controller.isInternalUrl(url)) {
            syncCookies(controller.getActivity(), url);
        }
        // The default returns false, so the WebView itself loads the URL.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        String url;
        // On API 21 and lower the URL comes from the request's toString() rather than from
        // getUrl().
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            url = request.toString();
        } else {
            url = request.getUrl().toString();
        }
        if (isExternalScheme(url)) {
            openExternal(url);
            return true;
        }
        if (controller.isInternalUrl(url)) {
            syncCookies(controller.getActivity(), url);
        }
        // Instead of letting the WebView navigate, the URL goes through loadPage with the current
        // stage and callback, so its cookie rules apply. Returning true stops a second, default
        // load.
        controller.loadPage(url, controller.getLoadStage(), controller.getCallback());
        return true;
    }

    /**
     * If no activity can open the URL, the exception is printed and ignored. The caller has
     * already returned true, so the WebView does not load it either.
     */
    private void openExternal(String url) {
        try {
            Intent i = new Intent();
            i.setAction("android.intent.action.VIEW");
            i.setData(Uri.parse(url));
            controller.getActivity().startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
