/*
 * Adds, updates, deletes and reads the user's delivery addresses, sending changes through the
 * remote data source and mirroring confirmed results in the shared PharmacyCartState. An add or
 * update response goes through buildAddressResult, which sets an AddressStatus. It then either
 * patches the cached list via updateLocalAddressList or fills in a server suggestion via
 * applySuggestedAddress. Deletion removes the cached entry only after the server confirms it. Both
 * request paths turn stream errors into DataResult.Error instead of failing the Single.
 */
package org.kp.m.pharmacy.addupdateaddress.usecase

import org.kp.m.pharmacy.cart.usecase.getDefaultAddress
import io.reactivex.Single
import org.kp.m.pharmacy.addupdateaddress.repository.remote.AddressRemoteDataSource
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.AddUpdateAddressResponse
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.DeleteAddressResponse
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.data.model.ValidatedAddress
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType.CREATE
import org.kp.m.pharmacy.utils.PharmacyFieldValidator
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.ExhaustiveHelper

/**
 * The cart state held as address is the cache that every method reads, and its userAddressesList
 * and selectedUserAddress are changed in place.
 */
class AddressUseCaseImpl(
    private val addUpdateAddressRemoteRepository: AddressRemoteDataSource,
    private val address: PharmacyCartState
) : AddressUseCase {

    override fun addUpdateAddress(
        isValidationRequired: Boolean,
        userAddressItem: UserAddressItem,
        addressCrudType: AddressCrudType,
        makeDefault: Boolean
    ): Single<DataResult<*>> {

        // Address validation is not requested once the cancel counter exceeds two
        val isAddressValidationNeeded =
            if (userAddressItem.getCancelCounter() > 2) false else isValidationRequired

        // With a cancel counter of 3, the request goes out with validation off even if the caller
        // asked for it; with 2, the caller's flag passes through. The same derived flag later
        // picks the status, so the request and the status agree.
        val singleVal = addUpdateAddressRemoteRepository.requestToAddOrUpdateAddress(
            isAddressValidationNeeded,
            userAddressItem,
            addressCrudType,
            makeDefault
        )

        val addUpdateResultMapper: (DataResult<*>) -> DataResult<*> = { result ->
            ExhaustiveHelper.getExhaustive(when {
                result is DataResult.Success -> {
                    val response = (result as DataResult.Success<AddUpdateAddressResponse>).data
                    buildAddressResult(
                        response,
                        isAddressValidationNeeded,
                        userAddressItem,
                        addressCrudType,
                        makeDefault
                    )
                }
                result is DataResult.Error ->
                    DataResult.Error((result as DataResult.Error).exception)
                // A partial result returns the submitted address unchanged with the partial's
                // exception, so the caller can show what was entered next to the problem.
                result is DataResult.Partial -> {
                    val validatedAddress = ValidatedAddress()
                    validatedAddress.userAddress = userAddressItem
                    DataResult.Partial(
                        validatedAddress,
                        (result as DataResult.Partial<AddUpdateAddressResponse>).exception
                    )
                }
                else ->
                    DataResult.Error(Throwable("Address ${addressCrudType.crudType} api failed"))
            })
        }

        // onErrorReturn also catches exceptions thrown inside the mapper, such as a failed cast,
        // so subscribers get DataResult.Error rather than onError.
        return singleVal.map { addUpdateResultMapper(it) }.onErrorReturn { DataResult.Error(it) }
    }

    override fun deleteAddress(userAddressItem: UserAddressItem): Single<DataResult<*>> {

        // If isAccessAllowed returns false, no request is made and AccessDenied(false) is returned
        // at once.
        val singleVal = if (isAccessAllowed()) addUpdateAddressRemoteRepository.requestToDeleteAddress(userAddressItem)
        else return Single.just(DataResult.AccessDenied(false))

        val deleteResultMapper: (DataResult<*>) -> DataResult<*> = { result ->
            ExhaustiveHelper.getExhaustive(when {
                result is DataResult.Success -> {
                    // The local entry is removed only when the server reports isDeleteSuccess.
                    val response = (result as DataResult.Success<DeleteAddressResponse>).data
                    if (response.isDeleteSuccess) removeAddressByLabel(userAddressItem.label)
                    // The server's flag is the payload, so a refused delete arrives as
                    // Success(false), not as an Error.
                    DataResult.Success(response.isDeleteSuccess)
                }
                result is DataResult.Error ->
                    DataResult.Error((result as DataResult.Error).exception)
                else ->
                    DataResult.Error(Throwable("Address Delete api failed"))
            })
        }

        return singleVal.map { deleteResultMapper(it) }
            .onErrorReturn { DataResult.Error(it) }
    }

    fun isAccessAllowed() = true

    fun removeAddressByLabel(addressLabel: String) {
        // removeIf drops every entry with that exact label, not only the first, and does nothing
        // when none matches.
        address.userAddressesList.removeIf(AddressLabelPredicate(addressLabel))
    }

    /**
     * Exact, case-sensitive match returning the first hit or null, unlike getAddressByLabel, which
     * ignores case.
     */
    fun findAddressByLabel(addressLabel: String) =
        address.userAddressesList.firstOrNull { addressLabel == it.label }

    fun buildAddressResult(
        response: AddUpdateAddressResponse,
        isValidationRequired: Boolean,
        userAddressItem: UserAddressItem,
        addressCrudType: AddressCrudType,
        makeDefault: Boolean
    ): DataResult<ValidatedAddress> {

        val validatedAddress = ValidatedAddress()
        var status = AddressStatus.ADDRESS_NOT_UPDATED

        if (response.isUpdateSuccess) {
            status = AddressStatus.ADDRESS_UPDATED
            updateLocalAddressList(
                validatedAddress,
                addressCrudType,
                userAddressItem,
                response,
                makeDefault
            )
        } else if (isValidationRequired) {
            // Example: with isValidated false the status is NO_ADDRESS_FOUND; with isValidated and
            // suggestedAddress both true it is NEAR_BY_ADDRESS; with isValidated true and no
            // suggestion it stays ADDRESS_NOT_UPDATED, as it also does when validation was off.
            when {
                !response.isValidated -> status = AddressStatus.NO_ADDRESS_FOUND
                response.isValidated && response.suggestedAddress -> {
                    status = AddressStatus.NEAR_BY_ADDRESS
                    applySuggestedAddress(validatedAddress, response, userAddressItem)
                }
            }
        }

        validatedAddress.addressStatus = status
        // Always a Success; a failed save is reported only through addressStatus.
        return DataResult.Success(validatedAddress)
    }

    fun updateLocalAddressList(
        validatedAddress: ValidatedAddress,
        addressCrudType: AddressCrudType,
        userAddressItem: UserAddressItem,
        response: AddUpdateAddressResponse,
        makeDefault: Boolean
    ) {
        // A created address takes the label the server returned and is appended to the cached
        // list, with region validity computed from its state.
        if (CREATE === addressCrudType) {
            validatedAddress.userAddress = userAddressItem
            validatedAddress.userAddress.label = response.label
            validatedAddress.userAddress.setValidRegion(PharmacyFieldValidator.isRegionValid(validatedAddress.userAddress.state))
            address.userAddressesList.add(validatedAddress.userAddress)
        } else {
            // An edit copies street, city, state and zip onto the cached entry with the same
            // label; if none matches, the list is left as is.
            findAddressByLabel(userAddressItem.label)?.apply {
                setValidRegion(PharmacyFieldValidator.isRegionValid(userAddressItem.state))
                streetAddress = userAddressItem.streetAddress
                city = userAddressItem.city
                state = userAddressItem.state
                zipCode = userAddressItem.zipCode
            }
            // The selected address is patched the same way when its label matches, keeping it in
            // step with the list entry.
            if (address.selectedUserAddress?.label == userAddressItem.label) {
                address.selectedUserAddress.apply {
                    streetAddress = userAddressItem.streetAddress
                    city = userAddressItem.city
                    state = userAddressItem.state
                    zipCode = userAddressItem.zipCode
                    setValidRegion(PharmacyFieldValidator.isRegionValid(userAddressItem.state))
                }
            }
        }
        // The first entry flagged preferred loses the flag before the matching label gains it;
        // without makeDefault, the matching entry just loses its flag.
        if (makeDefault) {
            address.userAddressesList.firstOrNull { it.isPreferredIn }?.setIsPreferredIn(false)
            address.userAddressesList.firstOrNull { it.label == userAddressItem.label }?.setIsPreferredIn(true)
        } else {
            address.userAddressesList.firstOrNull { it.label == userAddressItem.label }?.setIsPreferredIn(false)
        }
    }

    fun applySuggestedAddress(
        validatedAddress: ValidatedAddress,
        response: AddUpdateAddressResponse,
        userAddressItem: UserAddressItem
    ) {
        val suggestedAddress = response.validatedAddress
        if (suggestedAddress != null) {
            // The suggestion supplies the postal fields, with street1 as street and postalCode as
            // zip, while names, type, source, label and preferred flag come from the submitted
            // address; with no suggestion, userAddress is left untouched.
            validatedAddress.userAddress = UserAddressItem(
                suggestedAddress.street1,
                suggestedAddress.city,
                suggestedAddress.postalCode,
                suggestedAddress.state,
                suggestedAddress.country,
                userAddressItem.addressType,
                userAddressItem.sourceSystem,
                userAddressItem.firstName,
                userAddressItem.lastName,
                userAddressItem.middleName,
                userAddressItem.label,
                userAddressItem.isPreferredIn
            )
        }
        val validationMsgs = response.validationMsgs
        if (validationMsgs != null) {
            // Messages replace existing ones rather than being appended; a null list leaves them
            // as they were.
            validatedAddress.validationMessageList.clear()
            validatedAddress.validationMessageList.addAll(validationMsgs)
        }
    }

    override fun getAddressByLabel(addressLabel: String): Single<DataResult<*>> {
        val userAddressItem =
            address.userAddressesList.firstOrNull { it.label.equals(addressLabel, ignoreCase = true) }?.let {
                // A new UserAddressItem is built from the entry's fields, so setting fields on the
                // result leaves the cached entry alone; with no match, an empty UserAddressItem is
                // returned instead of null.
                UserAddressItem(
                    it.streetAddress,
                    it.city,
                    it.zipCode,
                    it.state,
                    it.country,
                    it.addressType,
                    it.sourceSystem,
                    it.firstName,
                    it.lastName,
                    it.middleName,
                    it.label,
                    it.isPreferredIn
                )
            } ?: UserAddressItem()
        return Single.just(DataResult.Success(userAddressItem))
    }

    override fun getDefaultAddress(): UserAddressItem? =
        address.userAddressesList.getDefaultAddress()
}
