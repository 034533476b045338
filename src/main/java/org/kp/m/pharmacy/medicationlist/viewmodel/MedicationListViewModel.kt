/*
 * Drives a pharmacy medication list screen. It loads prescriptions through MedicationListUseCase
 * on RxJava, turns each result into a flat list of ViewTypeItem rows stored in
 * MedicationListViewState, and emits one-shot MedicationListAction events for navigation, dialogs
 * and snack bars. Nearly every step reads the live state through getCurrentViewState and writes a
 * copy back, so row builders see whatever state exists when they run; buildMedicationListItems
 * itself records analytics and may write state. Loading starts only when init(refillableCount) is
 * called. Cart, days-of-supply and most sort changes replace rows in place, while filter changes
 * and fill-status sorting fetch the list again.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel

import androidx.annotation.VisibleForTesting
import java.util.Calendar
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.commons.content.AemContentHelper.getAemFormatData
import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.nonNullValueOrDefault
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.PharmacyHtmlTagComparatorImpl
import org.kp.m.pharmacy.PharmacyOCEvents
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.data.model.SelectDaysOfSupplyArguments
import org.kp.m.pharmacy.data.model.aem.MedicationListContent
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.pharmacy.landingscreen.viewmodel.getRxsAnalyticsData
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.FillOptions
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListDataType
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListDataType.MedicationsListData
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase
import org.kp.m.pharmacy.medicationlist.usecase.isEntitledForNPMOOAndAFCCostNPMOO
import org.kp.m.pharmacy.medicationlist.usecase.resetSelectedDaysOfSupply
import org.kp.m.pharmacy.medicationlist.view.viewholder.MedicationSectionType
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AfcErrorItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.AutoRefillStatusBannerItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.DualChoiceItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.FindRxItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.HeaderItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationCardDetail
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationCardItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.MedicationListEntryItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NoPrescriptionsItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NoResultPrescriptionsItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.NotEntitledItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.PharmacyNotificationBannerItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.ProxySwitcherItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.QuickFilterItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.RemindersToTakeBannerItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.TeenItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.TransferRxItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.ViewAllMedsItemState
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.getAddToCartButtonData
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.getMedicationCardDetail
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.getUpdatedMedicationDetail
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.pharmacy.prescriptiondetails.view.PrescriptionDialogEvent
import org.kp.m.pharmacy.sortlist.viewmodel.SortType
import org.kp.m.pharmacy.teenprivacylaws.itemstate.TeenPrivacyLawState
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.m.pharmacy.utils.TappableHtmlText
import org.kp.m.pharmacy.viewmodel.ProxyPickerData
import org.kp.m.pharmacy.viewmodel.itemstate.EditDaysOfSupplySource
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Each Rx subscription is added to the inherited disposables. Card rows call back into this class
 * through MedicationListActionListener.
 */
