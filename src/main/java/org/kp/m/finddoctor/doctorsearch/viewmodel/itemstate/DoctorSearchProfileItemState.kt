/*
 * Holds the display data for one doctor row in the search results list, and reports the
 * DOCTOR_PROFILE view type so the list can match the row to its view holder.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchResultViewType

/**
 * Only position, showProvider and hasPlans must be given as non-null values; the photo falls back
 * to the avatar drawable and isRegionHAWorKNW is false unless passed.
 */
data class DoctorSearchProfileItemState(
    val name: String?,
    val medicalSpecialty: String?,
    val overallRating: String?,
    val imageURL: String?,
    @DrawableRes val defaultDoctorImage: Int = R.drawable.doctor_photo_avatar,
    val resourceId: String?,
    val position: Int,
    val doctorDetailsADA: String?,
    val doctorRatingADA: String?,
    val gotoDoctorDetailsADA: String?,
    val provider: String?,
    val showProvider: Boolean,
    val hasPlans: Boolean,
    val acceptingPlanTitle: String?,
    val acceptingPlanList: String?,
    val briefPanelMessage: String?,
    val isRegionHAWorKNW: Boolean = false
) : ViewTypeItem {
    /**
     * This is a getter with no backing field, so every instance reports the same view type.
     */
    override val viewType: DoctorSearchResultViewType get() = DoctorSearchResultViewType.DOCTOR_PROFILE
}
