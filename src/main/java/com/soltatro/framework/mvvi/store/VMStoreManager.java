package com.soltatro.framework.mvvi.store;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * View models shared between screens under a store key (usually the owning activity's name): every
 * owner asking for the same key and class gets the same instance, so a later screen can refresh the
 * data of the one it came from. A store is cleared when the last owner using it is destroyed.
 */
public final class VMStoreManager {
    private static final VMStoreManager INSTANCE = new VMStoreManager();

    /**
     * Both maps always hold the same keys. Each key's store and owner set are added and removed
     * together.
     */
    private final Map<String, ViewModelStore> stores = new HashMap<>();
    private final Map<String, Set<LifecycleOwner>> owners = new HashMap<>();

    private VMStoreManager() {
    }

    public static VMStoreManager getInstance() {
        return INSTANCE;
    }

    public <T extends ViewModel> T getViewModel(@NonNull String key, @NonNull LifecycleOwner owner,
                                                @NonNull Class<T> modelClass) {
        ViewModelStore store = stores.get(key);
        if (store == null) {
            store = new ViewModelStore();
            stores.put(key, store);
            // The owner set is created with its store to keep the two maps in step.
            owners.put(key, new HashSet<>());
        }
        Set<LifecycleOwner> keyOwners = owners.get(key);
        // A destroyed owner is not registered, since its ON_DESTROY has already passed and would
        // never release it. The add returns false for a repeat owner, so each owner gets one
        // observer per key.
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && keyOwners.add(owner)) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release(key, source);
                }
            });
        }
        // The same store and class give back the same instance. NewInstanceFactory needs a public
        // no-argument constructor on modelClass.
        return new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(modelClass);
    }

    private void release(String key, LifecycleOwner owner) {
        Set<LifecycleOwner> keyOwners = owners.get(key);
        // Nothing is released unless this owner was registered under the key and was its last one.
        if (keyOwners == null || !keyOwners.remove(owner) || !keyOwners.isEmpty()) {
            return;
        }
        owners.remove(key);
        ViewModelStore store = stores.remove(key);
        if (store != null) {
            // Clearing calls onCleared on every view model held under the key.
            store.clear();
        }
    }
}
