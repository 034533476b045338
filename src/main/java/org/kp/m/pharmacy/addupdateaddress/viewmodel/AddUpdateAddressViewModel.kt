/*
 * Runs the add or edit delivery address screen. It keeps the address being edited and the AEM
 * screen text in the view state, checks street, city and ZIP input as it is typed, and sends
 * one-shot DeliveryAddressAction events to the view. fetchUpdateDeliveryAddressItemState calls
 * getAemContentForAddUpdateScreen, which rebuilds the state and loads the state dropdown. That
 * then sets the selected state index and runs doFieldValidations to switch the Done button on or
 * off. Save and delete go through AddressUseCase: each turns isLoading on when subscribed and off
 * when a result arrives, maps the DataResult to an action, and adds its subscription to
 * disposables. Several methods change the currentAddress object in place instead of replacing it
 * through copy.
 */
package org.kp.m.pharmacy.addupdateaddress.viewmodel

import android.text.TextUtils
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.isKpNull
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.addupdateaddress.usecase.AddressUseCase
import org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate.AddressCounter
import org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate.AddressValidationErrorMessage
import org.kp.m.pharmacy.addupdateaddress.viewmodel.itemstate.UpdateDeliveryAddressItemState
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.data.model.ValidatedAddress
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.PharmacyFieldValidator

/**
 * Reads screen text and limits from viewState.deliveryAddressScreenResponse. Until that content is
 * loaded, most handlers below fall back to 0, null or no-op.
 */
