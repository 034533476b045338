/*
 * Produces the dashboard's appointments section and the itinerary summary built from it. A chain
 * of API-call, deprecation, kill-switch, entitlement and region checks picks one outcome: a static
 * or access-denied section, or visits loaded through the ncal or epic repositories. After a remote
 * call, the APPOINTMENTS cache-metadata row is rewritten and the section is built from what the
 * local store then returns. fetchRemoteAppointments keeps one shared pipeline in
 * remoteAppointmentsCache. refreshFromCache builds from stored data, and outside MRN it falls back
 * to a remote load when the epic store gives no Success. The nested function classes are mappers
 * and handlers over DataResult values that take part in the same store-then-respond flow.
 */
package org.kp.m.dashboard.appointments.usecase

import androidx.annotation.VisibleForTesting
import androidx.room.EmptyResultSetException
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.text.ParseException
import java.time.ZonedDateTime
import java.util.Date
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.data.local.EpicAppointmentStore
import org.kp.m.appts.data.local.NCALAppointmentStore
import org.kp.m.appts.data.model.Appointment2 as Appointment
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.model.appointments.IAppointment
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.m.appts.data.remote.AppointmentApi
import org.kp.m.appts.data.remote.AppointmentReminderSource
import org.kp.m.appts.data.remote.responsemodel.SmartSurveyAEMContent
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements
import org.kp.m.appts.epicappointmentlist.SurgeryDetails
import org.kp.m.appts.surgicalprocedure.repository.remote.SurgicalProcedureRemoteApi
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse
import org.kp.m.commons.SessionManager
import org.kp.m.commons.repository.CacheMetaDataRepository
import org.kp.m.commons.util.DateFormatters
import org.kp.mobile.core.R
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DataResult.Error
import org.kp.mobile.core.DataResult.Success
import org.kp.mobile.core.exhaustive
import org.kp.mobile.core.removeSlice
import org.kp.mobile.core.aem.FeatureContentKey
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.core.cache.CacheMetaData
import org.kp.m.core.cache.CacheMetaDataType
import org.kp.m.core.cache.CacheMetaState
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil
import org.kp.m.core.time.zoneddatetime.isEqualDay
import org.kp.m.core.time.zoneddatetime.isInDateTimeRange
import org.kp.m.core.time.zoneddatetime.RelativeDates
import org.kp.m.dashboard.itinerary.usecase.model.ItineraryAppointment
import org.kp.m.dashboard.repository.local.AppointmentsTimestampDao
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.usecase.DashboardConfigSource
import org.kp.m.dashboard.usecase.DashboardFeatureUseCase
import org.kp.m.dashboard.view.KillSwitchOrDeniedEntitlement
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.LoadingType
import org.kp.m.dashboard.view.viewholder.NoDataType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.view.viewholder.SubHeaderWithIconType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.util.DashboardPromptTiming
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems
import org.kp.mobile.core.aem.FeatureAccessCopy
import org.kp.m.dashboard.repository.local.model.PastAppointmentTimestampModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.AppointmentUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ErrorUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.GoToPlayStoreUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderUiModel

/**
 * The only mutable state is remoteAppointmentsCache. Every other member reads the injected switch,
 * entitlement and config repositories on each call, so later calls see changes there while the
 * cached remote pipeline stays as first built.
 */