class MedicationListViewModel(
	private val medicationListUseCase: MedicationListUseCase,
	private val analyticsManager: AnalyticsManager,
	val pharmacyRefreshEventPublisher: PharmacyApiStatusObservables,
	private val logger: KaiserDeviceLog,
	private val entitlementsManager: EntitlementRepository,
	private val featureAccessManager: AccessLevelProvider,
	private val pharmacyUseCase: PharmacyUseCases
) : BaseViewModel2<MedicationListViewState, MedicationListAction>(),
	MedicationListActionListener {

	/**
	 * Construction publishes a loading state with content and default preferences before any
	 * request runs, so later getCurrentViewState calls have content to read. The schedule fetch
	 * runs independently and does not wait for the list.
	 */
	init {
		initializeViewState()
		fetchRTTSchedules()
	}

	/**
	 * Fire-and-forget request: the success value is ignored and an error is only logged, so a
	 * failure never changes the screen.
	 */
	@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
	fun fetchRTTSchedules() {
		disposables.add(
			medicationListUseCase.fetchRTTSchedules().iOSubscribeMainThreadObserve()
				.subscribe(
					{},
					{
						logger.e(TAG, "Error while fetching fetchReminderToTakeSchedules")
					}
				)
		)
	}

	/**
	 * Content is read from the use case once here. Most row builders later read it back from the
	 * view state rather than from the use case. The default preferences mean a fill-status sort
	 * with the available-to-fill filter off.
	 */
	private fun initializeViewState() {
		val medicationListContent = medicationListUseCase.getMedicationListContent()
		val medicationsListViewState = MedicationListViewState(
			isLoading = true,
			medicationSections = emptyList(),
			medicationListContent = medicationListContent,
			screenTitle = getValidAemContent(medicationListContent?.screenTitle),
			goToCartButtonState = getGoToCartButtonState(),
			medicationListUserPreferences = buildDefaultPreferences()
		)

		mutableViewState.value = medicationsListViewState
	}

	/**
	 * Picks the first load. For example, 3 refillable prescriptions open the list filtered to
	 * available-to-fill with a count of 3, while 0 or a negative count loads the full, unfiltered
	 * list.
	 */
	fun init(refillableCount: Int) {
		if (refillableCount > 0) {
			refreshRefillableOnly(refillableCount)
		} else {
			loadMedicationList()
		}
	}

	/**
	 * Full load. doOnSubscribe resets rows, preferences, counters and selectedProxy before the
	 * request starts. A stream error only stops loading and marks the status FAILED, and
	 * resolvePrescriptionApiStatus applies that status only when the selected proxy is self.
	 */
	private fun loadMedicationList() {
		disposables.add(
			medicationListUseCase.getMedicationList(true, true).iOSubscribeMainThreadObserve()
				.doOnSubscribe { showLoadingState() }
				.subscribe(
					{ result ->
						handleMedListResult(result)
					},
					{
						mutableViewState.value = getCurrentViewState().copy(
							isLoading = false,
							prescriptionApiStatus = resolvePrescriptionApiStatus(PrescriptionApiStatus.FAILED)
						)
					}
				)
		)
	}

	/**
	 * Filtered or sorted reload for the current user, or a full load when the proxy has changed.
	 */
	fun refreshMedicationList(
		preferences: MedicationListUserPreferences? = null,
		showSnackBar: Boolean = false,
		isAutoRefillBannerVisibleFromOrderConfirmation: Boolean = false
	) {
		// The auto-refill flag is stored before the rows are built because
		// buildMedicationListItems reads it from the view state to decide whether to add the
		// auto-refill status banner.
		mutableViewState.value = viewState.value?.copy(
			wantToShowAutoRefillStatusBanner = isAutoRefillBannerVisibleFromOrderConfirmation
		)

		val currentViewState = getCurrentViewState()
		// Before showLoadingState or refreshRefillableOnly has set selectedProxy this is null. It
		// then never equals the use case's relationshipId, so an early refresh falls through to a
		// full load.
		val currentUserId = currentViewState.selectedProxy?.relationshipId

		// load the medication list for the newly selected proxy user
		if (currentUserId != medicationListUseCase.selectedProxyUser.relationshipId) {
			loadMedicationList()
		} else {
			val medicationListPreferences =
				preferences ?: currentViewState.medicationListUserPreferences

			disposables.add(
				medicationListUseCase.getPrescriptionListWithAppliedFilters(
					medicationListPreferences
				).iOSubscribeMainThreadObserve()
					.doOnSubscribe {
						// The loading flag is applied to the snapshot taken before the request.
						// The error branch below restores that same snapshot with loading off,
						// leaving the previous rows visible.
						mutableViewState.value = currentViewState.copy(isLoading = true)
					}
					.subscribe(
						{ result ->
							handleRefreshResult(
								result,
								medicationListPreferences,
								showSnackBar,
								isAutoRefillBannerVisibleFromOrderConfirmation
							)
						},
						{
							mutableViewState.value = currentViewState.copy(
								isLoading = false
							)
							// The snack bar is still requested on failure, so a caller that asked
							// for it, such as the notifications turn-on flow, gets it either way.
							if (showSnackBar) {
								showNotificationsSnackBar()
							}
						}
					)
			)
		}
	}

	/**
	 * Success rebuilds the rows. A Partial result carrying InitialState shows the rows for that
	 * state with status SUCCESS. Any other Partial goes through the error classifier. Every other
	 * result only clears the loading flag and keeps the current rows.
	 */
	private fun handleRefreshResult(
		result: DataResult<*>,
		preferences: MedicationListUserPreferences?,
		showSnackBar: Boolean,
		isAutoRefillBannerVisibleFromOrderConfirmation: Boolean
	) {
		when (result) {
			is DataResult.Success -> handleRefreshSuccess(
				result,
				preferences,
				showSnackBar,
				isAutoRefillBannerVisibleFromOrderConfirmation
			)

			is DataResult.Partial -> {
				// InitialState is rendered through showErrorState, which builds the AFC error row.
				if (result.data is MedicationListDataType.InitialState) {
					showErrorState(
						result.data as MedicationListDataType?,
						PrescriptionApiStatus.SUCCESS
					)
				} else {
					handleMedListError(
						result.exception, result.data as MedicationListDataType?
					)
				}
			}

			else -> {
				mutableViewState.value = getCurrentViewState().copy(
					isLoading = false
				)
			}
		}
	}

	/**
	 * Unlike applyMedicationListData, this path stores the applied preferences but leaves
	 * refillablePrescriptionsCount and prescriptionApiStatus unchanged. That keeps the count from
	 * the unfiltered load for the reset-filter decision.
	 */
	private fun handleRefreshSuccess(
		result: DataResult.Success<*>,
		preferences: MedicationListUserPreferences?,
		showSnackBar: Boolean,
		isAutoRefillBannerVisibleFromOrderConfirmation: Boolean
	) {
		val medicationsListState = result.data as MedicationListDataType?
		val currentViewState: MedicationListViewState = getCurrentViewState()

		// buildMedicationListItems runs while this copy is built. It reads and clears
		// wantToShowAutoRefillStatusBanner on the current state object and records banner and
		// screen analytics.
		mutableViewState.value = currentViewState.copy(
			isLoading = false,
			medicationSections = buildMedicationListItems(medicationsListState, preferences),
			goToCartButtonState = getGoToCartButtonState(),
			medicationListUserPreferences = preferences,
			refillReminderPreferenceEnabledForUser = shouldShowRefillReminderBadge(medicationsListState),
			shouldShowRTTBanner = shouldShowRttBanner(medicationsListState),
			screenLoadEventTriggered = true,
			showPharmacyNotificationsBanner = shouldShowPharmacyNotificationsBanner(
				medicationsListState
			)
		)

		// The auto-refill status banner is the first row buildMedicationListItems adds, so
		// scrolling to section 0 brings it into view.
		if (isAutoRefillBannerVisibleFromOrderConfirmation) {
			mutableViewEvents.value = SingleEvent(
				MedicationListAction.ScrollToGivenSection(0)
			)
		}

		// On refresh, drug images always wait for the image publisher, even when last dispensed
		// info is already present.
		if (medicationsListState is MedicationsListData) {
			observeDrugImageInfo(medicationsListState)
		}
		if (showSnackBar) {
			showNotificationsSnackBar()
		}
	}

	/**
	 * Routes a full-load result. Success replaces the list. Error and Partial go through
	 * handleMedListError. AccessDenied shows the rows for its data with status FAILED. Anything
	 * else shows rows for a null state, asks the screen to retry and records a screen view.
	 */
	private fun handleMedListResult(result: DataResult<*>) {
		when (result) {
			is DataResult.Success -> applyMedicationListData(result)

			is DataResult.Error -> {
				handleMedListError(result.exception)
			}

			is DataResult.AccessDenied -> {
				// AccessDenied data is rendered as is, so the matching state branch in
				// addItemStatesForMedicationSections decides the row shown.
				showErrorState(result.data as MedicationListDataType?, PrescriptionApiStatus.FAILED)
			}

			is DataResult.Partial -> {
				if (result.data is MedicationListDataType.InitialState) {
					showErrorState(
						result.data as MedicationListDataType?,
						PrescriptionApiStatus.SUCCESS
					)
				} else {
					// The notifications banner flag is taken from the partial data before the rows
					// are rebuilt. shouldShowPharmacyNotificationsBanner falls back to the current
					// value when the data is not MedicationsListData.
					mutableViewState.value = getCurrentViewState().copy(
						isLoading = false,
						showPharmacyNotificationsBanner = shouldShowPharmacyNotificationsBanner(
							result.data as MedicationListDataType?
						)
					)
					handleMedListError(
						result.exception, result.data as MedicationListDataType?
					)
				}
			}

			else -> {
				// A null state adds no content rows; addItemStatesForMedicationSections only logs
				// it. The header builder still adds the find-by-Rx rows because null is neither
				// NoDataState nor ErrorState.
				showErrorState(null, PrescriptionApiStatus.FAILED)
				mutableViewEvents.value = SingleEvent(MedicationListAction.RetryLoad)
				recordScreenView()
			}
		}
	}

	/**
	 * Every path ends in showErrorState. The status is FAILED unless the error is
	 * EXCEPTION_WHILE_CONVERTING. For example, a RemoteApiException with NO_INTERNET shows the
	 * offline action and the rows for medListState with FAILED, while a plain IOException emits
	 * RetryLoad.
	 */
	private fun handleMedListError(throwable: Throwable?, medListState: MedicationListDataType? = null) {
		var prescriptionApiStatus = PrescriptionApiStatus.FAILED
		var medicationListDataType = medListState
		if (throwable is RemoteApiException) {
			when (throwable.remoteApiError) {
				RemoteApiError.NO_INTERNET -> {
					mutableViewEvents.value =
						SingleEvent(MedicationListAction.ShowNoInternetConnection)
				}

				RemoteApiError.UNAUTHORIZED -> {
					mutableViewEvents.value =
						SingleEvent(
							MedicationListAction.ShowUserAccessDeniedFromApi(
								throwable.remoteApiError.message
							)
						)
				}

				// This conversion error is shown as an empty list rather than a failure:
				// LoadingState builds the no-prescriptions row, the status is SUCCESS, and a
				// screen view is recorded with that state.
				RemoteApiError.EXCEPTION_WHILE_CONVERTING -> {
					prescriptionApiStatus = PrescriptionApiStatus.SUCCESS
					medicationListDataType = MedicationListDataType.LoadingState
					recordScreenView(medicationListDataType)
				}

				else -> {
					// Remote errors that are not handled above, and any non-remote throwable
					// below, ask the screen to retry.
					mutableViewEvents.value = SingleEvent(MedicationListAction.RetryLoad)
				}
			}
		} else {
			mutableViewEvents.value = SingleEvent(MedicationListAction.RetryLoad)
		}
		showErrorState(medicationListDataType, prescriptionApiStatus)
	}

	/**
	 * takeUntil completes the stream after the first non-empty emission, and lastElement then
	 * delivers one value, so the image request runs at most once per subscription. The emitted
	 * value itself is not used; the images are fetched for the list state captured here.
	 */
	private fun observeDrugImageInfo(medicationsListState: MedicationsListData) {
		disposables.add(
			pharmacyRefreshEventPublisher.drugImageApiObservable
				.takeUntil { it.isNotEmpty() }.lastElement()
				.iOSubscribeMainThreadObserve().subscribe(
					{
						loadDrugImages(medicationsListState)
					},
					{
						logger.e(TAG, "Nothing to update in UI")
					}
				)
		)
	}

	/**
	 * Fetches images at once when the list already carries last dispensed info. Otherwise it waits
	 * for the publisher to report image data. States other than MedicationsListData need no
	 * images.
	 */
	private fun loadDrugImagesOrInfo(result: MedicationListDataType?) {
		if (result !is MedicationsListData) {
			return
		}
		if (result.lastDispensedRxInfoList.isNotEmpty()) {
			loadDrugImages(result)
		} else {
			observeDrugImageInfo(result)
		}
	}

	/**
	 * Only the prescriptions from a successful image result are merged into a copy of the original
	 * state, so the filter and banner fields keep their values from the list that was shown. Other
	 * result types and errors leave the rows unchanged.
	 */
	private fun loadDrugImages(medicationsListState: MedicationListDataType?) {
		if (medicationsListState is MedicationsListData) {
			disposables.add(
				medicationListUseCase.getDrugImageInfo(
					medicationsListState.lastDispensedRxInfoList,
					medicationsListState.prescriptionDetailsList
				).iOSubscribeMainThreadObserve()
					.subscribe(
						{ result ->
							if (result is DataResult.Success) {
								val medicationsListData =
									result.data as MedicationsListData

								val prescriptionDetailsList =
									medicationsListData.prescriptionDetailsList

								// The whole row list is rebuilt rather than patched, so banner and
								// header rows are recreated along with the cards.
								mutableViewState.value = getCurrentViewState().copy(
									medicationSections = buildMedicationListItems(
										medicationsListState.copy(
											prescriptionDetailsList = prescriptionDetailsList
										)
									)
								)
							}
						},
						{
							logger.e(TAG, "Nothing to update in UI")
						}
					)
			)
		}
	}

	/**
	 * Full-load success. refillablePrescriptionsCount is recomputed from the unfiltered list here,
	 * and later filtered builds use it to decide whether to offer the reset-filter option.
	 */
	private fun applyMedicationListData(result: DataResult.Success<*>) {
		val medicationsListState = result.data as MedicationListDataType?

		mutableViewState.value = getCurrentViewState().copy(
			isLoading = false,
			medicationSections = buildMedicationListItems(medicationsListState),
			refillablePrescriptionsCount = countOrderableRx(medicationsListState),
			refillReminderPreferenceEnabledForUser = shouldShowRefillReminderBadge(medicationsListState),
			shouldShowRTTBanner = shouldShowRttBanner(medicationsListState),
			screenLoadEventTriggered = true,
			prescriptionApiStatus = resolvePrescriptionApiStatus(PrescriptionApiStatus.SUCCESS),
			showPharmacyNotificationsBanner = shouldShowPharmacyNotificationsBanner(medicationsListState)
		)
		// Images are fetched and cost analytics recorded only after the new state is published.
		// Both do nothing unless the state is MedicationsListData.
		loadDrugImagesOrInfo(medicationsListState)
		recordCostCalculationEvent(medicationsListState)
	}

	/**
	 * Besides clearing the rows, this records the proxy being loaded as selectedProxy.
	 * refreshMedicationList and checkIfProxyChanged later compare against it to detect a proxy
	 * switch.
	 */
	private fun showLoadingState() {
		mutableViewState.value = getCurrentViewState().copy(
			isLoading = true,
			medicationSections = emptyList(),
			goToCartButtonState = getGoToCartButtonState(),
			medicationListUserPreferences = buildDefaultPreferences(),
			selectedProxy = medicationListUseCase.selectedProxyUser,
			refillablePrescriptionsCount = 0,
			refillReminderPreferenceEnabledForUser = false,
			showPharmacyNotificationsBanner = false
		)
	}

	/**
	 * When cards are on screen, the list is reloaded with the current preferences, so the rebuilt
	 * rows pick up whatever the use case now reports, and the snack bar follows the reload.
	 * Without cards only the banner row is dropped locally.
	 */
	private fun refreshAfterNotificationsEnabled() {
		val medicationSections = getCurrentViewState().medicationSections.toMutableList()
		if (medicationSections.any { it is MedicationCardItemState }) {
			refreshMedicationList(showSnackBar = true)
		} else {
			removeNotificationsBanner()
			showNotificationsSnackBar()
		}
	}

	/**
	 * Keeps every other state field, including the notifications banner flag and preferences.
	 * screenLoadEventTriggered is set so a later build does not record a second screen view.
	 */
	private fun showErrorState(
		medListState: MedicationListDataType?,
		prescriptionApiStatus: PrescriptionApiStatus
	) {
		mutableViewState.value = getCurrentViewState().copy(
			isLoading = false,
			medicationSections = buildMedicationListItems(medListState),
			screenLoadEventTriggered = true,
			prescriptionApiStatus = resolvePrescriptionApiStatus(prescriptionApiStatus)
		)
	}

	/**
	 * The use case is asked again, and the banner row is removed once it no longer qualifies. A
	 * banner that still qualifies is left as is.
	 */
	fun checkForUpdatingPharmacyNotificationsBanner() {
		if (!medicationListUseCase.shouldShowRefillReminderBanner()) {
			removeNotificationsBanner()
		}
	}

	/**
	 * When RTT is enabled in state, the RTT banner takes the removed banner's slot, which matches
	 * buildMedicationListItems showing RTT only when the notifications banner is absent. With no
	 * banner row in the list, state is left untouched.
	 */
	private fun removeNotificationsBanner() {
		val medicationsListViewState = getCurrentViewState()
		val updatedMedicationsSections = medicationsListViewState.medicationSections.toMutableList()
		val bannerIndex = updatedMedicationsSections.indexOfFirst {
			it is PharmacyNotificationBannerItemState
		}
		if (bannerIndex != -1) {
			updatedMedicationsSections.removeAt(bannerIndex)
			if (medicationsListViewState.shouldShowRTTBanner) {
				recordReminderToTakeBannerVisibilityEvent()
				updatedMedicationsSections.add(
					bannerIndex,
					createRttBanner(medicationsListViewState.medicationListContent)
				)
			}
			mutableViewState.value = getCurrentViewState().copy(
				isLoading = false,
				medicationSections = updatedMedicationsSections,
				showPharmacyNotificationsBanner = false
			)
		}
	}

	/**
	 * true chooses the dismissal wording (the "if you change mind" events and the dismiss label);
	 * false chooses the "turned on" wording. The Triple carries the label, the close accessibility
	 * label and that same flag.
	 */
	private fun showNotificationsSnackBar(shouldShowRefillReminderBanner: Boolean = false) {
		val snackBarContent = ContentValuesUtil.getSnackBarContent()
		val label = if (shouldShowRefillReminderBanner) {
			recordBannerEvent(
				"pharmacy:medication list:notifications awareness banner:snack bar notifications:if you change mind:impression",
				"pharmacy notifications:medication list:snackbar rx notifications:if you change mind"
			)
			snackBarContent?.dismiss
		} else {
			recordBannerEvent(
				"pharmacy:medication list:notifications awareness banner:snack bar notifications:turned on:impression",
				"pharmacy notifications:medication list:snackbar rx notifications:turned on"
			)
			snackBarContent?.turnOnNotifications
		}

		mutableViewEvents.value =
			SingleEvent(
				MedicationListAction.ShowNotificationSnackBar(
					Triple(
						getValidAemContent(label),
						getValidAemContent(snackBarContent?.closeAccessLabel),
						shouldShowRefillReminderBanner
					)
				)
			)
	}

	/**
	 * Only loaded list data can enable the badge; error, empty and other states report false.
	 */
	private fun shouldShowRefillReminderBadge(result: MedicationListDataType?): Boolean {
		return if (result is MedicationsListData) {
			result.showRefillReminderBadge
		} else {
			false
		}
	}

	/**
	 * Non-list states keep the flag already in the view state instead of hiding the banner. For
	 * example, an ErrorState after a list that showed the banner still reports true.
	 */
	private fun shouldShowPharmacyNotificationsBanner(result: MedicationListDataType?): Boolean {
		return (result as? MedicationsListData)?.showPharmacyNotificationsBanner
			?: getCurrentViewState().showPharmacyNotificationsBanner
	}

	/**
	 * Same fallback as the banner flag: only MedicationsListData can change the stored RTT
	 * decision.
	 */
	private fun shouldShowRttBanner(result: MedicationListDataType?): Boolean {
		return (result as? MedicationsListData)?.showRTTBanner
			?: getCurrentViewState().shouldShowRTTBanner
	}

	private fun hasPharmacyEntitlement(): Boolean {
		return medicationListUseCase.hasEntitlementForPharmacyRefills()
	}

	/**
	 * setIsChecked changes the PrescriptionDetails instance shared with the existing card in
	 * place, and then each card is rebuilt with matching cart flag and button text. Non-card rows
	 * are copied unchanged. Replacing entries by index during forEachIndexed only sets elements
	 * and never changes the list's size.
	 */
	fun syncMedicationListWithShoppingCart() {
		val medicationsListViewState = getCurrentViewState()
		val updatedMedicationsSections = medicationsListViewState.medicationSections.toMutableList()
		updatedMedicationsSections.forEachIndexed { index, medicationListEntryItemState ->
			if (medicationListEntryItemState is MedicationCardItemState) {
				val rxNumber = medicationListEntryItemState.medicationCardDetail.prescriptionDetails.rxNumber
				val isPresentInCart = medicationListUseCase.isMedicationPresentInShoppingCart(rxNumber)
				medicationListEntryItemState.medicationCardDetail.prescriptionDetails.setIsChecked(
					isPresentInCart
				)
				val (buttonText, accessibilityLabel) = medicationListEntryItemState.medicationCardDetail.prescriptionDetails.getAddToCartButtonData(
					medicationsListViewState.medicationListContent
				)
				updatedMedicationsSections[index] = createMedicationCardItem(
					medicationListEntryItemState.medicationCardDetail.copy(
						presentInCart = isPresentInCart,
						addOrRemoveCartButtonText = buttonText,
						addOrRemoveCartButtonAda = accessibilityLabel
					)
				)
			}
		}
		val goToCartButtonState = getGoToCartButtonState()
		mutableViewState.value = medicationsListViewState.copy(
			medicationSections = updatedMedicationsSections,
			goToCartButtonState = goToCartButtonState
		)
	}

	/**
	 * The use case is switched before loading. Clearing screenLoadEventTriggered lets
	 * addPrescriptionItems record a screen view for the new proxy's list.
	 */
	fun updateProxyUserDataInList(relId: String) {
		medicationListUseCase.setSelectedProxyID(relId)
		mutableViewState.value = getCurrentViewState().copy(
			screenLoadEventTriggered = false
		)
		loadMedicationList()
	}

	/**
	 * These rows are appended after the medication rows, so they form the bottom of the list. For
	 * example, an available-to-fill filter with loaded data and recent transfers enabled yields
	 * view-all, find-by-Rx header, recent transfers and find-by-Rx, in that order.
	 */
	private fun buildHeaderSections(
		medListState: MedicationListDataType?,
		preferences: MedicationListUserPreferences?
	): List<ViewTypeItem> {
		val headerSections = mutableListOf<ViewTypeItem>()

		val medicationListContent = getCurrentViewState().medicationListContent

		// A doctors filter counts here whenever prescribedByDoctors is non-null, even if its
		// doctor list is empty.
		val filters = preferences?.refillablePrescriptionsFilter?.showOnlyAvailableToFillPrescriptions == true
		if (filters || preferences?.prescribedByDoctors != null) {
			headerSections.add(createViewAllItem(medicationListContent))
		}
		val isNoData = medListState is MedicationListDataType.NoDataState
		// NoDataState and ErrorState omit both find-by-Rx rows, while the transfers row depends
		// only on the use case.
		if (!isNoData && medListState !is MedicationListDataType.ErrorState) {
			headerSections.add(createFindByRxHeaderItem(medicationListContent))
		}

		if (medicationListUseCase.showRecentRxTransfers()) {
			headerSections.add(createRecentTransfersItem(medicationListContent))
		}

		if (!isNoData && medListState !is MedicationListDataType.ErrorState) {
			headerSections.add(createFindByRxItem(medicationListContent))
		}
		return headerSections
	}

	/**
	 * Records open or close analytics for the dual choice row; no state changes.
	 */
	fun onDualChoiceStateChanged(state: Boolean) {
		if (state) {
			analyticsManager.recordClickEvent("Pharmacy:Dual Choice:open")
		} else {
			analyticsManager.recordClickEvent("Pharmacy:Dual Choice:close")
		}
	}

	fun onDualChoiceTargetOpened() {
		analyticsManager.recordClickEvent("Pharmacy:Dual Choice:link")
	}

	private fun refillablePrescriptionsFilter(showOnlyAvailableToFillPrescription: Boolean) =
		MedicationListFilterAndSortTypes.RefillablePrescriptionsFilter(
			showOnlyAvailableToFillPrescriptions = showOnlyAvailableToFillPrescription
		)


	private fun createSelectedSortType(sortType: String) =
		MedicationListFilterAndSortTypes.SelectedSortType(
			sortType = sortType
		)

	/**
	 * The default is a fill-status sort with the available-to-fill filter off and no doctors
	 * filter.
	 */
	private fun buildDefaultPreferences() =
		MedicationListUserPreferences(
			refillablePrescriptionsFilter = refillablePrescriptionsFilter(false),
			selectedSortType = MedicationListFilterAndSortTypes.SelectedSortType(SortType.FILL_STATUS.sortType)
		)

	/**
	 * Clears the available-to-fill and doctors filters but keeps the chosen sort, falling back to
	 * fill status. When no preferences exist, the copy is null and the refresh falls back to the
	 * current preferences.
	 */
	fun onViewAllClicked() {
		val filter = refillablePrescriptionsFilter(false)
		val sortType = createSelectedSortType(
			getCurrentViewState().medicationListUserPreferences?.selectedSortType?.sortType
				?: SortType.FILL_STATUS.sortType
		)
		refreshMedicationList(
			preferences = getCurrentViewState().medicationListUserPreferences?.copy(
				refillablePrescriptionsFilter = filter,
				prescribedByDoctors = null,
				selectedSortType = sortType
			)
		)
	}

	/**
	 * The analytics event depends on whether the auto-refill part of the card was tapped. The flow
	 * flag is set after the navigation event is posted.
	 */
	override fun onPrescriptionCardClicked(
		prescriptionDetails: PrescriptionDetails,
		isAutoRefillClick: Boolean
	) {
		if (isAutoRefillClick) {
			recordAutoRefillDetailsClick()
		} else {
			recordPrescriptionDetailClick()
		}
		val rxNumber = prescriptionDetails.rxNumber
		navigateToPrescriptionDetails(rxNumber, isAutoRefillClick)
		markMedListFlow()
	}

	/**
	 * When the status text contains the department link tag, the rx argument is used as the
	 * department id. A null id or an unknown department does nothing. Otherwise a phone dialog
	 * opens only if a number was supplied.
	 */
	override fun statusMessageLinkClicked(statusText: String, rx: String?, phone: TappableHtmlText?) {
		if (PharmacyHtmlTagComparatorImpl.DEPT_LINK_START_TAG.doesTagExists(statusText)) {
			findDepartment(rx)?.also {
				postPharmacyLocatorEvent(it)
			}
		} else if (phone != null) {
			mutableViewEvents.value = SingleEvent(MedicationListAction.ShowPhoneCallDialog(phone))
		}
	}

	/**
	 * Packs the card's current delivery and supply selections, cost and last-dispense data for the
	 * edit screen, tagged with the MEDICATION_LIST source. updateMedicationCard takes the same
	 * argument type and matches it to a card by rxNumber.
	 */
	override fun onEditOfDaysSupplyLinkAction(prescriptionDetails: PrescriptionDetails) {
		recordEditQuantitiesClick()
		val selectDaysOfSupplyArguments = SelectDaysOfSupplyArguments(
			rxNumber = prescriptionDetails.rxNumber,
			medicineName = prescriptionDetails.medicineName,
			selectedDaysOfSupplyForMailable = prescriptionDetails.selectedDaysSupplyForMailable,
			selectedDaysOfSupplyForPickUp = prescriptionDetails.selectedDaysSupplyForPickup,
			fillOptions = prescriptionDetails.fillOptions,
			selectedDeliveryType = prescriptionDetails.selectedDeliveryType,
			editDaysOfSupplySource = EditDaysOfSupplySource.MEDICATION_LIST,
			ocValue = prescriptionDetails.ocValue,
			prescriptionCopay = prescriptionDetails.coPayAmount,
			prescriptionLastDispenseDay = prescriptionDetails.dispensedDaysSupply,
			prescriptionLastSoldDate = prescriptionDetails.lastSoldDate
		)
		mutableViewEvents.value =
			SingleEvent(
				MedicationListAction.LaunchEditDaysOfSupplyScreen(
					selectDaysOfSupplyArguments
				)
			)
	}

	/**
	 * Rows other than find-by-Rx and view-all, such as the transfers row, open recent transfers.
	 */
	fun onEntrySectionClick(itemState: MedicationListEntryItemState) {
		when (itemState) {
			is FindRxItemState -> {
				openFindRxNumberScreen()
			}

			is ViewAllMedsItemState -> {
				onViewAllClicked()
				// The refresh runs asynchronously; scrolling to section 0 only moves the list to
				// the top while new rows arrive.
				mutableViewEvents.value = SingleEvent(MedicationListAction.ScrollToGivenSection(0))
			}

			else -> {
				markRecentTransfersClick()
			}
		}
	}

	private fun showCartFullMessage() {
		mutableViewEvents.value =
			SingleEvent(MedicationListAction.ShowCartFull)
	}

	/**
	 * Applies the use case's cart action to one card. setIsChecked receives false for ADD_TO_CART
	 * and true for every other event. A prescription whose quantity can change takes the
	 * days-of-supply path, which returns early and rebuilds the card from the reset values.
	 */
	private fun handleAddToCartEvent(
		event: PrescriptionDialogEvent,
		medicationCardDetail: MedicationCardDetail
	) {
		val isOkCheckBox = event != PrescriptionDialogEvent.ADD_TO_CART
		val medicationListViewState = getCurrentViewState()
		medicationCardDetail.prescriptionDetails.setIsChecked(isOkCheckBox)
		val prescriptionDetails = medicationCardDetail.prescriptionDetails

		// Reset the selected days of supply when a prescription with changeable quantity is added
		if (!isOkCheckBox && prescriptionDetails.isChangeQtyEnable) {
			val fillOptions = prescriptionDetails.fillOptions
			if (fillOptions.isNullOrEmpty().not()) {
				// The delivery type is set from isMailable before the reset because
				// resetSelectedDaysOfSupply and getUpdatedMedicationDetail work from the selected
				// delivery type.
				prescriptionDetails.selectedDeliveryType = if (prescriptionDetails.isMailable) {
					"M"
				} else {
					"L"
				}
				updateDaysOfSupply(
					medicationCardDetail,
					prescriptionDetails,
					medicationListViewState.medicationListContent
				)
				return
			}
		}

		// first is the add or remove button text and second its accessibility label, both derived
		// from the isChecked value set above.
		val medicationsDetails =
			medicationCardDetail.prescriptionDetails.getAddToCartButtonData(
				medicationListViewState.medicationListContent
			)

		val updatedMedicationCardDetail = medicationCardDetail.copy(
			presentInCart = medicationCardDetail.prescriptionDetails.isChecked,
			addOrRemoveCartButtonText = medicationsDetails.first,
			addOrRemoveCartButtonAda = medicationsDetails.second
		)

		val medicationCardItem =
			createMedicationCardItem(updatedMedicationCardDetail)

		// The original detail, not the updated copy, is passed so the existing row can be found by
		// equality.
		replaceMedicationCard(medicationCardItem, medicationCardDetail)
	}

	/**
	 * The reset happens locally first, and the stored values are read back as non-null defaults
	 * before being persisted. The card is rebuilt on success and on failure alike, so the screen
	 * shows the reset values even if saving them failed.
	 */
	private fun updateDaysOfSupply(
		medicationCardDetail: MedicationCardDetail,
		prescriptionDetails: PrescriptionDetails,
		medicationListContent: MedicationListContent?
	) {
		prescriptionDetails.resetSelectedDaysOfSupply()
		val daysSupplyForMailable =
			prescriptionDetails.selectedDaysSupplyForMailable.nonNullValueOrDefault()
		val daysSupplyForPickup =
			prescriptionDetails.selectedDaysSupplyForPickup.nonNullValueOrDefault()
		disposables.add(
			medicationListUseCase.updateSelectedDaysOfSupply(
				daysSupplyForMailable,
				daysSupplyForPickup,
				prescriptionDetails.rxNumber
			).iOSubscribeMainThreadObserve()
				.subscribe(
					{
						updateMedicationCardDetail(
							medicationCardDetail,
							prescriptionDetails,
							medicationListContent
						)
					},
					{
						updateMedicationCardDetail(
							medicationCardDetail,
							prescriptionDetails,
							medicationListContent
						)
						logger.e(
							TAG,
							"Error while updating Amount Options days of supply"
						)
					}
				)
		)
	}

	/**
	 * Builds the card from the mutated prescription and swaps it in by matching the card detail
	 * passed in.
	 */
	private fun updateMedicationCardDetail(
		medicationCardDetail: MedicationCardDetail,
		prescriptionDetails: PrescriptionDetails,
		medicationListContent: MedicationListContent?
	) {
		val updatedMedicationCardDetail = getUpdatedMedicationDetail(
			medicationCardDetail, prescriptionDetails, medicationListContent
		)
		val medicationCardItemState = createMedicationCardItem(
			updatedMedicationCardDetail
		)
		replaceMedicationCard(medicationCardItemState, medicationCardDetail)
	}

	/**
	 * Finds the card whose detail equals the one passed. Because PrescriptionDetails is shared and
	 * mutated in place, the row's detail and the pre-update detail still compare equal. The
	 * go-to-cart button is recomputed because the cart may have changed.
	 */
	private fun replaceMedicationCard(
		medicationCardItemState: MedicationCardItemState,
		medicationCardDetail: MedicationCardDetail
	) {
		viewState.value?.let { medicationListViewState ->
			val positionToReplace = medicationListViewState.medicationSections.indexOfFirst { medicationListEntryItemState ->
				medicationListEntryItemState.viewType == MedicationSectionType.MEDICATION_CARD &&
					(medicationListEntryItemState as MedicationCardItemState).medicationCardDetail == medicationCardDetail
			}

			val updatedMedicationSections = medicationListViewState.medicationSections.toMutableList()
			updatedMedicationSections[positionToReplace] = medicationCardItemState
			mutableViewState.value = medicationListViewState.copy(
				medicationSections = updatedMedicationSections,
				goToCartButtonState = getGoToCartButtonState()
			)
		}
	}

	/**
	 * Applies days of supply returned from the edit screen to the first card with the same
	 * rxNumber. Both selections are written into the shared PrescriptionDetails before the card is
	 * rebuilt. No matching card means no change.
	 */
	fun updateMedicationCard(daysOfSupplyData: SelectDaysOfSupplyArguments) {
		val medicationListViewState = getCurrentViewState()
		val matchingItemState = medicationListViewState.medicationSections.firstOrNull { medicationListEntryItemState ->
			medicationListEntryItemState.viewType == MedicationSectionType.MEDICATION_CARD &&
				(medicationListEntryItemState as MedicationCardItemState).medicationCardDetail
					.prescriptionDetails.rxNumber == daysOfSupplyData.rxNumber
		}
		if (matchingItemState is MedicationCardItemState) {
			val prescriptionDetails = matchingItemState.medicationCardDetail.prescriptionDetails
			prescriptionDetails.selectedDaysSupplyForMailable = daysOfSupplyData.selectedDaysOfSupplyForMailable
			prescriptionDetails.selectedDaysSupplyForPickup = daysOfSupplyData.selectedDaysOfSupplyForPickUp
			val updatedItemState = createMedicationCardItem(
				getUpdatedMedicationDetail(
					matchingItemState.medicationCardDetail,
					prescriptionDetails,
					medicationListViewState.medicationListContent
				)
			)
			val positionToReplace = medicationListViewState.medicationSections.indexOfFirst { medicationListEntryItemState ->
				medicationListEntryItemState.viewType == MedicationSectionType.MEDICATION_CARD &&
					(medicationListEntryItemState as MedicationCardItemState).medicationCardDetail
						.prescriptionDetails.rxNumber == daysOfSupplyData.rxNumber
			}
			val updatedMedicationSections = medicationListViewState.medicationSections.toMutableList()
			updatedMedicationSections[positionToReplace] = updatedItemState
			mutableViewState.value = medicationListViewState.copy(
				medicationSections = updatedMedicationSections,
				goToCartButtonState = getGoToCartButtonState()
			)
		}
	}

	/**
	 * Meant for returning to the screen. Nothing happens before the first load has set
	 * selectedProxy. A different proxy in the use case triggers a full load; the same proxy only
	 * refreshes cart state.
	 */
	fun checkIfProxyChanged() {
		val selectedProxy = getCurrentViewState().selectedProxy
		selectedProxy?.also {
			if (it.relationshipId != medicationListUseCase.selectedProxyUser.relationshipId) {
				loadMedicationList()
			} else {
				syncMedicationListWithShoppingCart()
			}
		}
	}

	/**
	 * State is written only when the row exists and is still expanded, which avoids needless
	 * emissions.
	 */
	fun collapseDualChoiceView() {
		val medicationSections = getCurrentViewState().medicationSections.toMutableList()
		val dualChoiceIndex = medicationSections.indexOfFirst { it is DualChoiceItemState }
		if (dualChoiceIndex != -1) {
			val dualChoiceItemState = medicationSections[dualChoiceIndex] as DualChoiceItemState
			if (!dualChoiceItemState.collapseView) {
				medicationSections[dualChoiceIndex] = dualChoiceItemState.copy(collapseView = true)
				mutableViewState.value =
					getCurrentViewState().copy(medicationSections = medicationSections)
			}
		}
	}

	fun onClickOfOrderByCalling() {
		recordOrderByCallClick()
	}

	override fun onHowCopayCalculatedLinkClick() {
		recordCopayCalculatedClick()
		mutableViewEvents.value =
			SingleEvent(MedicationListAction.ShowAllPrescriptions)
	}

	/**
	 * Only prescriptions currently shown as cards are sorted, so an active filter's subset stays
	 * filtered. The RTT decision is carried over from the current state.
	 */
	fun sortMedicationList(sortType: String) {
		val currentViewState = getCurrentViewState()
		val currentPreferences = currentViewState.medicationListUserPreferences
		val updatedPreferences = currentPreferences?.copy(
			selectedSortType = MedicationListFilterAndSortTypes.SelectedSortType(sortType)
		)
		val medicationCardItems = currentViewState.medicationSections.filterIsInstance<MedicationCardItemState>()
		val prescriptionDetailsList = medicationCardItems.map { it.medicationCardDetail.prescriptionDetails }
		applySortPreference(
			preferences = updatedPreferences,
			prescriptionList = prescriptionDetailsList,
			refillReminderPreference = currentViewState.refillReminderPreferenceEnabledForUser,
			showRttBanner = currentViewState.shouldShowRTTBanner
		)
	}

	/**
	 * Opens the sort screen with the active sort, or fill status when none is stored.
	 */
	fun onSortClicked() {
		mutableViewEvents.value =
			SingleEvent(MedicationListAction.GoToSortScreen(getCurrentViewState().medicationListUserPreferences?.selectedSortType?.sortType
				?: SortType.FILL_STATUS.sortType)
			)
	}

	/**
	 * The flow is ended before the finish event, which carries the last status so the caller can
	 * react to it.
	 */
	fun onBackPressed() {
		recordBackButtonClick()
		endMedListFlow()
		mutableViewEvents.value =
			SingleEvent(MedicationListAction.FinishActivity(getCurrentViewState().prescriptionApiStatus))
	}

	fun endMedListFlow() {
		medicationListUseCase.endMedListFlow()
	}

	/**
	 * The filter screen gets the current preferences and the available-to-fill button flag from
	 * the quick filter row, or null for that flag when no such row is shown.
	 */
	fun openFilterMedList() {
		val medicationSections: List<ViewTypeItem> =
			getCurrentViewState().medicationSections
		val quickFilterSection: QuickFilterItemState? =
			medicationSections.filterIsInstance<QuickFilterItemState>()
				.firstOrNull()
		val isShowAvailableToFillButton = quickFilterSection?.showAvailableToFillButton
		mutableViewEvents.value =
			SingleEvent(
				MedicationListAction.ShowFilterMedList(
					getCurrentViewState().medicationListUserPreferences,
					isShowAvailableToFillButton
				)
			)
	}

	/**
	 * The dismissed flag is stored first so the snack bar analytics methods below pick the "if you
	 * change your mind" labels. The dismissal date and count are persisted before the banner row
	 * is replaced.
	 */
	fun onNoThanksButtonClicked() {
		mutableViewState.value = getCurrentViewState().copy(
			isPharmacyNotificationsBannerDismissed = true
		)
		recordNoThanksClick()
		medicationListUseCase.setPharmacyBannerDismissedDateAndCount()
		removeNotificationsBanner()
		showNotificationsSnackBar(true)
	}

	/**
	 * Loading is shown while the request runs. Only a Success result leads to a refresh and snack
	 * bar; any other result or an error just removes the banner, with no snack bar.
	 */
	fun turnOnPharmacyNotifications() {
		recordTurnOnClick()
		disposables.add(
			medicationListUseCase.turnOnPharmacyNotifications().iOSubscribeMainThreadObserve()
				.doOnSubscribe {
					mutableViewState.value = getCurrentViewState().copy(isLoading = true)
				}.subscribe(
					{ result ->
						if (result is DataResult.Success) {
							refreshAfterNotificationsEnabled()
						} else {
							removeNotificationsBanner()
						}
					},
					{
						removeNotificationsBanner()
					}
				)
		)
	}

	fun setPharmacyLandingDualChoiceSeen() {
		medicationListUseCase.setPharmacyLandingDualChoiceSeen()
	}

	/**
	 * Fire-and-forget: the result is ignored and an error is only logged at debug level.
	 */
	fun checkForDefaultAddressState() {
		disposables.add(
			medicationListUseCase.checkForDefaultAddressState().doOnError {
				logger.d("Core:BitmapUtil", "State not changed, Don't trigger eligibility api")
			}.iOSubscribeMainThreadObserve().subscribe()
		)
	}

	/**
	 * The tap time is taken first and persisted only when an RTT row was actually removed. The
	 * flag passed is false when isBannerDismissedThirtyDaysBack reports true, and true otherwise.
	 */
	fun onReminderToTakeTakeBannerCloseClicked() {
		recordRemindersBannerClose()
		val time = Calendar.getInstance().timeInMillis
		val medicationSections = getCurrentViewState().medicationSections.toMutableList()
		val indexToRemove =
			medicationSections.indexOfFirst { it is RemindersToTakeBannerItemState }
		if (indexToRemove != -1) {
			medicationSections.removeAt(indexToRemove)
			mutableViewState.value =
				getCurrentViewState().copy(medicationSections = medicationSections)
			if (isReminderBannerDismissed()) {
				medicationListUseCase.setReminderToTakeBannerDismissedAndDateForMedication(
					time,
					false
				)
			} else {
				medicationListUseCase.setReminderToTakeBannerDismissedAndDateForMedication(
					time,
					true
				)
			}
		}
	}

	private fun createMedicationCardItem(medicationCardDetail: MedicationCardDetail) =
		MedicationCardItemState(medicationCardDetail)

	private fun isReminderBannerDismissed() = medicationListUseCase.isBannerDismissedThirtyDaysBack()

	/**
	 * A null link is ignored; otherwise the browser opens with the given value.
	 */
	override fun onTrackingLinkClick(urlValue: String?) {
		urlValue?.also {
			mutableViewEvents.value = SingleEvent(MedicationListAction.ShowBrowser(it))
		}
	}

	/**
	 * The label depends on isPharmacyNotificationsBannerDismissed, which this class sets to true
	 * only in onNoThanksButtonClicked.
	 */
	fun recordSnackBarLinkClicked() {
		analyticsManager.recordClickEvent(
			if (getCurrentViewState().isPharmacyNotificationsBannerDismissed) {
				"pharmacy:medication list:snackbar rx notifications - if you change your mind:profile & settings"
			} else {
				"pharmacy:medication list:snackbar rx notifications - turned on:profile & settings"
			}
		)
	}

	fun recordSnackBarDismissEvent() {
		analyticsManager.recordClickEvent(
			if (getCurrentViewState().isPharmacyNotificationsBannerDismissed) {
				"pharmacy:medication list:snackbar rx notifications - if you change your mind:close"
			} else {
				"pharmacy:medication list:snackbar rx notifications - turned on:close"
			}
		)
	}

	private fun recordTurnOnClick() {
		analyticsManager.recordClickEvent("pharmacy:medication list:notifications awareness banner:turn on")
	}

	private fun recordNoThanksClick() {
		analyticsManager.recordClickEvent("pharmacy:medication list:notifications awareness banner:no thanks")
	}

	/**
	 * Event name and linkInfo_name are the same string, and linkInfo_tap is always "1";
	 * rx_banner_impression names the banner.
	 */
	private fun recordBannerEvent(linkInfoName: String, rxBannerImpression: String) {
		val impressionEventMap = hashMapOf<String, String>().apply {
			put("linkInfo_name", linkInfoName)
			put("linkInfo_tap", "1")
			put("rx_banner_impression", rxBannerImpression)
		}
		analyticsManager.recordEvent(linkInfoName, impressionEventMap)
	}

	private fun recordNeverMissRefillImpression() {
		recordBannerEvent(
			linkInfoName = "pharmacy:medication list:notifications awareness banner:never miss another refill:impression",
			rxBannerImpression = "pharmacy notifications:prescriptions L1:never miss another refill banner"
		)
	}

	private fun recordRemindersBannerClose() {
		val analyticsData = hashMapOf(
			"linkInfo_name" to "pharmacy notifications:medication list:reminders to take banner:close",
			"linkInfo_tap" to "1"
		)
		analyticsManager.recordEvent(
			"pharmacy notifications:medication list:reminders to take banner:close",
			analyticsData
		)
	}

	@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
	fun recordReminderToTakeBannerVisibilityEvent() {
		val analyticsData = hashMapOf(
			"linkInfo_name" to "pharmacy:medication list:reminders to take banner:impression",
			"linkInfo_tap" to "1"
		)
		analyticsManager.recordEvent(
			"pharmacy:medication list:reminders to take banner:impression",
			analyticsData
		)
	}

	private fun recordAutoRefillBannerImpression() {
		recordBannerEvent(
			linkInfoName = "pharmacy:medication list:auto refill is now on banner:impression",
			rxBannerImpression = "pharmacy notifications:medication list:auto refill is now on banner"
		)
	}

	/**
	 * Recorded as a screen view rather than as an event, with the same key layout as the other
	 * banner impressions.
	 */
	fun recordEligibleForAutoRefillVisibleImpression() {
		val analyticsData = hashMapOf(
			"linkInfo_name" to "pharmacy:medication list:auto refill eligible badge:impression",
			"linkInfo_tap" to "1",
			"rx_banner_impression" to "pharmacy notifications:medication list:auto refill eligible badge"
		)
		analyticsManager.recordScreenView(
			"pharmacy:medication list:auto refill eligible badge:impression",
			analyticsData
		)
	}

	/**
	 * At most one impression per call, however many prescriptions qualify.
	 * addItemStatesForMedicationSections calls this on every build of loaded data, including
	 * re-sorts and image updates.
	 */
	private fun recordAutoRefillEligibleImpression(medListState: MedicationsListData) {
		val hasEligiblePrescription = medListState.prescriptionDetailsList.any {
			medicationListUseCase.isEligibleForAutoRefill(it, medListState.autoRefillStatus)
		}
		if (hasEligiblePrescription) {
			recordEligibleForAutoRefillVisibleImpression()
		}
	}

	private fun recordTransferredBadgeImpression() {
		analyticsManager.recordClickEvent("pharmacy:medication list:transferred rx badge impression")
	}

	fun recordBackButtonClick() {
		val analyticsData = hashMapOf(
			"linkInfo_name" to "pharmacy:medication list:back",
			"linkInfo_tap" to "1"
		)
		analyticsManager.recordEvent("pharmacy:medication list:back", analyticsData)
	}

	/**
	 * The use case builds the base map, and the proxyswitch label is added before the event is
	 * sent.
	 */
	private fun recordAddToCartClick(medicationCardDetail: MedicationCardDetail) {
		val analyticsData = medicationListUseCase.getAddToCartButtonClickAnalyticsData(
			"pharmacy:med list:add to cart",
			medicationCardDetail.prescriptionDetails
		)
		analyticsData["proxyswitch"] = getProxyAnalyticsLabel()
		analyticsManager.recordEvent("pharmacy:med list:add to cart", analyticsData)
	}

	private fun recordAutoRefillDetailsClick() {
		analyticsManager.recordClickEvent("pharmacy:medication list:auto refill prescription details")
	}

	private fun recordAvailableToFillFilterClick() {
		val analyticsData = hashMapOf(
			"linkInfo_name" to "pharmacy:med list:filter:available to fill",
			"linkInfo_tap" to "1",
			"proxyswitch" to getProxyAnalyticsLabel()
		)
		analyticsManager.recordEvent("pharmacy:med list:filter:available to fill", analyticsData)
	}

	private fun recordChooseProxyClick() {
		val analyticsData = hashMapOf(
			"linkInfo_name" to "pharmacy:med list:choose proxy",
			"linkInfo_tap" to "1",
			"proxyswitch" to getProxyAnalyticsLabel()
		)
		analyticsManager.recordEvent("pharmacy:med list:choose proxy", analyticsData)
	}

	private fun recordEditQuantitiesClick() {
		val analyticsData = hashMapOf(
			"linkInfo_name" to "pharmacy:medication list:click edit quantities",
			"linkInfo_tap" to "1"
		)
		analyticsManager.recordEvent("pharmacy:medication list:click edit quantities", analyticsData)
	}

	private fun recordOrderByCallClick() {
		val analyticsData = mutableMapOf(
			"linkInfo_name" to "pharmacy:medication list:click to call",
			"linkInfo_tap" to "1"
		)
		analyticsManager.recordEvent("pharmacy:medication list:click to call", analyticsData)
	}

	private fun recordCopayCalculatedClick() {
		analyticsManager.recordClickEvent("pharmacy:medication list:how copay is calculated")
	}

	private fun recordLearnMoreClick() {
		val analyticsData = mutableMapOf(
			"linkInfo_name" to "pharmacy:medication list:error message:learn more",
			"linkInfo_tap" to "1"
		)
		analyticsManager.recordEvent("pharmacy:medication list:error message:learn more", analyticsData)
	}

	private fun recordOrderByRxNumberClick() {
		val analyticsData = hashMapOf(
			"linkInfo_name" to "pharmacy:medication list:order by rx number",
			"linkInfo_tap" to "1"
		)
		analyticsManager.recordEvent("pharmacy:medication list:order by rx number", analyticsData)
	}

	private fun recordPrescriptionDetailClick() {
		val analyticsData = hashMapOf(
			"linkInfo_name" to "pharmacy:med list:prescription detail",
			"linkInfo_tap" to "1",
			"proxyswitch" to getProxyAnalyticsLabel()
		)
		analyticsManager.recordEvent("pharmacy:med list:prescription detail", analyticsData)
	}

	private fun recordRecentTransfersClick() {
		analyticsManager.recordClickEvent("pharmacy:medication list:view recent rx transfers:at the bottom")
	}

	private fun recordTeenRestrictedError() {
		val analyticsData = hashMapOf(
			"linkInfo_name" to "pharmacy:teen restricted view:error message",
			"linkInfo_tap" to "1",
			"pharmacy_errorname" to "pharmacy:teen restricted view:error message"
		)
		analyticsManager.recordEvent("pharmacy:teen restricted view:error message", analyticsData)
	}

	// Counts the prescriptions by the way their cost could be calculated
	private fun recordCostCalculationEvent(result: MedicationListDataType?) {
		if (result !is MedicationsListData) {
			return
		}
		val prescriptionDetailsList = result.prescriptionDetailsList
		// Worked example: 10 prescriptions, 4 with an "Approved" fill option and 3 more that use
		// the last copay with a valid copay, give costCalculationUnabletoRetrieveCost = 10 - (4 +
		// 3) = 3.
		val costEstimateCount = prescriptionDetailsList.filter {
			isCostEstimateApproved(it.fillOptions, it.isMailable)
		}.size
		// Last-copay candidates are those flagged to use the last copay, legacy trail claims, or a
		// "Denied" estimate; each must also have a copay and a last sold date.
		val lastCopayCount = prescriptionDetailsList.filter {
			(it.isUseLastCopay || it.isLegacyTrailClaims || isCostEstimateDenied(it.fillOptions, it.isMailable)) &&
				hasValidCopay(it.coPayAmount, it.lastSoldDate)
		}.size
		val unableToRetrieveCostCount = prescriptionDetailsList.size - (costEstimateCount + lastCopayCount)
		val analyticsData = hashMapOf(
			"costCalculationCostEstimate" to costEstimateCount.toString(),
			"costCalculationLastCopay" to lastCopayCount.toString(),
			"costCalculationUnabletoRetrieveCost" to unableToRetrieveCostCount.toString()
		)
		analyticsManager.recordEvent("pharmacy:medication list", analyticsData)
	}

	/**
	 * Both values must pass isNotKpBlank and the amount must parse to zero or more. For example,
	 * "12.50" with a sold date passes, and "-1" fails.
	 */
	private fun hasValidCopay(coPayAmount: String?, lastSoldDate: String?): Boolean {
		return coPayAmount.isNotKpBlank() && lastSoldDate.isNotKpBlank() &&
			coPayAmount!!.toDouble() >= 0.0
	}

	/**
	 * Uses the "M" fill option when mailable, otherwise "L". No fill options, no matching option,
	 * or any other status gives false.
	 */
	private fun isCostEstimateApproved(fillOptions: List<FillOptions>?, isMailable: Boolean): Boolean {
		val copayStatus = if (fillOptions != null) {
			getFillOption(fillOptions, if (isMailable) "M" else "L")?.copaysttsdtl
		} else {
			null
		}
		return copayStatus == "Approved"
	}

	private fun isCostEstimateDenied(fillOptions: List<FillOptions>?, isMailable: Boolean): Boolean {
		val copayStatus = if (fillOptions != null) {
			getFillOption(fillOptions, if (isMailable) "M" else "L")?.copaysttsdtl
		} else {
			null
		}
		return copayStatus == "Denied"
	}

	/**
	 * Returns the first option whose delivery method matches, or null.
	 */
	private fun getFillOption(fillOptions: List<FillOptions>?, deliveryMethod: String): FillOptions? {
		return fillOptions?.firstOrNull { it.deliveryMethod == deliveryMethod }
	}

	/**
	 * The use case applies the cart change and returns the resulting dialog event. Analytics are
	 * recorded before the outcome is handled. When AFC cost is enabled, the trail-claims init runs
	 * only for legacy trail claims; without AFC cost it always runs. Its argument is the negated
	 * presentInCart.
	 */
	override fun updateShoppingCart(medicationCardDetail: MedicationCardDetail) {
		val action = medicationListUseCase.updateCart(medicationCardDetail.presentInCart, medicationCardDetail.prescriptionDetails)
		recordAddToCartClick(medicationCardDetail)
		if (medicationCardDetail.prescriptionDetails.isAfcCostEnabled) {
			if (medicationCardDetail.prescriptionDetails.isLegacyTrailClaims) {
				startTrailClaimsInit(!medicationCardDetail.presentInCart)
			} else {
				logger.d(TAG, "AfcCost is enabled but legacyTrailClaim is false")
			}
		} else {
			startTrailClaimsInit(!medicationCardDetail.presentInCart)
		}

		when (action) {
			// Access denied only dismisses the dialog; the card stays as it was.
			PrescriptionDialogEvent.ACCESS_DENIED -> {
				mutableViewEvents.value = SingleEvent(MedicationListAction.DismissDialog)
			}

			PrescriptionDialogEvent.SHOPPING_CART_FULL -> {
				showCartFullMessage()
			}

			else -> {
				// Any other event, ADD_TO_CART or not, updates the card through
				// handleAddToCartEvent.
				handleAddToCartEvent(action, medicationCardDetail)
			}
		}
	}

	/**
	 * Fire-and-forget: the use case decides whether a call is needed, and the result is not
	 * observed.
	 */
	private fun startTrailClaimsInit(shouldShowTrailClaims: Boolean) {
		disposables.add(
			medicationListUseCase.startTrailClaimsInitCallIfRequired(shouldShowTrailClaims)
				.iOSubscribeMainThreadObserve().subscribe()
		)
	}

	/**
	 * The minimum age is inserted into the privacy text through getAemFormatData, and the title
	 * and close text are passed as they are.
	 */
	fun onLearnMoreSpanClick() {
		recordLearnMoreClick()
		val teenContent = getCurrentViewState().medicationListContent

		val teenPrivacyLawsState =
			TeenPrivacyLawState(
				closeButtonTitle = teenContent?.closeButtonTitle,
				teenPrivacyLawsTitle = teenContent?.teenPrivacyLawsTitle,
				teenPrivacyLawsText = getAemFormatData(
					teenContent?.teenPrivacyLawsText,
					listOf(teenContent?.teenMinimumAge)
				)
			)

		mutableViewEvents.value =
			SingleEvent(
				MedicationListAction.LaunchTeenPrivacyScreen(teenPrivacyLawsState)
			)
	}

	private fun markRecentTransfersClick() {
		recordRecentTransfersClick()
		mutableViewEvents.value =
			SingleEvent(
				MedicationListAction.LaunchRecentRxTransfers(
					recentlyTransferredMessageIds = medicationListUseCase.getRecentlyTransferredMessageIds()
				)
			)
	}

	/**
	 * Toggles the available-to-fill filter. For example, a current value of true refreshes with it
	 * off. The chosen sort, or fill status when none is stored, and any doctors filter are kept.
	 * Without stored preferences, new ones are built with only the filter and sort.
	 */
	fun onAvailableToFillClicked() {
		recordAvailableToFillFilterClick()
		val currentViewState = getCurrentViewState()
		val showOnlyAvailableToFillSelected =
			currentViewState.medicationListUserPreferences?.refillablePrescriptionsFilter?.showOnlyAvailableToFillPrescriptions ?: false
		val filter = refillablePrescriptionsFilter(!showOnlyAvailableToFillSelected)
		val sortType = createSelectedSortType(
			currentViewState.medicationListUserPreferences?.selectedSortType?.sortType
				?: SortType.FILL_STATUS.sortType
		)
		val preferences = currentViewState.medicationListUserPreferences?.copy(
			refillablePrescriptionsFilter = filter,
			selectedSortType = sortType
		) ?: MedicationListUserPreferences(
			refillablePrescriptionsFilter = filter,
			selectedSortType = sortType
		)
		refreshMedicationList(preferences = preferences)
	}

	/**
	 * The accessibility label joins title, description and ADA text with spaces. Without content a
	 * default item is returned.
	 */
	private fun createFindByRxItem(medicationListContent: MedicationListContent?): ViewTypeItem {
		return if (medicationListContent != null) {
			FindRxItemState(
				title = getValidAemContent(medicationListContent.findByRxTitle),
				subTitle = getValidAemContent(medicationListContent.findByRxDescription),
				accessLabel = getValidAemContent(medicationListContent.findByRxTitle) + " " +
						getValidAemContent(medicationListContent.findByRxDescription) + " " +
						getValidAemContent(medicationListContent.findByRxADA)
			)
		} else {
			FindRxItemState()
		}
	}

	private fun createFindByRxHeaderItem(medicationListContent: MedicationListContent?): ViewTypeItem {
		return HeaderItemState(
			label = getValidAemContent(medicationListContent?.findByRxHeader)
		)
	}

	/**
	 * Without the refills entitlement only the dialog is dismissed. With it, the med-list flow
	 * flag is set at once, while the search screen opens later and only if the async check
	 * succeeds.
	 */
	fun openFindRxNumberScreen() {
		if (hasPharmacyEntitlement()) {
			launchOrderByRxScreen()
			markMedListFlow()
		} else {
			mutableViewEvents.value = SingleEvent(MedicationListAction.DismissDialog)
		}
	}

	fun onOrderByRxButtonClick() {
		openFindRxNumberScreen()
	}

	/**
	 * Only a Success carrying true opens the search and records the click; other results and
	 * errors do nothing.
	 */
	private fun launchOrderByRxScreen() {
		disposables.add(
			medicationListUseCase.isLaunchNewOrderByRxScreen()
				.iOSubscribeMainThreadObserve()
				.subscribe({ result ->
					if (result is DataResult.Success && result.data as Boolean) {
						recordOrderByRxNumberClick()
						mutableViewEvents.value = SingleEvent(MedicationListAction.OpenSearch)
					}
				}, {})
		)
	}

	private fun markMedListFlow() {
		medicationListUseCase.setIsMedListFlow()
	}

	/**
	 * The event list is the five codes joined with commas. getRxsAnalyticsData builds the rest
	 * from the given state, which may be null.
	 */
	private fun recordScreenView(result: MedicationListDataType? = null) {
		val analyticsData = getRxsAnalyticsData(
			result,
			PharmacyOCEvents.EVENT_583.event + "," + PharmacyOCEvents.EVENT_584.event + "," +
				PharmacyOCEvents.EVENT_624.event + "," + PharmacyOCEvents.EVENT_626.event + "," +
				PharmacyOCEvents.EVENT_625.event
		)

		analyticsManager.recordScreenView("medication list", analyticsData)
	}

	/**
	 * Counts the prescriptions whose canOrderRx is true; any other state counts 0.
	 */
	private fun countOrderableRx(result: MedicationListDataType?): Int {
		return if (result is MedicationsListData) {
			result.prescriptionDetailsList.count { it.canOrderRx() }
		} else {
			0
		}
	}

	private fun createRecentTransfersItem(medicationListContent: MedicationListContent?): ViewTypeItem {
		return if (medicationListContent != null) {
			TransferRxItemState(
				title = getValidAemContent(medicationListContent.recentRxTransfersTitle),
				subTitle = getValidAemContent(medicationListContent.recentRxTransfersDescription),
				accessLabel = getValidAemContent(medicationListContent.recentRxTransfersTitle) + " " +
						getValidAemContent(medicationListContent.recentRxTransfersDescription) + " " +
						getValidAemContent(medicationListContent.recentRxTransfersADA)
			)
		} else {
			TransferRxItemState()
		}
	}

	private fun createViewAllItem(medicationListContent: MedicationListContent?): ViewTypeItem {
		return if (medicationListContent != null) {
			ViewAllMedsItemState(
				title = medicationListContent.viewAllMedicationsTitle,
				subTitle = medicationListContent.viewAllMedicationsDescription,
				accessLabel = medicationListContent.viewAllMedicationsTitle
			)
		} else {
			ViewAllMedsItemState()
		}
	}

	/**
	 * Row order is: auto-refill status banner, proxy picker, notifications banner, RTT banner,
	 * dual choice, content rows, then the bottom rows from buildHeaderSections. Building has side
	 * effects: analytics events, clearing the auto-refill flag and possibly writing the
	 * notifications impression flag to state.
	 */
	fun buildMedicationListItems(
		result: MedicationListDataType? = null,
		preferences: MedicationListUserPreferences? = null
	): List<ViewTypeItem> {
		val medicationListItems = mutableListOf<ViewTypeItem>()
		val medicationListViewState = getCurrentViewState()
		val medicationListContent = medicationListViewState.medicationListContent

		val showPharmacyNotificationsBanner = shouldShowPharmacyNotificationsBanner(result)
		// Read straight from viewState and cleared in place on the state object, so the banner
		// appears in one build only. States copied from this object afterwards carry false.
		val autoRefillStatus = viewState.value?.wantToShowAutoRefillStatusBanner
		if (autoRefillStatus != null && autoRefillStatus) {
			recordAutoRefillBannerImpression()
			medicationListItems.add(createAutoRefillAlertItem(medicationListContent))
			viewState.value?.wantToShowAutoRefillStatusBanner = false
		}
		// The picker is shown only when the use case lists more than one proxy user.
		if (medicationListUseCase.proxyUsersList.size > 1) {
			medicationListItems.add(
				createProxyPickerItem(medicationListUseCase.selectedProxyUser, medicationListContent)
			)
		}

		addNotificationsBanner(medicationListItems, showPharmacyNotificationsBanner)
		// Add the Reminder To Take Banner view
		if (!showPharmacyNotificationsBanner && result is MedicationsListData && result.showRTTBanner == true
		) {
			recordReminderToTakeBannerVisibilityEvent()
			medicationListItems.add(createRttBanner(medicationListContent))
		}
		if (medicationListUseCase.isDualChoiceEnabled) {
			medicationListItems.add(createDualChoiceItem())
		}
		// Content rows come before the find-by-Rx and transfer rows.
		medicationListItems.addAll(addItemStatesForMedicationSections(result, preferences))
		medicationListItems.addAll(buildHeaderSections(result, preferences))
		return medicationListItems
	}

	/**
	 * The impression is guarded by a flag stored in state, so later rebuilds skip it while that
	 * flag stays true. The flag is written immediately, before the caller publishes its own state.
	 */
	private fun addNotificationsBanner(
		medicationListItems: MutableList<ViewTypeItem>,
		showPharmacyNotificationsBanner: Boolean
	) {
		if (showPharmacyNotificationsBanner) {
			val pharmacyNotificationsBannerAemContent = medicationListUseCase.getPharmacyNotificationsBannerAemContent()
			medicationListItems.add(
				PharmacyNotificationBannerItemState(
					title = pharmacyNotificationsBannerAemContent?.title,
					subTitle = pharmacyNotificationsBannerAemContent?.subTitle,
					turnOnPharmacyNotificationButtonTitle = pharmacyNotificationsBannerAemContent?.buttonTitle,
					closeActionAccessLabel = pharmacyNotificationsBannerAemContent?.closeAccessLabel,
					noThanksButtonTitle = pharmacyNotificationsBannerAemContent?.noThanksButtonTitle
				)
			)

			val currentViewState = getCurrentViewState()
			if (!currentViewState.pharmacyNotificationBannerAnalyticsEventTriggered) {
				recordNeverMissRefillImpression()
				mutableViewState.value = currentViewState.copy(
					pharmacyNotificationBannerAnalyticsEventTriggered = true
				)
			}
		}
	}

	/**
	 * Maps each list state to its content rows. ErrorState shows the teen row. NoDataState adds no
	 * row, emits RetryLoad and records the teen-restricted error. LoadingState shows the
	 * no-prescriptions row. InitialState shows the AFC error row and EmptyState the not-entitled
	 * row. Any other value, null included, is only logged.
	 */
	private fun addItemStatesForMedicationSections(
		medListState: MedicationListDataType?,
		preferences: MedicationListUserPreferences?
	): List<ViewTypeItem> {
		val medicationSectionItems = mutableListOf<ViewTypeItem>()
		val medicationListViewState = getCurrentViewState()
		val medicationListContent = medicationListViewState.medicationListContent
		// the content items depend on the type of the loaded data
		when (medListState) {
			is MedicationListDataType.ErrorState -> {
				medicationSectionItems.add(createTeenItem(medicationListContent))
			}

			is MedicationListDataType.NoDataState -> {
				mutableViewEvents.value =
					SingleEvent(MedicationListAction.RetryLoad)
				recordTeenRestrictedError()
			}

			is MedicationListDataType.LoadingState -> {
				medicationSectionItems.add(createNoPrescriptionItem())
			}

			is MedicationsListData -> {
				addPrescriptionItems(
					medicationSectionItems,
					medListState,
					medicationListContent,
					preferences,
					medicationListViewState
				)
				recordAutoRefillEligibleImpression(medListState)
			}

			is MedicationListDataType.InitialState -> {
				medicationSectionItems.add(createAfcErrorItem(medicationListContent))
			}

			is MedicationListDataType.EmptyState -> {
				medicationSectionItems.add(
					createNotEntitledItem(medicationListContent)
				)
			}

			else -> logger.e(TAG, "Unknown screen state $medListState")
		}
		return medicationSectionItems
	}

	/**
	 * The screen view is recorded once per load while screenLoadEventTriggered is false. Filtered
	 * results always get the quick filter row, and an empty filtered result adds a no-result row.
	 * An empty unfiltered list gets only the no-prescriptions row, without filter controls.
	 */
	private fun addPrescriptionItems(
		medicationSectionItems: MutableList<ViewTypeItem>,
		medListState: MedicationsListData,
		medicationListContent: MedicationListContent?,
		preferences: MedicationListUserPreferences?,
		medicationListViewState: MedicationListViewState
	): Boolean {
		val orderableRx = countOrderableRx(medListState)
		if (!medicationListViewState.screenLoadEventTriggered) {
			recordScreenView(medListState)
		}
		if (medListState.prescriptionDetailsList.any { it.recentlyTransferred }) {
			recordTransferredBadgeImpression()
		}
		// Filtered builds decide the reset option from the count stored at full load. For example,
		// a count of 5 keeps the option even when the filtered list is empty.
		return if (medListState.filteredData) {
			if (medListState.prescriptionDetailsList.isEmpty()) {
				medicationSectionItems.add(
					createFilterHeaderItem(
						medicationListContent = medicationListContent,
						orderableRx = orderableRx,
						preferences = preferences,
						showResetFilter = medicationListViewState.refillablePrescriptionsCount > 0
					)
				)
				medicationSectionItems.add(createNoResultItem())
			} else {
				medicationSectionItems.add(
					createFilterHeaderItem(
						medicationListContent = medicationListContent,
						orderableRx = orderableRx,
						preferences = preferences,
						showResetFilter = medicationListViewState.refillablePrescriptionsCount > 0
					)
				)
				medicationSectionItems.add(createPrescriptionsHeading(medicationListContent))
				medicationSectionItems.addAll(
					createMedicationCardItems(
						medicationListContent,
						medListState.prescriptionDetailsList,
						medListState.autoRefillStatus,
						medListState.autoRefillEntitlement
					)
				)
			}
		} else {
			if (medListState.prescriptionDetailsList.isEmpty()) {
				medicationSectionItems.add(createNoPrescriptionItem())
			} else {
				// Unfiltered builds decide it from this list: at least one orderable prescription
				// offers the option.
				medicationSectionItems.add(
					createFilterHeaderItem(
						medicationListContent = medicationListContent,
						orderableRx = orderableRx,
						preferences = preferences,
						showResetFilter = orderableRx > 0
					)
				)
				medicationSectionItems.add(createPrescriptionsHeading(medicationListContent))
				medicationSectionItems.addAll(
					createMedicationCardItems(
						medicationListContent,
						medListState.prescriptionDetailsList,
						medListState.autoRefillStatus,
						medListState.autoRefillEntitlement
					)
				)
			}
		}
	}

	/**
	 * Builds the quick filter row. For example, available-to-fill on plus doctors ["A"] gives a
	 * count of 2, so filterLabel and newFilterSelectedADA are formatted with "2". With no filters,
	 * noFilterLabel is formatted with "0". The orderable count fills the available-to-fill text
	 * and its ADA label.
	 */
	private fun createFilterHeaderItem(
		medicationListContent: MedicationListContent?,
		orderableRx: Int,
		preferences: MedicationListUserPreferences?,
		showResetFilter: Boolean
	): ViewTypeItem {
		if (medicationListContent == null) {
			return QuickFilterItemState()
		}
		val showOnlyAvailableToFill =
			preferences?.refillablePrescriptionsFilter?.showOnlyAvailableToFillPrescriptions ?: false
		val sortType = preferences?.selectedSortType?.sortType ?: SortType.FILL_STATUS.sortType
		val (sortLabel, sortAccessLabel) = getSortLabels(sortType)
		val doctors = preferences?.prescribedByDoctors?.doctors
		val availableToFillAccessLabel = getAemFormatData(
			if (showOnlyAvailableToFill) {
				medicationListContent.newAvailableToFillSelectedADA
			} else {
				medicationListContent.newAvailableToFillNotSelectedADA
			},
			listOf(orderableRx.toString())
		)
		val filterCount = getFilterCount(showOnlyAvailableToFill, doctors)
		val filterCountArguments = listOf(filterCount.toString())
		val (filterLabel, filterAccessLabel) = if (filterCount > 0) {
			Pair(medicationListContent.filterLabel, medicationListContent.newFilterSelectedADA)
		} else {
			Pair(medicationListContent.noFilterLabel, medicationListContent.newFilterNotSelectedADA)
		}
		val filterText = getAemFormatData(getValidAemContent(filterLabel), filterCountArguments)
		val availableToFillText = getAemFormatData(
			getValidAemContent(medicationListContent.availableToFillLabel),
			listOf(orderableRx.toString())
		)
		val filterContentDescription = getAemFormatData(getValidAemContent(filterAccessLabel), filterCountArguments)
		// Applied here means non-null prescribedByDoctors, which can differ from the count when
		// the doctor list is empty.
		val isFilterApplied = showOnlyAvailableToFill || preferences?.prescribedByDoctors != null
		// Arguments are positional, so their order must follow the QuickFilterItemState
		// constructor.
		return QuickFilterItemState(
			filterText,
			filterContentDescription,
			sortLabel,
			sortAccessLabel,
			availableToFillText,
			getValidAemContent(availableToFillAccessLabel),
			showOnlyAvailableToFill,
			showResetFilter,
			false,
			medicationListContent.viewAll,
			medicationListContent.viewAllMedicationsTitle,
			isFilterApplied
		)
	}

	// One for the available to fill filter and one for a doctors filter
	private fun getFilterCount(showOnlyAvailableToFill: Boolean, doctors: List<String>?): Int {
		val filterCount = if (showOnlyAvailableToFill) 1 else 0
		// A null or empty doctors list adds nothing. For example, available-to-fill on with no
		// doctors gives 1.
		return if (!doctors.isNullOrEmpty()) filterCount + 1 else filterCount
	}

	/**
	 * Reads content from the use case on each call rather than from the view state.
	 */
	private fun createNoResultItem(): ViewTypeItem {
		val medicationListContent = medicationListUseCase.getMedicationListContent()

		val label = getValidAemContent(medicationListContent?.noResultLabel)
		val noResultDescription = getValidAemContent(medicationListContent?.noResultDesc)

		return NoResultPrescriptionsItemState(
			label = label,
			description = noResultDescription
		)
	}

	private fun createNoPrescriptionItem(): ViewTypeItem {
		val medicationListContent = medicationListUseCase.getMedicationListContent()

		val label = getValidAemContent(medicationListContent?.noPrescriptionLabel)
		val noPrescriptionDescription = getValidAemContent(medicationListContent?.noPrescriptionDesc)

		return NoPrescriptionsItemState(
			label = label,
			description = noPrescriptionDescription
		)
	}

	private fun createNotEntitledItem(content: MedicationListContent?): ViewTypeItem {
		val notEntitledLabel = getValidAemContent(content?.notEntitledLabel)
		return NotEntitledItemState(notEntitledLabel)
	}

	private fun createRttBanner(content: MedicationListContent?): ViewTypeItem {
		return RemindersToTakeBannerItemState(
			title = content?.rttBannerTitle,
			subTitle = content?.rttBannerSubTitle,
			closeActionAccessLabel = content?.rttBannerAccessLabel,
			buttonTextToEnRollRefill = content?.rttBannerChevronAccessLabel
		)
	}

	private fun createDualChoiceItem(): ViewTypeItem {
		return DualChoiceItemState(
			dualChoiceMessageModel = medicationListUseCase.getDualChoiceContent(),
			isDualChoiceViewSeen = medicationListUseCase.isPharmacyDualChoiceViewSeen
		)
	}

	private fun createTeenItem(content: MedicationListContent?) =
		TeenItemState(
			label = getValidAemContent(content?.teenLabel),
			orderByRxButtonTitle = getValidAemContent(content?.orderByRxButtonTitle),
			orderByRxDescription = getValidAemContent(content?.orderByRxDescription),
			orderByRxTitleADA = getValidAemContent(content?.orderByRxTitleADA),
			teenWarningMessage = getValidAemContent(content?.teenWarningMessage),
			learnMoreHyperLink = getValidAemContent(content?.learnMoreHyperLink),
			teenFooter = getValidAemContent(content?.teenFooter),
			attentionADA = getValidAemContent(content?.attentionADA),
			learnMoreADA = getValidAemContent(content?.learnMoreADA),
			alternateGuidanceImageADA = getValidAemContent(content?.alternateGuidanceImageADA),
			teenHintImageADA = getValidAemContent(content?.teenHintImageADA)
		)

	private fun createPrescriptionsHeading(content: MedicationListContent?) =
		HeaderItemState(
			label = content?.prescriptionsHeading
		)

	/**
	 * The profile check runs once per build, while tracking info, auto-refill eligibility and the
	 * entitlement check are evaluated for each prescription, in list order.
	 */
	private fun createMedicationCardItems(
		content: MedicationListContent?,
		prescriptions: List<PrescriptionDetails>,
		autoRefillList: List<AutoRefillLocalModel>,
		autoRefillEntitlement: Boolean
	): List<ViewTypeItem> {
		val isGetProfileApiSuccess = medicationListUseCase.isGetProfileAPISuccess()
		return prescriptions.map { prescriptionDetails ->
			val trackingInfo = medicationListUseCase.getTrackingInfo(prescriptionDetails)
			val isEligibleForAutoRefill = medicationListUseCase.isEligibleForAutoRefill(
				prescriptionDetails,
				autoRefillList
			)
			createMedicationCardItem(
				prescriptionDetails.getMedicationCardDetail(
					trackingInfo,
					content,
					autoRefillList,
					autoRefillEntitlement,
					isGetProfileApiSuccess,
					logger,
					isEligibleForAutoRefill,
					isEntitledForNPMOOAndAFCCostNPMOO(entitlementsManager, featureAccessManager)
				)
			)
		}
	}

	private fun createProxyPickerItem(
		selectedProxy: Proxy,
		content: MedicationListContent?
	) : ViewTypeItem {
		// The accessibility text is the proxy name followed by the proxypickerADA content.
		val proxyPickerAccessibility = "${selectedProxy.name} ${getValidAemContent(content?.proxypickerADA)}"
		val proxyPickerData = ProxyPickerData(
			selectedProxy.name,
			proxyPickerAccessibility
		)
		return ProxySwitcherItemState(proxyUser = selectedProxy, proxyPickerData = proxyPickerData)
	}

	private fun createAutoRefillAlertItem(medicationListContent: MedicationListContent?): ViewTypeItem{
		return AutoRefillStatusBannerItemState(
			title = medicationListContent?.autoRefillTurnedOnAlertTitle,
			subTitle = medicationListContent?.autoRefillTurnedOnAlertSubtitle
		)
	}

	/**
	 * Any proxy other than self is labeled "self to subject" in analytics.
	 */
	private fun getProxyAnalyticsLabel(): String {
		return if (medicationListUseCase.selectedProxyUser.isSelf)
			"self"
		else
			"self to subject"
	}

	/**
	 * Falls back to a fresh default state when none is set. Writes still go through
	 * mutableViewState, never to this fallback.
	 */
	fun getCurrentViewState() = viewState.value ?: MedicationListViewState()

	/**
	 * The Triple from the use case is unpacked positionally into the button state.
	 */
	private fun getGoToCartButtonState(): GoToCartButtonState {
		val goToCartButtonData = medicationListUseCase.getGoToCartButtonData()
		return GoToCartButtonState(
			goToCartButtonData.first,
			goToCartButtonData.second,
			goToCartButtonData.third
		)
	}

	/**
	 * Emits ResetFilters and marks the med-list flow; no state changes here.
	 */
	fun goToCartClicked() {
		mutableViewEvents.value =
			SingleEvent(MedicationListAction.ResetFilters)
		markMedListFlow()
	}

	fun openProxyUserPicker() {
		recordChooseProxyClick()
		// The picker receives the currently selected relationship id.
		val relId = medicationListUseCase.selectedProxyUser.relationshipId
		mutableViewEvents.value = SingleEvent(MedicationListAction.ShowProxyScreen(relId))
	}

	/**
	 * The selected proxy's relation travels with the rx number to the details screen.
	 */
	private fun navigateToPrescriptionDetails(
		selectedRxNumber: String,
		isAutoRefillClick: Boolean
	) {
		val relation = medicationListUseCase.selectedProxyUser.relation
		mutableViewEvents.value =
			SingleEvent(
				MedicationListAction.PrescriptionCardClick(
					selectedRxNumber,
					relation,
					isAutoRefillClick
				)
			)
	}

	/**
	 * Sort types other than A to Z, Z to A and refill date, including unknown strings, use the
	 * default label with the fill-status ADA.
	 */
	private fun getSortLabels(userSortOption: String): Pair<String, String> {
		val medicationListContent = getCurrentViewState().medicationListContent
		return when (SortType.getSortType(userSortOption)) {
			SortType.A_TO_Z -> {
				Pair(
					getValidAemContent(medicationListContent?.sortAtoZLabel),
					getValidAemContent(medicationListContent?.sortAtoZSelectedADA)
				)
			}

			SortType.Z_TO_A -> {
				Pair(
					getValidAemContent(medicationListContent?.sortZtoALabel),
					getValidAemContent(medicationListContent?.sortZtoASelectedADA)
				)
			}

			SortType.REFILL_DATE -> {
				Pair(
					getValidAemContent(medicationListContent?.sortRefillDateLabel),
					getValidAemContent(medicationListContent?.refillDateSelectedADA)
				)
			}

			else -> {
				Pair(
					getValidAemContent(medicationListContent?.defaultSortLabel),
					getValidAemContent(medicationListContent?.fillStatusSelectedADA)
				)
			}
		}
	}

	companion object {
		private const val TAG = "Pharmacy:MedicationListViewModel"
	}

	/**
	 * The refillReminderPreference argument is passed in by sortMedicationList; showRttBanner is
	 * carried into handleSortResult.
	 */
	private fun applySortPreference(
		preferences: MedicationListUserPreferences?,
		prescriptionList: List<PrescriptionDetails>,
		refillReminderPreference: Boolean,
		showRttBanner: Boolean
	) {
		// Fill status is the default order and is loaded again; other sort types are applied to the shown prescriptions.
		val sortType = preferences?.selectedSortType?.sortType ?: SortType.FILL_STATUS.sortType
		if (sortType == SortType.FILL_STATUS.sortType) {
			refreshMedicationList(
				preferences = preferences
			)
		} else {
			// Only the given prescriptions are sorted, so the rebuilt list contains just the cards
			// that were shown before. An error is only logged and the current order stays.
			disposables.add(
				medicationListUseCase.sortPrescriptionList(
					sortType,
					prescriptionList
				).iOSubscribeMainThreadObserve()
					.subscribe(
						{ result ->
							handleSortResult(
								result,
								preferences,
								showRttBanner
							)
						},
						{
							logger.d(TAG, "Nothing to update on the UI")
						}
					)
			)
		}
	}

	/**
	 * The RTT flag captured before sorting overrides the sorted data's value, so banner rows match
	 * the previous build. The chosen preferences are stored only when sorting succeeded.
	 */
	private fun handleSortResult(
		result: DataResult<*>,
		preferences: MedicationListUserPreferences?,
		showRttBanner: Boolean
	) {
		if (result is DataResult.Success) {
			val medicationsListState = result.data as MedicationsListData
			mutableViewState.value = getCurrentViewState().copy(
				medicationSections = buildMedicationListItems(
					medicationsListState.copy(
						showRTTBanner = showRttBanner
					),
					preferences
				),
				medicationListUserPreferences = preferences
			)
		}
	}

	/**
	 * The older details screen is used only when both entitlements are missing; either entitlement
	 * opens the new screen.
	 */
	private fun postPharmacyLocatorEvent(deptDetails: FacilityDetails) {
		val payload = if (medicationListUseCase.isNewPharmacyLocatorEntitled().not() && pharmacyUseCase.isEntitledRememberMyPharmacy().not()) {
			MedicationListAction.NavigateToPharmacyDetails(deptDetails)
		} else {
			MedicationListAction.NavigateToNewPharmacyDetail(deptDetails)
		}
		mutableViewEvents.value = SingleEvent(payload)
	}


	/**
	 * A null id returns null without asking the use case.
	 */
	private fun findDepartment(departmentId: String?): FacilityDetails? {
		return medicationListUseCase.getDepartment(departmentId ?: return null)
	}

	private fun createAfcErrorItem(content: MedicationListContent?) =
		AfcErrorItemState(
			afcErrorTitle = content?.afcErrorTitle,
			afcRetryMessage = content?.afcRetryMessage)

	/**
	 * selectedProxy is set to the use case's current proxy before refreshing, so
	 * refreshMedicationList sees no proxy change and takes the filtered path rather than a full
	 * load. The given count feeds the reset-filter decision for filtered builds.
	 */
	private fun refreshRefillableOnly(refillableCount: Int) {
		mutableViewState.value = getCurrentViewState().copy(
			selectedProxy = medicationListUseCase.selectedProxyUser,
			refillablePrescriptionsCount = refillableCount,
			prescriptionApiStatus = resolvePrescriptionApiStatus(PrescriptionApiStatus.SUCCESS))
		val preferences =
			buildDefaultPreferences().copy(
				refillablePrescriptionsFilter = MedicationListFilterAndSortTypes.RefillablePrescriptionsFilter(true)
			)
		refreshMedicationList(preferences = preferences)
	}

	/**
	 * Only the self user updates the status. For any other proxy the previous value is kept, so a
	 * failure while viewing another member does not overwrite it.
	 */
	private fun resolvePrescriptionApiStatus(newStatus: PrescriptionApiStatus): PrescriptionApiStatus? {
		val isSelfProxy = medicationListUseCase.selectedProxyUser.isSelf
		return when {
			isSelfProxy -> newStatus
			else -> getCurrentViewState().prescriptionApiStatus
		}
	}
}
