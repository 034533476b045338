/*
 * Maps push-notification data to the feature module that handles it. register fills one shared
 * HashMap, and getModule looks up the module by the request's data, returning null when nothing
 * matches.
 */
package org.kp.m.commons;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.kp.m.commons.pushnotifications.PushNotificationInfo2;
import org.kp.app.navigation.NavigationRequest;

/**
 * Implementation of resolver to store and fetch the specific feature handlers
 */

public class ModuleRegistry implements ModuleResolver {

    public static ModuleRegistry instance;

    public Map<PushNotificationInfo2, FeatureModule> handlers;


    /**
     * The handlers map is created together with the singleton.
     */
    public synchronized static ModuleRegistry instance() {
        if (instance == null) {
            instance = new ModuleRegistry();
            instance.handlers = new HashMap<>();
        }
        return instance;
    }

    public void register(Object data, FeatureModule handler) {
        if (data != null) {
            // Null keys are skipped; other data is cast, which throws ClassCastException if it is
            // not a PushNotificationInfo2.
            handlers.put((PushNotificationInfo2) data, handler);
        }
    }

    public FeatureModule getModule(Context context, NavigationRequest navigationRequest) {
        Object targetKey = navigationRequest.getData();
        // The context is not used; a match depends on the key's equals and hashCode.
        return handlers.get(targetKey);
    }

}
