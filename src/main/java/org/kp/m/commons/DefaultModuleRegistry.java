/*
 * Lazily created singleton that maps URL paths to feature modules. register stores a module by
 * path, and getModule looks one up by the path of the request's data.
 */
package org.kp.m.commons;

import android.content.Context;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.kp.app.navigation.NavigationRequest;

public class DefaultModuleRegistry implements ModuleResolver {


    public static DefaultModuleRegistry instance;
    public Map modules;

    public DefaultModuleRegistry() {
    }

    public static synchronized ModuleResolver instance() {
        if (instance == null) {
            instance = new DefaultModuleRegistry();
            instance.modules = new HashMap();
        }
        return instance;
    }


    @Override
    public FeatureModule getModule(final Context context, final NavigationRequest navigationRequest) {
        URL data = (URL) navigationRequest.getData();
        return (FeatureModule) modules.get(data.getPath());
    }

    @Override
    public void register(Object idOrUrl, FeatureModule module) {
        URL data = (URL) idOrUrl;
        // A second registration for the same path replaces the first.
        modules.put(data.getPath(), module);
    }
}
