/*
 * Implements PharmacyDetailUseCase. Adding, checking and deleting the default pickup pharmacy are
 * delegated unchanged to the local store. An address is geocoded with Android's Geocoder, with a
 * coordinate fallback. AEM content is exposed from the pharmacy list use case.
 */
package org.kp.m.locator.pharmacylocator.pharmacydetail.usecase

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import java.io.IOException
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.facility.FacilityIdentifiers
import org.kp.m.locator.data.model.aem.PharmacyLocatorAemContent
import org.kp.mobile.core.DataResult
import org.kp.m.locator.pharmacylocator.pharmacydetail.repository.local.DefaultPharmacyLocalStore
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase
import org.kp.mdk.log.KaiserDeviceLog

class PharmacyLocatorUseCaseImpl(
    private val logger: KaiserDeviceLog,
    private val pharmacyLocatorUseCase: PharmacyListUseCase,
    private val geoCoder: Geocoder,
    private val pharmacyLocatorDetailsLocalRepository: DefaultPharmacyLocalStore
) : PharmacyDetailUseCase {
    override fun addDefaultPickupPharmacy(context: Context, defaultPharmacy: FacilityIdentifiers) {
        pharmacyLocatorDetailsLocalRepository.addDefaultPickupPharmacy(context, defaultPharmacy)
    }

    override fun checkForDefaultPickUpPharmacy(
        context: Context,
        department: FacilityDetails
    ): Boolean {
        return pharmacyLocatorDetailsLocalRepository.checkForDefaultPickUpPharmacy(context, department)
    }

    override fun deleteDefaultPickupPharmacy(context: Context) {
        pharmacyLocatorDetailsLocalRepository.deleteDefaultPickupPharmacy(context)
    }

    /**
     * Asks the Geocoder for at most one match. A null or empty result is turned into an
     * IOException so it shares the catch path, which logs the message and returns the caller's
     * latitude and longitude. Only IOException is caught; other exceptions propagate.
     */
    override fun getGeoCoordinateByName(
        facilityAddress: String,
        latitude: Double,
        longitude: Double
    ): LatLng {
        try {
            val list = geoCoder.getFromLocationName(facilityAddress, 1)
            if (list.isNullOrEmpty()) {
                throw IOException()
            }
            return LatLng(list[0].latitude, list[0].longitude)
        } catch (e: IOException) {
            logger.e(
                "Locator:PharmacyLocatorUseCaseImpl",
                "Error geo coding address: ${e.message}"
            )
            return LatLng(latitude, longitude)
        }
    }

    /**
     * Returns whatever the list use case's property yields, without subscribing to it or
     * transforming it.
     */
    override fun getPharmacyLocatorAemContentData(): Single<DataResult<PharmacyLocatorAemContent>> =
        pharmacyLocatorUseCase.pharmacyLocatorAemContentData
}
