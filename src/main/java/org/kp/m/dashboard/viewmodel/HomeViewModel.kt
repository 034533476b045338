/*
 * Builds the home list from many section use cases and turns taps into DashboardEvents. loadItems
 * puts each section's ready loading row into the list first, then subscribes to its data source.
 * putSection stores each (Section, items) result in an EnumMap, so flattening the map always
 * yields sections in Section declaration order, whatever order the answers arrive in.
 * pendingRequests counts in-flight sources and clears the bound loading flag when the last one
 * ends. reloadHomeScreenData and abortViewModelProcessing cancel work by clearing the shared
 * disposables, which also winds down that count.
 */
package org.kp.m.dashboard.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import java.util.EnumMap
import org.kp.app.navigation.NavigationDestination
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.util.AppointmentChangeNotifier as AppointmentUtilChangeNotifier
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.arrivalnotification.usecase.ArrivalPermissionExperienceUseCase
import org.kp.m.arrivalnotification.usecase.BeaconDetectionNotifier
import org.kp.m.billpay.BillPayMarker
import org.kp.m.carecompanion.epicmychart.MyChartLibraryManager
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.shouldDisplayWhatsNewScreen
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.dashboard.appointments.usecase.AppointmentsUseCase
import org.kp.m.dashboard.billingandclaims.usecase.BillingAndClaimsUseCase
import org.kp.m.dashboard.carecompanion.usecase.CareCompanionUseCase
import org.kp.m.dashboard.caregaps.usecase.DashboardCareGapsUseCase
import org.kp.m.dashboard.coverageandbenefits.usecase.CoverageAndBenefitsUseCase
import org.kp.m.dashboard.covidcare.usecase.CovidCareUseCase
import org.kp.m.dashboard.digitalaccount.usecase.DigitalAccountUseCase
import org.kp.m.dashboard.dynamiccaregaps.usecase.DynamicCareGapsUseCase
import org.kp.m.dashboard.enterprisebookingcareteam.usecase.EnterpriseBookingCareTeamUseCase
import org.kp.m.dashboard.facilities.usecase.FacilitiesUseCase
import org.kp.m.dashboard.getcare.usecase.GetCareUseCase
import org.kp.m.dashboard.getcare.view.OnPremButtonType
import org.kp.m.dashboard.gmw.usecase.GmwHubUseCase
import org.kp.m.dashboard.greeting.usecase.GreetingUseCase
import org.kp.m.dashboard.home.domain.dashboard.DashboardDataRepository
import org.kp.m.dashboard.hospitalstay.usecase.HospitalStayUseCase
import org.kp.m.dashboard.importantalert.usecase.ImportantAlertUseCase
import org.kp.m.dashboard.itinerary.usecase.ItineraryUseCase
import org.kp.m.dashboard.medicaid.usecase.MedicaidUseCase
import org.kp.m.dashboard.membertransition.usecase.MemberTransitionUseCase
import org.kp.m.dashboard.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.dashboard.notificationtakeover.usecase.NotificationTakeOverUseCase
import org.kp.m.dashboard.pharmacy.usecase.PharmacyUseCase
import org.kp.m.dashboard.pharmacy.usecase.PrescriptionSectionMapper
import org.kp.m.dashboard.preventivecare.extension.handlePreventiveCareEvents
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareFeatures
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareUseCase
import org.kp.m.dashboard.profilesettings.landingpage.usecase.LandingPageUseCase
import org.kp.m.dashboard.repository.local.model.GeoLocationData
import org.kp.m.dashboard.repository.remote.VideoVisitConfigPopulator
import org.kp.m.dashboard.usecase.DashboardFeatureFlags
import org.kp.m.dashboard.usecase.DashboardOptInPromptUseCase
import org.kp.m.dashboard.usecase.DashboardUseCase
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.NoDataType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.proxy.Proxy
import org.kp.m.domain.models.user.Region
import org.kp.m.dynatrace.TraceManager
import org.kp.m.linkaccount.usecase.AccountLinkingUseCase
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase
import org.kp.m.network.NetworkConnectivity
import org.kp.m.notificationsettingsprovider.usecase.NotificationSettingsProviderUseCase
import org.kp.m.pharmacy.landingscreen.usecase.PrescriptionApiStatus
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.remindertotakeprovider.repository.local.Cleanable
import org.kp.m.settings.accountsecurity.usecase.AccountSecurityUseCase
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.m.sharedfeatures.enterprisebooking.utils.MyChartDataChangePublisher
import org.kp.m.whatsnew.usecase.WhatsNewUseCase
import org.kp.m.whatsnew.viewmodel.WhatsNewFeatureModel
import org.kp.m.whatsnew.viewmodel.WhatsNewModel
import org.kp.m.whatsnew.viewmodel.WhatsNewViewCopyModel
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mmr.pastvisitinfo.usecase.PastVisitInfoUseCase
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent

