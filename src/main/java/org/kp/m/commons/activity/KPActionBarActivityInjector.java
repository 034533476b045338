/*
 * Static setters that place a BuildConfiguration and a UserSessionManager into the matching public
 * fields of a KPActionBarActivity, one dependency per method.
 */
package org.kp.m.commons.activity;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public abstract class KPActionBarActivityInjector {
    public static void injectMBuildConfiguration(KPActionBarActivity instance, BuildConfiguration buildConfiguration){
        instance.buildConfiguration = buildConfiguration;
    }
    public static void injectMSessionManager(KPActionBarActivity instance,UserSessionManager sessionManager){

        instance.sessionManager = sessionManager;

    }
}
