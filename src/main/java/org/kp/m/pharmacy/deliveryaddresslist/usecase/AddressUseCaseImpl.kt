/*
 * Backs the delivery address screen with the user's saved address list, which it reads from the
 * delegate on each call rather than keeping a copy. The selection lives in the delegate, while the
 * cache holds the default address state and the delivery info flag, so selecting, updating or
 * checking an address writes to the cache as a side effect. isAddressSelected is called per
 * address with the label and CRUD type of the last change. It decides that row's selection and may
 * also change the delegate's selection and the cached state. Default changes go through the
 * pharmacy use cases, looked up by label.
 */
package org.kp.m.pharmacy.deliveryaddresslist.usecase

import org.kp.m.pharmacy.cart.usecase.isDefaultAddressAvailable
import org.kp.m.pharmacy.cart.usecase.getDefaultAddress
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.pharmacy.business.GetUserAddressDelegate
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.data.model.aem.DeliveryAddressScreen
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.utils.ContentValuesUtil

/**
 * @description :   [DeliveryAddressUseCase] has default implementation used to perform business functions for Delivery Address screen
 */

class AddressUseCaseImpl constructor(
    private val getDelegate: GetUserAddressDelegate,
    private val pharmacyUseCase: PharmacyUseCases,
    private val localRepository: PharmacyCache
) : DeliveryAddressUseCase {
    /**
     * Content comes from a static util, not from the delegate or the cache.
     */
    override fun getAemContent(): DeliveryAddressScreen {
        return ContentValuesUtil.getDeliveryAddressScreenResponse()
    }

    override fun getSelectedAddress(): UserAddressItem? {
        return getDelegate.selectedUserAddress
    }

    /**
     * The cache is written only when the new address has a state that differs from the cached one;
     * a null item or a null state leaves it as it is.
     */
    override fun setSelectedAddress(item: UserAddressItem?) {
        getDelegate.setSelectedAddress(item)
        item?.state?.let {
            if (localRepository.defaultAddressState != it) localRepository.defaultAddressState =
                it

        }
    }

    /**
     * Wraps the list already held by the delegate in a completed Single; nothing is fetched here.
     */
    override fun fetchUserAddresses(): Single<DataResult<List<UserAddressItem>>> {
        return Single.just(DataResult.Success(getDelegate.userAddressList))
    }

    /**
     * Returns false at once for an empty list. Otherwise the label is addressLabel, else the
     * selected address's label. For example, a null addressLabel with selected "Home" makes only
     * the "Home" row true, unless a CRUD type below overrides it.
     */
    override fun isAddressSelected(
        address: UserAddressItem,
        addressLabel: String?,
        type: AddressCrudType?
    ): Boolean {
        getDelegate.userAddressList.let { userAddressList ->
            if (userAddressList.isEmpty()) return false
            var label: String? = addressLabel ?: getSelectedAddress()?.label
            // without a usable label, a preferred address selects itself
            if (label.isNullOrBlank() && address.isPreferredIn) {
                label = address.label
            }
            var selection: Boolean = label?.let {
                label == address.label
            } ?: false
            // With a CRUD type the label match is replaced: CREATE selects only the last list
            // entry, and UPDATE selects the first entry whose label equals addressLabel.
            type?.let {
                when (type) {
                    AddressCrudType.CREATE -> {
                        selection = address == userAddressList.last()
                    }

                    AddressCrudType.UPDATE -> {
                        selection = address == getAddressFromLabel(addressLabel)
                        // locally update the address delivery info status
                        updateDeliveryInfoStatus(true)
                    }

                    // Because && binds before ||, a delete selects this address when a default
                    // exists and it is preferred, or when no default exists and its label matches
                    // the current selection.
                    AddressCrudType.DELETE -> {
                        if (isEligibleForSelection(
                                getDelegate.userAddressList.isDefaultAddressAvailable(),
                                address
                            )
                        ) {
                            setSelectedAddress(address)
                            selection = true
                        } else if (!getDelegate.userAddressList.isDefaultAddressAvailable()) {
                            if (getSelectedAddress() == null) {
                                setSelectedAddress(null)
                                selection = false
                            }
                        }
                        Unit
                    }
                }.exhaustive
            }

            // With no default address, the cached state follows the selected address when its
            // state is non-empty, and otherwise the first list entry's state, falling back to "".
            if (!getDelegate.userAddressList.isDefaultAddressAvailable()) {
                if (getDelegate.userAddressList.isNotEmpty()) {
                    val userAddress = getSelectedAddress()
                    if (userAddress?.state != null && userAddress.state?.isNotEmpty() == true) {
                        localRepository.defaultAddressState = getSelectedAddress()?.state ?: ""
                    } else {
                        localRepository.defaultAddressState =
                            getDelegate.userAddressList[0].state ?: ""
                    }
                }
            }
            return selection
        }
    }

    override fun isValidAddress(item: UserAddressItem?): Boolean {
        return item?.isValidRegion ?: false
    }

    /**
     * Yields street on one line and "city, state zip" on the next; a null item gives "".
     */
    override fun getFormattedDeliveryAddress(item: UserAddressItem?): String {
        return item?.let {
            "${it.streetAddress}\n${it.city}, ${it.state} ${it.zipCode}"
        } ?: ""
    }

    /**
     * When the item shares the default's label, the default is reselected. When the item is
     * non-null but there is neither a default nor a selection, the selection is cleared. Any other
     * case changes nothing.
     */
    override fun updateSelectedAddress(item: UserAddressItem?) {
        when {
            isDefaultAddressLabel(item) -> setSelectedAddress(
                userAddressList.getDefaultAddress()
            )

            isNoDefaultAndNoSelected(item) -> setSelectedAddress(null)

            else -> {}
        }.exhaustive
    }

    /**
     * Only whether the item is null matters; its content is not read.
     */
    private fun isNoDefaultAndNoSelected(item: UserAddressItem?): Boolean {
        return item?.let {
            userAddressList.getDefaultAddress() == null && this.getSelectedAddress() == null
        } ?: false
    }

    private fun isDefaultAddressLabel(item: UserAddressItem?): Boolean {
        return item?.let {
            userAddressList.getDefaultAddress()?.label == it.label
        } ?: false
    }

    /**
     * An unknown label returns an already-completed error without calling the pharmacy use case.
     */
    override fun makeAddressDefault(addressLabel: String): Single<out DataResult<*>> {
        return getAddressFromLabel(addressLabel)?.let {
            pharmacyUseCase.makeAddressDefault(address = it)
        } ?: Single.just(DataResult.Error())
    }

    /**
     * Labels are compared exactly, and the first match wins when labels repeat.
     */
    fun getAddressFromLabel(label: String?): UserAddressItem? {
        return getDelegate.userAddressList.find { item -> item.label == label }
    }

    override fun updateDeliveryInfoStatus(isUpdated: Boolean) {
        localRepository.updateDeliveryInfoStatus(isUpdated)
    }

    private fun isEligibleForSelection(
        isAvailable: Boolean,
        address: UserAddressItem
    ) = isAvailable && address.isPreferredIn || isSelectedLabelMatch(isAvailable, address)

    private fun isSelectedLabelMatch(
        isAvailable: Boolean,
        address: UserAddressItem
    ): Boolean {
        val selectedAddress = getSelectedAddress()
        return !isAvailable && selectedAddress != null && selectedAddress.label == address.label
    }

    /**
     * A new address is allowed only while fewer than four exist: 3 gives true, 4 gives false.
     */
    override fun eligibleToAddNewAddress(): Boolean {
        return getDelegate.userAddressList.size < 4
    }

    override fun getUserAddressList(): List<UserAddressItem> = getDelegate.userAddressList

    /**
     * A null label counts as unchanged. The flag is only written while the cache does not already
     * require an update, so a pending true is never reset here.
     */
    override fun isAddressChanged(addressLabel: String?): Boolean {
        val isChanged: Boolean = addressLabel?.let { label ->
            label != getSelectedAddress()?.label
        } ?: false

        if (!localRepository.isUpdatedDeliveryInfoRequired) {
            updateDeliveryInfoStatus(isChanged)
        }
        return isChanged
    }

    companion object {
        fun create(
            getDelegate: GetUserAddressDelegate,
            pharmacyUseCase: PharmacyUseCases,
            localRepository: PharmacyCache
        ): DeliveryAddressUseCase = AddressUseCaseImpl(getDelegate, pharmacyUseCase, localRepository)
    }
}
