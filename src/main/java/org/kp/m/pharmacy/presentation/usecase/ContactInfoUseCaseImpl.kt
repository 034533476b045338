/*
 * Builds the data for the add/update contact info screen by pairing the order item from the local
 * contact repository with the screen's content. The content is read once per call; a default
 * object is used when none is available. The repository result is then mapped so that a Success
 * gives its item and any other result gives an empty PharmacyOrderItem. As a result, every value
 * this emits is a Success.
 */
package org.kp.m.pharmacy.presentation.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.data.model.PharmacyOrderItem
import org.kp.m.pharmacy.presentation.model.ContactInfoData
import org.kp.m.pharmacy.presentation.model.PharmacyAddUpdateContactInfoAemContent
import org.kp.m.pharmacy.presentation.repository.local.LocalContactInfoRepository
import org.kp.m.pharmacy.utils.ContentValuesUtil

class ContactInfoUseCaseImpl(private val contactInfoRepository: LocalContactInfoRepository) : ContactInfoUseCase {


    override fun getContactInfoData(): Single<DataResult<ContactInfoData>> {
        // This is read when getContactInfoData is called, not on subscription, and the map lambda
        // captures it.
        val aemContentData = ContentValuesUtil.getAddUpdateContactInfoAemContent()
                ?: PharmacyAddUpdateContactInfoAemContent()
        return contactInfoRepository.getContactInfoData().map { pharmacyOrderItemResult ->
            var pharmacyOrderItem = PharmacyOrderItem()
            // A non-success result becomes an empty item, so callers cannot tell it apart from a
            // user with no details. An error signalled by the Single itself still passes through
            // map unchanged.
            when (pharmacyOrderItemResult) {
                is DataResult.Success -> pharmacyOrderItem = pharmacyOrderItemResult.data
                else -> {}
            }
            DataResult.Success(ContactInfoData(pharmacyOrderItem, aemContentData))
        }
    }
}
