/*
 * Runs a screen that looks up one prescription by Rx number, and also by MRN when the "Someone
 * else" proxy is selected. Content from the use case's AEM stream builds the first list: a search
 * item and a footer. Typing replaces the search item in place. A search calls the use case and
 * rebuilds the list as search item, then a result card or a not-found card, then the footer. Card
 * callbacks change the shared shopping cart through the use case and refresh the card and the
 * go-to-cart button. Nothing on the screen updates until the content stream has produced a
 * Success.
 */
package org.kp.m.pharmacy.findByRx.viewmodel

import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.getMedicationCardDetail
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.getAddToCartButtonData
import android.content.Context
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.StringDelimiter
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.removeLastCharacter
import org.kp.m.pharmacy.PharmacyHtmlTagComparatorImpl
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.GoToCartButtonData
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel
import org.kp.m.pharmacy.data.model.ShoppingCartState
import org.kp.m.pharmacy.data.model.aem.MedicationListContent
import org.kp.m.pharmacy.data.model.aem.OrderByRxScreenResponse
import org.kp.m.pharmacy.findByRx.FindByRxErrorCodeEnum
import org.kp.m.pharmacy.findByRx.usecase.FindByRxState
import org.kp.m.pharmacy.findByRx.usecase.FindByRxUseCase
import org.kp.m.pharmacy.findByRx.usecase.OrderByRxScreenData
import org.kp.m.pharmacy.findByRx.view.viewholder.OrderByRxSectionType
import org.kp.m.pharmacy.findByRx.viewmodel.itemstate.RxOrderFooterCardItemState
import org.kp.m.pharmacy.findByRx.viewmodel.itemstate.SearchNoResultItemState
import org.kp.m.pharmacy.findByRx.viewmodel.itemstate.SearchOrderByRxItemState
import org.kp.m.pharmacy.medicationlist.usecase.getEstimatedCoPay
import org.kp.m.pharmacy.medicationlist.usecase.isEntitledForNPMOOAndAFCCostNPMOO
import org.kp.m.pharmacy.medicationlist.viewmodel.GoToCartButtonState
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListActionListener
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationCardDetail
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.RxOrderMedicationCardItemState
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.usecase.shouldDisplayCopayAmount
import org.kp.m.pharmacy.utils.AemDataFormatter
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.PharmacyFieldValidator
import org.kp.m.pharmacy.utils.StringUtils2
import org.kp.m.pharmacy.utils.TappableHtmlText
import org.kp.m.pharmacy.viewmodel.ProxyPickerData
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Also acts as the MedicationListActionListener for the result card, so cart toggles, card taps
 * and link taps on that card arrive here and are turned into state changes or one-shot view
 * actions.
 */
