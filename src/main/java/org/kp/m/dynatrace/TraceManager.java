/*
 * Declares calls that log sign-in errors, partial sign-in info, session timeouts, named actions
 * with optional string values, and session properties taken from a user profile and a proxy
 * manager.
 */
package org.kp.m.dynatrace;

import java.util.Map;

import org.kp.m.domain.models.user.UserProfile2;
import org.kp.m.domain.models.user.ProxyManager;

public interface TraceManager {
    void logSignInErrorInDynatace(String action, String message, Integer code);

    void logSignInPartialInfoInDynatrace(String action, String message, Integer code);

    void logUserSessionTimeoutInDynatrace(String action, String message, Integer code);

    void reportAction(String action);

    void reportValuesForAction(String action, Map<String, String> values);

    void logSessionPropertyInDynatrace(UserProfile2 userProfile, ProxyManager proxyManager);
}
