/*
 * Loads Epic appointments for the appointment list, either from cached rows or from a remote
 * fetch, and turns them into AppointmentsViewState for the screen. getAllAppointment checks the
 * kill switch and entitlement first, then reads cache metadata. An EMPTY state or a failed
 * metadata read leads to a remote fetch. A PARTIAL or FULL state reads upcoming appointments from
 * the local store, and adds a remote fetch when a refresh is forced. A successful remote fetch
 * clears the metadata, replaces the stored appointments, writes new metadata and rereads the
 * store, so fetched data reaches the screen through the local store. The repository also builds
 * the bottom-sheet appointment options from a JSON string resource, filtered by entitlement.
 */
package org.kp.m.appts.domain

import android.app.Application
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentBottomSheetViewType
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentFixedDataViewState
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentsViewState
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.ErrorItemState
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.data.local.EpicAppointmentStore
import org.kp.m.appts.data.remote.AppointmentAemSource
import org.kp.m.appts.data.remote.AppointmentApi
import org.kp.m.appts.domain.mapper.EpicAppointmentMapper
import org.kp.m.appts.model.appointments.ncal.AppointmentOption
import org.kp.m.appts.model.appointments.ncal.AppointmentOptionsAemContent
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.repository.CacheMetaDataRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.mobile.core.DataResult
import org.kp.m.core.cache.CacheMetaData
import org.kp.m.core.cache.CacheMetaDataType
import org.kp.m.core.cache.CacheMetaState
import org.kp.mobile.core.exhaustive

/**
 * Instances come only from create. The entitlement, AEM, AEM use case and settings dependencies go
 * straight to AppointmentListBase, which supplies appointmentskillSwitchAndEntitlementRepository
 * and the shared UI helpers used below.
 */
