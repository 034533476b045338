/*
 * Serves department lists for a department type and region from the local facility database. Rows
 * come from the department DAO, pass the includeDepartment check unless forceInclude is set, and
 * are then converted one by one into FacilityDetails. Filtering happens before conversion, so only
 * kept rows are mapped.
 */
package org.kp.m.locationsprovider.searchpharmacy.repository.local

import org.kp.m.domain.models.facility.DepartmentType
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.user.Region
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityLocationDatabase

class DepartmentRepository(private val database: FacilityLocationDatabase) : DepartmentLocalDataSource {

    override fun getDepartments(departmentType: DepartmentType, region: Region, forceInclude: Boolean): List<FacilityDetails> {
        // The type name is wrapped in % on both sides, so a type named X is passed as %X% together
        // with the region's kpRegionCode.
        return database.departmentDao
            .getDepartments("%${departmentType.name}%", region.kpRegionCode)
            .filter { includeDepartment(it, forceInclude) }
            .map { toDepartment(it) }
    }

    fun toDepartment(model: DepartmentModel): FacilityDetails {
        val facilityDetails = FacilityDetails()
        // Missing ids, phone order, facility id and category id become 0 rather than null.
        facilityDetails.id = model.departmentId ?: 0
        facilityDetails.name = model.name
        facilityDetails.departmentName = model.departmentName
        facilityDetails.facilityName = model.facilityName
        facilityDetails.addressLine = model.departmentStreet
        facilityDetails.city = model.departmentCity
        facilityDetails.state = model.departmentState
        facilityDetails.zip = model.departmentZip
        facilityDetails.hours = model.departmentFormattedHours
        facilityDetails.phoneNumber = model.number
        facilityDetails.phoneLabel = model.phoneName
        facilityDetails.phoneOrder = model.orderNumber ?: 0
        facilityDetails.latitude = model.latitude
        facilityDetails.longitude = model.longitude
        facilityDetails.pharmacyId = model.departmentPharmacyId
        // pharmacyName reuses departmentName, so both fields hold the same text.
        facilityDetails.pharmacyName = model.departmentName
        facilityDetails.nhinId  = model.departmentNhinId
        facilityDetails.facilityId = model.departmentFacilityId ?: 0
        facilityDetails.categoryId = model.departmentCategoryId ?: 0
        return facilityDetails
    }

    /**
     * Without forceInclude, a row is kept only if its pharmacy id is present,
     * departmentRefillableOnline is exactly true and affiliateInd is exactly false. A null in
     * either flag drops the row.
     */
    fun includeDepartment(model: DepartmentModel, forceInclude: Boolean) =
        forceInclude || (model.departmentPharmacyId != null &&
                model.departmentRefillableOnline == true &&
                model.affiliateInd == false)
}