class AddUpdateAddressViewModel(
    private val addUpdateAddressUseCase: AddressUseCase,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<DeliveryAddressViewState, DeliveryAddressAction>() {


    /**
     * Does nothing if the screen content has not been loaded, because the dialog text comes from
     * it.
     */
    fun showRemoveAddressDialog() {
        viewState.value?.deliveryAddressScreenResponse?.let {
            mutableViewEvents.value = SingleEvent(
                DeliveryAddressAction.ShowRemoveAddressDialog(
                    it.removeButtonHeading,
                    it.removeAddressTitle,
                    it.cancel,
                    it.cancelADA
                )
            )
        }
    }

    fun handleStreetAddressValidation(
        charSequence: CharSequence
    ) {
        // The raw text is stored on the address before any check runs, so the model holds it even
        // when the view is told to roll it back below.
        this.mutableViewState.value?.currentAddress?.streetAddress = charSequence.toString()
        val invalidCharacterRegex = charArrayOf('#', '-', '&', ' ')
        // With no content loaded the limit is 0, so any non-empty input counts as too long.
        val maxStreetTextCount = viewState.value?.deliveryAddressScreenResponse?.maxStreetTextCount
                ?: 0
        // The text is a formatting error when its last character is neither a letter, a digit nor
        // one of '#', '-', '&', space, or when it is longer than the limit. For example, "12
        // Main!" fails because of '!', and the view gets "12 Main" back. With a limit of 30, a
        // 31-character input fails and maxLength is true.
        val isFormattingError = (charSequence.isNotEmpty() && charSequence.run {
            (last() in invalidCharacterRegex || last()
                .isLetterOrDigit()).not() || length > maxStreetTextCount
        })
        if (isFormattingError) {
            // The address value is 0 in the street handler, 1 in the city handler and 2 in the ZIP
            // handler. The input is the text without its last character, so the view can drop the
            // character just typed.
            mutableViewEvents.value = SingleEvent(
                DeliveryAddressAction.TriggerInvalidCharacter(
                    input = charSequence.dropLast(1),
                    address = 0,
                    maxLength = charSequence.length > maxStreetTextCount
                )
            )
        }

        viewState.value?.let {
            // While the length is within the content limit, the street counter shows length/limit,
            // such as "12/50". Once past the limit it keeps the previous counter, so the count
            // stops rising. The whole counter is null when content is missing.
            val addressCounter = it.deliveryAddressScreenResponse?.let { addressAemContentInfo ->
                if (charSequence.length <= addressAemContentInfo.maxStreetTextCount) {
                    AddressCounter(
                        streetAddressCounter = "${charSequence.length}/${viewState.value?.deliveryAddressScreenResponse?.maxStreetTextCount}",
                        cityAddressCounter = viewState.value?.counter?.cityAddressCounter,
                        zipAddressCounter = viewState.value?.counter?.zipAddressCounter
                    )
                } else {
                    AddressCounter(
                        streetAddressCounter = viewState.value?.counter?.streetAddressCounter,
                        cityAddressCounter = viewState.value?.counter?.cityAddressCounter,
                        zipAddressCounter = viewState.value?.counter?.zipAddressCounter
                    )
                }
            }
            // An empty field keeps the error flag set but shows no message
            var inputLength = 0
            // The flag starts true, so an empty field ends with isValidationError true and no
            // message.
            var validationError = true
            val errorMessage = if(charSequence.isEmpty()){
                null
            }else{
                // For non-empty text the error depends on PharmacyFieldValidator.addressCount(),
                // not on the content's maxStreetTextCount.
                validationError = charSequence.length > PharmacyFieldValidator.addressCount()
                // isMaxCountReached carries the input length only while the error holds, otherwise
                // 0.
                inputLength = if (validationError) {
                    charSequence.length
                } else {
                    0
                }
                // Any non-empty input gets the street helper text, with the maximum count put into
                // it, whether or not the error flag is set.
                AddressValidationErrorMessage(
                    errorMessageStreet =
                    formatAemContent(
                        it.deliveryAddressScreenResponse?.editStreetHelperText,
                        viewState.value?.deliveryAddressScreenResponse?.maxStreetTextCount.toString()
                    )
                )
            }
            // Copies from the snapshot taken at the start of this block. The streetAddress change
            // made above lives on the shared currentAddress object.
            mutableViewState.value = it.copy(
                counter = addressCounter,
                isValidationError = validationError,
                isMaxCountReached = inputLength,
                addressValidationErrorMessage = errorMessage
            )
        }
    }

    fun handleCityValidation(s: CharSequence) {
        val maxCityTextCount =
            viewState.value?.deliveryAddressScreenResponse?.maxCityTextCount ?: 0
        // The last character must be a letter, so a trailing space, digit or hyphen counts as an
        // error. For example, "San " sends "San" back to the view.
        val isFormattingError = (s.isNotEmpty() && s.run {
            last().isLetter().not() || length > maxCityTextCount
        })
        if (isFormattingError) {
            mutableViewEvents.value = SingleEvent(
                DeliveryAddressAction.TriggerInvalidCharacter(
                    input = s.dropLast(1),
                    address = 1,
                    maxLength = s.length > maxCityTextCount
                )
            )
        }
        viewState.value?.let {
            val addressCounter = it.deliveryAddressScreenResponse?.let { addressAemContentInfo ->
                if (s.length <= addressAemContentInfo.maxCityTextCount) {
                    AddressCounter(
                        streetAddressCounter = it.counter?.streetAddressCounter,
                        cityAddressCounter = "${s.length}/${viewState.value?.deliveryAddressScreenResponse?.maxCityTextCount}",
                        zipAddressCounter = it.counter?.zipAddressCounter
                    )
                } else {
                    AddressCounter(
                        streetAddressCounter = it.counter?.streetAddressCounter,
                        cityAddressCounter = it.counter?.cityAddressCounter,
                        zipAddressCounter = it.counter?.zipAddressCounter
                    )
                }
            }

            // An empty field keeps the error flag set but shows no message
            var inputLength = 0
            var validationError = true
            val errorMessage = if(s.isEmpty()){
                null
            }else{
                // length >= max + 1 is the same as length > max. For example, with max 20, 21
                // characters is an error and 20 is not. The check is false when content is
                // missing.
                validationError = it.deliveryAddressScreenResponse?.let { addressAemContentInfo ->
                    s.length >= addressAemContentInfo.maxCityTextCount + 1
                } ?: false
                inputLength = if (validationError) {
                    s.length
                } else {
                    0
                }
                // As with the street field, any non-empty city gets the helper message with the
                // maximum count put into it.
                AddressValidationErrorMessage(
                    errorMessageCity = formatAemContent(
                        viewState.value?.deliveryAddressScreenResponse?.editCityHelperText,
                        viewState.value?.deliveryAddressScreenResponse?.maxCityTextCount.toString()
                    )
                )
            }
            mutableViewState.value = it.copy(
                counter = addressCounter,
                isMaxCountReached = inputLength,
                isValidationError = validationError,
                addressValidationErrorMessage = errorMessage
            )
        }

    }

    fun handleZipCodeValidation(s: CharSequence) {
        val maxZipCodeTextCount =
            viewState.value?.deliveryAddressScreenResponse?.zipCodeTextCount ?: 0
        // Only the length is checked for ZIP, not which characters are typed.
        if (s.length > maxZipCodeTextCount) {
            mutableViewEvents.value = SingleEvent(
                DeliveryAddressAction.TriggerInvalidCharacter(
                    input = s.dropLast(1),
                    address = 2,
                    maxLength = s.length > maxZipCodeTextCount
                )
            )
        }

        viewState.value?.let {
            // The check is true only past zipCodeTextCount. For example, with a count of 5,
            // "941021" is an error and "94102" is not.
            val isError = (it.deliveryAddressScreenResponse?.let { addressAemContentInfo ->
                s.length >= addressAemContentInfo.zipCodeTextCount + 1
            } ?: false)
            // The message has three cases: error text when too long, none when empty, and helper
            // text with the count otherwise. With no content loaded it is null.
            val errorMessage = it.deliveryAddressScreenResponse?.let { addressAemContentInfo ->
                if (isError) {
                    AddressValidationErrorMessage(
                        errorMessageZipCode = addressAemContentInfo.editZIPCodeErrorText
                    )
                } else if (s.isEmpty()) {
                    null
                } else {
                    AddressValidationErrorMessage(
                        errorMessageZipCode = formatAemContent(
                            addressAemContentInfo.editZIPCodeHelperText,
                            addressAemContentInfo.zipCodeTextCount.toString()
                        )
                    )
                }
            }

            // Unlike the street and city handlers, this copies the current state value instead of
            // the snapshot, and it always clears isMaxCountReached to 0.
            mutableViewState.value = mutableViewState.value?.copy(
                isMaxCountReached = 0,
                isValidationError = isError,
                addressValidationErrorMessage = errorMessage
            )
        }

    }

    /**
     * Passes value as the only format argument to the AEM text.
     */
    private fun formatAemContent(input: String?, value: String): String {
        return AemContentHelper.getAemFormatData(input, listOf(value))
    }

    fun getCurrentUserAddress(): UserAddressItem? {
        return viewState.value?.currentAddress
    }

    /**
     * The crud type is UPDATE when the address already has a label (by isKpNull), otherwise
     * CREATE. This path always asks for validation, and it sends an empty UserAddressItem when
     * there is no current address.
     */
    fun saveOrUpdateAddress() {
        val addressCrudType =
            if (!viewState.value?.currentAddress?.label.isKpNull()) AddressCrudType.UPDATE else AddressCrudType.CREATE
        addOrUpdateAddress(
            true,
            viewState.value?.currentAddress ?: UserAddressItem(),
            addressCrudType,
            viewState.value?.currentAddress?.isPreferredIn ?: false
        )
    }

    /**
     * Loading is turned off first. A NO_INTERNET RemoteApiException maps to ShowProgressAction.
     * Every other error, including null, maps to ResetAction.
     */
    fun handleError(throwable: Throwable?) {
        this.mutableViewState.value = this.mutableViewState.value?.copy(isLoading = false)
        mutableViewEvents.value =
            if (throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET) {
                SingleEvent(DeliveryAddressAction.ShowProgressAction)
            } else {
                SingleEvent(DeliveryAddressAction.ResetAction)
            }
    }

    /**
     * Fields with no error get an empty string, not null, so all three messages are always set
     * after this call.
     */
    fun updateErrorState(
        isStreetError: Boolean,
        isCityError: Boolean,
        isZipError: Boolean
    ) {
        mutableViewState.value = mutableViewState.value?.copy(
            isLoading = false,
            addressValidationErrorMessage = AddressValidationErrorMessage(
                errorMessageStreet = if (isStreetError) {
                    formatAemContent(
                        viewState.value?.deliveryAddressScreenResponse?.editStreetHelperText,
                        viewState.value?.deliveryAddressScreenResponse?.maxStreetTextCount.toString()
                    )
                } else {
                    ""
                },
                errorMessageCity = if (isCityError) {
                    formatAemContent(
                        viewState.value?.deliveryAddressScreenResponse?.editCityHelperText,
                        viewState.value?.deliveryAddressScreenResponse?.maxCityTextCount.toString()
                    )
                } else {
                    ""
                },
                errorMessageZipCode = if (isZipError) {
                    formatAemContent(
                        viewState.value?.deliveryAddressScreenResponse?.editZIPCodeHelperText,
                        viewState.value?.deliveryAddressScreenResponse?.zipCodeTextCount.toString()
                    )
                } else {
                    ""
                }
            )
        )
    }

    /**
     * Records a "default delivery address" analytics event only when the default flag is set, then
     * always records a save or add event. UPDATE uses the "delivery address" names; every other
     * crud type uses the "new delivery address" names.
     */
    fun addOrUpdateAddress(
        isValidationRequired: Boolean,
        userAddressItem: UserAddressItem,
        crudType: AddressCrudType,
        isDefaultAddress: Boolean,
    ) {
        // The value always matches isDefaultAddress; the branch exists only to record the extra
        // event.
        val isAddUpdatedAddressAsDefault = if (isDefaultAddress) {
            when (crudType) {
                AddressCrudType.UPDATE -> {
                    recordAnalyticsOnClick("pharmacy:delivery address:default delivery address")
                }

                else -> {
                    recordAnalyticsOnClick("pharmacy:new delivery address:default delivery address")
                }
            }
            true
        } else {
            false
        }
        when (crudType) {
            AddressCrudType.UPDATE -> {
                recordAnalyticsOnClick("pharmacy:delivery address:save")
            }
            else -> {
                recordAnalyticsOnClick("pharmacy:new delivery address:add")
            }
        }

        // Runs on the IO scheduler and is observed on the main thread, which is why the state can
        // be changed directly in the callbacks.
        val addUpdateAddressDisposable =
            addUpdateAddressUseCase.addUpdateAddress(
                isValidationRequired,
                userAddressItem,
                crudType,
                isAddUpdatedAddressAsDefault
            )
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                }
                .subscribe(
                    { dataResult ->
                        handleAddressResult(dataResult, isValidationRequired)
                    },
                    { throwable ->
                        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
                        // handleError also turns off isLoading, so clearing it on the line above
                        // repeats that step.
                        handleError(throwable)
                    }
                )
        // The subscription is kept in disposables and is not stored anywhere else.
        disposables.add(addUpdateAddressDisposable)
    }

    /**
     * Turns loading off before the result is mapped to a view action.
     */
    fun handleAddressResult(dataResult: DataResult<*>, isValidationRequired: Boolean) {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)

        when (dataResult) {
            is DataResult.Success -> {
                // Success is assumed to carry a ValidatedAddress. Any other payload type throws a
                // ClassCastException at this cast.
                showValidatedAddress(dataResult.data as ValidatedAddress)
            }
            is DataResult.Error -> {
                handleError(dataResult.exception)
            }
            is DataResult.Partial<*> -> {
                mutableViewEvents.value = SingleEvent(DeliveryAddressAction.CancelAction)
            }
            is DataResult.AccessDenied -> {
                // AccessDenied clears the form when validation was requested, and navigates back
                // otherwise.
                if (isValidationRequired) {
                    mutableViewEvents.value = SingleEvent(DeliveryAddressAction.ClearFormAction)
                } else {
                    mutableViewEvents.value = SingleEvent(DeliveryAddressAction.NavigateBackAction)
                }
            }
            else -> {
                handleError(null)
            }
        }.exhaustive
    }

    fun showValidatedAddress(validatedAddress: ValidatedAddress) {
        mutableViewEvents.value = SingleEvent(DeliveryAddressAction.DeliveryAddressStatus(validatedAddress))
    }


    /**
     * Does nothing when no address is loaded.
     */
    fun prepareDataForDeletingAddress() {
        viewState.value?.currentAddress?.let {
            deleteAddress(it)
        }
    }

    fun deleteAddress(userAddressItem: UserAddressItem) {
        // The remove event is recorded before the request runs, whatever its result.
        recordAnalyticsOnClick("pharmacy:delivery address:remove address")
        val deleteAddressDisposable =
            addUpdateAddressUseCase.deleteAddress(userAddressItem)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                }
                .subscribe(
                    { handleDeleteResult(it) },
                    { handleError(it) }
                )
        disposables.add(deleteAddressDisposable)
    }


    fun handleDeleteResult(dataResult: DataResult<*>) {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)

        when (dataResult) {
            is DataResult.Success -> {
                // Success must carry a Boolean. A true value submits; false is treated like a
                // failure and becomes ResetAction through handleError(null).
                if (dataResult.data as Boolean) {
                    mutableViewEvents.value = SingleEvent(DeliveryAddressAction.SubmitAction)
                } else {
                    handleError(null)
                }
            }
            is DataResult.Error -> {
                handleError(dataResult.exception)
            }
            is DataResult.AccessDenied -> {
                // Unlike the save path, AccessDenied here asks the view to retry.
                mutableViewEvents.value = SingleEvent(DeliveryAddressAction.RetryAction)
            }
            else -> {
                handleError(null)
            }
        }.exhaustive
    }

    /**
     * A null label is searched as an empty string. The new currentAddress is whatever
     * getAddressByLabel returns, which is the address held in the state when that call returns.
     */
    fun setAddressFromIntent(address: String?, isPreferredIn: Boolean) {
        mutableViewState.value =
            mutableViewState.value?.copy(currentAddress = getAddressByLabel(address ?: ""))
        // Sets the preferred flag on the object now stored as currentAddress. Nothing happens if
        // it is null.
        mutableViewState.value?.currentAddress?.setIsPreferredIn(isPreferredIn)
    }

    /**
     * Adds one to the current address's counter and returns the new value, so the first call
     * returns 1. Returns 0 when there is no address.
     */
    fun setCancelCounter(): Int {
        mutableViewState.value?.currentAddress?.let {
            it.cancelCounter = it.cancelCounter + 1
            return it.cancelCounter
        }
        return 0
    }

    fun loadStateOptions() {
        // LinkedHashMap keeps insertion order, so the display list and the key order stay lined
        // up: the hint first, then the states sorted by key.
        val data = LinkedHashMap<String, String>()
        val defaultStateText =
            mutableViewState.value?.deliveryAddressScreenResponse?.editStateDropdownHelper ?: ""
        // If the validator has no states, the map stays empty and the hint is not added either.
        if (PharmacyFieldValidator.stateList().isNotEmpty()) {
            for ((key, value) in PharmacyFieldValidator.stateList().toSortedMap()) {
                // The dropdown hint is always the first entry
                if (data.size == 0) {
                    // The hint text is both key and value. Selecting index 0 therefore sets state
                    // to the hint text, which doFieldValidations rejects.
                    data[defaultStateText] = defaultStateText
                }
                data[key] = value.orEmpty()
            }
        }
        // stateList holds the shown values, and stateValuesArray maps each key to its value in the
        // same order.
        mutableViewState.value = mutableViewState.value?.copy(
            stateList = data.values.toList(),
            stateValuesArray = data
        )
        // Must run after the lists are stored, because it finds the index inside them.
        updateSelectedStateIndex()
    }

    /**
     * Maps the chosen row to its shown value, then back to the first key with that value. An index
     * beyond stateList throws.
     */
    fun stateSelected(index: Int) {
        this.mutableViewState.value?.currentAddress?.state =
            findKeyByValue(
                this.mutableViewState.value?.stateValuesArray?.toMap(),
                mutableViewState.value?.stateList?.get(index)
            )
        mutableViewState.value = mutableViewState.value?.copy(selectedStateIndex = index)
    }

    /**
     * Linear search that returns the first key whose value equals the given one. Returns null when
     * the map is null or nothing matches.
     */
    fun findKeyByValue(map: Map<String, String>?, value: String?): String? {
        map?.forEach { (key, mapValue) ->
            if (mapValue == value) return key
        }
        return null
    }

    /**
     * A null state selects index 0, the hint. A state that is one of the keys selects that key's
     * position, which matches stateList because both come from the same ordered map.
     */
    fun updateSelectedStateIndex() {
        val selectedIndex =
            if (mutableViewState.value?.currentAddress?.state != null) {
                val indexTemp = mutableViewState.value?.stateValuesArray?.keys?.indexOf(
                    mutableViewState.value?.currentAddress?.state
                ) ?: 0
                val isValidList =
                    mutableViewState.value?.stateValuesArray?.keys?.contains(mutableViewState.value?.currentAddress?.state)
                        ?.not()
                // The flag is true when the state is not among the keys. Then the raw state is
                // appended to stateList only, not to the map, and selected at the last index, so a
                // saved state outside the list can still be shown.
                if (isValidList == true) {
                    mutableViewState.value?.currentAddress?.state?.let { state ->
                        mutableViewState.value?.stateList?.let { list ->
                            mutableViewState.value = mutableViewState.value?.copy(stateList = list + state)
                        }
                    }
                    mutableViewState.value?.stateList?.lastIndex ?: 0

                } else {
                    indexTemp
                }
            } else {
                0
            }
        mutableViewState.value = mutableViewState.value?.copy(
            selectedStateIndex = selectedIndex
        )

        // Runs validation after every index update, so loading the states also refreshes the Done
        // button.
        doFieldValidations()

    }

    /**
     * Creates an empty address first if none exists. All four fields are then overwritten,
     * including with nulls.
     */
    fun setCurrentAddress(streetAddress: String?, city: String?, zipCode: String?, state: String?) {
        if (mutableViewState.value?.currentAddress == null) {
            mutableViewState.value = mutableViewState.value?.copy(currentAddress = UserAddressItem())
        }

        mutableViewState.value?.currentAddress?.apply {
            this.streetAddress = streetAddress
            this.city = city
            this.zipCode = zipCode
            this.state = state
        }
    }

    fun doFieldValidations() {
        // A ZIP shorter than 5 characters disables Done right away. For example, "9410" returns
        // false without checking the other fields.
        if ((viewState.value?.currentAddress?.zipCode?.length ?: 0) < 5) {
            mutableViewEvents.value = SingleEvent(DeliveryAddressAction.SetDoneButton(false))
            return
        }
        // Done is enabled only when street, city and ZIP are non-empty and a state is chosen other
        // than the dropdown hint.
        if (!TextUtils.isEmpty(mutableViewState.value?.currentAddress?.streetAddress)
            && !TextUtils.isEmpty(mutableViewState.value?.currentAddress?.city)
            && !TextUtils.isEmpty(mutableViewState.value?.currentAddress?.zipCode)
            && mutableViewState.value?.currentAddress?.state != null
            && mutableViewState.value?.currentAddress?.state != mutableViewState.value?.deliveryAddressScreenResponse?.editStateDropdownHelper
        ) {
            mutableViewEvents.value = SingleEvent(DeliveryAddressAction.SetDoneButton(true))
        } else {
            mutableViewEvents.value = SingleEvent(DeliveryAddressAction.SetDoneButton(false))
        }
    }

    fun recordAnalyticsOnClick(analytics: String) {
        // The same string is used as the event name and as linkInfo_name, with linkInfo_tap fixed
        // at "1".
        val eventData = hashMapOf(
            "linkInfo_name" to analytics,
            "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(analytics, eventData)
    }


    /**
     * Checking the box clears the preferred flag on the stored default address before marking the
     * current one. Unchecking only clears the current one and does not restore the default.
     */
    fun onDefaultAddressChecked(isChecked: Boolean) {
        if (isChecked) {
            mutableViewState.value?.defaultAddress?.setIsPreferredIn(false)
        }
        mutableViewState.value?.currentAddress?.setIsPreferredIn(isChecked)
    }

    fun fetchUpdateDeliveryAddressItemState() {
        // This has to come first, because it replaces the whole view state. The fields set below
        // would be lost if they were written before it.
        getAemContentForAddUpdateScreen()
        val addressAemContentInfo = mutableViewState.value?.deliveryAddressScreenResponse
        // This reads currentUserAddress, which is separate from the currentAddress used by the
        // other handlers.
        val item = mutableViewState.value?.currentUserAddress
        val addressItemState =
            UpdateDeliveryAddressItemState.getAEMValues(
                addressAemContentInfo,
                item
            )
        mutableViewState.value =
            mutableViewState.value?.copy(
                populateDefaultAddressCheckBoxContent = addressItemState,
                isLoading = false,
                defaultAddress = addUpdateAddressUseCase.getDefaultAddress()
            )
    }

    /**
     * Results are applied only on Success. The return value is the state's currentAddress at the
     * moment the method returns.
     */
    fun getAddressByLabel(addressLabel: String): UserAddressItem? {
        val disposable =
            addUpdateAddressUseCase.getAddressByLabel(addressLabel)
                .subscribe { dataResult ->
                    if (dataResult is DataResult.Success) {
                        mutableViewState.value =
                            mutableViewState.value?.copy(
                                isLoading = false,
                                currentAddress = dataResult.data as UserAddressItem?
                            )
                    }
                }
        disposables.add(disposable)
        return viewState.value?.currentAddress
    }

    fun getAemContentForAddUpdateScreen() {
        val addressAemContentInfo = ContentValuesUtil.getAddUpdateAddressScreenResponse()
        // Builds a new state that keeps only the current address, or a new empty one, and the
        // fresh content. Every other field takes the constructor's default.
        mutableViewState.value = DeliveryAddressViewState(
            isLoading = false,
            currentAddress = (mutableViewState.value?.currentAddress
                ?: UserAddressItem()),
            deliveryAddressScreenResponse = addressAemContentInfo
        )
        loadStateOptions()
    }

    /**
     * Sets the street and city counters from currentUserAddress, such as "0/50" when empty. The
     * ZIP counter is not set here.
     */
    fun initialiseCounterValue() {
        mutableViewState.value = mutableViewState.value?.copy(
            counter = AddressCounter(
                streetAddressCounter = "${mutableViewState.value?.currentUserAddress?.streetAddress?.length ?: 0}/${mutableViewState.value?.deliveryAddressScreenResponse?.maxStreetTextCount}",
                cityAddressCounter = "${mutableViewState.value?.currentUserAddress?.city?.length ?: 0}/${mutableViewState.value?.deliveryAddressScreenResponse?.maxCityTextCount}"
            )
        )
    }

}