/**
 * The home tab. Each home section comes from its use case as a (Section, items) pair; the pairs are
 * kept by section and shown in the order of [Section], so a section that answers late still lands
 * in its place. Taps on items become [DashboardEvent]s on [navigationLiveData], which the home
 * fragment turns into screens.
 */
class HomeViewModel(
    private val application: Application,
    private val greetingUseCase: GreetingUseCase,
    private val getCareUseCase: GetCareUseCase,
    private val appointmentUseCase: AppointmentsUseCase,
    private val pharmacyLocatorUseCase: PharmacyListUseCase,
    private val preventiveCareUseCase: PreventiveCareUseCase,
    private val preventiveCareUserUseCase: PreventiveCareFeatures,
    private val prescriptionRefillsUseCase: PharmacyUseCase,
    private val billingAndClaimsUseCase: BillingAndClaimsUseCase,
    private val benefitsAndCoverageUseCase: CoverageAndBenefitsUseCase,
    private val myCareTeamUseCase: MyCareTeamUseCase,
    private val careCompanionUseCase: CareCompanionUseCase,
    private val myChartLibraryAPIAccess: MyChartLibraryManager,
    private val favoriteFacilitiesUseCase: FacilitiesUseCase,
    private val importantAlertUseCase: ImportantAlertUseCase,
    private val videoVisitConfigRepository: VideoVisitConfigPopulator,
    private val killSwitchAndEntitlementUseCase: DashboardFeatureFlags,
    private val kpSessionManager: SessionManager,
    private val appFlow: AppFlow,
    private val analyticsManager: AnalyticsManager2,
    private val appointmentDataChangeNotifier: AppointmentUtilChangeNotifier,
    private val billPayDataChangeNotifier: BillPayMarker,
    private val connectivityService: NetworkConnectivity,
    private val profileSettingUseCase: LandingPageUseCase,
    private val pharmacyRefreshEventPublisher: PharmacyApiStatusObservables,
    private val whatsNewUseCase: WhatsNewUseCase,
    private val careGapsUsecase: DashboardCareGapsUseCase,
    private val alertDataChangeNotifier: DashboardDataRepository,
    private val alertManagerUseCase: DashboardUseCase,
    private val gmwUseCase: GmwHubUseCase,
    private val medicareUseCase: MedicaidUseCase,
    private val itineraryUseCase: ItineraryUseCase,
    val setReminderUseCase: SetReminderUseCase,
    private val remindersToTakeDatabaseCleaner: Cleanable,
    private val notificationSettingsProviderUseCase: NotificationSettingsProviderUseCase,
    private val hospitalStayUseCase: HospitalStayUseCase,
    private val settingsManager: AppSettingsStore,
    private val unLinkedAccountUseCase: DigitalAccountUseCase,
    private val buildConfiguration: BuildConfiguration,
    private val accountLinkingDataChangeNotifier: AccountLinkingUseCase,
    private val enterpriseBookingCareTeamUseCase: EnterpriseBookingCareTeamUseCase,
    private val covid19CareUseCase: CovidCareUseCase,
    private val notificationTakeOverUseCase: NotificationTakeOverUseCase,
    private val pviUsecase: PastVisitInfoUseCase,
    private val deleteAccountUseCase: AccountSecurityUseCase,
    private val dynamicCareGapsListUseCase: DynamicCareGapsUseCase,
    private val memberTransitionUseCase: MemberTransitionUseCase,
    private val traceManager: TraceManager,
    private val arrivalPermissionsUseCase: ArrivalPermissionExperienceUseCase,
    private val logger: KaiserDeviceLog,
    private val dashboardOptInPromptUseCase: DashboardOptInPromptUseCase,
    private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
    private val beaconDetectedStateChangeNotifier: BeaconDetectionNotifier,
    private val pharmacyUseCase: PharmacyUseCases,
    private val myChartAppointmentNotifier: MyChartDataChangePublisher
) : DisposableViewModel() {

    // Bound to the screen's progress UI. It is set true only by loadItems, and set false when
    // pendingRequests drops to zero, in maybeShowMemberTransition, or on abort.
    private val loading = ObservableBoolean(false)
    // An EnumMap iterates its keys in enum order, which is what keeps the on-screen order fixed. A
    // section missing from the map shows no rows at all.
    private val sections = EnumMap<Section, List<DashboardUiModel>>(Section::class.java)
    // Membership flips on each tap. The first VIEW_MORE tap adds it and a second tap removes it.
    private val expandedSections = mutableSetOf<ViewMoreType>()
    // Always set to the flatten of sections, except while a load is still waiting for its first
    // putSection.
    private val mutableViewState = MutableLiveData<List<DashboardUiModel>>()
    private val mutableCareTeamSelectedProxy = MutableLiveData<Proxy>()
    // Incremented in load(source) and decremented in doFinally. doFinally runs on success, on
    // error and on disposal, so cancelled loads lower it too.
    private var pendingRequests = 0
    private var surgicalAppointmentId: String? = null
    private var surgicalDeepLinkPath: String = ""

    /** The home list, sections in the order of [Section]. */
    val viewState: LiveData<List<DashboardUiModel>> = mutableViewState

    /** One-off screen requests for the home fragment. */
    val navigationLiveData = MutableLiveData<SingleEvent<DashboardEvent>>()

    // Hands out the same publisher that fetchReminderToTakeSchedules reports to.
    val pharmacyObservables: PharmacyApiStatusObservables
        get() = pharmacyRefreshEventPublisher

    /** Read by the care team cards; null until a member is picked. */
    val careTeamSelectedProxy: LiveData<Proxy> = mutableCareTeamSelectedProxy

    /** Whether the member let the app read the location, for the care team distance labels. */
    var isLocationPermissionProvided: Boolean = false

    fun getIsLocationPermissionProvided(): Boolean = isLocationPermissionProvided

    fun isLoading(): ObservableBoolean = loading

    /**
     * Loads every home section. Each source first shows its loading row where it has one, then its
     * items; a source that fails leaves its section as it was.
     */
    fun loadItems() {
        // Clearing drops the previous sections, but nothing is emitted here. The old list stays on
        // screen until the first putSection replaces it.
        sections.clear()
        loading.set(true)
        // The greeting passes the user name as its loading status, so blockingGet puts it in the
        // list at once, before the itinerary is requested.
        load(greetingUseCase.getUserName(), itineraryUseCase.getItinerary().toSingle())
        // Sources loaded with the single-argument form have no loading row; their section appears
        // only when data comes.
        load(importantAlertUseCase.fetchP1AndP2Alert())
        load(gmwUseCase.getLoadingItem(), gmwUseCase.getGMW())
        load(getCareUseCase.getLoadingStatus(), getCareUseCase.getAllGetCareItems())
        // the member's visits fetched (one fetch shared with the itinerary), the first three shown; their rows read the
        // video visit configuration (the confirm-now text)
        videoVisitConfigRepository.populateVideoVisitConfig()
        // lastOrError keeps only the final result; a stream that completes empty becomes an error,
        // which is logged while the loading row stays. A Success whose data is a Pair with a list
        // has its DashboardUiModels passed to filterTopThreeAppointments. Every other result,
        // Partial included, goes to putSection unchanged. For example, Success(Pair(section, five
        // rows)) hands all five rows to the filter.
        load(appointmentUseCase.getLoadingStatus(), appointmentUseCase.fetchRemoteAppointments().lastOrError().map { result ->
            (((result as? DataResult.Success<*>)?.data as? Pair<*, *>)?.second as? List<*>)
                ?.let { appointmentUseCase.filterTopThreeAppointments(it.filterIsInstance<DashboardUiModel>()) } ?: result
        })
        // The cast inside map throws for a value that is not a DataResult. That turns into the
        // source's error and is logged, leaving the pharmacy section as it was.
        load(prescriptionRefillsUseCase.getPrescriptionRefillCount(null).map { PrescriptionSectionMapper.transform(it as DataResult<*>) })
        load(careCompanionUseCase.getCareCompanion())
        load(preventiveCareUseCase.getLoadingStatus(), preventiveCareUseCase.fetchPreventiveCareData())
        load(billingAndClaimsUseCase.getLoadingStatus(), billingAndClaimsUseCase.getAllBillingsAndClaimsData())
        load(benefitsAndCoverageUseCase.getLoadingStatus(), benefitsAndCoverageUseCase.getAllBenefitsAndCoverageData())
        load(myCareTeamUseCase.getLoadingStatus(), myCareTeamUseCase.getMyCareTeam())
        load(favoriteFacilitiesUseCase.getLoadingStatus(), favoriteFacilitiesUseCase.getAllFavoriteFacilities(0f, 0f))
        load(memberTransitionUseCase.getLoadingStatus(), memberTransitionUseCase.getMemberTransitionData())
        load(unLinkedAccountUseCase.getUnlinkedAccountResponse())
        // What's New is subscribed outside load, so it is not counted in pendingRequests and never
        // changes the loading flag.
        loadWhatsNewOrTakeOver()
    }

    /**
     * What's New for this version when the install calls for it (each step also sends the reminders' status the
     * pharmacy landing waits for); else, or when no entry matches this version, the take-over step.
     */
    private fun loadWhatsNewOrTakeOver() {
        // The early return runs the take-over callback and skips the What's New request entirely.
        if (!shouldDisplayWhatsNewScreen(settingsManager)) return TakeOverCallback(this, true)()
        // A non-Success result and a stream error both reach the failure handler with an all-empty
        // model; only the error is logged.
        disposables.add(
            whatsNewUseCase.getWhatsNewUpdates().iOSubscribeMainThreadObserve().subscribe({ result ->
                val whatsNew = (result as? DataResult.Success)?.data
                    ?: return@subscribe WhatsNewFailureHandler(this)(WhatsNewModel(emptyList(), "", WhatsNewViewCopyModel("", "", "", "", "")))
                // An exception while picking this version's content is treated the same as no
                // content: the take-over step runs instead.
                val content = runCatching { whatsNewUseCase.getWhatsNewContentForCurrentVersion(whatsNew) }.getOrNull()
                    ?: return@subscribe TakeOverCallback(this, true)()
                val copy = whatsNew.whatsNewViewCopy
                // Copies the use case's features and copy text, field by field, into the What's
                // New view models.
                WhatsNewSuccessHandler(this)(WhatsNewModel(
                    content.whatsNewFeatures.map { WhatsNewFeatureModel(it.body, it.header, it.iconURL, it.label) }, content.version,
                    WhatsNewViewCopyModel(copy.closeButton, copy.homeButton, copy.legalNote, copy.nextButton, copy.previousButton)
                ))
            }, {
                logger.e(TAG, "what's new failed: ${it.message}")
                WhatsNewFailureHandler(this)(WhatsNewModel(emptyList(), "", WhatsNewViewCopyModel("", "", "", "", "")))
            })
        )
    }

    fun reloadHomeScreenData() {
        // clear disposes every in-flight subscription and keeps the container usable. That covers
        // section loads, What's New, reminder fetches and region inserts. Each cancelled load runs
        // its doFinally and lowers pendingRequests before loadItems raises it again.
        disposables.clear()
        loadItems()
    }

    // A tap on refresh always reloads the whole home list.
    fun onTapRefreshClicked() = reloadHomeScreenData()

    // Every error type leads to the same full reload.
    fun onRetry(errorType: ErrorType?) = reloadHomeScreenData()

    /** Shows [loadingStatus]'s rows at once (each is a ready value), then [source]'s in their place when they come. */
    private fun load(loadingStatus: Single<*>, source: Single<*>) {
        // blockingGet runs on the caller's thread before the source is subscribed. The loading row
        // is therefore already stored before any result can replace it. A loading status that does
        // not emit at once would hold up the caller.
        putSection(loadingStatus.blockingGet())
        load(source)
    }

    private fun load(source: Single<*>) {
        // Raised before subscribing. From zero, one loadItems call raises it to 14. Loads started
        // later, such as the GMW reload or the member transition, add to it without setting
        // loading true.
        pendingRequests++
        disposables.add(
            source.iOSubscribeMainThreadObserve()
                .doFinally { if (--pendingRequests <= 0) loading.set(false) }
                .subscribe({ result -> putSection(result) }, { error ->
                    logger.e(TAG, "home section failed: ${error.message}")
                })
        )
    }

    /** Keeps a (Section, items) result and shows the list again; other results change nothing. */
    private fun putSection(result: Any?) {
        // Only Success and Partial carry data. Any other result is ignored, so the section keeps
        // its loading row or its earlier items.
        val data = when (result) {
            is DataResult.Success<*> -> result.data
            is DataResult.Partial<*> -> result.data
            else -> null
        }
        val pair = data as? Pair<*, *> ?: return
        val section = pair.first as? Section ?: return
        // Elements that are not DashboardUiModel are dropped. An empty list is still stored, which
        // removes the section's rows, its loading row included.
        val items = (pair.second as? List<*>)?.filterIsInstance<DashboardUiModel>() ?: return
        sections[section] = items
        // The whole list is rebuilt on every result, in Section order.
        mutableViewState.value = sections.values.flatten()
    }

    private fun navigate(event: DashboardEvent) {
        // Main-thread setValue. Only the latest event is held while the fragment is not observing.
        navigationLiveData.value = SingleEvent(event)
    }

    /** A section footer or "view more" row. */
    fun onClick(type: ViewMoreType?, position: Int) {
        when (type) {
            // Toggles the type in expandedSections, then emits the current flatten of sections
            // again.
            ViewMoreType.VIEW_MORE, ViewMoreType.VIEW_LESS -> {
                if (!expandedSections.remove(type)) expandedSections.add(type)
                mutableViewState.value = sections.values.flatten()
            }
            // Appointments and the scheduling ticket both open the appointments list.
            ViewMoreType.APPOINTMENTS, ViewMoreType.SCHEDULING_TICKET -> navigate(DashboardEvent.LaunchAppointmentsList)
            ViewMoreType.PHARMACY -> navigate(DashboardEvent.LaunchRxRefill)
            ViewMoreType.FACILITIES, ViewMoreType.VIEW_ALL_FACILITIES -> navigate(DashboardEvent.LaunchFacilityList)
            ViewMoreType.FIND_DOC -> navigate(DashboardEvent.LaunchFindDoctor)
            ViewMoreType.BILLING_AND_CLAIMS -> navigate(DashboardEvent.LaunchBillPay)
            ViewMoreType.BENEFITS_AND_COVERAGE -> navigate(DashboardEvent.LaunchBenefitsSummary)
            ViewMoreType.CARE_COMPANION -> navigate(DashboardEvent.LaunchCareCompanion)
            ViewMoreType.INSTANT_MRN -> navigate(DashboardEvent.LaunchDigitalMemberCard)
            ViewMoreType.SWITCH_REGIONS -> navigate(DashboardEvent.NavigateToSettings)
            ViewMoreType.UNLINKED_ACCOUNT -> navigate(DashboardEvent.NavigateToKeyEvent(NavigationDestination.FlowDestination.DefaultSettingsEvent))
            // MEMBER_TRANSITION and VIEW_FOOTER ask the fragment to refresh the dashboard.
            ViewMoreType.MEMBER_TRANSITION, ViewMoreType.VIEW_FOOTER -> navigate(DashboardEvent.RefreshDashboard)
            // The when lists every ViewMoreType and null with no else branch, so a new constant
            // needs its own branch here.
            null -> Unit
        }
    }

    /** A tap on a home card. */
    fun onDataItemClick(item: Any?) {
        // Routes on the card's model type. Preventive care builds its own SingleEvent, and
        // navigation happens only when contentIfNotHandled yields an event. The view more row acts
        // as a VIEW_MORE footer tap. An unlinked account card uses its own type's footer route.
        // Types with no branch are only logged.
        when (item) {
            is DashboardUiModel.AppointmentUiModel ->
                navigate(DashboardEvent.LaunchEpicAppointmentDetails(item.appointment, false))
            is DashboardUiModel.FavoriteFacilitiesUiModel -> navigate(DashboardEvent.LaunchFavoriteFacilityDetails(item))
            is DashboardUiModel.GetCareUiModel -> navigate(
                if (getCareUseCase.isCovidResourceNativeEnable(item.getCareModel)) DashboardEvent.LaunchCovidResource(item.getCareModel)
                else DashboardEvent.LaunchGetCareBottomSheet(item.getCareModel)
            )
            is DashboardUiModel.CareTeamUiModel -> navigate(DashboardEvent.LaunchCareTeamDetails(item.careTeam))
            is DashboardUiModel.PharmacyUiModel -> navigate(DashboardEvent.LaunchRxRefill)
            is DashboardUiModel.PreventiveCareUiModel -> item.feature.handlePreventiveCareEvents(
                preventiveCareUserUseCase.relationShipId, kpSessionManager, analyticsManager,
                buildConfiguration, false, false, null
            )?.contentIfNotHandled?.let(::navigate)
            is DashboardUiModel.ViewMoreUiModel -> onClick(ViewMoreType.VIEW_MORE, 0)
            is DashboardUiModel.UnLinkedAccountUiModel -> onClick(item.type, 0)
            is DashboardUiModel.GmwUiModel -> navigate(
                if (item.isGMWHubActivate) DashboardEvent.LaunchGmwHubProfileSetUpScreen(item.currentProgress, item.benefitsSummaryUrl, false)
                else DashboardEvent.LaunchGMWProfileSetUpScreen(item.currentProgress, item.benefitsSummaryUrl, false)
            )
            // A null item asks the fragment to refresh the dashboard.
            null -> navigate(DashboardEvent.RefreshDashboard)
            else -> logger.d(TAG, "no screen for ${item.javaClass.simpleName}")
        }
    }

    /** The guided member welcome card: its questionnaire button opens the profile set-up questions. */
    fun onGmwQuestionnaireClick(item: DashboardUiModel.GmwUiModel) =
        navigate(DashboardEvent.LaunchGMWProfileSetUpQuestionnaireScreen(item.currentProgress, true))

    /** The guided member welcome card's close button: the hub is closed and the card loaded again. */
    fun onGMWCloseButtonClick() {
        // The hub is closed before the card is requested again. The new GMW result replaces the
        // old section when it arrives, without raising the loading flag.
        gmwUseCase.closeGMWHub()
        load(gmwUseCase.getGMW())
    }

    /** The member's region name (a string resource), 0 when the region is blank or unknown. */
    fun getRegionNameFromRegionCode(): Int =
        kpSessionManager.user.region.takeIf { it.isNotKpBlank() }
            ?.let { Region.lookupByKpRegionCode(it)?.regionName } ?: 0

    /** A section's no-data button: its section's screen (the facility list, the pharmacy), else booking. */
    fun onNoDataClick(noData: NoDataType?) {
        // A null NoDataType, or any type other than facilities and pharmacy, opens appointment
        // booking.
        navigate(
            when (noData) {
                NoDataType.FACILITIES -> DashboardEvent.LaunchFacilityList
                NoDataType.PHARMACY -> DashboardEvent.LaunchRxRefill
                else -> DashboardEvent.LaunchBookAppointment
            }
        )
    }

    fun onInfoIconClicked(headerType: HeaderType?) {
        navigate(DashboardEvent.ShowToast)
    }

    fun onGotoPlayStoreClicked(headerType: HeaderType?) {
        navigate(DashboardEvent.OpenAppSettings)
    }

    fun onGetAdviceClick() = navigate(DashboardEvent.LaunchSymptomChecker)

    // With no self proxy, the web view gets an empty relationship id.
    fun onHealthAssesmentClick() =
        navigate(DashboardEvent.LaunchHealthAssesmentWebView(kpSessionManager.getUserSession().selfProxy?.relationshipId.orEmpty()))

    fun onMedicaidClick(url: String) = navigate(DashboardEvent.LaunchMedicaid(url))

    fun onWayFindingClick(isOnPrem: Boolean, facilityId: Int?) =
        navigate(DashboardEvent.LaunchWayfindingEntryScreen(facilityId))

    fun onHealthTodoClicked(isOptimizedVisit: Boolean, deptId: String?) =
        navigate(DashboardEvent.LaunchDynamicCareGaps(deptId))

    fun onPVIClicked(relId: String, count: Int) = navigate(DashboardEvent.LaunchPVIWebview(relId, false))

    fun onItineraryClicked(count: Int?, promotedAppointment: Any?, apptWithinHalfHour: Any?) =
        navigate(DashboardEvent.LaunchPVIItinerary)

    /** The bedside card: the members the stay is open to when there are several, else the member's own stay. */
    fun onBedSideClicked() = navigate(DashboardEvent.NavigateToKeyEvent(
        if (hospitalStayUseCase.hasBedsideProxies()) NavigationDestination.HospitalStayEvent.HospitalStayDefaultEvent
        else NavigationDestination.HospitalStayEvent.LaunchHospitalStay(null)
    ))

    fun onSurgicalAppointmentClicked(surgicalProcedureModel: Any?) = navigate(DashboardEvent.LaunchSurgicalHubDetails)

    fun onOnPremButtonClicked(buttonType: OnPremButtonType?) {
        // CONTINUE opens dynamic care gaps with no department.
        when (buttonType) {
            OnPremButtonType.CONTINUE -> navigate(DashboardEvent.LaunchDynamicCareGaps(null))
            // The arrival notifications card's Get started opens the arrival set-up, as the settings' entry does.
            OnPremButtonType.GET_STARTED -> navigate(DashboardEvent.NavigateToKeyEvent(NavigationDestination.SimpleDestination.BasicHomeScreen))
            OnPremButtonType.NO_THANKS -> {
                // Removes the whole greeting section until the next loadItems stores it again.
                sections.remove(Section.GREETING)
                mutableViewState.value = sections.values.flatten()
            }
            // NONE and null do nothing.
            OnPremButtonType.NONE, null -> Unit
        }
    }

    fun onProxyNameClick() = navigate(DashboardEvent.ShowProxyPicker)

    fun launchLocationPermission() = navigate(DashboardEvent.LaunchAppSettings)

    // The relationship id is the selected care team member's, else the member's own, else an empty
    // string.
    fun onSoonestAppointmentClicked(appliedClinicians: String?, patientGender: String?, patientAge: Int?, ptPrimaryFacility: PtPrimaryFacilityData?) =
        navigate(
            DashboardEvent.LaunchScheduleAppointmentSlottingPageFlow(
                mutableCareTeamSelectedProxy.value?.relationshipId ?: kpSessionManager.getUserSession().selfProxy?.relationshipId.orEmpty(),
                patientGender, patientAge, appliedClinicians, ptPrimaryFacility
            )
        )

    // Resolves the relationship id the same way as onSoonestAppointmentClicked: selected member,
    // then self, then empty.
    fun onTapEnterpriseBookingCareTeamClicked(appointmentData: AppointmentData, patientAge: Int?, ptPrimaryFacility: PtPrimaryFacilityData?) =
        navigate(
            DashboardEvent.LaunchEnterPriseBookingReviewAndBooking(
                appointmentData,
                mutableCareTeamSelectedProxy.value?.relationshipId ?: kpSessionManager.getUserSession().selfProxy?.relationshipId.orEmpty(),
                patientAge, ptPrimaryFacility
            )
        )

    // Any number of arguments, of any value, opens the appointments list.
    fun onViewAllAvailabilityClick(vararg details: Any?) = navigate(DashboardEvent.LaunchAppointmentsList)

    fun getHealthTodo(): Any? =
        sections.values.flatten().filterIsInstance<DashboardUiModel.OnPremHealthTodoUiModel>().firstOrNull()?.healthTodo

    // The fetched schedules are not kept here. Only success or failure is published to the
    // pharmacy status observables, which the pharmacy landing waits on.
    fun fetchReminderToTakeSchedules() {
        disposables.add(
            setReminderUseCase.fetchRTTSchedules().iOSubscribeMainThreadObserve().subscribe({
                pharmacyRefreshEventPublisher.sendPreferenceAndRTTApiStatusObservable(PrescriptionApiStatus.SUCCESS)
            }, {
                pharmacyRefreshEventPublisher.sendPreferenceAndRTTApiStatusObservable(PrescriptionApiStatus.FAILED)
            })
        )
    }

    /** Shows the member transition take-over when asked to, else refreshes the home list. */
    fun maybeShowMemberTransition(shouldShowTakeOver: Boolean) {
        // The member transition data loads only when the take-over is asked for and the member
        // transition check does not report it killed.
        if (shouldShowTakeOver && !memberTransitionUseCase.checkKillSwitchForMemberTransition()) { // true when killed (MMC_MT off)
            load(memberTransitionUseCase.getMemberTransitionData())
        }
        // False reloads the whole home list. True with no loads pending only clears the loading
        // flag. A member transition load started just above keeps pendingRequests above zero, so
        // the flag waits for that load to finish.
        if (!shouldShowTakeOver) reloadHomeScreenData() else if (pendingRequests <= 0) loading.set(false)
    }

    /** The member is outside their home region: tell the home so it can offer the region's care. */
    fun checkVisitedCrossRegion(isMemberOfRegion: Boolean, currentRegion: String) {
        // Only members outside their region trigger UpdateBadgeCount; members of the region send
        // nothing.
        if (!isMemberOfRegion) {
            navigate(DashboardEvent.UpdateBadgeCount)
        }
    }

    /** Remembers a region the member has been seen in, once. */
    fun insertVisitedRegionIfNeeded(isMemberOfRegion: Boolean, currentRegion: String, locationList: MutableList<GeoLocationData>) {
        // Members of the region return before anything is added or saved.
        if (isMemberOfRegion) return
        // Appends to the caller's list, which is mutated, and then saves the whole list. A save
        // error is only logged.
        locationList.add(GeoLocationData(kpSessionManager.getGuId(), currentRegion))
        disposables.add(
            alertManagerUseCase.insertVisitedRegion(locationList).iOSubscribeMainThreadObserve()
                .subscribe({}, { logger.e(TAG, "visited region not saved: ${it.message}") })
        )
    }

    /** Kept for the surgical hub deep link until the appointments section is shown. */
    fun updateSurgicalApptIdForDeepLinking(appointmentId: String?, deepLinkPath: String) {
        // A null appointment id clears the stored id and does not navigate.
        surgicalAppointmentId = appointmentId
        surgicalDeepLinkPath = deepLinkPath
        // A non-null id opens the surgical hub at once, in addition to being stored.
        if (appointmentId != null) navigate(DashboardEvent.LaunchSurgicalHubDetails)
    }

    // Stops the appointment calls, then disposes every subscription. Each cancelled load lowers
    // pendingRequests. The loading flag is then forced off, whatever the count.
    fun abortViewModelProcessing() {
        appointmentUseCase.abortAppointmentApiCalls()
        disposables.clear()
        loading.set(false)
    }

    companion object {
        private const val TAG = "App:HomeViewModel"
    }
}
