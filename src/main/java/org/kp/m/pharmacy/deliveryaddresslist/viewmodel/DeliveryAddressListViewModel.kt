/*
 * Drives the delivery address list screen. It loads the user's addresses through
 * DeliveryAddressUseCase, turns them into a list of section items, and publishes the result as a
 * ScreenViewState on viewState, while one-shot navigation and error outcomes go out as SingleEvent
 * values on viewEvents. The view state and the use case share the selection: buildAddressItems
 * writes the matched address into the state, and setSelectedAddress copies it back into the use
 * case. fetchUserAddressList must run first, because every later update copies the existing
 * ScreenViewState, and while that state is null each copy stays null.
 */
package org.kp.m.pharmacy.deliveryaddresslist.viewmodel

import org.kp.m.pharmacy.deliveryaddresslist.view.AddressSectionTypeProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.content.AemContentHelper
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.data.model.aem.DeliveryAddressScreen
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType
import org.kp.m.pharmacy.deliveryaddresslist.usecase.DeliveryAddressUseCase
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressAemContentItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressBottomViewItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressOptionItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.NewAddressItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.NoAddressItemState
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.TopRoundedHeaderItemState
import org.kp.m.pharmacy.utils.ContentValuesUtil

/**
 * Built only through create. Every address reload goes through loadAddresses and ends in
 * handleAddressesFetched or resetLoadingState.
 */
