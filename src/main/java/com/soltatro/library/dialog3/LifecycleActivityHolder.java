/*
 * Gives a non-activity object its own Lifecycle, driven by explicit calls through a
 * LifecycleRegistry: construction moves it to started, and finish() moves it to destroyed.
 */
package com.soltatro.library.dialog3;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A {@link androidx.lifecycle.LifecycleOwner} that dispatches lifecycle events to registered
 * observers when create/start/stop/destroy are called.
 */
public class LifecycleActivityHolder implements LifecycleOwner {

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    protected ComponentActivity activity;

    public LifecycleActivityHolder(ComponentActivity activity) {
        // activity is assigned before create() and start(), so overrides of those hooks can use
        // it, but subclass fields are not yet initialized at that point.
        this.activity = activity;
        create();
        start();
    }

    /**
     * Stop is dispatched before destroy, matching an activity's teardown order.
     */
    protected void finish() {
        stop();
        destroy();
    }

    protected void create() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    protected void destroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    protected void start() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    protected void stop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
