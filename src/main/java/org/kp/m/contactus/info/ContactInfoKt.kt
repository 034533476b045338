/*
 * Top-level helpers that look up a region name by id, decide whether the session user holds the
 * concierge plan configured for their region, and use that flag to pick which phone-number type
 * ids are shown.
 */
package org.kp.m.contactus.info

import org.kp.m.commons.KpSessionManager
import org.kp.m.contactus.ContactUsConfiguration
import org.kp.m.contactus.info.repository.local.model.ContactRegion
import org.kp.m.contactus.info.repository.local.model.PhoneNumberType

fun getSelectedRegionLabel(regionId: Int, regionsList: List<ContactRegion>): String? {
    return regionsList.find { it.id == regionId }?.name
}

fun String.isConciergeMember(contactUsConfig: ContactUsConfiguration): Boolean {
    val regionLabel = this
    val conciergeFromFeatureFlag =
        contactUsConfig.getConciergePlanForRegion(KpSessionManager.getInstance().user.region)
    // True only when a plan exists for the user's region, its planId equals the user's plan
    // purchase id, and its name equals the receiver label.
    return conciergeFromFeatureFlag != null &&
            KpSessionManager.getInstance().user.membershipPlanPurchaseId == conciergeFromFeatureFlag.planId &&
            regionLabel == conciergeFromFeatureFlag.name
}

fun Int.isPhoneNumberAllowedToDisplay(isConciergeMember: Boolean): Boolean {
    val typeId = this
    val primaryPhoneNumber = PhoneNumberType.PRIMARY_PHONE_NUM.id
    // Primary numbers always pass. Logged-in concierge members also see type 2 numbers, and
    // everyone else sees type 1; for example, typeId 2 with isConciergeMember false is hidden.
    return typeId == primaryPhoneNumber || (when {
        KpSessionManager.getInstance().isLoggedIn() && isConciergeMember -> typeId == PhoneNumberType.SPECIAL_PHONE_NUM.id
        KpSessionManager.getInstance().isLoggedIn() && !isConciergeMember -> typeId == PhoneNumberType.GENERAL_PHONE_NUM.id
        else -> typeId == PhoneNumberType.GENERAL_PHONE_NUM.id
    })
}