class OrderByRxViewModel(
    private val sessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager2,
    private val orderByRxUseCase: FindByRxUseCase,
    private val shoppingCart: ShoppingCartState,
    private val logger: KaiserDeviceLog,
    private val entitlementsManager: EntitlementRepository,
    private val featureAccessManager: AccessLevelProvider,
    private val pharmacyUseCase: PharmacyUseCases
) : BaseViewModel2<OrderByRxListViewState, FindByRxViewAction>(),
    MedicationListActionListener {
    /**
     * The content subscription starts before the screen view is recorded, but the view state stays
     * null until that stream emits a Success.
     */
    init {
        setInitialState()
        recordScreenView()
    }

    /**
     * Only a Success result sets state; any other result leaves the state null, so every later
     * copy on the state, including loading toggles, does nothing until content arrives.
     */
    private fun setInitialState() {
        disposables.add(
            orderByRxUseCase.orderByRxAemContent.iOSubscribeMainThreadObserve()
                .subscribe { dataResultResource ->
                    (dataResultResource as? DataResult.Success<*>)?.run {
                        val orderByRxScreenData = data as OrderByRxScreenData
                        val content = orderByRxScreenData.orderByRxScreenResponse
                        with(orderByRxScreenData.orderByRxScreenResponse) {
                            // getOrCreateSearchItem reuses any search item already in the state.
                            // If content is emitted again, the typed Rx number and MRN survive; on
                            // the first emission there is no state yet, so a fresh item is built.
                            val sections = listOf(
                                getOrCreateSearchItem(orderByRxScreenData.orderByRxScreenResponse),
                                buildFooterItem()
                            )

                            // A new state object is built instead of copied, so any fields not
                            // passed here, such as the cart button state and the navigation flag,
                            // take their constructor defaults.
                            mutableViewState.value = OrderByRxListViewState(
                                isLoading = false,
                                screenTitle = screenTitle,
                                orderByRxScreenContent = content,
                                orderByRxSectionsList = sections
                            )
                        }
                    }
                }
        )
    }

    /**
     * The ShowLoading event is always sent, but the isLoading flag only changes once a state
     * exists.
     */
    private fun showLoading() {
        mutableViewEvents.value = SingleEvent(FindByRxViewAction.ShowLoading)
        mutableViewState.value =
            mutableViewState.value?.copy(
                isLoading = true
            )
    }

    /**
     * Sent only for a DataResult.Error search result; the other search paths clear loading through
     * the state flag written by handleOrderByRxResponse.
     */
    private fun hideLoading() {
        mutableViewState.value =
            mutableViewState.value?.copy(
                isLoading = false
            )
        mutableViewEvents.value = SingleEvent(FindByRxViewAction.HideLoader)
    }

    private fun OrderByRxScreenResponse.buildFooterItem(): RxOrderFooterCardItemState {
        return RxOrderFooterCardItemState(footerInfoHelpRxOrder, footerInfoHelpRxOrderADA)
    }

    /**
     * Rebuilds the whole section list from scratch rather than patching it. For example,
     * EmptyState gives [search, not-found, footer], HasMedicationsData with details gives [search,
     * result card, footer], and a null state gives [search, footer]. If the state has no content,
     * only the middle card, if any, is added.
     */
    private fun handleOrderByRxResponse(
        rxState: FindByRxState? = null,
        shouldClearList: Boolean,
    ) {
        // Emptying the list first means getOrCreateSearchItem below finds no search item and
        // builds a new one. After a proxy change the search item therefore carries the new proxy's
        // name and MRN-field visibility, and the previously typed values are not carried over.
        if (shouldClearList) {
            mutableViewState.value =
                mutableViewState.value?.copy(
                    isLoading = true,
                    orderByRxSectionsList = emptyList()
                )
        }

        // This read sees the cleared list when shouldClearList is set, but the screen content is
        // still there, because only the list and loading fields were copied.
        val state = viewState.value
        val content: OrderByRxScreenResponse? = state?.orderByRxScreenContent

        val sections = arrayListOf<ViewTypeItem>()

        content?.let {
            val searchItem = getOrCreateSearchItem(it)
            sections.add(searchItem)
        }

        // Stays false for empty, null and unknown states, so a not-found result or a proxy change
        // re-enables card navigation.
        var hasNavigationMoreThanOnce = false
        when (rxState) {
            is FindByRxState.HasMedicationsData -> {
                // Saved into the state at the end and checked again by onPrescriptionCardClicked.
                // It is also passed to the card builder, which uses it to set the card's
                // isNotMailable flag.
                hasNavigationMoreThanOnce = rxState.shouldNotAllowToNavigateOnDetailPage
                rxState.prescriptionDetails?.also {
                    val itemState = buildPrescriptionCardItem(
                        prescription = it,
                        pharmacyInfo = rxState.trackingInfo,
                        merlinData = rxState.autoRefillStatus,
                        refillEntitlement = rxState.autoRefillEntitlement,
                        assignedMsg = rxState.isGetProfileAPISuccess,
                        shouldNotAllowToNavigateOnDetailPage = hasNavigationMoreThanOnce,
                    )
                    sections.add(itemState)
                    recordCopayEvent(it)
                }
                // Index 1 is the slot right after the search item at index 0, which is where the
                // result card or not-found card sits when content is present.
                mutableViewEvents.value = SingleEvent(FindByRxViewAction.ApplyFocusOnRxItemForTalkBack(1))
            }
            is FindByRxState.EmptyState -> {
                content?.also {
                    sections.add(it.createRxNotFoundItem())
                }
                mutableViewEvents.value = SingleEvent(FindByRxViewAction.ApplyFocusOnRxItemForTalkBack(1))
            }
            else -> {
                // Reached by the null state that updateViewForSelectedProxy passes, and by any
                // other FindByRxState, so no middle card is added.
                logger.d("Pharmacy:OrderByRxNumberViewModel", "Undefined response type.")
            }
        }

        content?.also {
            val footerItem = it.buildFooterItem()
            sections.add(footerItem)
        }

        // Writes the rebuilt list, clears loading and stores the navigation flag together, so the
        // view sees one consistent update.
        mutableViewState.value =
            mutableViewState.value?.copy(
                isLoading = false,
                orderByRxSectionsList = sections,
                shouldNotAllowToNavigateOnDetailPage = hasNavigationMoreThanOnce
            )
    }

    private fun OrderByRxScreenResponse.createRxNotFoundItem(): SearchNoResultItemState {
        return SearchNoResultItemState(rxNumberNotFoundTitle, rxNumberNotFoundDescription, attentionIconADA)
    }

    /**
     * Looks for the search item by view type in the current list, so typed input and validation
     * flags carry over when the list is rebuilt. If no item is found, or the matching item is not
     * a SearchOrderByRxItemState, a new one is built from content.
     */
    private fun getOrCreateSearchItem(content: OrderByRxScreenResponse): SearchOrderByRxItemState {
        var item: SearchOrderByRxItemState? =
            mutableViewState.value?.orderByRxSectionsList?.firstOrNull {
                it.viewType == OrderByRxSectionType.SEARCH_RX_ORDER_BY_NUMBER
            } as? SearchOrderByRxItemState
        if (item == null) {
            item = content.createSearchItemState()
        }
        return item
    }

    /**
     * rxMaxCount is the Rx limit plus room for the delimiters. For example, with a limit of 10 the
     * digits group as 4+4+2, and the formula gives (2 - 1 + 1) = 2 delimiters. With a limit of 12
     * (4+4+4) it gives (3 - 1 + 0) = 2 delimiters. Each delimiter adds its own length to the
     * total.
     */
    private fun OrderByRxScreenResponse.createSearchItemState() =
        SearchOrderByRxItemState(
            orderPrescriptionInfo = headerInfoRxOrder,
            forLabel = forLabel,
            rxNumberLabel = rxNumberLabel,
            rxNumberValidDigit = PharmacyFieldValidator.rxHelperText(),
            mrnLabel = mrnNumberLabel,
            mrnNumberValidDigit = PharmacyFieldValidator.mrnHelperText(),
            proxyUser = orderByRxUseCase.selectedProxyUser,
            proxyPickerData = buildProxyInfo(forLabel.orEmpty()),
            searchButtonText = searchButton,
            searchButtonAda = searchButtonADA,
            wantToShowMRNField = isSomeoneElseProxy(),
            rxMaxCount = getRxMaxLengthWithDelimiters()
        )

    // Maximum rx number length including the delimiters inserted after every 4 characters
    private fun getRxMaxLengthWithDelimiters(): Int =
        (PharmacyFieldValidator.rxMaxCount() / 4 - 1 + (if (PharmacyFieldValidator.rxMaxCount() % 4 > 0) 1 else 0)) *
            StringDelimiter.DOUBLE_SPACE.delimiter.length + PharmacyFieldValidator.rxMaxCount()

    /**
     * The MRN field is shown only when the relationship id matches this exact literal. For every
     * other proxy, isMrnValid reports true, so the search depends on the Rx number alone.
     */
    private fun isSomeoneElseProxy() = orderByRxUseCase.selectedProxyUser.relationshipId == "Someone else"

    /**
     * The label is the proxy name and the for-label joined by one space. The caller passes
     * forLabel.orEmpty(), so a missing for-label still leaves the name followed by a space.
     */
    private fun buildProxyInfo(forLabel: String): ProxyPickerData {
        val proxyName = orderByRxUseCase.selectedProxyUser.name
        val label = "$proxyName $forLabel"
        return ProxyPickerData(proxyName, label)
    }

    /**
     * isSelf is checked first, so a self user is labelled "self" whatever its relationship id is.
     */
    private fun getProxyRelationLabel(): String {
        return when {
            orderByRxUseCase.selectedProxyUser.isSelf -> "self"
            orderByRxUseCase.selectedProxyUser.relationshipId == "Someone else" -> "someone else"
            else -> "subject"
        }
    }
    /**
     * Records nothing unless AFC cost is enabled and the prescription is fillable. The
     * cost-estimate and unable-to-retrieve flags are always opposites, so exactly one of them is
     * "1". The last-copay flag is set on its own and needs both isUseLastCopay and
     * shouldDisplayCopayAmount to be true.
     */
    private fun recordCopayEvent(content: PrescriptionDetails) {
        if (content.isAfcCostEnabled && content.isFillable) {
            val estimatedCoPay = content.getEstimatedCoPay()
            val isLastCopayUsed =
                content.isUseLastCopay && shouldDisplayCopayAmount(content.coPayAmount, content.lastSoldDate)
            val isCostEstimateDataAvailable = !estimatedCoPay.isKpBlank()
            val isUnableToRetrieveCost = estimatedCoPay.isKpBlank()

            val mapOfInfo = hashMapOf(
                Pair(
                    "costCalculationCostEstimate",
                    if (isCostEstimateDataAvailable) "1" else "0"
                ),
                Pair(
                    "costCalculationLastCopay",
                    if (isLastCopayUsed) "1" else "0"
                ),
                Pair(
                    "costCalculationUnabletoRetrieveCost",
                    if (isUnableToRetrieveCost) "1" else "0"
                ),
            )
            analyticsManager.recordEvent("pharmacy:rx search results: rx number", mapOfInfo)
        }
    }

    /**
     * With, for example, 3 cart items, the AEM checkout template is formatted with "3" for both
     * the text and the accessibility text. An empty cart hides the button and sets both texts to
     * empty strings. A null receiver passes null templates to the formatter.
     */
    private fun MedicationListContent?.buildGoToCartButton(): GoToCartButtonData {
        val cartItemSize = shoppingCart.shoppingCartList.size
        return if (cartItemSize > 0) {
            val cartText =
                AemDataFormatter.getAemFormatData(this?.goToCheckoutButton, listOf(cartItemSize.toString()))
            val cartTextADA =
                AemDataFormatter.getAemFormatData(this?.goToCheckoutButtonADA, listOf(cartItemSize.toString()))
            GoToCartButtonData(cartText, cartTextADA, isToShowButton = true)
        } else {
            GoToCartButtonData("", "", isToShowButton = false)
        }
    }

    /**
     * Copies the button data field by field into the view-state type used by the screen.
     */
    private fun MedicationListContent?.buildCartButtonState(): GoToCartButtonState {
        val goToCartButtonData = this.buildGoToCartButton()
        return GoToCartButtonState(
            goToCartButtonData.goToCart, goToCartButtonData.goToCartADA,
            goToCartButtonData.isToShowButton
        )
    }

    private fun recordSearchEvent() {
        val eventDetail = hashMapOf(
            Pair(
                "pharmacy_eventname",
                "Pharmacy Search by RX"
            ),
            Pair(
                "pharmacy_event",
                "1"
            )
        )
        analyticsManager.recordEvent("Pharmacy Event", eventDetail)
    }

    /**
     * The event name ends with the relation label, for example "pharmacy:rx search:proxy select:
     * self". The same string is used as both the event name and linkInfo_name.
     */
    private fun recordProxySelectEvent() {
        val eventName = "pharmacy:rx search:proxy select: " + getProxyRelationLabel()
        val eventDetail = hashMapOf(
            Pair(
                "linkInfo_name",
                eventName
            ),
            Pair(
                "linkInfo_tap",
                "1"
            )
        )
        analyticsManager.recordEvent(eventName, eventDetail)
    }

    /**
     * Success goes through extra checks before it is shown. Error only hides the loader, so the
     * list shown before the search stays on screen. Any other DataResult is shown as not found.
     */
    private fun handleSearchResult(rxDetailsResponse: DataResult<*>) {
        when (rxDetailsResponse) {
            is DataResult.Success<*> -> {
                handleSearchSuccess(rxDetailsResponse)
            }
            is DataResult.Error -> {
                hideLoading()
            }
            else -> {
                handleOrderByRxResponse(FindByRxState.EmptyState.EMPTY, shouldClearList = false)
            }
        }
    }

    /**
     * A HasMedicationsData with no prescription details, or with a response code that
     * FindByRxErrorCodeEnum recognises, is shown as not found. Any other data is cast to
     * FindByRxState?. Null data passes that cast and ends in the logging branch, while data of
     * another type makes the cast throw.
     */
    private fun handleSearchSuccess(rxDetailsResponse: DataResult.Success<*>) {
        if (rxDetailsResponse.data is FindByRxState.HasMedicationsData) {
            val rxInfo = rxDetailsResponse.data as FindByRxState.HasMedicationsData
            if (rxInfo.prescriptionDetails == null) {
                handleOrderByRxResponse(FindByRxState.EmptyState.EMPTY, false)
                return
            }
            if (FindByRxErrorCodeEnum.compareErrorCode(rxInfo.prescriptionDetails?.rxDetailResponseCode ?: "")) {
                handleOrderByRxResponse(FindByRxState.EmptyState.EMPTY, false)
                return
            }
        }
        handleOrderByRxResponse(rxDetailsResponse.data as FindByRxState?, false)
    }

    /**
     * The Rx number is shown grouped with spaces, and those spaces are stripped before it is sent
     * to the use case.
     */
    private fun removeRxDelimiter(text: String) = PharmacyFieldValidator.removeDelimiterFromRxNumber(text, " ", "")

    /**
     * When a different proxy is selected, stores it and rebuilds the list for that proxy
     */
    fun updateViewForSelectedProxy(proxyRelId: String) {
        // Picking the proxy that is already selected does nothing, so the typed input is kept. A
        // different proxy is stored first, so that the search item rebuilt under the clearing
        // branch reads the new proxy.
        if (orderByRxUseCase.selectedProxyUser.relationshipId != proxyRelId) {
            orderByRxUseCase.setSelectedProxyID(proxyRelId)
            handleOrderByRxResponse(null, true)
        }
    }

    /**
     * Uses the MRN limit from PharmacyFieldValidator.
     */
    fun onMRNNumberChanged(
        s: CharSequence,
        itemState: SearchOrderByRxItemState
    ) {
        validateMrnInput(s, itemState, PharmacyFieldValidator.mrnMaxCount())
    }

    /**
     * Removes only one trailing character when the input is over the limit. For example, with a
     * limit of 8, typing a ninth character stores the first 8, shows the invalid-character view
     * and uses 9 in the message.
     */
    private fun validateMrnInput(
        query: CharSequence,
        searchOrderByRxItemState: SearchOrderByRxItemState,
        maxCharLimit: Int
    ) {
        val countInvalid = query.toString().length > maxCharLimit
        val mrnText = if (countInvalid) query.toString().removeLastCharacter() else query.toString()

        // indexOf matches by equality with the item the view passed in. If that item no longer
        // equals the one in the list, the index is -1 and the keystroke changes nothing.
        val index = indexOfSearchItem(searchOrderByRxItemState)
        // If index is not -1, it means adapter has search item, then only update the search item otherwise do not add
        if (index != -1) {
            viewState.value?.also {
                val searchItem = it.orderByRxSectionsList[index] as SearchOrderByRxItemState
                // The count in the message is maxCharLimit + 1, the first length that is rejected.
                val mrnInvalidCharMsg = TextResource.fromFormattedStringId(
                    R.string.character_count_error,
                    arrayOf(maxCharLimit + 1)
                )
                // The error flag and MRN validity are judged on the untrimmed query, while the
                // stored text is the trimmed one.
                var updatedItem = searchItem.copy(
                    enteredMRNNumber = mrnText,
                    wantToShowInvalidCharacterView = query.toString().length > maxCharLimit,
                    invalidCharacter = mrnInvalidCharMsg,
                    isMRNNumberValid = isMrnValid(query, searchOrderByRxItemState)
                )
                // Combines the new MRN with the Rx number already stored on the item.
                val searchButtonEnabled = isSearchEnabled(query, searchOrderByRxItemState, isMrnChanged = true)
                if (searchItem.isSearchButtonEnable != searchButtonEnabled) {
                    updatedItem = updatedItem.copy(isSearchButtonEnable = searchButtonEnabled)
                }
                // A new list with the one replaced element is written, so observers get a fresh
                // list instance.
                val updatedList = it.orderByRxSectionsList.toMutableList()
                updatedList[index] = updatedItem
                mutableViewState.value = it.copy(orderByRxSectionsList = updatedList)
            }
        }
    }

    fun onRxNumberChanged(s: CharSequence, itemState: SearchOrderByRxItemState) {
        validateRxInput(s, itemState, PharmacyFieldValidator.rxMaxCount())
    }

    /**
     * Strips the spaces, trims one character when the input is too long, then regroups the text in
     * blocks of 4 with the double-space delimiter. For example, the digits 12345 become 1234, the
     * delimiter and then 5.
     */
    private fun validateRxInput(
        query: CharSequence,
        searchOrderByRxItemState: SearchOrderByRxItemState,
        maxCharLimit: Int
    ) {
        var text = PharmacyFieldValidator.removeDelimiterFromRxNumber(query.toString(), " ", "")
        // Compared with the item's rxMaxCount rather than maxCharLimit, because the raw query
        // still contains delimiters and rxMaxCount includes room for them. maxCharLimit is used
        // only in the error message.
        val countInvalid = query.toString().length > searchOrderByRxItemState.rxMaxCount
        if (countInvalid)
            text = text.removeLastCharacter()

        text =
            StringUtils2.formatStringWithDelimiter(text, 4, StringDelimiter.DOUBLE_SPACE)
        val index = indexOfSearchItem(searchOrderByRxItemState)
        // If index is not -1, it means adapter has search item, then only update the search item otherwise do not add
        if (index != -1) {
            viewState.value?.also {
                var updatedItem = it.orderByRxSectionsList[index] as SearchOrderByRxItemState
                val rxInvalidCharMsg =
                    TextResource.fromFormattedStringId(R.string.character_count_error, arrayOf(maxCharLimit + 1))
                updatedItem = updatedItem.copy(
                    enteredRxNumber = text,
                    wantToShowInvalidCharacterView = countInvalid,
                    invalidCharacter = rxInvalidCharMsg,
                    isRxNumberValid = isRxNumberValid(query)
                )
                // Combines the new Rx query with the MRN already stored on the item.
                val searchButtonEnabled = isSearchEnabled(query, searchOrderByRxItemState, isRxChanged = true)
                if (updatedItem.isSearchButtonEnable != searchButtonEnabled) {
                    updatedItem = updatedItem.copy(isSearchButtonEnable = searchButtonEnabled)
                }
                val updatedList = it.orderByRxSectionsList.toMutableList()
                updatedList[index] = updatedItem
                mutableViewState.value = it.copy(orderByRxSectionsList = updatedList)
            }
        }
    }

    private fun isRxNumberValid(query: CharSequence): Boolean {
        return PharmacyFieldValidator.isRxNumberValid(query.toString())
    }

    /**
     * When the MRN field is hidden, the MRN never blocks the search.
     */
    private fun isMrnValid(
        query: CharSequence,
        searchOrderByRxItemState: SearchOrderByRxItemState
    ): Boolean {
        return if (searchOrderByRxItemState.wantToShowMRNField)
            PharmacyFieldValidator.isMrnValid(query.toString())
        else
            true
    }

    /**
     * Sets the checked flag on the prescription from the current cart. The go-to-cart button is
     * refreshed only when this Rx is already in the cart; otherwise the earlier button state is
     * kept.
     */
    private fun buildPrescriptionCardItem(
        prescription: PrescriptionDetails,
        pharmacyInfo: Pair<String, String>,
        merlinData: List<AutoRefillLocalModel>,
        refillEntitlement: Boolean,
        assignedMsg: Boolean,
        shouldNotAllowToNavigateOnDetailPage: Boolean,
    ): ViewTypeItem {
        prescription.setIsChecked(isRxInCart(prescription.rxNumber))
        if (isRxInCart(prescription.rxNumber)) {
            val aemContent = orderByRxUseCase.medicationListContent
            mutableViewState.value = mutableViewState.value?.copy(
                goToCartButtonState = aemContent.buildCartButtonState()
            )
        }
        val prescriptionMedicationDetail: MedicationCardDetail =
            prescription.getMedicationCardDetail(pharmacyInfo,
                orderByRxUseCase.medicationListContent,
                merlinData,
                refillEntitlement,
                assignedMsg,
                logger)
        // Built from the screen content's for-label and the patient's names. For example,
        // for-label "For", first "A", no middle name and last "B" gives "For: A  B", with two
        // spaces where the middle name would be.
        val forLabel = viewState.value?.orderByRxScreenContent?.forLabel
        val memberName: String =
            "$forLabel: ${prescription.firstName} ${prescription.middleName ?: ""} ${prescription.lastName}"
        // isNotMailable is set to the opposite of the navigation flag passed in.
        val medicationCardDetail =
            prescriptionMedicationDetail.copy(
                memberName = memberName,
                showEligibleForAutoRefillLabel = true,
                isNotMailable = !shouldNotAllowToNavigateOnDetailPage,
                isFirstFillPrescription = false
            )
        return RxOrderMedicationCardItemState(medicationCardDetail)
    }

    /**
     * The analytics event is chosen from presentInCart as it was before the toggle. The
     * trail-claims call is made unless AFC cost is enabled without legacy trail claims, and its
     * argument is true when adding to the cart.
     */
    override fun updateShoppingCart(medicationCardDetail: MedicationCardDetail) {
        with(medicationCardDetail.prescriptionDetails) {
            // This writes the AFC flag onto the card's prescription object before updateCart
            // receives that same object.
            isAfcCostEnabled = isEntitledForNPMOOAndAFCCostNPMOO(entitlementsManager, featureAccessManager)
            val result = orderByRxUseCase.updateCart(medicationCardDetail.presentInCart, this)

            if (medicationCardDetail.presentInCart) {
                recordRemoveFromCartEvent()
            } else {
                recordAddToCartEvent()
            }

            if (isAfcCostEnabled) {
                if (isLegacyTrailClaims) {
                    startTrailClaimsInitCall(!medicationCardDetail.presentInCart)
                } else {
                    logger.d(REVIEW_FIND_RX_TAG, "AfcCost is enabled but legacyTrailClaim is false")
                }
            } else {
                startTrailClaimsInitCall(!medicationCardDetail.presentInCart)
            }

            // Calling exhaustive makes the when an expression, so every PrescriptionDialogEvent
            // value must be handled.
            when (result) {
                PrescriptionDialogEvent.ACCESS_DENIED -> {
                    mutableViewEvents.value = SingleEvent(FindByRxViewAction.NotifyRxDetailsEntitlementError)
                }
                PrescriptionDialogEvent.SHOPPING_CART_FULL -> showShoppingCartFull()
                else -> handlePrescriptionDialogEvent(result, medicationCardDetail)
            }.exhaustive
        }
    }

    /**
     * ADD_TO_CART unchecks the prescription and every other event checks it. The card is found by
     * comparing against the detail passed in, before the copy with new cart fields is made, and is
     * then replaced together with a refreshed go-to-cart button. Nothing happens while the state
     * is null.
     */
    private fun handlePrescriptionDialogEvent(
        event: PrescriptionDialogEvent,
        medicactionCardDetail: MedicationCardDetail
    ) {
        val isChecked = event != PrescriptionDialogEvent.ADD_TO_CART
        mutableViewState.value?.also { state ->
            medicactionCardDetail.prescriptionDetails.setIsChecked(isChecked)
            val aemContent = orderByRxUseCase.medicationListContent
            val cartButtonData =
                medicactionCardDetail.prescriptionDetails.getAddToCartButtonData(aemContent)
            val item =
                createMedicationCardItem(
                    medicactionCardDetail.copy(
                        presentInCart = medicactionCardDetail.prescriptionDetails.isChecked,
                        addOrRemoveCartButtonText = cartButtonData.first,
                        addOrRemoveCartButtonAda = cartButtonData.second
                    )
                )
            val index =
                state.orderByRxSectionsList.indexOfFirst {
                    it.viewType == OrderByRxSectionType.RX_ORDER_DRUG_DETAIL &&
                        (it as RxOrderMedicationCardItemState).medicationCardDetail == medicactionCardDetail
                }
            val updatedDataList = state.orderByRxSectionsList.toMutableList()
            updatedDataList[index] = item
            mutableViewState.value =
                state.copy(
                    orderByRxSectionsList = updatedDataList,
                    goToCartButtonState = aemContent.buildCartButtonState()
                )
        }
    }

    private fun createMedicationCardItem(medicationCardDetail: MedicationCardDetail): RxOrderMedicationCardItemState {
        return RxOrderMedicationCardItemState(medicationCardDetail)
    }

    private fun showShoppingCartFull() {
        mutableViewEvents.value = SingleEvent(FindByRxViewAction.NotifyCartFullDialog)
    }

    /**
     * Uses the query for the field being edited and the stored value for the other field. For
     * example, while typing an Rx number with the MRN field hidden, the result depends only on
     * whether the Rx number is valid.
     */
    private fun isSearchEnabled(
        query: CharSequence,
        oldModel: SearchOrderByRxItemState,
        isMrnChanged: Boolean = false,
        isRxChanged: Boolean = false
    ): Boolean {
        val isRxNumberValid = isRxNumberValid(if (isRxChanged) query.toString() else oldModel.enteredRxNumber)
        val isMrnValid = isMrnValid(if (isMrnChanged) query.toString() else oldModel.enteredMRNNumber, oldModel)

        return isRxNumberValid && isMrnValid
    }

    /**
     * The search and proxy-select analytics are recorded before the request, and the Rx number is
     * sent without delimiters. Loading is shown when the subscription starts. A stream error is
     * logged and shown as not found, which also clears the loading flag.
     */
    fun onOrderByRxSearch(
        itemState: SearchOrderByRxItemState,
        context: Context,
    ) {
        recordSearchEvent()
        recordProxySelectEvent()
        disposables.add(
            orderByRxUseCase
                .getMedicationDetailByRx(removeRxDelimiter(itemState.enteredRxNumber), itemState.enteredMRNNumber, context)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { showLoading() }
                .subscribe(
                    { status ->
                        handleSearchResult(status)
                    },
                    {
                        logger.d("Pharmacy:OrderByRxNumberViewModel", it.message)
                        handleOrderByRxResponse(FindByRxState.EmptyState.EMPTY, shouldClearList = false)
                    }
                )
        )
    }

    /**
     * Gives -1 when there is no state or no equal item, and the input handlers use -1 to skip the
     * update.
     */
    private fun indexOfSearchItem(oldModel: SearchOrderByRxItemState): Int = viewState.value?.orderByRxSectionsList?.indexOf(oldModel) ?: -1

    /**
     * Opens prescription details only when the last result allowed navigation. With no state, the
     * tap is ignored.
     */
    override fun onPrescriptionCardClicked(prescriptionDetails: PrescriptionDetails, shouldNavigateToCopayDetails: Boolean) {
        mutableViewState.value?.run {
            if (!shouldNotAllowToNavigateOnDetailPage) {
                mutableViewEvents.value =
                    SingleEvent(
                        FindByRxViewAction.LaunchPrescriptionDetailScreen(
                            prescriptionDetails.rxNumber,
                            orderByRxUseCase.selectedProxyUser.relation,
                            shouldNavigateToCopayDetails
                        )
                    )
            }
        }
    }

    /**
     * The older details screen is used only when neither the new pharmacy locator nor
     * remember-my-pharmacy is entitled; either one of them leads to the new details screen.
     */
    private fun navigateToPharmacyDetail(facilityDetails: FacilityDetails) {
        mutableViewEvents.value =
            if (!orderByRxUseCase.isNewPharmacyLocatorEntitled && !pharmacyUseCase.isEntitledRememberMyPharmacy()) {
                SingleEvent(FindByRxViewAction.NavigateToPharmacyDetails(facilityDetails))
            } else {
                SingleEvent(FindByRxViewAction.NavigateToNewPharmacyDetail(facilityDetails))
            }
    }

    /**
     * When the status text has the department link tag, the facility's department is looked up,
     * and a missing department does nothing. Otherwise a phone dialog opens, but only if a phone
     * number was given.
     */
    override fun statusMessageLinkClicked(statusText: String, facilityId: String?, phoneNumber: TappableHtmlText?) {
        if (PharmacyHtmlTagComparatorImpl.DEPT_LINK_START_TAG.doesTagExists(statusText)) {
            val department = orderByRxUseCase.getDepartmentDetail(facilityId)
            department?.run {
                this@OrderByRxViewModel.navigateToPharmacyDetail(this)
            }
        } else {
            phoneNumber?.run {
                mutableViewEvents.value = SingleEvent(FindByRxViewAction.ShowPhoneCallDialog(phoneNumber))
            }
        }
    }

    /**
     * A null URL is ignored.
     */
    override fun onTrackingLinkClick(url: String?) {
        url?.also {
            mutableViewEvents.value = SingleEvent(FindByRxViewAction.ShowBrowser(it, ""))
        }
    }

    override fun onHowCopayCalculatedLinkClick() {
        mutableViewEvents.value = SingleEvent(FindByRxViewAction.ShowCopayInformation)
    }

    override fun onEditOfDaysSupplyLinkAction(prescriptionDetails: PrescriptionDetails) {
        // Nothing to do on this screen
    }

    /**
     * Sends the current relationship id and the someone-else proxy item, so the picker can show
     * the present selection.
     */
    fun openProxyUserPicker() {
        mutableViewEvents.value =
            SingleEvent(
                FindByRxViewAction.RetainProxySelection(
                    orderByRxUseCase.selectedProxyUser.relationshipId,
                    orderByRxUseCase.someoneElseProxyItem
                )
            )
    }

    /**
     * Re-derives the cart membership, the button texts and the refillable status for every result
     * card, leaving the other sections as they are, and rebuilds the go-to-cart button.
     * setIsChecked changes the shared prescription object in place before the card is copied.
     */
    fun syncPrescriptionListWithShoppingCart() {
        mutableViewState.value?.apply {
            val updatedOrderByRxListItems = orderByRxSectionsList.toMutableList()
            val aemContent = orderByRxUseCase.medicationListContent
            updatedOrderByRxListItems.forEachIndexed { index, list ->
                if (list is RxOrderMedicationCardItemState) {
                    val rxNumber = list.medicationCardDetail.prescriptionDetails.rxNumber
                    val isPresentInCart = isRxInCart(rxNumber)
                    list.medicationCardDetail.prescriptionDetails.setIsChecked(isPresentInCart)
                    val itemButtonState =
                        list.medicationCardDetail.prescriptionDetails.getAddToCartButtonData(aemContent)
                    val updatedRefillStatus = orderByRxUseCase.getUpdatedRefillableStatus(list.medicationCardDetail.prescriptionDetails)
                    val updatedPrescription = list.medicationCardDetail.copy(
                        isRefillablePrescription = updatedRefillStatus,
                        presentInCart = isPresentInCart,
                        addOrRemoveCartButtonText = itemButtonState.first,
                        addOrRemoveCartButtonAda = itemButtonState.second
                    )

                    updatedOrderByRxListItems[index] =
                        createMedicationCardItem(updatedPrescription)
                }
            }

            mutableViewState.value =
                this.copy(
                    orderByRxSectionsList = updatedOrderByRxListItems,
                    goToCartButtonState = aemContent.buildCartButtonState()
                )
        }
    }

    /**
     * return@forEach only skips to the next element, so the whole cart is scanned. The result is
     * true if any cart entry has a matching Rx number, and entries with a null Rx number are
     * skipped.
     */
    private fun isRxInCart(rxNumber: String): Boolean {
        var isPresentInCart = false
        shoppingCart.shoppingCartList.forEach {
            it.rxNumber?.run {
                if (rxNumber.equals(this)) {
                    isPresentInCart = true
                    return@forEach
                }
            }
        }
        return isPresentInCart
    }

    /**
     * Subscribes with no handlers for results or errors. The disposable is added to the view
     * model's disposables.
     */
    private fun startTrailClaimsInitCall(isFromAddToCart: Boolean) {
        disposables.add(orderByRxUseCase.startTrailClaimsInitCallIfRequired(isFromAddToCart).iOSubscribeMainThreadObserve().subscribe())
    }

    /**
     * Records a fixed screen name and a primary category of "pharmacy".
     */
    private fun recordScreenView() {
        val eventData = hashMapOf<String, String?>()
        eventData["page_category_primaryCategory"] = "pharmacy"
        val screenName = "Search RX"
        analyticsManager.recordScreenView(screenName, eventData)
    }

    /**
     * The same string is used as both the event name and linkInfo_name.
     */
    private fun recordAddToCartEvent() {
        val eventDetail = hashMapOf(
            Pair(
                "linkInfo_name",
                "pharmacy:find by rx number:add to cart"
            ),
            Pair(
                "linkInfo_tap",
                "1"
            )
        )
        analyticsManager.recordEvent("pharmacy:find by rx number:add to cart", eventDetail)
    }
    /**
     * Also starts a timed "pharmacy express checkout" event tagged with this class's simple name.
     */
    private fun recordGoToCartEvent() {
        analyticsManager.recordClickEvent("pharmacy:find by rx number:go to cart")
        analyticsManager.startTimedEvent("pharmacy express checkout", null, this::class.java.simpleName, "javaClass")
    }

    /**
     * Mirrors the add event with the remove string.
     */
    private fun recordRemoveFromCartEvent() {
        val eventDetail = hashMapOf(
            Pair(
                "linkInfo_name",
                "pharmacy:find by rx number:remove from cart"
            ),
            Pair(
                "linkInfo_tap",
                "1"
            )
        )
        analyticsManager.recordEvent("pharmacy:find by rx number:remove from cart", eventDetail)
    }

    /**
     * Records the go-to-cart analytics before emitting the navigation action.
     */
    fun goToCartClicked() {
        recordGoToCartEvent()
        mutableViewEvents.value = SingleEvent(FindByRxViewAction.GoToCart)
    }

    /**
     * Only the new-locator entitlement is checked here, unlike navigateToPharmacyDetail, which
     * also checks remember-my-pharmacy. Both actions carry the member's region and the time
     * disclaimer text.
     */
    fun onPharmacyLocatorClick() {
        val isNewPharmacyLocatorEntitled = orderByRxUseCase.isNewPharmacyLocatorEntitled
        val regionOfMembership = sessionManager.user.region
        val timeDisclaimerText = ContentValuesUtil.getSDPUTimeDisclaimerText()
        mutableViewEvents.value = if (isNewPharmacyLocatorEntitled) {
            SingleEvent(FindByRxViewAction.LaunchInventoryPharmacyLocator(regionOfMembership = regionOfMembership, spduTimeDisclaimerText = timeDisclaimerText))
        } else {
            SingleEvent(FindByRxViewAction.LaunchPharmacyLocator(regionOfMembership = regionOfMembership, spduTimeDisclaimerText = timeDisclaimerText))
        }
    }

    companion object {
        /**
         * Holds the same text as the literal tags used in the other log calls.
         */
        private const val REVIEW_FIND_RX_TAG: String = "Pharmacy:OrderByRxNumberViewModel"
    }
}
