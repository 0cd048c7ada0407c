/*
 * Routes page calls into Java objects by reflection and sends native messages back to the page.
 * The injected _dsbridge.call hands each request to dispatch, which finds the object by namespace,
 * picks a method with find and returns a JSON string with code and data. Synchronous results ride
 * on that return value. Asynchronous results and callHandler messages reach the page as scripts
 * posted to the main thread.
 */
package com.soltatro.framework.web.dsbridge.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a JS bridge. The page calls window._dsbridge.call("namespace.method", json) with
 * json {"data": argument, "_dscbstub": callbackName}; the method (annotated @JavascriptInterface) of
 * the object registered under that namespace runs, taking (Object) and returning its result, or
 * taking (Object, ResultHandler) and answering later through callbackName(json). callHandler calls
 * window._handleMessageFromNative on the page.
 */
public class DWebView extends WebView {
    /**
     * A null namespace is stored as the empty string, which also serves method names without a
     * dot. A later object under the same namespace replaces the earlier one.
     */
    private final Map<String, Object> objects = new HashMap<>();
    /**
     * Bridge calls arrive on a WebView background thread, but evaluateJavascript needs the UI
     * thread, so every script is posted through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callId;

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) objects.put(namespace == null ? "" : namespace, object);
    }

    public void callHandler(String method, Object[] args) {
        try {
            JSONObject message = new JSONObject();
            message.put("method", method);
            message.put("callbackId", ++callId);
            // Gson turns the args into a JSON array, which is sent as a string; null args become
            // [].
            message.put("data", new JSONArray(new Gson().toJson(args == null ? new Object[0] : args)).toString());
            evaluate("window._handleMessageFromNative&&window._handleMessageFromNative(" + message + ")");
        } catch (Exception ignored) {
        }
    }

    private void evaluate(String script) {
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    private String dispatch(String methodName, String argStr) {
        JSONObject result = new JSONObject();
        try {
            // lastIndexOf lets namespaces contain dots: "a.b.c" uses namespace "a.b" and method
            // "c". With no dot, the whole name is the method.
            int dot = methodName.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object data = args.opt("data");
            // When _dscbstub is present, find prefers a method that takes a ResultHandler.
            String callback = args.optString("_dscbstub", null);
            Method method = target == null ? null : find(target.getClass(), name, callback != null);
            if (method == null) {
                result.put("code", -1);
                result.put("data", "Method " + methodName + " is not found");
                return result.toString();
            }
            method.setAccessible(true);
            // Any JSON data reaches the method as its text; absent data or JSON null becomes null.
            Object arg = data == null || data == JSONObject.NULL ? null : data.toString();
            if (method.getParameterTypes().length == 2) {
                // Each result is wrapped as {code:0,data:...} and passed to the page callback,
                // which is then deleted from window.
                method.invoke(target, arg, (ResultHandler<Object>) value -> {
                    try {
                        JSONObject answer = new JSONObject().put("code", 0).put("data", toJsonValue(value));
                        evaluate(callback + "(" + answer + ");delete window." + callback + ";");
                    } catch (Exception ignored) {
                    }
                });
                // This reply only acknowledges the call; the data follows later through the
                // callback.
                result.put("code", 0);
            } else {
                Object value = method.getParameterTypes().length == 1 ? method.invoke(target, arg) : method.invoke(target);
                result.put("code", 0).put("data", toJsonValue(value));
            }
        } catch (Exception e) {
            try {
                // invoke wraps the method's own exception, so the cause is reported when there is
                // one.
                result.put("code", -1).put("data", String.valueOf(e.getCause() != null ? e.getCause() : e));
            } catch (Exception ignored) {
            }
        }
        return result.toString();
    }

    private static Method find(Class<?> type, String name, boolean async) {
        Method fallback = null;
        for (Method m : type.getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            Class<?>[] p = m.getParameterTypes();
            boolean withHandler = p.length == 2 && ResultHandler.class.isAssignableFrom(p[1]);
            // An exact sync or async match returns at once. Otherwise the last same-named method
            // with at most one parameter, or with a handler, becomes the fallback.
            if (withHandler == async) return m;
            if (p.length <= 1 || withHandler) fallback = m;
        }
        return fallback;
    }

    private static Object toJsonValue(Object value) throws Exception {
        // Plain values pass through, with null sent as JSONObject.NULL. Anything else goes through
        // Gson and is rebuilt as an array or an object, judged by its first character.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value == null ? JSONObject.NULL : value;
        }
        String json = new Gson().toJson(value);
        return json.startsWith("[") ? new JSONArray(json) : new JSONObject(json);
    }
}
