/*
 * Clears per-session state. Each feature module first cleans its cache. Then the WebView cache and
 * the KpSessionManager cookies are cleared, and the session gets either a full reset or a soft
 * reset for a region switch. The class also holds a lazily created singleton whose first init()
 * call fixes its context.
 */
package org.kp.m.commons.util;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;

import org.kp.m.commons.BaseFeatureModule;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionManager;

public class SessionCleaner
{
	public Context	appContext;

	public static SessionCleaner instance;

	public static void cleanup(final Context context,
							   List<BaseFeatureModule> featureModules,
							   UserSessionManager userSessionManager)
	{
		// Uses the full reset path by default.
		cleanup(context, featureModules, userSessionManager, true);
	}

	public static void cleanup(final Context context,
							   List<BaseFeatureModule> featureModules,
							   UserSessionManager userSessionManager,
							   boolean normalReset)
	{
		/* Cleanup any feature modules that need it */
		for (BaseFeatureModule baseModule : featureModules)
		{
			baseModule.cleanupCache(context);
		}

		/* Clear the client cache if we have one */
		WebView tempWebView = new WebView(context);
		// Building a WebView needs the UI thread, so cleanup must be called from it; true also
		// clears disk cache files.
		tempWebView.clearCache(true);

		KpSessionManager.getInstance().clearCookies();

		if (normalReset)
		{
			userSessionManager.stopServerKeepAlive();
			KpSessionManager.getInstance().resetSession();
		}
		else
		{
			// The soft path keeps the server keep-alive running while the session is reset for the
			// new region.
			userSessionManager.startServerKeepAlive();
			/* The "soft" reset is useful for region change */
			KpSessionManager.getInstance().resetSessionForRegionSwitch();
		}
	}

	public static SessionCleaner getInstance()
	{
		if (instance == null)
			instance = new SessionCleaner();
		return instance;
	}

	public Context getApplicationContext()
	{
		return appContext;
	}

	public void init(Context context)
	{
		// Once a context is stored, later calls are ignored.
		if (appContext == null)
			appContext = context;
	}
}
