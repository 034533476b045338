/*
 * Contract for a MyChart deep link: it names the source and destination, decides from the link and
 * person whether to run, and handles invocation with parameters.
 */
package org.kp.m.epicmychart.feature;

import epic.mychart.android.library.api.interfaces.IWPDeepLink;
import epic.mychart.android.library.api.interfaces.IWPPerson;

import java.util.Map;

public interface DeepLinkHandler {
    String destination();

    boolean onDeepLinkInvoked(IWPDeepLink deepLink, Map<String, String> params);

    boolean shouldExecuteDeepLink(IWPDeepLink deepLink, IWPPerson person);

    String source();
}
