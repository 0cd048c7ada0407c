package com.app.djartisan;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * The EventBus subscriber index. No index is generated at build time, so it knows no class and
 * EventBus finds the @Subscribe methods by reflection.
 */
public class AppEventSubscriber implements SubscriberInfoIndex {
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Null for every class, so each subscriber's @Subscribe methods must stay public for
        // reflection to find them.
        return null;
    }
}
