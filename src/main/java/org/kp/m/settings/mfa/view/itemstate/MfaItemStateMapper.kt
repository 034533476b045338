/*
 * Builds MfaBodyItemState values from TwoFactorAuthentication content, an email, an optional phone
 * number and the enrolment flag. mfaTitleChooseEverytime does the full mapping. mfaPrefNotChosen
 * and mfaPrefToDecide call it and then use copy to swap only choosePrefMessage, so the three
 * results differ in that one field.
 */
package org.kp.m.settings.mfa.view.itemstate

import org.kp.m.commons.util.PhoneNumberFormatter
import org.kp.m.core.textresource.TextResource
import org.kp.m.settings.R
import org.kp.m.settings.mfa.repository.remote.responsemodel.PhoneNumber
import org.kp.m.settings.mfa.repository.remote.responsemodel.TwoFactorAuthentication

object MfaItemStateMapper {
    /**
     * Lets Java callers invoke this as a static method on MfaItemStateMapper without going through
     * INSTANCE.
     */
    @JvmStatic
    fun mfaPrefNotChosen(
        twoFaScreenContent: TwoFactorAuthentication,
        phoneNumber: PhoneNumber?,
        email: String,
        isMfaEnrolled: Boolean
    ): MfaBodyItemState {
        // The base state carries prefMessageChooseEverytime, and copy replaces just that message
        // with prefMessageNotChosen.
        return mfaTitleChooseEverytime(
            twoFaScreenContent,
            phoneNumber,
            email,
            isMfaEnrolled
        ).copy(
            choosePrefMessage = TextResource.fromString(twoFaScreenContent.prefMessageNotChosen)
        )
    }

    @JvmStatic
    fun mfaPrefToDecide(
        twoFaScreenContent: TwoFactorAuthentication,
        phoneNumber: PhoneNumber?,
        email: String,
        isMfaEnrolled: Boolean
    ): MfaBodyItemState {
        // Same pattern, using prefMessageKPToDecide as the preference message.
        return mfaTitleChooseEverytime(
            twoFaScreenContent,
            phoneNumber,
            email,
            isMfaEnrolled
        ).copy(
            choosePrefMessage = TextResource.fromString(twoFaScreenContent.prefMessageKPToDecide)
        )
    }

    @JvmStatic
    fun mfaTitleChooseEverytime(
        twoFaScreenContent: TwoFactorAuthentication,
        phoneNumber: PhoneNumber?,
        email: String,
        isMfaEnrolled: Boolean
    ): MfaBodyItemState {
        // Icons are fixed to ic_key and ic_lock. Title and toggleAccessLabel pass through as raw
        // strings, and every other text is wrapped with TextResource.fromString.
        return MfaBodyItemState(
            title = twoFaScreenContent.title,
            keyIcon = R.drawable.ic_key,
            lockIcon = R.drawable.ic_lock,
            header = TextResource.fromString(twoFaScreenContent.header),
            subheader = TextResource.fromString(twoFaScreenContent.subheader),
            emailTitle = TextResource.fromString(twoFaScreenContent.emailTitle),
            email = TextResource.fromString(email),
            phoneTitle = TextResource.fromString(twoFaScreenContent.phoneTitle),
            primaryPhoneNumber =
                phoneNumber?.let {
                    // The three phone parts are combined with + and formatted. A null phoneNumber
                    // reaches the outer elvis and shows noMobileNumberMsg. The inner elvis applies
                    // only if fromString yields null.
                    TextResource.fromString(
                        PhoneNumberFormatter.formatPhoneNumber(
                            it.areaCode + it.exchange + it.number
                        )
                    ) ?: TextResource.fromString(twoFaScreenContent.noMobileNumberMsg)
                } ?: TextResource.fromString(twoFaScreenContent.noMobileNumberMsg),
            editContactInfoButton = TextResource.fromString(twoFaScreenContent.editContactInfoButton),
            editPreferencesInfoButton = TextResource.fromString(twoFaScreenContent.editPreferencesInfoButton),
            choosePrefMessage = TextResource.fromString(twoFaScreenContent.prefMessageChooseEverytime),
            contactInfoMessage = TextResource.fromString(twoFaScreenContent.contactInfoMessage),
            toggleAccessLabel = twoFaScreenContent.toggleAccessLabel,
            helpAccessLabel = TextResource.fromString(twoFaScreenContent.helpAccessLabel),
            isMfaEnrolled = isMfaEnrolled
        )
    }
}
