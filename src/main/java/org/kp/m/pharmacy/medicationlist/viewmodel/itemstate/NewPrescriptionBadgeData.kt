package org.kp.m.pharmacy.medicationlist.viewmodel.itemstate

import androidx.annotation.ColorRes

/**
 * @property newPrescriptionBadgeLabel newPrescriptionBadgeLabel is the string displayed
 * @property newPrescriptionBadgeADA ada string for badge
 * @property newPrescriptionBackgroundColor  background color for badge
 * @property newPrescriptionTextColor text color for badge
 * */
data class NewPrescriptionBadgeData(
    val newPrescriptionBadgeLabel: String?,
    val newPrescriptionBadgeADA: String?,
    @ColorRes val newPrescriptionBackgroundColor: Int,
    @ColorRes val newPrescriptionTextColor: Int
)
