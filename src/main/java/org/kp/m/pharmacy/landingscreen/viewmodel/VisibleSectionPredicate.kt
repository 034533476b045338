/*
 * A predicate over landing-screen items that returns true only for the count, action-items title,
 * notifications banner and reminders-to-take banner item states.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.ActionItemsTitleItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AvailableToRemindersToTakeBannerItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.LandingScreenCountItemState
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.PharmacyNotificationsBannerItemState

/**
 * The checks use `is`, so subtypes of these four types also match. For example,
 * list.filter(VisibleSectionPredicate) keeps only such items.
 */
internal val VisibleSectionPredicate: (ViewTypeItem) -> Boolean = {
    it is LandingScreenCountItemState ||
    it is ActionItemsTitleItemState ||
    it is PharmacyNotificationsBannerItemState ||
    it is AvailableToRemindersToTakeBannerItemState
}
