/*
 * Holds everything the MFA body section shows in one immutable value: two drawable resource IDs,
 * TextResource texts, plain-string title and toggle label, and the enrolment flag.
 */
package org.kp.m.settings.mfa.view.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.mfa.view.MfaSectionType

data class MfaBodyItemState(
    val title: String,
    @DrawableRes val keyIcon: Int,
    @DrawableRes val lockIcon: Int,
    val header: TextResource,
    val subheader: TextResource,
    val emailTitle: TextResource,
    val email: TextResource,
    val phoneTitle: TextResource,
    val primaryPhoneNumber: TextResource,
    val editContactInfoButton: TextResource,
    val editPreferencesInfoButton: TextResource,
    val choosePrefMessage: TextResource,
    val contactInfoMessage: TextResource,
    val toggleAccessLabel: String,
    val helpAccessLabel: TextResource,
    val isMfaEnrolled: Boolean
) : ViewTypeItem {
    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy and is always
     * BODY.
     */
    override val viewType: MfaSectionType = MfaSectionType.BODY
}
