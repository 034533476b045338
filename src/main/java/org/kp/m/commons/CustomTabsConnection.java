/*
 * Bridges the custom-tabs service binding to URL loading. On connect, the client is stored in the
 * shared CustomTabsHelper, and a session is opened with a NavigationCallback pointing back to this
 * connection. The URL is then handed to the CustomTabsUrlLoader. The userSessionService and
 * context fields are kept so that callback can reach them. On disconnect the helper's client is
 * set back to null.
 */
package org.kp.m.commons;

import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import org.kp.m.core.usersession.usecase.UserSessionService;

public class CustomTabsConnection extends CustomTabsServiceConnection {

    public final CustomTabsHelper customTabsHelper;
    public final UserSessionService userSessionService;
    public final Context context;
    public final CustomTabsUrlLoader customTabsUrlLoader;
    public final String url;

    public CustomTabsConnection(CustomTabsHelper customTabsHelper, UserSessionService userSessionService, Context context, CustomTabsUrlLoader mediator, String url) {
        this.customTabsHelper = customTabsHelper;
        this.userSessionService = userSessionService;
        this.context = context;
        this.customTabsUrlLoader = mediator;
        this.url = url;
    }

    @Override
    public void onCustomTabsServiceConnected(@NonNull ComponentName componentName,
                                             @NonNull CustomTabsClient customTabsClient) {
        CustomTabsHelper.setCustomTabsClient(customTabsHelper, customTabsClient);
        // Reads the client back through the helper instead of using the parameter; it is the
        // object stored on the line before.
        final CustomTabsSession session = CustomTabsHelper.getCustomTabsClient(customTabsHelper).
                        newSession(new NavigationCallback(this));

        // newSession may return null, and then no URL is loaded.
        if (session != null) {
            customTabsUrlLoader.loadUrl(session, url);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the client means later readers of the helper see null until the service
        // connects again.
        CustomTabsHelper.setCustomTabsClient(customTabsHelper, null);
    }

}
