/*
 * Static setters that give a KpWebViewActivity its AccessLevelProvider, stored as
 * featureAccessManager, and its KaiserDeviceLog, stored as logger.
 */
package org.kp.m.commons.activity;

import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class KpWebViewActivityInjector {

    public static void injectMFeatureAccessManager(KpWebViewActivity instance, AccessLevelProvider featureAccessManager){
        instance.featureAccessManager = featureAccessManager;
    }

    public static void injectMKaiserDeviceLog(KpWebViewActivity instance, KaiserDeviceLog logger){
        instance.logger= logger;
    }
}