class AppointmentUseCaseImpl(
    private val kpSessionManager: SessionManager,
    private val ncalLocalRepository: NCALAppointmentStore,
    private val ncalRemoteRepository: AppointmentReminderSource,
    private val ncalDataMapper: NcalDashboardAppointmentMapper,
    private val epicLocalRepository: EpicAppointmentStore,
    private val epicAppointmentBffRemoteRepository: AppointmentApi,
    private val epicDataMapper: EpicDashboardAppointmentMapper,
    private val appointmentsKillSwitchAndEntitlementRepository: AppointmentEntitlements,
    private val cacheMetaRepository: CacheMetaDataRepository,
    private val appointmentsModule: AppointmentsModule,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val appointmentsAEMLocalRepository: AppointmentLocalStore,
    private val killSwitchEntitlementUseCase: DashboardFeatureUseCase,
    private val killSwitchEntitlement: EntitlementChecker,
    private val surgicalProcedureRemoteRepository: SurgicalProcedureRemoteApi,
    private val dashboardDateTimeUtil: DashboardPromptTiming,
    private val dashboardApptTimeStampLocalRepo: AppointmentsTimestampDao,
    private val dashboardOptInPromptConfigLocalRepo: DashboardConfigSource,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val appFLow: AppFlow
) : AppointmentsUseCase {

    /**
     * Assigned only in fetchRemoteAppointments. It holds the assembled pipeline, not a result, so
     * the gating branch that fetchAppointmentsByState picked when the pipeline was first built
     * stays fixed for this instance.
     */
    private var remoteAppointmentsCache: Observable<DataResult<Pair<Section, List<DashboardUiModel>>>>? =
        null

    /**
     * Exact, case-sensitive comparison of the session user's region with "MRN". True routes
     * loading and refresh to the ncal repositories instead of the epic ones.
     */
    private fun isMrnRegion() = "MRN" == kpSessionManager.user.region

    /**
     * Only a Success is stored, and its data is cast to SmartSurveyAEMContent. A Success with
     * other data throws inside the map of fetchAEMContentForSmartSurvey, where onErrorReturn turns
     * the exception into an Error.
     */
    private fun saveSmartSurveyAem(result: DataResult<*>?) {
        if (result is Success) appointmentsAEMLocalRepository.saveSmartSurveyAEMContentToPref(result.data as SmartSurveyAEMContent)
    }

    /**
     * Prefers the stored epic list: a Success from the store is wrapped as it is. A null from
     * getEpicLocalAppointments, meaning any non-Success, triggers the full remote load with its
     * database writes. Both paths end in epicDataMapper.
     */
    private fun getEpicLocalOrRemote(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        val localEpicAppointments = getEpicLocalAppointments()?.let {
            Single.just(it)
        } ?: getRemoteEpicAppointments()

        return transformEpicResult(localEpicAppointments)
    }

    /**
     * The order of the checks matters. isAppointmentDeprecated can be true only when the feature
     * is disabled, so it is tested before the kill-switch branch; otherwise deprecated regions
     * would get the kill-switch section. The when runs when this method is called, not at
     * subscription.
     */
    private fun fetchAppointmentsByState(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> = when {
        !appointmentsModule.makeAppointmentApiCalls() -> fallbackHomeUi()
        isAppointmentDeprecated() -> getDeprecatedAemContentResult()
        !isAppointmentsFeatureEnabled() -> getKillSwitchResult()
        !isMemberEntitledToViewManageAppointments() -> buildAccessDeniedState()
        isMrnRegion() -> loadNcalAppointments()
        else -> loadEpicAppointments()
    }

    /**
     * Used when makeAppointmentApiCalls returns false. It returns a Success with a header, a
     * hide-data subheader and a view-more row, so the section renders without any network or
     * database access.
     */
    private fun fallbackHomeUi(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        val list = mutableListOf<DashboardUiModel>().apply {
            add(DashboardUiModel.HeaderUiModel(HeaderType.APPOINTMENTS))
            add(DashboardUiModel.SubHeaderUiModel(SubHeaderType.APPOINTMENT_HIDE_DATA))
            add(DashboardUiModel.ViewDetailUiModel(ViewMoreType.APPOINTMENTS))
        }
        return Single.just(Success(Pair(Section.APPOINTMENT, list)))
    }

    /**
     * share() lets subscribers that arrive while a run is in flight use one upstream run.
     * onErrorReturn sits after share, so each subscriber gets an Error value instead of an onError
     * signal.
     */
    private fun buildRemoteAppointmentsObservable(): Observable<DataResult<Pair<Section, List<DashboardUiModel>>>> =
        fetchAppointmentsByState()
            .toObservable().share()
            .onErrorReturn { Error(it) }

    /**
     * Offset from the end of the list, used when filterTopThreeAppointments inserts the partial
     * surgical error. With no allowed appointments, a NoDataUiModel was just placed before the
     * last row, so 2 puts the error ahead of it. Otherwise 1 puts the error just before the last
     * row.
     */
    private fun getEmptyListCode(appointmentList: List<DashboardUiModel.AppointmentUiModel>) =
        if (appointmentList.isEmpty()) 2 else 1

    private fun extractAppointments(appointmentList: List<DashboardUiModel.AppointmentUiModel>): List<Appointment> =
        appointmentList.map { it.appointment }

    /**
     * Counts non-surgery appointments in the window that starts the day after tomorrow. The end is
     * tomorrow + 1 + (N − 2) days, that is, tomorrow + N − 1. With tomorrow as day D and N = 7,
     * the window runs from D+1 to D+6. With N = 2, the start and end coincide. Each UTC date is
     * placed in its own timeZoneId before the comparison.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getAfterTomorrowNextXDaysAppointmentCount(
        appointmentList: List<DashboardUiModel.AppointmentUiModel>,
        appointmentModeDurationDays: Int
    ): Int {
        val tomorrow = RelativeDates.tomorrow
        val daysFromNow = tomorrow.plusDays(1)
            .plusDays((appointmentModeDurationDays - 2).toLong())
        return appointmentList.filter {
            val appointmentDateTime = it.appointment.run {
                ZonedDateTimeUtil.newFromDateInZone(appointmentUtcDate, timeZoneId)
            }
            appointmentDateTime.isInDateTimeRange(tomorrow.plusDays(1), daysFromNow) && !it.appointment.isSurgery
        }.size
    }

    /**
     * Uses the same zone conversion as the window count, but matches only appointments whose local
     * day equals RelativeDates.tomorrow. Surgeries are never counted.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getTomorrowAppointmentCount(appointmentList: List<DashboardUiModel.AppointmentUiModel>): Int {
        val tomorrow = RelativeDates.tomorrow
        return appointmentList.filter {
            val appointmentDateTime = it.appointment.run {
                ZonedDateTimeUtil.newFromDateInZone(appointmentUtcDate, timeZoneId)
            }
            appointmentDateTime.isEqualDay(tomorrow) && !it.appointment.isSurgery
        }.size
    }

    /**
     * Counts today's non-surgery appointments. Together with the tomorrow and window counts, this
     * decides the label and list chosen by buildItineraryResult.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getTodayAppointmentCount(appointmentList: List<DashboardUiModel.AppointmentUiModel>): Int {
        val today = RelativeDates.today
        return appointmentList.filter {
            val appointmentDateTime = it.appointment.run {
                ZonedDateTimeUtil.newFromDateInZone(appointmentUtcDate, timeZoneId)
            }
            appointmentDateTime.isEqualDay(today) && !it.appointment.isSurgery
        }.size
    }

    /**
     * Primary itinerary list. It delegates with promotedList false, so only one bucket is
     * returned: the first non-empty one among today, tomorrow and the later window.
     */
    fun getAppointments(
        appointmentList: List<DashboardUiModel.AppointmentUiModel>,
        todayAppointmentCount: Int,
        tomorrowAppointmentCount: Int,
        afterTomorrowNextXDaysAppointmentCount: Int,
        appointmentModeDurationDays: Int
    ) = filterAppointmentsByDateRange(
        appointmentList,
        todayAppointmentCount,
        tomorrowAppointmentCount,
        afterTomorrowNextXDaysAppointmentCount,
        appointmentModeDurationDays
    )

    /**
     * Promoted list. It takes the same inputs with promotedList true, so appointments from all
     * three buckets are kept together.
     */
    fun getPromotedAppointments(
        appointmentList: List<DashboardUiModel.AppointmentUiModel>,
        todayAppointmentCount: Int,
        tomorrowAppointmentCount: Int,
        afterTomorrowNextXDaysAppointmentCount: Int,
        appointmentModeDurationDays: Int
    ) = filterAppointmentsByDateRange(
        appointmentList,
        todayAppointmentCount,
        tomorrowAppointmentCount,
        afterTomorrowNextXDaysAppointmentCount,
        appointmentModeDurationDays,
        true
    )

    /**
     * The counts are taken as given, not recomputed, so they must come from the same
     * appointmentList and duration, as they do in buildItineraryAppointments. A zero total returns
     * an empty list before any date work.
     */
    private fun filterAppointmentsByDateRange(
        appointmentList: List<DashboardUiModel.AppointmentUiModel>,
        todayAppointmentCount: Int,
        tomorrowAppointmentCount: Int,
        afterTomorrowNextXDaysAppointmentCount: Int,
        appointmentModeDurationDays: Int,
        promotedList: Boolean = false
    ): List<Appointment> {
        if (todayAppointmentCount + tomorrowAppointmentCount + afterTomorrowNextXDaysAppointmentCount == 0) return emptyList()

        val today: ZonedDateTime = RelativeDates.today
        val tomorrow: ZonedDateTime = RelativeDates.tomorrow
        val afterTomorrow: ZonedDateTime = RelativeDates.tomorrow.plusDays(1)
        // Same end bound as getAfterTomorrowNextXDaysAppointmentCount: tomorrow + N − 1 days.
        val daysFromNow: ZonedDateTime =
            afterTomorrow.plusDays((appointmentModeDurationDays - 2).toLong())
        // Unlike the counts, this filter keeps surgeries that fall on a selected day. Example:
        // with today 0 and tomorrow 2, only tomorrow's appointments are kept; the promoted variant
        // keeps today's, tomorrow's and the window's. sorted() uses Appointment's natural
        // ordering.
        return appointmentList.map { it.appointment }.filter {
            val appointmentDateTime = ZonedDateTimeUtil
                .newFromDateInZone(it.appointmentUtcDate, it.timeZoneId)
            if (promotedList) (appointmentDateTime.isEqualDay(today) || appointmentDateTime.isEqualDay(tomorrow) || appointmentDateTime.isInDateTimeRange(afterTomorrow, daysFromNow))
            else if (todayAppointmentCount > 0) appointmentDateTime.isEqualDay(today)
            else if (tomorrowAppointmentCount > 0) appointmentDateTime.isEqualDay(tomorrow)
            else appointmentDateTime.isInDateTimeRange(afterTomorrow, daysFromNow)
        }.sorted()
    }

    /**
     * Runs after the epic list was written to epicLocalRepository. It records the cache state,
     * then returns the upcoming list as read back from the store, not the API response. A failed
     * metadata write or a non-Success read becomes systemErrorResult.
     */
    private fun writeCacheMetaAndFetchEpic(
        state: CacheMetaState
    ): Single<DataResult<*>> {
        return cacheMetaRepository.writeMetaDataToDb(
            CacheMetaData(CacheMetaDataType.APPOINTMENTS, state)
        ).flatMap { dbInsertResult ->
            (if (dbInsertResult is Success) {
                writeCacheMetaWithFlow(getEpicLocalUpcoming(), state)
            } else systemErrorResult()).exhaustive
        }
    }

    /**
     * NCAL path. The APPOINTMENTS metadata row is cleared first, and the clear's own result is
     * ignored by the flatMap. Only the remote result decides between a FULL write and the system
     * error.
     */
    private fun clearCacheMetaAndApplyNca(result: DataResult<*>): Single<DataResult<*>> = cacheMetaRepository.clearMetaDataInDb(
        CacheMetaDataType.APPOINTMENTS
    ).flatMap { writeFullCacheState(result) }

    /**
     * A Success leads to a FULL metadata write and a read of the NCAL store. Any other result
     * becomes the generic system error, so the original exception is not passed on.
     */
    private fun writeFullCacheState(it: DataResult<*>): Single<DataResult<*>> = when (it) {
        is Success -> writeCacheMetaAndRespond(CacheMetaState.FULL)
        else -> systemErrorResult()
    }

    /**
     * Epic counterpart of clearCacheMetaAndApplyNca. The clear result is ignored, and the remote
     * result decides the FULL write.
     */
    private fun clearCacheMetaAndApplyEpic(result: DataResult<*>): Single<DataResult<*>> = cacheMetaRepository.clearMetaDataInDb(
        CacheMetaDataType.APPOINTMENTS
    ).flatMap { writeCacheStateOrError(result, CacheMetaState.FULL) }

    /**
     * A Success continues to the metadata write and store read. The state argument is what gets
     * recorded: FULL from the remote path and ListDbSuccessMapper, PARTIAL from
     * ListDbPartialMapper.
     */
    private fun writeCacheStateOrError(result: DataResult<*>, state: CacheMetaState): Single<DataResult<*>> =
        (if (result is Success) writeCacheMetaAndFetchEpic(state) else systemErrorResult()).exhaustive

    /**
     * Used for a partial NCAL answer. The exception is stored with the PARTIAL metadata only when
     * it is a RemoteApiException; any other throwable is recorded as null.
     */
    private fun writePartialCacheState(result: DataResult<*>, error: Throwable?): Single<DataResult<*>> =
        if (result is Success) writeCacheMetaAndRespond(CacheMetaState.PARTIAL, error as? RemoteApiException)
        else systemErrorResult()

    /**
     * For a non-Success answer, nothing is written to the store, and the chain still ends in
     * systemErrorResult, because writeCacheStateOrError proceeds only on Success. The casts assume
     * the API emits a DataResult and that a Success carries List<AppointmentEpic>.
     */
    private fun getRemoteEpicAppointments(): Single<DataResult<*>> =
        (epicAppointmentBffRemoteRepository.allAppointments as Single<DataResult<*>>).flatMap { result ->
            // The visits are stored first, as the NCAL path stores its own: the home reads them from the store.
            if (result !is Success) clearCacheMetaAndApplyEpic(result)
            else epicLocalRepository.clearApptsAndWriteApptsIntoDb(result.data as List<AppointmentEpic>).flatMap { clearCacheMetaAndApplyEpic(result) }
        }

    /**
     * Keyed by the session guId. Insert failures are swallowed, so callers never see a storage
     * error from this step.
     */
    private fun saveAppointmentsTimestamp(timestampList: List<String>): Completable =
        dashboardApptTimeStampLocalRepo.insertAppointmentsTimestamp(
            PastAppointmentTimestampModel(kpSessionManager.guId, timestampList)
        )
            .onErrorComplete()

    /**
     * Saves the union of stored and new timestamps under the current guId. timeStampToInsert is
     * filled with the stored list first, so collectNewTimeStamps can skip dates already recorded.
     * The duration comes from dashboard config, in minutes.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun saveOfficeApptTimeStampData(appointmentUiModels: List<DashboardUiModel.AppointmentUiModel>): Completable {
        val timeStampToInsert = mutableListOf<String>()
        val apptPastDurationMin =
            dashboardOptInPromptConfigLocalRepo.getDashboardApptConfigData().optimizedVisitPastApptTimeDurationMin
        return (dashboardApptTimeStampLocalRepo.getAllAppointmentsTimestamp(kpSessionManager.guId) as Single<PastAppointmentTimestampModel>)
            .flatMapCompletable {
                timeStampToInsert.addAll(it.timeStamp)
                timeStampToInsert.addAll(collectNewTimeStamps(appointmentUiModels, apptPastDurationMin, timeStampToInsert))
                saveAppointmentsTimestamp(timeStampToInsert)
            }.doOnError {
                kaiserDeviceLog.d(
                    TAG,
                    "Error while retrieving values from db: ${it.message}"
                )
                // Nothing stored yet for this user: save the new timestamps
                if (it is EmptyResultSetException) {
                    // This save is subscribed on its own, outside the returned Completable, so the
                    // caller does not wait for it. Its errors are dropped.
                    timeStampToInsert.addAll(collectNewTimeStamps(appointmentUiModels, apptPastDurationMin, timeStampToInsert))
                    saveAppointmentsTimestamp(timeStampToInsert).onErrorComplete().subscribe()
                }
            }
    }

    /**
     * Keeps only OFFICE appointments whose date string is not yet in timeStampToInsert and for
     * which the timing helper's duration check returns true. The date string itself is the stored
     * key. The check runs against the list passed in, which is not updated during this pass, so
     * two models with the same date string both pass.
     */
    private fun collectNewTimeStamps(
        appointmentUiModels: List<DashboardUiModel.AppointmentUiModel>,
        apptPastDurationMin: Long,
        timeStampToInsert: List<String>
    ) = appointmentUiModels
        .filter { it.appointment.type == AppointmentType.OFFICE }
        .mapNotNull {
            val isTimePassed =
                dashboardDateTimeUtil.isApptDateTimeFallsInGivenTimeDurationMin(
                    it.appointment.appointmentDateStr, apptPastDurationMin
                )
            if (!timeStampToInsert.contains(it.appointment.appointmentDateStr) && isTimePassed) it.appointment.appointmentDateStr
            else null
        }

    /**
     * Records flow markers for start, success and failure. Only a Success is saved to preferences,
     * and the result is returned unchanged; the nullable cast allows a null payload. Stream errors
     * become an Error value, so subscribers always get onSuccess.
     */
    override fun fetchSurgicalProcedureAEM(): Single<DataResult<*>> {
        appFLow.recordFlow("MainApp", "SApptsAEM", "started loading Surgical Aem")
        return (surgicalProcedureRemoteRepository.fetchAEMSurgicalProcedure() as Single<DataResult<*>>)
            .map {
                if (it is Success) {
                    appFLow.recordFlow("SApptsAEM", "MainApp", "Surgical Aem content success")
                    appointmentsAEMLocalRepository.saveSurgicalAppointmentAEMContentToPref(it.data as SurgicalProcedureResponse?)
                    appFLow.recordFlow("SApptsAEM", "SApptsAEM", "Aem added local db")
                }
                it
            }.onErrorReturn {
                appFLow.recordFlow("SApptsAEM", "MainApp", "Load Surgical Appointment fail")
                Error(it)
            }
    }

    /**
     * Reads preferences synchronously when called, not at subscription. It always wraps the stored
     * value in Success.
     */
    override fun fetchSurgicalProcedureLocalAEM(): Single<DataResult<*>> {
        val aemSurgicalContent = appointmentsAEMLocalRepository.surgicalAppointmentAEMContent
        return Single.just(Success(aemSurgicalContent))
    }

    /**
     * When the itinerary is off for this showLoader value, no remote load is started. Otherwise
     * the shared remote pipeline is reused, and lastElement takes its single emission. Only a
     * Success becomes an itinerary, built from the AppointmentUiModel rows of the section.
     * showLoader is passed on and decides whether office timestamps are saved.
     */
    override fun getItineraryAppointmentCount(showLoader: Boolean): Maybe<ItineraryAppointment> =
        if (!appointmentsKillSwitchAndEntitlementRepository.isItineraryEnabled(showLoader)) Maybe.empty()
        else
            fetchRemoteAppointments().lastElement().flatMap {
                when (it) {
                    is Success -> buildItineraryAppointments(
                        it.data.second.filterIsInstance<DashboardUiModel.AppointmentUiModel>(),
                        showLoader
                    )
                    else -> Maybe.empty<ItineraryAppointment>()
                }.exhaustive
            }

    /**
     * The first call builds and stores the pipeline; every later call returns that same
     * observable.
     */
    override fun fetchRemoteAppointments() =
        remoteAppointmentsCache ?: buildRemoteAppointmentsObservable().also {
            remoteAppointmentsCache = it
        }

    /**
     * Saves a Success through saveSmartSurveyAem and passes the result through. Any stream error,
     * including a failed cast there, becomes an Error value.
     */
    override fun fetchAEMContentForSmartSurvey(): Single<DataResult<*>> =
        (epicAppointmentBffRemoteRepository.fetchAEMContentForSmartSurvey() as Single<DataResult<*>>)
            .map {
                saveSmartSurveyAem(it)
                it
            }
            .onErrorReturn { Error(it) }

    /**
     * Takes a whole section list and returns it with at most three visible appointments, plus any
     * surgical error row. surgeryPresent and apptError are computed before filtering, so a hidden
     * surgery still drives the flow marker, the reordering and the error rows.
     */
    override fun filterTopThreeAppointments(appointmentSection: List<DashboardUiModel>): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val apptList = appointmentSection.toMutableList()
        var appointmentList =
            appointmentSection.filterIsInstance<DashboardUiModel.AppointmentUiModel>().toMutableList()
        val surgeryPresent = appointmentList.any {
            it.appointment.isSurgery
        }
        // Marks a surgery that came without surgeryDetails. isAppointmentAllowed always drops such
        // an entry, and the APPOINTMENTS_PARTIAL_SURGICAL row below stands in for it when surgery
        // is enabled.
        val apptError =
            appointmentList.isNotEmpty() && appointmentList.any { it.appointment.isSurgery && it.appointment.surgeryDetails == null }
        // From here on, appointmentList holds only allowed appointments. Its size chooses between
        // the trimming branch and the short branch.
        appointmentList = appointmentList.filter {
            isAppointmentAllowed(it.appointment.relationshipId, it.appointment.isSurgery, it.appointment.surgeryDetails)
        }.toMutableList()


        if (surgeryPresent) appFLow.recordFlow(
            "apptsAPI", "apptsAPI", "Surgical Appointments found"
        )
        else appFLow.recordFlow(
            "apptsAPI", "apptsAPI", "No Surgical Appointment"
        )
        // When a surgery is present, apptList is reordered in place, and finalList is that same
        // mutable list, which is why the cast to MutableList below holds.
        val finalList = apptList.reorderSameDayAppointments(surgeryPresent)

        val filterList = if (appointmentList.size > 3) {
            // keep only the first three visible appointments
            val startIndex = appointmentSection.indexOfFirst { it is DashboardUiModel.AppointmentUiModel } + 3
            // Example: for the section [Header, SubHeader, A1..A5, ViewDetail] with all five
            // allowed, the first appointment is at index 2. startIndex is 5 and endIndex is 5 + 2
            // − 1 = 6, the positions of A4 and A5. The index comes from appointmentSection before
            // reordering, and the count from allowed appointments only.
            val endIndex = startIndex + (appointmentList.size - 3) - 1
            (finalList as MutableList<DashboardUiModel>).removeSlice(startIndex, endIndex)
                .filter {
                    if (it is DashboardUiModel.AppointmentUiModel) isAppointmentAllowed(
                        it.appointment.relationshipId, it.appointment.isSurgery, it.appointment.surgeryDetails
                    )
                    else true
                }.toMutableList().apply {
                    // The error replaces the last kept appointment. removeAt(size − 2) drops the
                    // row before the last one, and add(size − 1) puts the error in that slot.
                    // Example: [H, S, A1, A2, A3, VD] loses A3, then gets the error at index 4,
                    // giving [H, S, A1, A2, Error, VD]; the last row stays last.
                    if (surgeryPresent && !appointmentsKillSwitchAndEntitlementRepository.isRCSurgicalProcedureEnabled) {
                        this.removeAt(size - 2)
                        this.add(size - 1, DashboardUiModel.KillSwitchSurgicalErrorUiModel(ErrorType.APPOINTMENTS_SURGICAL))
                    } else if (apptError && isSurgeryEnabled()) {
                        // Same slot swap for a surgery that lacked details. The kill-switch case
                        // above takes precedence when both conditions hold.
                        this.removeAt(size - 2)
                        this.add(size - 1, DashboardUiModel.ErrorUiModel(ErrorType.APPOINTMENTS_PARTIAL_SURGICAL))
                    }
                }
        } else {
            // With three or fewer allowed appointments, nothing is trimmed. Disallowed
            // appointments are removed, and rows are inserted before the last element instead of
            // replacing an appointment.
            finalList
                .filter {
                    if (it is DashboardUiModel.AppointmentUiModel) isAppointmentAllowed(
                        it.appointment.relationshipId, it.appointment.isSurgery, it.appointment.surgeryDetails
                    )
                    else true
                }.toMutableList().apply {
                    // Non-surgeries are always allowed, so this case means every appointment was a
                    // hidden surgery. The no-data row goes just before the last row.
                    if (surgeryPresent && appointmentList.isEmpty()) {
                        this.add(size - 1, DashboardUiModel.NoDataUiModel(NoDataType.APPOINTMENTS))
                    }
                    if (surgeryPresent && !appointmentsKillSwitchAndEntitlementRepository.isRCSurgicalProcedureEnabled) {
                        this.add(size - 1, DashboardUiModel.KillSwitchSurgicalErrorUiModel(ErrorType.APPOINTMENTS_SURGICAL))
                    } else if (apptError && isSurgeryEnabled()) {
                        // getEmptyListCode makes the partial error land ahead of the no-data row
                        // when one was just added.
                        this.add(size - getEmptyListCode(appointmentList), DashboardUiModel.ErrorUiModel(ErrorType.APPOINTMENTS_PARTIAL_SURGICAL))
                    }
                }
        }
        return Success(Pair(Section.APPOINTMENT, filterList))
    }

    /**
     * Non-surgery appointments always pass. A surgery passes only when the surgical feature is
     * entitled and on, its relationshipId passes isSelfOrAdultProxy, and surgeryDetails is
     * present.
     */
    private fun isAppointmentAllowed(relationshipId: String?, isSurgery: Boolean, surgeryDetails: SurgeryDetails?) =
        (isSurgeryEnabled() && relationshipId.isSelfOrAdultProxy() && surgeryDetails != null) || !isSurgery

    /**
     * forced skips every check. ApptsUiModelFilter passes isNCalAppointment here, so NCAL
     * appointments are kept whatever the surgery rules say.
     */
    private fun isAppointmentAllowedOrForced(
        relationshipId: String?,
        isSurgery: Boolean,
        forced: Boolean,
        surgeryDetails: SurgeryDetails?
    ) = forced || isAppointmentAllowed(relationshipId, isSurgery, surgeryDetails)

    override fun abortAppointmentApiCalls() = ncalRemoteRepository.abortAppointmentApiCalls()

    /**
     * Fixed three-row section for scheduling tickets. The view-detail row is built with false as
     * its second argument.
     */
    override fun getSchedulingTickets(): MutableList<DashboardUiModel> = mutableListOf<DashboardUiModel>().apply {
        add(DashboardUiModel.HeaderUiModel(HeaderType.SCHEDULING_TICKET))
        add(DashboardUiModel.SubHeaderWithIconUiModel(SubHeaderWithIconType.SCHEDULING_TICKET))
        add(DashboardUiModel.ViewDetailUiModel(ViewMoreType.SCHEDULING_TICKET, false))
    }

    /**
     * Placeholder section returned at once, before real data. Its rows come from
     * getInitialAppointmentList, evaluated when this is called.
     */
    override fun getLoadingStatus(): Single<DataResult<*>> = Single.just(Success(Pair(Section.APPOINTMENT, getInitialAppointmentList())))

    override fun updateSecuritySession(): Completable = epicAppointmentBffRemoteRepository.updateSecuritySession()

    /**
     * Only when check-in geolocation is enabled, collects appointments whose checkInStatusCode is
     * 3 or 4 and that start within the next thirty minutes. Otherwise, and for a null list, the
     * result is empty. A date string the input formatter cannot parse throws ParseException out of
     * this method.
     */
    @Throws(ParseException::class)
    override fun appointmentsWithinHalfHour(appointmentUimModel: MutableList<DashboardUiModel.AppointmentUiModel>?): List<Appointment> {
        val appointments = mutableListOf<Appointment>()
        if (killSwitchEntitlement.isCheckInGeolocationEnabled) {
            appointmentUimModel?.mapNotNull {
                val thirtyMinutesInMilliseconds = 30 * 60 * 1000L
                val statusType = if (it.appointment.checkInStatusCode == 3 || it.appointment.checkInStatusCode == 4) true else false
                val currentTime = Date.from(RelativeDates.now.toInstant()).time
                // The current time is taken per appointment from RelativeDates.now, and the value
                // is appointment time minus now, in milliseconds. Example: at 10:00, a 10:20
                // appointment gives 1,200,000, which is kept; a 9:59 appointment gives a negative
                // value and is skipped.
                val appTimeMilli = DateFormatters.getInputFormatterEPIC().parse(it.appointment.appointmentDateStr).time - currentTime

                // Both ends are inclusive: an appointment exactly thirty minutes away, or starting
                // right now, is kept.
                if ((appTimeMilli <= thirtyMinutesInMilliseconds) && (appTimeMilli >= 0) && statusType) appointments.add(it.appointment)
            }
        }
        return appointments
    }

    override fun isGeolocationNavigationEnabled(relationshipID: String) = appointmentsKillSwitchAndEntitlementRepository.isGeolocationEntitled(relationshipID)

    /**
     * When the feature check on killSwitchEntitlementUseCase passes, the section shows a fixed
     * subheader and a view-detail row with false. Otherwise it shows a loading subheader and a
     * shimmer row until data arrives.
     */
    private fun getInitialAppointmentList(): MutableList<DashboardUiModel> = if (killSwitchEntitlementUseCase.isMyChartApptCenterEnabled())
        mutableListOf<DashboardUiModel>()
            .apply {
                add(DashboardUiModel.HeaderUiModel(HeaderType.APPOINTMENTS))
                add(DashboardUiModel.SubHeaderUiModel(SubHeaderType.APPOINTMENT))
                add(DashboardUiModel.ViewDetailUiModel(ViewMoreType.APPOINTMENTS, false))
            }
    else mutableListOf<DashboardUiModel>()
        .apply {
            add(DashboardUiModel.HeaderUiModel(HeaderType.APPOINTMENTS))
            add(DashboardUiModel.SubHeaderUiModel(SubHeaderType.LOADING))
            add(DashboardUiModel.ShimmerUiModel(loadingType = LoadingType.APPOINTMENTS))
            add(DashboardUiModel.ViewDetailUiModel(ViewMoreType.APPOINTMENTS))
        }

    override fun isAppointmentCenterViewScheduleFeatureEnabled() =
        appointmentsKillSwitchAndEntitlementRepository.isAppointmentCenterViewScheduleFeatureEnabled

    override fun isSurgeryEnabled(): Boolean {
        return appointmentsKillSwitchAndEntitlementRepository.isRCSurgicalProcedureEntitledAndFeatured
    }

    override fun isItineraryViewEnabled() = appointmentsKillSwitchAndEntitlementRepository.isItineraryViewEnabled

    /**
     * Uses the same gating order as fetchAppointmentsByState, so kill-switch, deprecation and
     * entitlement results do not depend on which load path is used.
     */
    override fun refreshFromCache(partialResponse: Boolean): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> = when {
        !appointmentsModule.makeAppointmentApiCalls() -> fallbackHomeUi()
        isAppointmentDeprecated() -> getDeprecatedAemContentResult()
        !isAppointmentsFeatureEnabled() -> getKillSwitchResult()
        !isMemberEntitledToViewManageAppointments() -> buildAccessDeniedState()
        // For MRN, the stored cache state wins. PARTIAL metadata forces the partial transform;
        // otherwise the caller's flag applies. A failed metadata read counts as not PARTIAL.
        isMrnRegion() -> cacheMetaRepository.getCacheMetaData(CacheMetaDataType.APPOINTMENTS).flatMap { metadata ->
            if (metadata is Success &&
                (metadata.data as CacheMetaData).state == CacheMetaState.PARTIAL
            ) transformLocalNcaAppointments(true) else transformLocalNcaAppointments(partialResponse)
        }
        else -> getEpicLocalOrRemote()
    }

    /**
     * Returns null, not an error, for any non-Success, so getEpicLocalOrRemote can fall back to
     * the network. The store is read synchronously when this is called.
     */
    private fun getEpicLocalAppointments(): DataResult<*>? =
        when (val result = epicLocalRepository.getUpcomingAppointments()) {
            is Success -> result
            else -> null
        }

    /**
     * Unlike getEpicLocalAppointments, a non-Success read becomes systemErrorResult, because this
     * runs right after the remote list was written.
     */
    private fun getEpicLocalUpcoming(): Single<DataResult<*>> =
        when (val result = epicLocalRepository.getUpcomingAppointments()) {
            is Success -> Single.just(result)
            else -> systemErrorResult()
        }

    /**
     * NCAL store read used after a metadata write and by the refresh path. It also reads at call
     * time.
     */
    private fun getNcaLocalUpcoming(): Single<DataResult<*>> =
        when (val result = ncalLocalRepository.getUpcomingAppointments()) {
            is Success -> Single.just(result)
            else -> systemErrorResult()
        }

    fun isMemberEntitledToViewManageAppointments(): Boolean =
        appointmentsKillSwitchAndEntitlementRepository.isMemberEntitledToViewManageAppointments

    /**
     * True only when the appointment center is disabled and the feature is marked deprecated for
     * the user's region under "APPCTR". An enabled feature is never treated as deprecated.
     */
    fun isAppointmentDeprecated() =
        !isAppointmentsFeatureEnabled() && appointmentsKillSwitchAndEntitlementRepository.isFeatureDeprecated(
            "APPCTR",
            kpSessionManager.user.region
        )

    fun isAppointmentsFeatureEnabled(): Boolean {
        return appointmentsKillSwitchAndEntitlementRepository.isAppointmentCenterIsEnabled
    }

    /**
     * Blocks the calling thread until the row for the current guId is read. Any read error is
     * mapped to an empty list, so the answer is false rather than an exception.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isValidTimeStampPresent(): Boolean = (dashboardApptTimeStampLocalRepo.getAllAppointmentsTimestamp(kpSessionManager.guId) as Single<PastAppointmentTimestampModel>)
        .onErrorReturn { PastAppointmentTimestampModel(kpSessionManager.guId, emptyList()) }
        .blockingGet()
        .timeStamp.isNotEmpty()

    /**
     * An entitlement denial carries no stored copy, so the model gets buildEntitlementResult's
     * default message.
     */
    private fun buildAccessDeniedState(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> =
        buildEntitlementResult(KillSwitchOrDeniedEntitlement.APPOINTMENT_DENIED_ENTITLEMENT).let { Single.just(it) }

    /**
     * Errors from reading the stored copy are not caught here. When reached through
     * fetchRemoteAppointments, onErrorReturn in buildRemoteAppointmentsObservable turns them into
     * an Error.
     */
    private fun getKillSwitchResult(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> =
        (localAemContentPreferenceRepo.getKillSwitchAemContent(FeatureContentKey.APPOINTMENT) as Single<FeatureAccessCopy>)
            .map {
                buildEntitlementResult(KillSwitchOrDeniedEntitlement.APPOINTMENT_KILL_SWITCH, it.killSwitchMessage)
            }

    /**
     * Remote NCAL fetch followed by the metadata reset and FULL write. The section is then built
     * from ncalLocalRepository, not from the response itself.
     */
    private fun getNcalAppointments(): Single<DataResult<*>> =
        ncalRemoteRepository.getUpcomingAppointments().flatMap {
            clearCacheMetaAndApplyNca(it)
        }

    /**
     * Reuses the APPOINTMENT_KILL_SWITCH model with the deprecated copy's message, so a deprecated
     * feature renders like a kill switch with its own text.
     */
    private fun getDeprecatedAemContentResult(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> =
        localAemContentPreferenceRepo.getDeprecatedAemContent(FeatureContentKey.APPOINTMENT)
            .map {
                DataResult.AccessDenied(
                    Pair(
                        Section.APPOINTMENT,
                        listOf<DashboardUiModel>(
                            DashboardUiModel.KillSwitchDeniedEntitlementUiModel(
                                KillSwitchOrDeniedEntitlement.APPOINTMENT_KILL_SWITCH,
                                ViewMoreType.APPOINTMENTS,
                                killSwitchMessage = it.killSwitchMessage
                            )
                        )
                    )
                )
            }

    /**
     * Picks one label and count in priority order: today, tomorrow, the later window (with the
     * extra true argument), then a zero-count entry when showLoader is set and timestamps are
     * stored, then a zero-count entry for any remaining appointments, else nothing. Example: today
     * 0 and tomorrow 2 give R.string.tomorrow with count 2.
     */
    private fun buildItineraryResult(
        todayAppointmentCount: Int,
        appointments: List<Appointment>,
        promotedAppointments: List<Appointment>,
        appointmentList: List<DashboardUiModel.AppointmentUiModel>,
        tomorrowAppointmentCount: Int,
        afterTomorrowNextXDaysAppointmentCount: Int,
        showLoader: Boolean
    ): Maybe<ItineraryAppointment> {
        return when {
            todayAppointmentCount > 0 -> Maybe.just(
                ItineraryAppointment(
                    R.string.today,
                    todayAppointmentCount, appointments,
                    promotedAppointments, extractAppointments(appointmentList)
                )
            )
            tomorrowAppointmentCount > 0 -> Maybe.just(
                ItineraryAppointment(
                    R.string.tomorrow,
                    tomorrowAppointmentCount, appointments,
                    promotedAppointments, extractAppointments(appointmentList)
                )
            )
            afterTomorrowNextXDaysAppointmentCount > 0 -> Maybe.just(
                ItineraryAppointment(
                    R.string.empty_space,
                    afterTomorrowNextXDaysAppointmentCount, appointments,
                    promotedAppointments, extractAppointments(appointmentList), true
                )
            )
            // Reached only when every bucket is empty. Because && short-circuits, the blocking
            // timestamp read happens only when showLoader is true.
            showLoader && isValidTimeStampPresent() ->
                Maybe.just(
                    ItineraryAppointment(
                        R.string.empty_space,
                        0, appointments,
                        promotedAppointments, extractAppointments(appointmentList)
                    )
                )
            // Same content as the timestamp case; buildItineraryModel builds this zero-count
            // entry.
            appointmentList.isNotEmpty() -> Maybe.just(
                buildItineraryModel(appointments, promotedAppointments, appointmentList)
            )
            else -> Maybe.empty()
        }
    }

    /**
     * The counts, the promoted list and the primary list all use the same appointmentList and the
     * configured duration, which filterAppointmentsByDateRange relies on.
     */
    private fun buildItineraryAppointments(appointmentList: List<DashboardUiModel.AppointmentUiModel>, showLoader: Boolean): Maybe<ItineraryAppointment> {
        val todayAppointmentCount = getTodayAppointmentCount(appointmentList)
        val tomorrowAppointmentCount = getTomorrowAppointmentCount(appointmentList)
        val appointmentModeDurationDays =
            dashboardOptInPromptConfigLocalRepo.getDashboardApptConfigData().appointmentModeDurationDays
        val afterTomorrowNextXDaysAppointmentCount = getAfterTomorrowNextXDaysAppointmentCount(
            appointmentList,
            appointmentModeDurationDays
        )
        val promotedAppointments = getPromotedAppointments(
            appointmentList,
            todayAppointmentCount,
            tomorrowAppointmentCount,
            afterTomorrowNextXDaysAppointmentCount,
            appointmentModeDurationDays
        )
        val appointments = getAppointments(
            appointmentList,
            todayAppointmentCount,
            tomorrowAppointmentCount,
            afterTomorrowNextXDaysAppointmentCount,
            appointmentModeDurationDays
        )

        // Office timestamps are recorded only when showLoader is true. Errors in that save are
        // dropped, so the itinerary is still emitted.
        val killSwitchCompletable = if (showLoader)
            saveOfficeApptTimeStampData(appointmentList).onErrorComplete()
        else Completable.complete()

        // buildItineraryResult is called while this chain is assembled, so its branch choice,
        // including the blocking timestamp read, happens before the save runs. andThen only delays
        // the emission until the save completes.
        return killSwitchCompletable.andThen(
            buildItineraryResult(
                todayAppointmentCount,
                appointments,
                promotedAppointments,
                appointmentList,
                tomorrowAppointmentCount,
                afterTomorrowNextXDaysAppointmentCount,
                showLoader
            )
        )
    }

    private fun transformLocalNcaAppointments(partialResponse: Boolean) =
        transformNcaAppointments(getNcaLocalUpcoming(), partialResponse)

    /**
     * Shared by the NCAL full and partial writes. It stores the state with the remote error code,
     * if any, records a flow marker, then returns the NCAL store's upcoming list. A failed
     * metadata insert ends in systemErrorResult.
     */
    private fun writeCacheMetaAndRespond(
        state: CacheMetaState,
        error: RemoteApiException? = null
    ): Single<DataResult<*>> =
        cacheMetaRepository.writeMetaDataToDb(
            CacheMetaData(CacheMetaDataType.APPOINTMENTS, state, error?.remoteApiError)
        )
            .flatMap { dbInsertResult ->
                if (dbInsertResult is Success) {
                    appFLow.recordFlow("MainApp", "MainApp", "Added Appointment to local db")
                    writeCacheMetaWithFlow(getNcaLocalUpcoming(), state, error)
                } else {
                    appFLow.recordFlow("MainApp", "MainApp", "failed to insert Appointment to local db")
                    systemErrorResult()
                }
            }

    /**
     * Each denial or kill-switch state becomes a single-row AccessDenied section that points at
     * the appointments view-more target.
     */
    private fun buildEntitlementResult(
        entitlement: KillSwitchOrDeniedEntitlement,
        message: String = ""
    ): DataResult<Pair<Section, List<DashboardUiModel>>> =
        DataResult.AccessDenied(
            Pair(
                Section.APPOINTMENT,
                listOf<DashboardUiModel>(DashboardUiModel.KillSwitchDeniedEntitlementUiModel(entitlement, ViewMoreType.APPOINTMENTS, killSwitchMessage = message))
            )
        )

    /**
     * The remote NCAL load uses the default false, so a fresh remote answer is not marked partial
     * here. Only refreshFromCache passes a caller or metadata flag.
     */
    private fun transformNcaAppointments(localNcalAppointments: Single<DataResult<*>>, partialResponse: Boolean = false):
            Single<DataResult<Pair<Section, List<DashboardUiModel>>>> {
        return localNcalAppointments.map {
            PartialResponseTransformer(partialResponse, this)(it)
        }
    }

    private fun loadNcalAppointments(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> =
        transformNcaAppointments(getNcalAppointments())

    private fun loadEpicAppointments(): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> =
        transformEpicResult(getRemoteEpicAppointments())

    /**
     * Casts the untyped result to a list of IAppointment. The same mapper serves both the stored
     * and the remote epic results.
     */
    private fun transformEpicResult(localEpicAppointments: Single<DataResult<*>>): Single<DataResult<Pair<Section, List<DashboardUiModel>>>> =
        localEpicAppointments.map { epicDataMapper.transform(it as DataResult<List<IAppointment>>) }

    /**
     * Common failure value for any store or metadata step that did not succeed. It carries
     * SYSTEM_ERROR and none of the original failure's details.
     */
    private fun systemErrorResult(): Single<DataResult<*>> = Single.just(Error(RemoteApiException(RemoteApiError.SYSTEM_ERROR)))

    /**
     * Passes a Success through unchanged and maps any other upstream result to systemErrorResult.
     */
    private fun writeCacheMetaWithFlow(
        upstream: Single<DataResult<*>>,
        state: CacheMetaState,
        error: Throwable? = null
    ): Single<DataResult<*>> {
        return upstream.flatMap { result ->
            when (result) {
                is Success -> Single.just(result)
                else -> systemErrorResult()
            }
        }
    }

    /**
     * Only a relationshipId exactly equal to "self" passes directly; the comparison is
     * case-sensitive. Any other id is looked up among the session's proxies and passes unless that
     * proxy is a teen.
     */
    private fun String?.isSelfOrAdultProxy(): Boolean {
        return this == "SELF".lowercase() || !kpSessionManager.getUserSession().getProxyByRelId(this).isTeen
    }

    private fun buildItineraryModel(
        appointments: List<Appointment>,
        promotedAppointments: List<Appointment>,
        appointmentList: List<DashboardUiModel.AppointmentUiModel>
    ) = ItineraryAppointment(
        R.string.empty_space,
        0,
        appointments,
        promotedAppointments,
        extractAppointments(appointmentList)
    )

    companion object {
        private const val TAG = "App:AppointmentUseCaseImpl"
    }

    /**
     * Acts only when a surgery is present; otherwise the list is returned untouched. Date groups
     * appear in the order of their first appointment. Example: [H, S, A office Mon, B surgery Mon,
     * C office Tue, VD] becomes [H, S, B, A, C, VD].
     */
    private fun MutableList<DashboardUiModel>.reorderSameDayAppointments(surgeryPresent: Boolean): List<DashboardUiModel> {
        val reorderList = mutableListOf<DashboardUiModel>()
        if (surgeryPresent) {
            // group appointments by day, surgeries first within each day
            filterIsInstance<DashboardUiModel.AppointmentUiModel>().forEach {
                // A date group is built once. An appointment already placed by an earlier member
                // of its day is skipped.
                if (reorderList.contains(it)) return@forEach
                val appTime = ZonedDateTimeUtil
                    .newFromDateInZone(it.appointment.appointmentUtcDate, it.appointment.timeZoneId)

                val surgeryAppointments = this.filterIsInstance<DashboardUiModel.AppointmentUiModel>()
                    .filter { ap ->
                        val otherAppTime = ZonedDateTimeUtil
                            .newFromDateInZone(ap.appointment.appointmentUtcDate, ap.appointment.timeZoneId)
                        // Dates are compared as LocalDate strings, each computed in its
                        // appointment's own zone, so appointments in different zones match when
                        // their local dates agree.
                        otherAppTime.toLocalDate().toString() == appTime.toLocalDate().toString() &&
                            ap.appointment.type == AppointmentType.SURGERY
                    }

                val otherAppointments = this.filterIsInstance<DashboardUiModel.AppointmentUiModel>()
                    .filter { ap ->
                        val otherAppTime = ZonedDateTimeUtil
                            .newFromDateInZone(ap.appointment.appointmentUtcDate, ap.appointment.timeZoneId)
                        otherAppTime.toLocalDate().toString() == appTime.toLocalDate().toString() &&
                            ap.appointment.type != AppointmentType.SURGERY
                    }

                reorderList.addAll(surgeryAppointments)
                reorderList.addAll(otherAppointments)
            }

            // All appointment rows move to the end, after any non-appointment rows that stood
            // among them. The view-detail row is then moved to the very end.
            removeAll(filterIsInstance<DashboardUiModel.AppointmentUiModel>())
            addAll(reorderList)
            // The replacement view-detail row uses the constructor's default second argument, not
            // the flag of the row it replaces.
            val viewDetail = filterIsInstance<DashboardUiModel.ViewDetailUiModel>()
            if (viewDetail.isNotEmpty()) {
                removeAll(viewDetail)
                add(DashboardUiModel.ViewDetailUiModel(ViewMoreType.APPOINTMENTS))
            }
        }
        return this
    }


    /**
     * Turns deprecated-feature copy into a Success section: a header plus a go-to-store row built
     * from the copy's header, message and button text.
     */
    object KillSwitchMessageMapper : (FeatureAccessCopy) -> DataResult<Pair<Section, List<DashboardUiModel>>> {
        override fun invoke(
            it: FeatureAccessCopy
        ): DataResult<Pair<Section, List<DashboardUiModel>>> =
            DataResult.Success(
                Pair(
                    Section.APPOINTMENT, listOf(
                        HeaderUiModel(HeaderType.APPOINTMENTS),
                        GoToPlayStoreUiModel(
                            it.header,
                            it.deprecatedMessage,
                            it.goToStoreButton,
                            HeaderType.APPOINTMENTS
                        )
                    )
                )
            )
    }

    /**
     * Maps any throwable to a Success holding a header and an appointments error row, so a failure
     * renders as section content. The throwable itself is not read.
     */
    object ErrorToAppointmentsErrorMapper : (Throwable) -> DataResult<Pair<Section, List<DashboardUiModel>>> {
        override fun invoke(p1: Throwable):
                DataResult<Pair<Section, List<DashboardUiModel>>> =
            DataResult.Success(
                Pair(
                    Section.APPOINTMENT,
                    listOf(HeaderUiModel(HeaderType.APPOINTMENTS), ErrorUiModel(ErrorType.APPOINTMENTS))
                )
            )
    }

    /**
     * Acts on the apiResult captured at construction and ignores the value it is invoked with.
     * Each branch rewrites ncalLocalRepository first, so the store mirrors the latest API answer:
     * data for Success and Partial, empty NCalAppointmentItems for Error and AccessDenied.
     */
    class NCalApiResultHandler(private val outer: AppointmentUseCaseImpl, private val apiResult: DataResult<NCalAppointmentItems>) :
        (DataResult<*>) -> SingleSource<DataResult<*>> {
        override fun invoke(it: DataResult<*>): SingleSource<DataResult<*>> {
            return when (apiResult) {
                is DataResult.Success -> {
                    outer.ncalLocalRepository.clearApptsAndWriteApptsIntoDb(apiResult.data)
                        .flatMap(NCalDbSuccessMapper(outer))
                }
                is DataResult.Partial -> {
                    outer.ncalLocalRepository.clearApptsAndWriteApptsIntoDb(apiResult.data)
                        .flatMap(NCalDbErrorMapper(outer, apiResult))
                }
                is DataResult.Error -> {
                    // After the store is cleared, the API's own exception is returned, not the
                    // generic system error.
                    outer.ncalLocalRepository.clearApptsAndWriteApptsIntoDb(
                        NCalAppointmentItems(emptyList(), emptyList(), emptyList())
                    )
                        .flatMap(NCalApiErrorMapper(apiResult))
                }
                is DataResult.AccessDenied -> {
                    outer.ncalLocalRepository.clearApptsAndWriteApptsIntoDb(
                        NCalAppointmentItems(emptyList(), emptyList(), emptyList())
                    )
                        .flatMap(NCalEmptyResultMapper)
                }
            }.exhaustive
        }

        /**
         * The database write result decides between a FULL metadata write with a store read, or
         * systemErrorResult.
         */
        class NCalDbSuccessMapper(private val outer: AppointmentUseCaseImpl) : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(dbInsertResult: DataResult<*>): SingleSource<DataResult<*>> {
                return outer.writeFullCacheState(dbInsertResult)
            }
        }

        /**
         * Created only in the Partial branch, which is what makes the cast to DataResult.Partial
         * hold. The partial exception is stored with the PARTIAL metadata.
         */
        class NCalDbErrorMapper(
            private val outer: AppointmentUseCaseImpl,
            private val apiResult: DataResult<NCalAppointmentItems>
        ) : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(dbInsertResult: DataResult<*>): SingleSource<DataResult<*>> {
                return outer.writePartialCacheState(dbInsertResult, (apiResult as DataResult.Partial).exception)
            }
        }

        /**
         * Ignores the database result and returns the API's exception. The cast holds because this
         * is created only in the Error branch.
         */
        class NCalApiErrorMapper(private val apiResult: DataResult<NCalAppointmentItems>) : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(p1: DataResult<*>): SingleSource<DataResult<*>> =
                Single.just(DataResult.Error((apiResult as DataResult.Error).exception))
        }

        /**
         * Returns AccessDenied with an empty list as payload, whatever the store write returned.
         */
        object NCalEmptyResultMapper : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(p1: DataResult<*>): SingleSource<DataResult<*>> =
                Single.just(DataResult.AccessDenied(emptyList<Any>()))
        }
    }

    /**
     * Epic counterpart of NCalApiResultHandler, also driven only by the captured apiResult.
     * Success and Partial write the list and differ only in the recorded state. Error clears the
     * store. AccessDenied returns at once without touching the store.
     */
    class ApptsListResultHandler(
        private val outer: AppointmentUseCaseImpl,
        private val apiResult: DataResult<List<AppointmentEpic>>
    ) : (DataResult<*>) -> SingleSource<DataResult<*>> {
        override fun invoke(it: DataResult<*>): SingleSource<DataResult<*>> {
            return when (apiResult) {
                is DataResult.Success -> {
                    outer.epicLocalRepository.clearApptsAndWriteApptsIntoDb(apiResult.data)
                        .flatMap(ListDbSuccessMapper(outer))
                }
                is DataResult.Partial -> {
                    outer.epicLocalRepository.clearApptsAndWriteApptsIntoDb(apiResult.data)
                        .flatMap(ListDbPartialMapper(outer))
                }
                is DataResult.Error -> {
                    outer.epicLocalRepository.clearApptsAndWriteApptsIntoDb(listOf())
                        .flatMap(ListApiErrorMapper(apiResult))
                }
                is DataResult.AccessDenied -> {
                    Single.just<DataResult<*>>(DataResult.AccessDenied(emptyList<Any>()))
                }
            }.exhaustive
        }

        /**
         * Records FULL and returns the stored list when the write succeeded.
         */
        class ListDbSuccessMapper(private val outer: AppointmentUseCaseImpl) : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(dbInsertResult: DataResult<*>): SingleSource<DataResult<*>> {
                return outer.writeCacheStateOrError(dbInsertResult, CacheMetaState.FULL)
            }
        }

        /**
         * Records PARTIAL. The returned value is still a Success read from the store; the partial
         * state lives only in the metadata row.
         */
        class ListDbPartialMapper(private val outer: AppointmentUseCaseImpl) : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(dbInsertResult: DataResult<*>): SingleSource<DataResult<*>> {
                return outer.writeCacheStateOrError(dbInsertResult, CacheMetaState.PARTIAL)
            }
        }

        /**
         * The cast holds because this is created only in the Error branch. The database result is
         * ignored.
         */
        class ListApiErrorMapper(private val apiResult: DataResult<List<AppointmentEpic>>) :
            (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(p1: DataResult<*>): SingleSource<DataResult<*>> {
                return Single.just(DataResult.Error((apiResult as DataResult.Error).exception))
            }
        }
    }

    // Builds itinerary entries only from successful results; every other state yields nothing.
    class ApptsUiModelFilter(
        private val isOffPremExperience: Boolean,
        private val outer: AppointmentUseCaseImpl
    ) : (DataResult<*>) -> MaybeSource<*> {

        override fun invoke(result: DataResult<*>): MaybeSource<*> {
            return when (result) {
                is DataResult.Success -> {
                    buildViewItineraryList(result.data)
                }
                is DataResult.Partial -> {
                    Maybe.empty<Section>()
                }
                is DataResult.AccessDenied -> {
                    Maybe.empty<Section>()
                }
                is DataResult.Error -> {
                    Maybe.empty<Section>()
                }
            }.exhaustive
        }

        /**
         * The cast assumes a Success carries the section pair. Appointments are kept when allowed
         * or when they are NCAL appointments. A non-empty result always builds an itinerary; an
         * empty one builds only when isOffPremExperience is true. That flag is also passed as
         * showLoader, so it enables the timestamp save and the stored-timestamp branch.
         */
        private fun buildViewItineraryList(data: Any?): MaybeSource<*> {
            val (_, uiModels) = data as Pair<Section, List<DashboardUiModel>>

            val appointmentsList = uiModels.filterIsInstance<AppointmentUiModel>()
            val filteredEpicAppts = appointmentsList.filter {
                outer.isAppointmentAllowedOrForced(
                    it.appointment.relationshipId,
                    it.appointment.isSurgery,
                    it.appointment.isNCalAppointment,
                    it.appointment.surgeryDetails
                )
            }

            return if (filteredEpicAppts.isNotEmpty()) {
                outer.buildItineraryAppointments(filteredEpicAppts, isOffPremExperience)
            } else if (isOffPremExperience) {
                outer.buildItineraryAppointments(filteredEpicAppts, isOffPremExperience)
            } else {
                Maybe.empty<Section>()
            }
        }
    }

    /**
     * A Success becomes Partial with the given exception when the state is PARTIAL, or a new
     * Success with the same data otherwise. Any other input becomes systemErrorResult.
     */
    class CacheMetaStateMapper(
        private val cacheMetaState: CacheMetaState,
        private val exception: Throwable,
        private val outer: AppointmentUseCaseImpl
    ) : (DataResult<*>) -> Single<DataResult<*>> {
        override fun invoke(it: DataResult<*>): Single<DataResult<*>> {
            return if (it is DataResult.Success<*>) {
                Single.just(
                    if (cacheMetaState == CacheMetaState.PARTIAL) {
                        DataResult.Partial(it.data, exception)
                    } else {
                        DataResult.Success(it.data)
                    }
                )
            } else
                outer.systemErrorResult()
        }
    }

    // Keeps stored timestamps still inside the duration window, adds new ones and saves them.
    class TimeStampFilter(
        private val newTimeStamp: MutableList<String>,
        private val appointmentUiModels: List<DashboardUiModel.AppointmentUiModel>,
        private val optimizedVisitPastApptTimeDurationMin: Long,
        private val outer: AppointmentUseCaseImpl
    ) : (PastAppointmentTimestampModel) -> Completable {
        override fun invoke(it: PastAppointmentTimestampModel): Completable {
            // Additions go into newTimeStamp, the list given at construction, so whoever passed it
            // sees the merged result too.
            it.timeStamp.forEach { timeStamp ->
                if (outer.dashboardDateTimeUtil.isApptDateTimeFallsInGivenTimeDurationMin(
                        timeStamp,
                        optimizedVisitPastApptTimeDurationMin
                    )
                ) {
                    newTimeStamp.add(timeStamp)
                }
            }
            // Stored entries that were kept are already in newTimeStamp, so collectNewTimeStamps
            // does not add them a second time.
            newTimeStamp.addAll(
                outer.collectNewTimeStamps(
                    appointmentUiModels, optimizedVisitPastApptTimeDurationMin,
                    newTimeStamp
                )
            )
            // Save failures are swallowed, so the returned Completable always completes.
            return outer.saveAppointmentsTimestamp(newTimeStamp).onErrorComplete()
        }
    }

    /**
     * With partialResponse set, a Success is re-wrapped as Partial with the same data and no
     * exception argument, so ncalDataMapper sees a partial result. Other results pass through as
     * they are. Without the flag, the input goes straight to the mapper.
     */
    class PartialResponseTransformer(
        private val partialResponse: Boolean,
        private val outer: AppointmentUseCaseImpl
    ) : (DataResult<*>) -> DataResult<Pair<Section, List<DashboardUiModel>>> {
        override fun invoke(it: DataResult<*>): DataResult<Pair<Section, List<DashboardUiModel>>> {
            return if (partialResponse) {
                val inputResult = if (it is DataResult.Success<*>) {
                    DataResult.Partial(it.data)
                } else {
                    it
                }
                outer.ncalDataMapper.transform(inputResult as DataResult<List<IAppointment>>)
            } else {
                outer.ncalDataMapper.transform(it as DataResult<List<IAppointment>>)
            }
        }
    }
}
