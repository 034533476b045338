/*
 * Turns the alert response into display content, passing each field through AemContentHelper even
 * when the response itself is null. The result always starts expanded. The announce text therefore
 * begins as the minus label.
 */
package org.kp.m.finddoctor.searchDoctor.usecase

import org.kp.m.commons.content.AemContentHelper
import org.kp.m.finddoctor.searchDoctor.repository.remote.responsemodel.RegionalAlertAemResponse

fun getRegionalMessageContentData(regionalAlertAEMResponse: RegionalAlertAemResponse?): RegionalMessageContent {

    return RegionalMessageContent(
        AemContentHelper.getValidAemContent(regionalAlertAEMResponse?.alertHeadingText),
        AemContentHelper.getValidAemContent(regionalAlertAEMResponse?.alertText),
        AemContentHelper.getValidAemContent(regionalAlertAEMResponse?.plusIconAda),
        AemContentHelper.getValidAemContent(regionalAlertAEMResponse?.minusIconAda),
        true
    )
}

fun RegionalMessageContent.regionalAlertHeadingAnnounceText(): String {
    // When expanded, this returns the minus icon label. When collapsed, it returns the plus icon
    // label.
    return if (this.expandView) this.minusIconAda else this.plusIconAda
}