class DeliveryAddressListViewModel private constructor(
    private val addressUseCase: DeliveryAddressUseCase,
    private val analyticsManager: AnalyticsManager2
) : DisposableViewModel() {

    companion object {
        fun create(
            useCase: DeliveryAddressUseCase,
            analyticsManager: AnalyticsManager2
        ): DeliveryAddressListViewModel =
            DeliveryAddressListViewModel(useCase, analyticsManager)
    }

    /**
     * Holds loading, landing-screen mode, toolbar content, selection, ship-button enablement and
     * the built list. Updates replace it through copy, so fields that are not named keep their
     * previous values.
     */
    private val mutableViewState: MutableLiveData<ScreenViewState> = MutableLiveData()
    val viewState: LiveData<ScreenViewState> = mutableViewState
    /**
     * Carries navigation, loading and error outcomes wrapped in SingleEvent, separate from the
     * persistent screen state.
     */
    private val mutableViewEvents: MutableLiveData<SingleEvent<DeliveryAddressItemState>> =
        MutableLiveData()
    val viewEvents: LiveData<SingleEvent<DeliveryAddressItemState>> = mutableViewEvents

    /**
     * Runs during construction, before fetchUserAddressList has stored any ScreenViewState.
     */
    init {
        if (!isFromLandingScreen()) {
            recordScreenView()
        }
    }

    /**
     * Seeds the screen state and then starts the first address load. The ship button starts
     * enabled only if the use case's current selection passes isValidAddress.
     */
    fun fetchUserAddressList(isFromLandingScreen: Boolean) {
        val selectedAddress = addressUseCase.selectedAddress
        // Built before the new state is stored, so isFromLandingScreen() inside it still reads the
        // previous state. loadAddresses rebuilds the toolbar once the mode is set.
        val toolbarState: AddressAemContentItemState = buildToolbarState()
        val currentAddressValid = addressUseCase.isValidAddress(selectedAddress)
        mutableViewState.value = ScreenViewState(
            isLoading = false,
            enableShipAddress = currentAddressValid,
            isFromLandingScreen = isFromLandingScreen,
            contentItemState = toolbarState,
            selectedAddress = selectedAddress
        )
        loadAddresses()
        addressUseCase.updateDeliveryInfoStatus(false)
    }

    /**
     * Fetches the addresses and rebuilds the list. addressLabel and crudType are passed through to
     * addressUseCase.isAddressSelected to decide which row is marked. A failed stream only clears
     * the loading flag and emits no event.
     */
    private fun loadAddresses(addressLabel: String? = null, crudType: AddressCrudType? = null) {
        disposables.add(
            addressUseCase.fetchUserAddresses()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    // Shows the loader and refreshes the toolbar, whose titles depend on the
                    // landing mode and on whether the use case's address list is empty.
                    mutableViewState.value =
                        mutableViewState.value?.copy(isLoading = true, contentItemState = buildToolbarState())
                }
                .subscribe(
                    { dataResult -> handleAddressesFetched(dataResult, addressLabel, crudType) },
                    { resetLoadingState() }
                )
        )
    }

    /**
     * On success it rebuilds the list, syncs the selection into the use case and recomputes
     * whether the ship button is enabled. Any other result just stops the loader.
     */
    private fun handleAddressesFetched(
        dataResult: DataResult<List<UserAddressItem>>,
        addressLabel: String?,
        crudType: AddressCrudType?
    ) {
        when (dataResult) {
            is DataResult.Success -> {
                // This must run first, because buildAddressItems may write the newly matched
                // address and enableShipAddress = true into the state that the next lines read.
                val itemList = buildListItems(dataResult.data, addressLabel, crudType)
                // Despite the name, this already reflects any selection made while the list was
                // being built.
                val previousSelectedAddress = mutableViewState.value?.selectedAddress
                // Pushes the state's selection into the use case before its selectedAddress is
                // checked below.
                setSelectedAddress()
                val isCurrentSelectedAddressValid = mutableViewState.value?.enableShipAddress

                // True when a delete left the use case with no selection.
                val isDeleteAndDeletedAddressIsSelectedAddress = (crudType == AddressCrudType.DELETE &&
                        addressUseCase.selectedAddress == null)
                // The previous selection still counts only if it is in the new list and still valid
                val disable = (dataResult.data.contains(previousSelectedAddress) &&
                        isCurrentSelectedAddressValid == true &&
                        !isDeleteAndDeletedAddressIsSelectedAddress &&
                        addressUseCase.isValidAddress(previousSelectedAddress))
                // The result is true on the landing screen, for an empty list, or when the
                // selection survives. For example, with two addresses where the selected one is
                // still listed and valid and no crudType is given, it is enabled. After a delete
                // that cleared the selection, it is not.
                mutableViewState.value = mutableViewState.value?.copy(
                    isLoading = false,
                    enableShipAddress = (isFromLandingScreen() || dataResult.data.isEmpty() || disable),
                    addressList = itemList
                )
            }
            else -> resetLoadingState()
        }.exhaustive
    }

    /**
     * Chooses the action from the use case's stored address list rather than from the rendered
     * items. On the landing screen with addresses it only emits LoadingState. With no addresses it
     * opens the add-address flow. Otherwise it records the choice and emits ShipToThisAddress.
     */
    fun onShipToThisAddressClicked(selectedAddress: UserAddressItem?) {
        val label = selectedAddress?.label
        if (isFromLandingScreen() && addressUseCase.userAddressList.isNotEmpty()) {
            mutableViewEvents.value = SingleEvent(DeliveryAddressItemState.LoadingState)
        } else if (addressUseCase.userAddressList.isEmpty()) {
            onAddNewAddressClicked()
        } else {
            // Called with the label before the new selection replaces the old one in the use case.
            addressUseCase.isAddressChanged(label)
            addressUseCase.selectedAddress = selectedAddress
            val analytics: String = "pharmacy:select address:use selected address"
            recordAnalyticsOnClick(analytics)
            mutableViewEvents.value = SingleEvent(
                DeliveryAddressItemState.ShipToThisAddress(
                    selectedAddress
                )
            )
        }.exhaustive
    }

    /**
     * Copies the view state's selection into the use case. A null state or null selection is
     * passed on as null.
     */
    fun setSelectedAddress() {
        val selectedAddress: UserAddressItem? = mutableViewState.value?.selectedAddress
        addressUseCase.updateSelectedAddress(selectedAddress)
    }

    /**
     * The trailing true is passed as the third argument of UpdateDeliveryAddress. This event is
     * recorded with recordClickEvent rather than recordAnalyticsOnClick.
     */
    fun onEditAddressClicked(addressLabel: String?, isPreferredIn: Boolean) {
        mutableViewEvents.value = SingleEvent(
            DeliveryAddressItemState.UpdateDeliveryAddress(
                addressLabel,
                isPreferredIn,
                true
            )
        )
        analyticsManager.recordClickEvent(
            "pharmacy:Delivery Method-Delivery:Edit Delivery Address"
        )
    }

    /**
     * Shows the loader while the use case sets the default. Success triggers a full reload, while
     * errors and any other result go through handleError.
     */
    fun onMakeDefaultAddressClicked(addressLabel: String) {
        disposables.add(
            addressUseCase.makeAddressDefault(addressLabel)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    mutableViewState.value = mutableViewState.value?.copy(isLoading = true)
                }
                .subscribe(
                    { dataResult -> handleMakeDefaultResult(dataResult) },
                    { throwable -> handleError(throwable) }
                )
        )
        // Recorded as soon as the request starts, whatever its outcome.
        val analytics: String = "pharmacy:select address:make default address"
        recordAnalyticsOnClick(analytics)
    }

    /**
     * Accepts any DataResult. A non-Success, non-Error result is treated as an error with no
     * throwable, which yields EmptyState.
     */
    private fun handleMakeDefaultResult(dataResult: DataResult<*>) {
        when (dataResult) {
            is DataResult.Success -> {
                // Cleared before reloading, so loadAddresses recomputes the selection from the
                // fresh list.
                addressUseCase.selectedAddress = null
                loadAddresses()
            }
            is DataResult.Error -> handleError(dataResult.exception)
            else -> handleError(null)
        }.exhaustive
    }

    /**
     * Selection is shown by rebuilding the whole list with the chosen label, so isAddressSelected
     * re-marks the rows instead of a single row being toggled.
     */
    fun onAddressSelected(addressLabel: String?) {
        loadAddresses(addressLabel)
        val analytics: String = "pharmacy:delivery method-delivery:address selected"
        analyticsManager.recordClickEvent(analytics)
    }

    /**
     * Clears only the loader. A null state stays null.
     */
    private fun resetLoadingState() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
    }

    /**
     * Also reached from onShipToThisAddressClicked when the use case holds no addresses.
     */
    fun onAddNewAddressClicked() {
        mutableViewEvents.value = SingleEvent(
            DeliveryAddressItemState.AddNewDeliveryAddress(
                true
            )
        )
        val analytics: String = "pharmacy:select address:add a new delivery address"
        recordAnalyticsOnClick(analytics)
    }

    /**
     * Reports false until fetchUserAddressList has stored a state.
     */
    private fun isFromLandingScreen() = mutableViewState.value?.isFromLandingScreen ?: false

    /**
     * Maps each address to a row, with preferred addresses first. As a side effect, each row that
     * isAddressSelected matches writes itself into the state as the selection and enables
     * shipping. If several rows match, the last one in input order wins. An empty input gives an
     * empty list.
     */
    private fun buildAddressItems(
        itemList: List<UserAddressItem>,
        addressLabel: String?,
        crudType: AddressCrudType?,
        selectAddressAemContentItems: DeliveryAddressScreen?
    ): List<AddressOptionItemState> {

        // The sort is stable, so this is the last non-preferred address in input order, or the
        // last address if all are preferred. The output is sorted the same way, so this item ends
        // up last. For example, [A(not preferred), B(preferred), C(not preferred)] sorts to [B, A,
        // C], and C is drawn without a divider. Items equal to it also lose the divider.
        val lastItemAfterSort = itemList.sortedByDescending { it.isPreferredIn }.lastOrNull()
        return itemList.map { item: UserAddressItem ->
            val currentSelected = addressUseCase.isAddressSelected(item, addressLabel, crudType)
            if (currentSelected) mutableViewState.value = mutableViewState.value?.copy(
                enableShipAddress = true,
                selectedAddress = item
            )
            val address: String = addressUseCase.getFormattedDeliveryAddress(item)
            val label: String? = item.label
            val isDividerVisible: Boolean = item != lastItemAfterSort
            val validRegion: Boolean = item.isValidRegion
            val isPreferredIn: Boolean = item.isPreferredIn
            val badgeTitle: String =
                AemContentHelper.getValidAemContent(selectAddressAemContentItems?.badgeTitle)
            val editText: String =
                AemContentHelper.getValidAemContent(selectAddressAemContentItems?.editText)
            val editTextAda: String =
                AemContentHelper.getValidAemContent(selectAddressAemContentItems?.editTextAda)
            val makeDefaultTitle: String = AemContentHelper.getValidAemContent(
                selectAddressAemContentItems?.makeDefaultAddressTitle
            )
            val makeDefaultTitleADA: String = AemContentHelper.getValidAemContent(
                selectAddressAemContentItems?.makeDefaultAddressTitleADA
            )
            val deliveryErrorState: String =
                ContentValuesUtil.getDeliveryOutOfStateErrorText()
            val deliveryAddressSelectedAda: String = AemContentHelper.getValidAemContent(
                selectAddressAemContentItems?.deliveryAddressSelectedAda
            )
            val deliveryAddressNotSelectedAda: String =
                AemContentHelper.getValidAemContent(
                    selectAddressAemContentItems?.deliveryAddressNotSelectedAda
                )

            val attentionLabel: String = ContentValuesUtil.getAttentionLabel()
            val deliveryOutOfStateErrorText: String =
                ContentValuesUtil.getDeliveryOutOfStateErrorText()
            // Joins the attention label and the out-of-state error with a comma into one
            // accessibility string. The ADA texts passed below are appended directly to the
            // address with no separator.
            val attentionAndOutOfStateError = "$attentionLabel,$deliveryOutOfStateErrorText"
            AddressOptionItemState(
                label,
                address,
                isDividerVisible,
                currentSelected,
                validRegion,
                isPreferredIn,
                badgeTitle,
                editText,
                editTextAda,
                makeDefaultTitle,
                makeDefaultTitleADA,
                deliveryErrorState,
                attentionAndOutOfStateError,
                address + deliveryAddressSelectedAda,
                address + deliveryAddressNotSelectedAda,
                isFromLandingScreen()
            )

        }.sortedWith(compareByDescending<AddressOptionItemState>({ it.isPreferredIn }))
    }

    /**
     * An empty address list yields only the no-address state. Otherwise the list holds a header,
     * the address rows, the add-new link and the bottom view, so three addresses give six items.
     */
    private fun buildListItems(
        itemList: List<UserAddressItem>,
        addressLabel: String?,
        crudType: AddressCrudType?
    ): MutableList<AddressSectionTypeProvider> {
        val aemContent = addressUseCase.getAemContent()
        val aemContenItemList: MutableList<AddressSectionTypeProvider> = arrayListOf()
        if (itemList.isEmpty()) {
            aemContenItemList.add(
                buildNoAddressErrorState(aemContent)
            )
        } else {
            // On the landing screen a plain rounded header replaces the AEM "deliver to" heading.
            if (isFromLandingScreen()) {
                aemContenItemList.add(TopRoundedHeaderItemState())
            } else {
                aemContenItemList.add(buildDeliverToHeaderState(aemContent))
            }

            aemContenItemList.addAll(buildAddressItems(itemList, addressLabel, crudType, aemContent))
            aemContenItemList.add(buildAddNewAddressLinkState(aemContent))
            aemContenItemList.add(buildAddAddressButtonState())
        }
        return aemContenItemList;
    }

    private fun buildDeliverToHeaderState(aemContent: DeliveryAddressScreen?): HeaderItemState {
        return HeaderItemState(
            AemContentHelper.getValidAemContent(
                aemContent?.deliverToHeader
            )
        )
    }

    /**
     * Sends the event name both as the event and as linkInfo_name, with linkInfo_tap fixed at "1".
     */
    fun recordAnalyticsOnClick(analytics: String) {
        val data = HashMap<String, String>()
        data["linkInfo_name"] = analytics
        data["linkInfo_tap"] = "1"
        analyticsManager.recordEvent(
            analytics,
            data
        )
    }

    /**
     * Stops the loader and picks the event. Only a RemoteApiException whose error is NO_INTERNET
     * gives ErrorState. Every other throwable, including null, gives EmptyState.
     */
    private fun handleError(throwable: Throwable?) {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        val value: DeliveryAddressItemState =
            if (throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET)
                DeliveryAddressItemState.ErrorState
            else DeliveryAddressItemState.EmptyState

        mutableViewEvents.value = SingleEvent(
            value
        )

    }

    /**
     * Tags the screen view with the pharmacy primary category.
     */
    private fun recordScreenView() {
        val data = HashMap<String, String>()
        data["page_category_primaryCategory"] = "pharmacy"
        analyticsManager.recordScreenView("pharmacy:select address", data)
    }

    /**
     * The attention label goes through getValidAemContent like the AEM fields.
     */
    private fun buildNoAddressErrorState(aemContent: DeliveryAddressScreen?): NoAddressItemState {
        return NoAddressItemState(
            AemContentHelper.getValidAemContent(aemContent?.noAddressErrorTitle),
            AemContentHelper.getValidAemContent(aemContent?.addDeliveryAddressButton),
            AemContentHelper.getValidAemContent(
                aemContent?.addDeliveryAddressButtonADA
            ),
            AemContentHelper.getValidAemContent(ContentValuesUtil.getAttentionLabel())
        )
    }

    /**
     * Puts the same text in all four toolbar slots. It is used when the use case has no AEM
     * content.
     */
    private fun defaultToolbarState(contextCancel: String): AddressAemContentItemState {
        return AddressAemContentItemState(
            contextCancel,
            contextCancel,
            contextCancel,
            contextCancel
        )
    }

    /**
     * The title depends on the landing mode. The action slot shows the done text only on the
     * landing screen when addresses exist. Otherwise it shows the add-address text for an empty
     * list, or the selected-address text for a non-empty one.
     */
    private fun buildToolbarState(): AddressAemContentItemState {
        val isFromLS = isFromLandingScreen()
        val aemContent = addressUseCase.getAemContent()
        val isAddressListEmpty = addressUseCase.userAddressList.isEmpty()
        // The empty-list check reads the use case's stored list, which may lag behind a fetch that
        // is still in flight.
        val addDeliveryText =
            AemContentHelper.getValidAemContent(if (isAddressListEmpty) aemContent?.addDeliveryAddressButton else aemContent?.selectedDeliveryAddress)
        val addDeliveryAda =
            AemContentHelper.getValidAemContent(if (isAddressListEmpty) aemContent?.addDeliveryAddressButtonADA else aemContent?.selectedDeliveryAddressADA)
        // Inside this block the content fields are passed on as they are, while the fallback texts
        // above go through getValidAemContent.
        return addressUseCase.getAemContent()?.let { content ->
            AddressAemContentItemState(
                if (isFromLandingScreen()) {
                    content.manageAddressScreenTitle
                } else {
                    content.selectAddressTitle
                },
                content.cancelText,
                if (isFromLS && !isAddressListEmpty) {
                    content.doneButtonTitle
                } else {
                    addDeliveryText
                },
                if (isFromLS && !isAddressListEmpty) {
                    content.doneButtonTitleADA
                } else {
                    addDeliveryAda
                }
            )
        }
            ?: defaultToolbarState(AemContentHelper.getValidAemContent(null))
    }

    /**
     * The link receives the use case's eligibility flag unchanged.
     */
    private fun buildAddNewAddressLinkState(aemContent: DeliveryAddressScreen?): NewAddressItemState {
        return NewAddressItemState(
            AemContentHelper.getValidAemContent(
                aemContent?.addNewAddressLinkText
            ),
            AemContentHelper.getValidAemContent(
                aemContent?.addNewAddressLinkAda
            ),
            addressUseCase.eligibleToAddNewAddress()
        )
    }

    /**
     * Receives the negated eligibility flag, the opposite of the add-new link.
     */
    private fun buildAddAddressButtonState(): AddressBottomViewItemState {
        return AddressBottomViewItemState(
            !addressUseCase.eligibleToAddNewAddress()
        )
    }

    /**
     * Called after an address is created, updated or deleted. The label and crudType are forwarded
     * so the reload can mark the affected address.
     */
    fun updateAddresses(addressLable: String?, crudType: AddressCrudType) {
        // Compares the crudType property of the values. On the landing screen a create or update
        // clears the stored selection before the reload.
        if (isFromLandingScreen() &&
            (crudType.crudType == AddressCrudType.CREATE.crudType || crudType.crudType == AddressCrudType.UPDATE.crudType)
        ) {
            addressUseCase.selectedAddress = null
        }
        loadAddresses(addressLable, crudType)
    }
}
