package org.kp.m.contactus.info

import org.kp.m.commons.SessionManager
import org.kp.m.contactus.ContactUsConfiguration
import org.kp.m.contactus.info.repository.local.model.ContactRegion
import org.kp.m.contactus.info.repository.local.model.PhoneNumberType

/**
 * Null when no region has this id. With duplicate ids, the first one in list order wins.
 */
fun getSelectedRegionLabel(regionId: Int, regionsList: List<ContactRegion>): String? {
    return regionsList.find { it.id == regionId }?.name
}

/**
 * The plan is looked up by the session user's region, not by regionLabel. The purchase id and the
 * label must both match that plan.
 */
fun isConciergeMember(regionLabel: String, contactUsConfig: ContactUsConfiguration): Boolean {
    val conciergeFromFeatureFlag =
        contactUsConfig.getConciergePlanForRegion(SessionManager.getInstance().user.region)
    return conciergeFromFeatureFlag != null &&
            SessionManager.getInstance().user.membershipPlanPurchaseId == conciergeFromFeatureFlag.planId &&
            regionLabel == conciergeFromFeatureFlag.name
}

/**
 * Primary (0) always shows. Special (2) shows only when logged in as a concierge member. Everyone
 * else gets general (1), including logged-out users.
 */
fun isPhoneNumberAllowedToDisplay(typeId: Int, isConciergeMember: Boolean): Boolean {
    val primaryPhoneNumber = PhoneNumberType.PRIMARY_PHONE_NUM.id
    return typeId == primaryPhoneNumber || (when {
        SessionManager.getInstance().isLoggedIn() && isConciergeMember -> typeId == PhoneNumberType.SPECIAL_PHONE_NUM.id
        SessionManager.getInstance().isLoggedIn() && !isConciergeMember -> typeId == PhoneNumberType.GENERAL_PHONE_NUM.id
        else -> typeId == PhoneNumberType.GENERAL_PHONE_NUM.id
    })
}
