package org.kp.m.commons;

import android.content.Context;

import org.kp.app.navigation.NavigationRequest;

/**
 * Interface for registering and fetching module from the map
 */

public interface ModuleResolver {
    /**
     * Stores the module that handles a given navigation key.
     */
    void register(Object data, FeatureModule handler);

    FeatureModule getModule(Context context, NavigationRequest request);
}
