package com.soltatro.framework.web.dsbridge.api;

/** Hands the result of an asynchronous bridge method back to the page. */
public interface ResultHandler<T> {
    /**
     * May be called from any thread; DWebView posts the resulting script to the main thread.
     */
    void sendResult(T result);
}
