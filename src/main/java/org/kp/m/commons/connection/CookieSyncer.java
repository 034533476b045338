/*
 * Contract for syncing session cookies for a URL, given a force flag, an action and a UrlLoader.
 */
package org.kp.m.commons.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CookieSyncer
{
   void syncCookies(String url, String sessionIdCookieName, boolean forceSync, Function0<Unit> action,
      UrlLoader urlLoader);
}