class EpicAppointmentRepository private constructor(
    private val localRepository: EpicAppointmentStore,
    private val bffRepository: AppointmentApi,
    private val dataMapper: EpicAppointmentMapper,
    killSwitchAndEntitlementRepository: AppointmentEntitlements,
    appointmentAEMRepository: AppointmentAemSource,
    aemUseCase: AppointmentsRepository,
    private val cacheMetaRepository: CacheMetaDataRepository,
    private val appContext: Application,
    private val gson: Gson,
    settingsManager: AppSettingsStore
) : AppointmentListBase(settingsManager, aemUseCase, appointmentAEMRepository, killSwitchAndEntitlementRepository) {

    companion object {
        /**
         * Arguments are forwarded in the same order, and the result is typed as
         * AppointmentListUseCase, so callers see only that interface.
         */
        fun create(
            epicLocalRepository: EpicAppointmentStore,
            epicAppointmentBffRemoteRepository: AppointmentApi,
            epicDataMapper: EpicAppointmentMapper,
            appointmentskillSwitchAndEntitlementRepository: AppointmentEntitlements,
            appointmentAEMRepository: AppointmentAemSource,
            aemUseCase: AppointmentsRepository,
            cacheMetaRepository: CacheMetaDataRepository,
            context: Application,
            gson: Gson,
            settingsManager: AppSettingsStore
        ): AppointmentListUseCase {
            return EpicAppointmentRepository(
                epicLocalRepository,
                epicAppointmentBffRemoteRepository,
                epicDataMapper,
                appointmentskillSwitchAndEntitlementRepository,
                appointmentAEMRepository,
                aemUseCase,
                cacheMetaRepository,
                context,
                gson,
                settingsManager
            )
        }
    }

    /**
     * There are three outcomes. With the kill switch off, one state is emitted with the base
     * items, pull-to-refresh disabled and no data access. An enabled but unentitled member gets
     * the access-denied UI. Otherwise the cache-driven flow runs, with forceRefresh acting as its
     * showProgress flag.
     */
    override fun getAllAppointment(forceRefresh: Boolean): Flowable<AppointmentsViewState> {
        return when {
            !appointmentskillSwitchAndEntitlementRepository.isViewManageAppointmentEnabled() -> {
                Single.just(
                    AppointmentsViewState(
                        itemStates = getNewApptPastVisitUiModel(),
                        shouldShowPullToRefresh = false,
                    ),
                ).toFlowable()
            }
            else -> {
                if (appointmentskillSwitchAndEntitlementRepository.isMemberEntitledToViewManageAppointments()) {
                    getEpicAppointmentsFlow(forceRefresh)
                } else {
                    buildAccessDeniedUI().toFlowable()
                }
            }
        }.exhaustive
    }

    override fun abortAppointmentApiCalls() {}

    /**
     * Each call goes to the network and rewrites the local cache and its metadata as a side effect
     * before mapping.
     */
    fun getTransformedAppointments(): Single<AppointmentsViewState> {
        return transformEpicAppointments(getRemoteAppointments())
    }

    /**
     * The content is read through the repository's own appContext, and entitlement filtering
     * happens when the Single is subscribed.
     */
    override fun createMoreAppointmentsOptions(context: Application): Single<AppointmentOptionsAemContent> =
        Single.create { buildMoreAppointmentOptions(it) }

    override fun isNotificationBannerDismissed(): Boolean = TODO("Not yet implemented")

    override fun setNotificationBannerDismissed(dismissed: Boolean): Unit = TODO("Not yet implemented")

    private fun getEpicAppointmentsFlow(forceRefresh: Boolean): Flowable<AppointmentsViewState> =
        cacheMetaRepository.getCacheMetaData(CacheMetaDataType.APPOINTMENTS).toFlowable()
            .flatMap {
                // Any non-success metadata result, such as an error, falls back to a remote fetch
                // instead of trusting the cache.
                when (it) {
                    is DataResult.Success -> {
                        when ((it.data as CacheMetaData).state) {
                            CacheMetaState.PARTIAL,
                            CacheMetaState.FULL,
                            -> getCachedAppointmentsFlow(it.data as CacheMetaData, forceRefresh)
                            CacheMetaState.EMPTY -> getTransformedAppointments().toFlowable()
                        }.exhaustive
                    }
                    else -> getTransformedAppointments().toFlowable()
                }
            }

    private fun getRemoteAppointments(): Single<DataResult<*>> {
        return bffRepository.getAllAppointments()
            .flatMap { apiResult -> clearCacheAndWriteResult(apiResult) }
    }

    /**
     * Metadata is cleared before the appointment table is touched. A failure later in this chain
     * therefore leaves no metadata claiming the table is FULL or PARTIAL. The clear's own result
     * is not inspected.
     */
    private fun clearCacheAndWriteResult(apiResult: DataResult<*>): Single<DataResult<*>> =
        cacheMetaRepository.clearMetaDataInDb(CacheMetaDataType.APPOINTMENTS)
            .flatMap {
                when (apiResult) {
                    is DataResult.Success<*> -> {
                        localRepository.clearApptsAndWriteApptsIntoDb(apiResult.data as List<AppointmentEpic>)
                            .flatMap { writeMetaDataIfSuccess(it, CacheMetaState.FULL) }
                    }
                    is DataResult.Partial<*> -> {
                        localRepository.clearApptsAndWriteApptsIntoDb(apiResult.data as List<AppointmentEpic>)
                            .flatMap { writeMetaDataIfSuccess(it, CacheMetaState.PARTIAL) }
                    }
                    is DataResult.Error -> {
                        // An API error empties the stored appointments and passes on the original
                        // exception without writing new metadata. AccessDenied, below, leaves the
                        // table as it is and returns an empty AccessDenied result.
                        localRepository.clearApptsAndWriteApptsIntoDb(listOf())
                            .flatMap { Single.just(DataResult.Error(apiResult.exception)) }
                    }
                    is DataResult.AccessDenied -> Single.just<DataResult<*>>(DataResult.AccessDenied(listOf<AppointmentEpic>()))
                }.exhaustive
            }

    /**
     * The defaults (FULL metadata, no progress) mean a fresh remote result is mapped as it stands.
     * Cached reads pass their real metadata and refresh flag.
     */
    private fun transformEpicAppointments(
        source: Single<DataResult<*>>,
        showProgress: Boolean = false,
        cacheMetaData: CacheMetaData = CacheMetaData(
            CacheMetaDataType.APPOINTMENTS,
            CacheMetaState.FULL,
        ),
    ): Single<AppointmentsViewState> =
        source.map {
            val dataResult: AppointmentsViewState
            // A partial cache read without refresh is presented as partial data
            dataResult =
                if (cacheMetaData.state == CacheMetaState.PARTIAL && !showProgress) {
                    // Example: metadata PARTIAL, showProgress false, Success(list) becomes
                    // Partial(list) before mapping. With showProgress true the relabelling is
                    // skipped, because a remote fetch follows anyway.
                    val data = if (it is DataResult.Success) {
                        DataResult.Partial(data = it.data)
                    } else {
                        it
                    }
                    dataMapper.transform(data)
                } else {
                    dataMapper.transform(it)
                }

            // When a refresh follows, a loading row goes after the base items. Example: mapped
            // items [ErrorItemState] give base items plus the loading row only. Mapped items [A,
            // B] give base items, the loading row, then A and B.
            if (showProgress) {
                val itemStates = getNewApptPastVisitUiModel()
                itemStates.add(
                    AppointmentFixedDataViewState(
                        AppointmentViewType.ITEM_LOADING_REFRESH,
                    ),
                )
                // A lone error item is hidden while the refresh indicator is shown
                if (dataResult.itemStates.size != 1 || dataResult.itemStates[0] !is ErrorItemState) {
                    itemStates.addAll(dataResult.itemStates)
                }
                AppointmentsViewState(
                    isNoInternetConnectionError = dataResult.isNoInternetConnectionError,
                    itemStates = itemStates,
                )
            } else {
                // Without a refresh, the mapped items simply follow the base items.
                val itemStates = getNewApptPastVisitUiModel()
                itemStates.addAll(dataResult.itemStates)
                AppointmentsViewState(
                    isNoInternetConnectionError = dataResult.isNoInternetConnectionError,
                    itemStates = itemStates,
                )
            }
        }

    /**
     * The store is read synchronously when this method is called, not when the Single is
     * subscribed. In getCachedAppointmentsFlow that happens while the flow is assembled. In
     * writeMetaDataState it happens only after the metadata write succeeds.
     */
    fun getUpcomingAppointmentsFromDb(): Single<DataResult<*>> {
        val upcomingAppointments = localRepository.getUpcomingAppointments()
        return if (upcomingAppointments is DataResult.Success) {
            Single.just<DataResult<*>>(upcomingAppointments)
        } else {
            appointmentLoadingError<AppointmentEpic>().cast(DataResult::class.java)
        }
    }

    /**
     * After the metadata insert succeeds, upcoming appointments are reread from the store and
     * handed, with the same state, to the base-class processResult. A failed insert yields the
     * shared loading error.
     */
    private fun writeMetaDataState(state: CacheMetaState): Single<DataResult<*>> =
        cacheMetaRepository.writeMetaDataToDb(CacheMetaData(CacheMetaDataType.APPOINTMENTS, state))
            .flatMap { dbInsertResult ->
                when (dbInsertResult) {
                    is DataResult.Success<*> -> processResult(getUpcomingAppointmentsFromDb() as Single<DataResult<List<AppointmentEpic>>>, state)
                    else -> appointmentLoadingError<AppointmentEpic>().cast(DataResult::class.java)
                }.exhaustive
            }

    /**
     * Example: showProgress true emits the cached view with a loading row first. concatWith
     * subscribes the remote fetch only after that completes, so the fresh view arrives second.
     * With showProgress false only the cached view is emitted.
     */
    fun getCachedAppointmentsFlow(cacheMetaData: CacheMetaData, showProgress: Boolean): Flowable<AppointmentsViewState> {
        var transformedList =
            transformEpicAppointments(getUpcomingAppointmentsFromDb(), showProgress, cacheMetaData).toFlowable()
        if (showProgress) transformedList = transformedList.concatWith(getTransformedAppointments())
        return transformedList
    }

    /**
     * The JSON comes from a string resource and is parsed with Gson, so a malformed string
     * surfaces as a Gson exception here.
     */
    fun readMoreAppointmentsContent(): AppointmentOptionsAemContent {
        val appointmentAemString =
            appContext.getString(R.string.json_more_appointment)
        return gson.fromJson(appointmentAemString, AppointmentOptionsAemContent::class.java)
    }

    /**
     * Null options pass the content through unchanged. Otherwise the original order and title are
     * kept, and only entitled options survive. An unrecognised id throws inside Single.create, and
     * RxJava delivers that to the subscriber as an error.
     */
    private fun buildMoreAppointmentOptions(emitter: SingleEmitter<AppointmentOptionsAemContent>) {
        var content = readMoreAppointmentsContent()
        val options = content.options
        if (options != null) {
            val optionList = arrayListOf<AppointmentOption>()
            options.forEach { option ->
                when (option.id) {
                    "KP_Referrals" -> {
                        addOptionIfEntitled("KP_Referrals", optionList, option)
                    }
                    "KP_Waitlist" -> {
                        addOptionIfEntitled("KP_Waitlist", optionList, option)
                    }
                    else -> throw IllegalArgumentException("Unknown option id")
                }.exhaustive
            }
            content = AppointmentOptionsAemContent(optionList, content.title)
        }
        emitter.onSuccess(content)
    }

    fun addOptionIfEntitled(
        optionId: String,
        list: ArrayList<AppointmentOption>,
        option: AppointmentOption,
    ) {
        // The view type is set before the entitlement check, so even options that are left out are
        // mutated.
        option.viewType = AppointmentBottomSheetViewType.MORE_OPTION
        // An option is added when the user or at least one proxy holds the matching entitlement,
        // so one entitled proxy is enough to show it.
        when (optionId) {
            "KP_Referrals" -> {
                if (appointmentskillSwitchAndEntitlementRepository
                        .isEntitledForSelfOrAtleastOneProxy(Entitlement.KP_ENCOUNTER_REFERRALS_HISTORY)
                ) {
                    list.add(option)
                }
            }
            "KP_Waitlist" -> {
                if (appointmentskillSwitchAndEntitlementRepository
                        .isEntitledForSelfOrAtleastOneProxy(Entitlement.KP_ENCOUNTER_WAITLIST)
                ) {
                    list.add(option)
                }
            }
            else -> throw IllegalArgumentException("Unknown option id")
        }
    }

    /**
     * Only a successful database write leads to writing metadata. Any other result gives a loading
     * error and leaves the metadata cleared, so the next load goes back to the network.
     */
    fun writeMetaDataIfSuccess(apiResult: DataResult<*>, state: CacheMetaState): Single<DataResult<*>> =
        when (apiResult) {
            is DataResult.Success -> {
                writeMetaDataState(state)
            }
            else -> {
                appointmentLoadingError<AppointmentEpic>().cast(DataResult::class.java)
            }
        }.exhaustive
}
