/*
 * Parcelable enum of flow values, so one can be passed in a Bundle or Intent.
 */
package org.kp.m.pharmacy.landingscreen.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LandingScreenNavigationFlow : Parcelable {
    ORDER_CANCELLED,
    ORDER_SUBMITTED,
    BACK_NAVIGATION,
    ADD_MORE_PRESCRIPTIONS,
    L1_TAKE_OVER_WITH_SNACK_BAR
}
