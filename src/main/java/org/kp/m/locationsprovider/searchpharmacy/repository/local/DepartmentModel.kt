/*
 * Holds one department row as returned by the department DAO, with every column nullable.
 * DepartmentRepository filters these rows on pharmacy id, online refill and affiliate flags, then
 * copies the public fields into FacilityDetails.
 */
package org.kp.m.locationsprovider.searchpharmacy.repository.local

/**
 * The private properties, such as departmentTypeId and the closed and show-in-list flags, are not
 * read by DepartmentRepository.
 */
data class DepartmentModel (
    val departmentId: Int?,
    val departmentCategoryId: Int?,
    private val departmentTypeId: Int?,
    val departmentFacilityId: Int?,
    val name: String?,
    val departmentName: String?,
    val departmentStreet: String?,
    val departmentCity: String?,
    val departmentState: String?,
    val departmentZip: String?,
    val departmentFormattedHours: String?,
    private val departmentServiceInd: Boolean?,
    val departmentPharmacyId: String?,
    val departmentRefillableOnline: Boolean?,
    private val departmentTemporarilyClosed: Boolean?,
    private val departmentShowInList: Boolean?,
    val departmentNhinId: String?,
    val facilityName: String?,
    val latitude: Double?,
    val longitude: Double?,
    val orderNumber: Int?,
    val phoneName: String?,
    val number: String?,
    val affiliateInd: Boolean?
)
