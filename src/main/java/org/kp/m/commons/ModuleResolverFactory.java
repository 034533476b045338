/*
 * Chooses which registry resolves a navigation request, based on the runtime type of its data. URL
 * data goes to DefaultModuleRegistry and push-notification data to ModuleRegistry. Any other type
 * is logged and yields null, so callers must check the result.
 */
package org.kp.m.commons;

import java.net.URL;

import org.kp.m.commons.pushnotifications.PushNotificationInfo2;
import org.kp.app.navigation.NavigationRequest;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Factory class to get specific resolver instance
 */

public class ModuleResolverFactory {
    public static ModuleResolverFactory instance = null;
    public KaiserDeviceLog deviceLog;

    /**
     * Created on first use; synchronized so only one instance is made.
     */
    public static synchronized ModuleResolverFactory getInstance() {
        if (instance == null) {
            instance = new ModuleResolverFactory();
        }
        return instance;
    }

    public ModuleResolverFactory() {
        deviceLog = null;
    }

    /**
     * The log is fetched once and cached on this factory instance.
     */
    public final KaiserDeviceLog getDeviceLog() {
        if (deviceLog == null) {
            deviceLog = KaiserLogComponentProvider.getKaiserDeviceLog();
        }
        return deviceLog;
    }

    public ModuleResolver getResolver(NavigationRequest navigationRequest) {

        // getData is called again in each branch; the type test, not the request's NavigationType,
        // picks the registry.
        if (navigationRequest.getData() instanceof URL) {
            return DefaultModuleRegistry.instance();

        } else if (navigationRequest.getData() instanceof PushNotificationInfo2) {
            return ModuleRegistry.instance();
        } else {
            getDeviceLog().e("Commons:ModuleResolverFactory", "unexpected type of navigation data received");
            return null;
        }
    }
}
