/*
 * Fills a session timeout activity's settings store and session manager by writing its fields
 * directly. The two calls are independent, and both must run before the activity reads those
 * fields.
 */
package org.kp.m.devtools.sessiontimeout.view;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;

public abstract class SessionTimeoutActivityInjector {
    public static void injectSettingsManager(SessionTimeoutActivity instance, AppSettingsStore settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void injectSessionManager(SessionTimeoutActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
