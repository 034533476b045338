/*
 * Decides whether a MyChart deep link is an Ask a Question link: execution needs that activity and
 * a person equal to the current one, while invocation checks only the activity.
 */
package org.kp.m.fcm.mychartdeeplink

import epic.mychart.android.library.api.classes.WPAPIPersonManager
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson

object AskAQuestionDeepLinkHandler : MyChartDeepLinkActionHandler {

    override fun shouldExecuteDeepLink(deepLink: IWPDeepLink?, person: IWPPerson?): Boolean {
        // A null deepLink fails the type check and gives false; a null person passes only when
        // getCurrentPerson() also returns null.
        return deepLink?.apiActivity is WPAPIActivityIdentifier.AskAQuestion &&
                (person == WPAPIPersonManager.getCurrentPerson())
    }

    override fun onDeepLinkInvoked(deepLink: IWPDeepLink?, additionalDeepLinkProperties: Map<String, String>?): Boolean {
        return deepLink?.apiActivity is WPAPIActivityIdentifier.AskAQuestion
    }
}
