/*
 * Turns the selected facility's details into a default-pharmacy request and hands it to the remote
 * repository. Facility fields are copied one to one into the address and request models, together
 * with the caller's default flag.
 */
package org.kp.m.sharedfeatures.pharmacylocator.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.PharmacyRemoteRepository
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.requestmodel.AddressRequestInfo
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.requestmodel.DefaultPharmacyRequestModel
import org.kp.m.sharedfeatures.pharmacylocator.repository.remote.responsemodel.UserDefaultPharmacyResponse

class DefaultPharmacyUseCaseImpl(val defaultPharmacyRemoteRepository: PharmacyRemoteRepository) : UpdateDefaultPharmacyUseCase {

    override fun updateDefaultPharmacyToCommonDataStore(isDefaultPharmacy: Boolean, facilityDetails: FacilityDetails?): Single<DataResult<UserDefaultPharmacyResponse>> {
        // Any non-null facility is sent, even one with blank or null fields. Only a null facility
        // skips the network call.
        facilityDetails?.let {
            val name = it.facilityName
            val phoneLable = it.phoneLabel
            val phoneNumber = it.phoneNumber
            val hours = it.hours
            val id = it.id
            val addressLine = it.addressLine
            val state = it.state
            val zip = it.zip
            val addressRequestInfo = AddressRequestInfo(addressLine, state, zip)
            val requestModel = DefaultPharmacyRequestModel(addressRequestInfo, hours, isDefaultPharmacy, id, name, phoneLable, phoneNumber)
            return defaultPharmacyRemoteRepository.updateUserDefaultPharmacy(requestModel)
        }
        // This line is reached only when facilityDetails is null. The failure arrives on the
        // Single's error path, not as a DataResult.Error, so callers must handle both.
        return Single.error(IllegalStateException("Department is Null"))
    }
}
