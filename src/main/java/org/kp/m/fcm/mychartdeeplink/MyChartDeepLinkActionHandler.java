/*
 * Handles MyChart deep links: one method receives an invoked link with its string parameters, the
 * other decides per person whether to run it.
 */
package org.kp.m.fcm.mychartdeeplink;

import epic.mychart.android.library.api.interfaces.IWPDeepLink;
import epic.mychart.android.library.api.interfaces.IWPPerson;

import java.util.Map;

public interface MyChartDeepLinkActionHandler {
    boolean onDeepLinkInvoked(IWPDeepLink deepLinkType, Map<String, String> deepLinkParameters);

    boolean shouldExecuteDeepLink(IWPDeepLink deepLinkType, IWPPerson person);
}
