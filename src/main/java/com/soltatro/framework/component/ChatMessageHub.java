package com.soltatro.framework.component;

import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.startup.CallbackRegistry;

/**
 * The home screen's relay: it hands each EventBus message it receives on to the listeners that
 * screens put in CallbackRegistry, and lets the home screen react to unread-count changes.
 */
public class ChatMessageHub {
    /**
     * After unregister every message is dropped; nothing here sets this back to true.
     */
    private boolean registered = true;

    public interface MessageListener {
        void onMessage(@NonNull Message message);
    }

    /** A listener written as a lambda by screens that only need the message. */
    public interface CallbackStub extends MessageListener {
    }

    public void dispatchMessage(Message message) {
        // Null messages are dropped.
        if (!registered || message == null) {
            return;
        }
        // A copy, as listeners remove themselves while handling a message.
        for (MessageListener listener : new ArrayList<>(CallbackRegistry.getInstance().getListeners())) {
            listener.onMessage(message);
        }
    }

    /**
     * An empty hook for the home screen.
     */
    public void onUnreadUpdated() {
    }

    public void unregister() {
        registered = false;
    }
}
