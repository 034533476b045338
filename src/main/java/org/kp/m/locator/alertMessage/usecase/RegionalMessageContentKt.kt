package org.kp.m.locator.alertMessage.usecase

import org.kp.m.locator.alertMessage.repository.remote.response.RegionalAlertAEMResponse
import org.kp.m.commons.content.AemContentHelper

/**
 * Accepts a null receiver, passing null for each field to the helper; the result always starts
 * expanded.
 */
internal fun RegionalAlertAEMResponse?.getRegionalMessageContentData(): RegionalMessageContent {
    val alertHeading = AemContentHelper.getValidAemContent(this?.alertHeadingText)
    val alertText = AemContentHelper.getValidAemContent(this?.alertText)
    val plusIconADA = AemContentHelper.getValidAemContent(this?.plusIconAda)
    val minusIconADA = AemContentHelper.getValidAemContent(this?.minusIconAda)

    return RegionalMessageContent(alertHeading, alertText, plusIconADA, minusIconADA, true)
}

/**
 * Expanded uses the minus label, collapsed the plus label.
 */
internal fun RegionalMessageContent.regionalAlertHeadingADAValue() = if (expandView) minusIconAda else plusIconAda
