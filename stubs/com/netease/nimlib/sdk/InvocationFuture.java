// Stand-in for the NetEase IM SDK (InvocationFuture): the stand-in has the outcome at once and hands it to the callback when set.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private final int code;
    private final T result;

    private InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public static <T> InvocationFuture<T> success(T result) { return new InvocationFuture<>(200, result); }

    public static <T> InvocationFuture<T> failed(int code) { return new InvocationFuture<>(code, null); }

    /**
     * Calls back at once on the caller's thread, unlike the real SDK's asynchronous reply.
     */
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) return;
        if (code == 200) callback.onSuccess(result);
        else callback.onFailed(code);
    }
}
