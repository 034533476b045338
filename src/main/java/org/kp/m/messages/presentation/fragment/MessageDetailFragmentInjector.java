/*
 * Static setters that write five collaborators straight into MessageDetailFragment fields, one
 * assignment each, with no null checks and in no required order.
 */
package org.kp.m.messages.presentation.fragment;

import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

// Injection class for MessageDetailFragment
public abstract class MessageDetailFragmentInjector {

    public static void injectMNavigator(MessageDetailFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectMBuildConfiguration(MessageDetailFragment fragment,
                                                 BuildConfiguration buildConfiguration) {
        fragment.environmentConfiguration = buildConfiguration;
    }

    /**
     * Takes an EntitlementRepository and stores it in entitlementManager.
     */
    public static void injectMEntitlementsManager(MessageDetailFragment fragment,
                                                  EntitlementRepository entitlementManager) {
        fragment.entitlementManager = entitlementManager;
    }

    /**
     * The MobileConfig is stored in the field named interceptRuleManager, not in a field named
     * after the config.
     */
    public static void injectMMobileConfig(MessageDetailFragment fragment, MobileConfig mobileConfig) {
        fragment.interceptRuleManager = mobileConfig;
    }

    public static void injectMKaiserDeviceLog(MessageDetailFragment fragment,
                                              KaiserDeviceLog kaiserDeviceLog) {
        fragment.deviceLog = kaiserDeviceLog;
    }
}
