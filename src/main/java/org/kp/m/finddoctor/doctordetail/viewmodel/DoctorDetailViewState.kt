/*
 * Holds an immutable snapshot of the doctor detail pager screen, which DoctorDetailViewModel
 * changes only through copy. providerId and docBFFInfo have no defaults, so every construction
 * must pass them.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel

import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse

data class DoctorDetailViewState constructor(
    val currentPage: Int = -1,
    val isLoading: Boolean = false,
    val providerId: String?,
    val pagerCounter: Int = 0,
    val doctorDetailsTitle: String? = null,
    val isNextDoctorsListAvailable: Boolean = false,
    val docBFFInfo: DoctorDetailsResponse?,
    val fromViewMyLocationDetails: Boolean = false,
)
