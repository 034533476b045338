/*
 * Carries the header block of a doctor detail screen as one list item tagged DOCTOR_INFO: photo,
 * name, rating, heading-value pairs for department, specialty, affiliation, gender and language,
 * and the choose-doctor button state.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType

/**
 * Headings are non-null while most of their values may be null; among the paired fields only
 * gender has a non-null value.
 */
data class DoctorInfoItemState(
    val imageURL: String?,
    val imageADA: String,
    val displayName: String?,
    val overallRating: String?,
    val ratingText: String?,
    val departmentHeading: String,
    val department: String?,
    val medicalSpecialtyHeading: String,
    val medicalSpecialty: String?,
    val affiliationHeading: String,
    val affiliation: String?,
    val empanelmentMessage: String?,
    val referralMessage: String?,
    val isChooseMeEnabled: Boolean,
    val chooseDoctorButtonText: String,
    val goToMedicalGroupsText: String?,
    val resourceId: String?,
    val genderHeading: String,
    val gender: String,
    val languageHeading: String,
    val language: String?,
    val singleProfileToBeShown: Boolean,
) : ViewTypeItem {
    override val viewType get() = DoctorDetailsViewType.DOCTOR_INFO
}
