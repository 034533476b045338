/*
 * Switches the MyChart current user to a proxy by id, optionally with a name, or resets it. Each
 * call needs an activity and may throw MyChartError.
 */
package org.kp.m.epicmychart.proxy;

import androidx.fragment.app.FragmentActivity;

import org.kp.m.epicmychart.MyChartError;

public interface ProxyManager {
    void resetCurrentUser(FragmentActivity fragmentActivity) throws MyChartError;

    void setProxy(FragmentActivity fragmentActivity, String proxyId) throws MyChartError;

    void setProxy(FragmentActivity fragmentActivity, String proxyId, String proxyName) throws MyChartError;
}
