/*
 * Handles the same-day delivery selection by keeping its state in the pharmacy cache. Selecting a
 * window writes the window, clears the expired flag and stores the instructions, which
 * getDeliveryInstructions later reads back. Date text comes from the address delegate and screen
 * content from ContentValuesUtil. Delivery-type info is looked up in the cached eligibility
 * response.
 */
package org.kp.m.pharmacy.samedaydelivery.usecase

import org.kp.m.pharmacy.business.GetUserAddressDelegate
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.data.model.aem.DeliveryWindowScreen
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.repository.remote.AutoRefillEnrollmentRemoteDataSource
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryTypeInfo
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private, so instances come only from Factory.create, which returns them typed
 * as SameDayDeliveryUseCase.
 */
class DeliveryWindowUseCaseImpl private constructor(
    private val localRepository: PharmacyCache,
    private val userAddressDelegate: GetUserAddressDelegate,
    private val remoteRepository: AutoRefillEnrollmentRemoteDataSource,
    private val logger: KaiserDeviceLog
) : SameDayDeliveryUseCase {
    companion object Factory {
        fun create(
            pharmacyLocalRepository: PharmacyCache,
            userAddressDelegate: GetUserAddressDelegate,
            pharmacyRemoteRepository: AutoRefillEnrollmentRemoteDataSource,
            logger: KaiserDeviceLog
        ): SameDayDeliveryUseCase {
            return DeliveryWindowUseCaseImpl(
                pharmacyLocalRepository,
                userAddressDelegate,
                pharmacyRemoteRepository,
                logger
            )
        }
    }

    /**
     * A missing cached value comes back as an empty string, not null.
     */
    override fun getDeliveryInstructions(): String = localRepository.deliveryInstructions.orEmpty()
    /**
     * Resets the expired flag so a fresh pick counts as current, and stores null instructions as
     * empty.
     */
    override fun setSelectedDeliveryWindow(deliveryWindow: DeliveryWindow, instructions: String?) {
        localRepository.sameDayDeliveryWindow = deliveryWindow
        localRepository.isDeliveryWindowExpired = false
        localRepository.deliveryInstructions = instructions.orEmpty()
    }

    override fun getDeliveryFormattedDate(deliveryWindow: DeliveryWindow): String =
        userAddressDelegate.getDeliveryTimeInfoText(deliveryWindow, FulfilmentType.SAME_DAY_DELIVERY, logger)

    override fun getSameDeliveryWindowContent(): DeliveryWindowScreen =
        ContentValuesUtil.getDeliveryWindowScreenContent()

    /**
     * Returns the first entry whose deliveryMethod equals fulfilmentType.type, so duplicates
     * resolve to the earliest. It is null when no eligibility response, list or match exists.
     */
    override fun getDeliveryInfo(fulfilmentType: FulfilmentType): DeliveryTypeInfo? {
        return localRepository.pharmacyEligibilityResponse?.deliveryTypeInfo?.firstOrNull {
            it.deliveryMethod == fulfilmentType.type
        }
    }
}
