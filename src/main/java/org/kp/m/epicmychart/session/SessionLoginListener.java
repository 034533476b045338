/*
 * Callback for the outcome of a MyChart login: a MyChartError on failure, or a deep link on
 * success.
 */
package org.kp.m.epicmychart.session;

import epic.mychart.android.library.api.interfaces.IWPDeepLink;

import org.kp.m.epicmychart.MyChartError;

public interface SessionLoginListener {
    void onMyChartLoginFailed(MyChartError error);

    void onMyChartLoginSuccessful(IWPDeepLink deepLink);
}
