/*
 * Contract for opening a URL inside a given Custom Tabs session.
 */
package org.kp.m.commons;

import androidx.browser.customtabs.CustomTabsSession;

public interface CustomTabsUrlLoader {
    void loadUrl(CustomTabsSession customTabsSession, String url);
}
