/*
 * Holds the nullable texts of a days-of-supply prompt: a title, a subtitle, a banner accessibility
 * label and two button titles.
 */
package org.kp.m.pharmacy.viewmodel.itemstate

interface PharmacySelectDaysOfSupplyItemState {
    val title: String?

    val subTitle: String?

    val bannerAccessLabel: String?

    val noThanksButtonTitle: String?

    val turnOnPharmacyNotificationButtonTitle: String?
}
