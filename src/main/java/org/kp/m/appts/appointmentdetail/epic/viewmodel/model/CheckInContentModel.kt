/*
 * Groups the fixed set of check-in texts, with labels, enabled and disabled variants and
 * accessibility strings, that a caller selects from when building a check-in state.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import org.kp.m.core.textresource.TextResource

/**
 * All sixteen text resources are non-null and have no defaults, so a full set must be supplied at
 * once. The ADA and Access fields pair with the visible texts as spoken descriptions for the
 * enabled and disabled button states.
 */
data class CheckInContentModel(
    val buttonText: TextResource,
    val eciTextEnabled: TextResource,
    val eciTextDisabled: TextResource,
    val eciTextButtonDisabledADA: TextResource,
    val eciTextButtonEnabledADA: TextResource,
    val ecitImHereButtonText: TextResource,
    val imHereDisabledText: TextResource,
    val imHereDisabledButtonAccess: TextResource,
    val imHereEnabledText: TextResource,
    val imHereEnabledButtonAccess: TextResource,
    val viewOtherWays: TextResource,
    val qrCodeText: TextResource,
    val qrCodeButton: TextResource,
    val completeCheckIn: TextResource,
    val pastStartTimeText: TextResource,
    val pastStartTimeAda: TextResource
) {
    /**
     * Custom toString labels the output AemContentModel and lists each text resource in
     * declaration order.
     */
    override fun toString(): String {
        return "AemContentModel(buttonText=$buttonText, eciTextEnabled=$eciTextEnabled, " +
            "eciTextDisabled=$eciTextDisabled, eciTextButtonDisabledADA=$eciTextButtonDisabledADA, " +
            "eciTextButtonEnabledADA=$eciTextButtonEnabledADA, ecitImHereButtonText=$ecitImHereButtonText, " +
            "imHereDisabledText=$imHereDisabledText, imHereDisabledButtonAccess=$imHereDisabledButtonAccess, " +
            "imHereEnabledText=$imHereEnabledText, imHereEnabledButtonAccess=$imHereEnabledButtonAccess, " +
            "viewOtherWays=$viewOtherWays, qrCodeText=$qrCodeText, qrCodeButton=$qrCodeButton, " +
            "completeCheckIn=$completeCheckIn, pastStartTimeText=$pastStartTimeText, " +
            "pastStartTimeAda=$pastStartTimeAda)"
    }
}
