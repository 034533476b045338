/*
 * Receives navigation events for the session opened in CustomTabsConnection. On the tab-shown
 * event, it asks that connection's UserSessionService to check the session with the connection's
 * context.
 */
package org.kp.m.commons;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;

// Rechecks the user's session when the custom tab is shown.
public class NavigationCallback extends CustomTabsCallback {

    public final CustomTabsConnection customTabsConnection;

    public NavigationCallback(final CustomTabsConnection customTabsConnection) {
        this.customTabsConnection = customTabsConnection;
    }

    @Override
    public void onNavigationEvent(int navigationEvent, @Nullable Bundle extras) {
        // 5 is CustomTabsCallback.TAB_SHOWN
        if (navigationEvent == 5) {
            // Reaches the service and context through the connection's public fields; the false
            // flag is passed unchanged.
            customTabsConnection.userSessionService.checkSessionOfUser(customTabsConnection.context, false);
        }
    }
}
