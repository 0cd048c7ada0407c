/*
 * Keeps one started HandlerThread per name for the life of the process and wraps its looper in a
 * new Handler on each request. The main-looper helpers either build a fresh Handler on each call
 * or reuse a single cached one.
 */
package app.threading.task;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Hands out Handlers bound to named HandlerThreads or to the main looper.
 */
public final class HandlerManager {
    private static final String PREFIX = "HT-";
    public static final String DEFAULT_NAME = "Default";
    private static HandlerManager instance;
    private final HashMap<String, HandlerThread> threads = new HashMap<>();
    private final static String threadName(final String name) {
        // Null or empty maps to HT-Default, but the map key stays the raw name, so getHandler("")
        // and getHandler("Default") start two separate threads that share a thread name.
        return PREFIX + (TextUtils.isEmpty(name) ? DEFAULT_NAME : name);
    }

    public final static Handler createHandler(Context context) {
        return new Handler(context.getMainLooper());
    }

    private HandlerManager() {
    }

    public static synchronized HandlerManager getInstance() {
        if (instance == null) {
            instance = new HandlerManager();
        }
        return instance;
    }

    public final Handler getDefaultHandler() {
        return getHandler(DEFAULT_NAME);
    }

    public final Handler getHandler(final String name) {
        return new Handler(getThread(name).getLooper());
    }

    private final HandlerThread getThread(final String name) {
        synchronized (threads) {
            HandlerThread thread = threads.get(name);
            if (thread == null) {
                thread = new HandlerThread(threadName(name));
                thread.start();
                threads.put(name, thread);
            }
            return thread;
        }
    }
    private static Handler mainHandler;
    public static final Handler getMainHandler(Context context) {
        // The context is read only on the first call; later calls return the cached Handler.
        if(mainHandler==null) {
            mainHandler=new Handler(context.getMainLooper());
        }
        return mainHandler;
    }
}
