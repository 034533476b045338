package org.kp.m.dashboard.appointments.usecase

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.FeatureAccessCopy
import org.kp.m.core.cache.CacheMetaState
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.repository.local.model.PastAppointmentTimestampModel
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.AppointmentUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ErrorUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.GoToPlayStoreUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderUiModel

class AppointmentUseCaseImpl {

    object KillSwitchMessageMapper : (FeatureAccessCopy) -> DataResult<Pair<Section, List<DashboardUiModel>>> {
        /**
         * A kill-switched section becomes a header plus a store prompt built from the feature
         * copy, reported as Success.
         */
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

    object ErrorToAppointmentsErrorMapper : (Throwable) -> DataResult<Pair<Section, List<DashboardUiModel>>> {
        /**
         * The Throwable is dropped and turned into a successful result holding a header and an
         * error row, so the section still renders.
         */
        override fun invoke(p1: Throwable):
                DataResult<Pair<Section, List<DashboardUiModel>>> =
            DataResult.Success(
                Pair(
                    Section.APPOINTMENT,
                    listOf(HeaderUiModel(HeaderType.APPOINTMENTS), ErrorUiModel(ErrorType.APPOINTMENTS))
                )
            )
    }

    class NCalApiResultHandler(private val outer: AppointmentUseCaseImpl, private val apiResult: DataResult<NCalAppointmentItems>) :
        (DataResult<*>) -> SingleSource<DataResult<*>> {
        /**
         * The incoming result is ignored; the branch depends only on the API result captured at
         * construction.
         */
        override fun invoke(it: DataResult<*>): SingleSource<DataResult<*>> {
            return when (apiResult) {
                is DataResult.Success -> {
                    // Clearing before writing means a refresh replaces the stored list rather than
                    // merging into it.
                    outer.ncalLocalRepository.clearApptsAndWriteApptsIntoDb(apiResult.data)
                        .flatMap(NCalDbSuccessMapper(outer))
                }
                is DataResult.Partial -> {
                    outer.ncalLocalRepository.clearApptsAndWriteApptsIntoDb(apiResult.data)
                        .flatMap(NCalDbErrorMapper(outer, apiResult))
                }
                is DataResult.Error -> {
                    // The API failed, but stored appointments are still replaced with empty lists
                    // so stale data is not shown; the DB result is then discarded for the API
                    // error.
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

        class NCalDbSuccessMapper(private val outer: AppointmentUseCaseImpl) : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(dbInsertResult: DataResult<*>): SingleSource<DataResult<*>> {
                return outer.writeFullCacheState(dbInsertResult)
            }
        }

        class NCalDbErrorMapper(
            private val outer: AppointmentUseCaseImpl,
            private val apiResult: DataResult<NCalAppointmentItems>
        ) : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(dbInsertResult: DataResult<*>): SingleSource<DataResult<*>> {
                // Only built from the Partial branch; any other apiResult throws
                // ClassCastException here.
                return outer.writePartialCacheState(dbInsertResult, (apiResult as DataResult.Partial).exception)
            }
        }

        class NCalApiErrorMapper(private val apiResult: DataResult<NCalAppointmentItems>) : (DataResult<*>) -> SingleSource<DataResult<*>> {
            /**
             * Returns the API exception whatever the outcome of the empty-list DB write.
             */
            override fun invoke(p1: DataResult<*>): SingleSource<DataResult<*>> =
                Single.just(DataResult.Error((apiResult as DataResult.Error).exception))
        }

        object NCalEmptyResultMapper : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(p1: DataResult<*>): SingleSource<DataResult<*>> =
                Single.just(DataResult.AccessDenied(emptyList()))
        }
    }

    class ApptsListResultHandler(
        private val outer: AppointmentUseCaseImpl,
        private val apiResult: DataResult<List<ApptRespList>>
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
                    // Unlike the NCal path, access denied leaves the Epic appointment table
                    // untouched and writes no cache state.
                    Single.just<DataResult<*>>(DataResult.AccessDenied(emptyList()))
                }
            }.exhaustive
        }

        class ListDbSuccessMapper(private val outer: AppointmentUseCaseImpl) : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(dbInsertResult: DataResult<*>): SingleSource<DataResult<*>> {
                return outer.writeCacheStateOrError(dbInsertResult, CacheMetaState.FULL)
            }
        }

        class ListDbPartialMapper(private val outer: AppointmentUseCaseImpl) : (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(dbInsertResult: DataResult<*>): SingleSource<DataResult<*>> {
                return outer.writeCacheStateOrError(dbInsertResult, CacheMetaState.PARTIAL)
            }
        }

        class ListApiErrorMapper(private val apiResult: DataResult<List<ApptRespList>>) :
            (DataResult<*>) -> SingleSource<DataResult<*>> {
            override fun invoke(p1: DataResult<*>): SingleSource<DataResult<*>> {
                // Only built from the Error branch; reports the API failure even if clearing the
                // table succeeded.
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
                    // Partial, access-denied and error results produce no itinerary, so the Maybe
                    // completes empty.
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

        private fun buildViewItineraryList(data: Any): MaybeSource<*> {
            // Expects Success data to be a Pair of section and UI models; any other shape fails on
            // this cast.
            val (_, uiModels) = data as Pair<Section, List<DashboardUiModel>>

            val appointmentsList = uiModels.filterIsInstance<AppointmentUiModel>()
            // Only appointments accepted by shouldShowEpicAppointment feed the itinerary.
            val filteredEpicAppts = appointmentsList.filter {
                outer.shouldShowEpicAppointment(
                    it.appointment.relationshipId,
                    it.appointment.isSurgery,
                    it.appointment.isNCalAppointment,
                    it.appointment.surgeryDetails
                )
            }

            return if (filteredEpicAppts.isNotEmpty()) {
                outer.buildItineraryAppointments(filteredEpicAppts, isOffPremExperience)
            } else if (isOffPremExperience) {
                // Off-prem still builds an itinerary when no appointment passes the filter, so it
                // receives an empty list.
                outer.buildItineraryAppointments(filteredEpicAppts, isOffPremExperience)
            } else {
                Maybe.empty<Section>()
            }
        }
    }

    class CacheMetaStateMapper(
        private val cacheMetaState: CacheMetaState,
        private val exception: Throwable,
        private val outer: AppointmentUseCaseImpl
    ) : (DataResult<*>) -> Single<DataResult<*>> {
        override fun invoke(it: DataResult<*>): Single<DataResult<*>> {
            // Any non-success DB result is replaced by the system error, dropping its own
            // exception.
            return if (it is DataResult.Success<*>) {
                Single.just(
                    if (cacheMetaState == CacheMetaState.PARTIAL) {
                        // PARTIAL carries the stored exception with the data so callers still see
                        // why the response was incomplete.
                        DataResult.Partial(it.data, exception)
                    } else {
                        DataResult.Success(it.data)
                    }
                )
            } else
                outer.getSystemErrorResult()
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
            // Stored timestamps outside the duration window are dropped here by never being
            // copied.
            it.timeStamp.forEach { timeStamp ->
                if (outer.dashboardDateTimeUtil.isApptDateTimeFallsInGivenTimeDurationMin(
                        timeStamp,
                        optimizedVisitPastApptTimeDurationMin
                    )
                ) {
                    newTimeStamp.add(timeStamp)
                }
            }
            // Kept timestamps are added first, so collectNewTimeStamps sees them in the list it is
            // given.
            newTimeStamp.addAll(
                outer.collectNewTimeStamps(
                    appointmentUiModels, optimizedVisitPastApptTimeDurationMin,
                    newTimeStamp
                )
            )
            // A failed save completes normally, so it never breaks the caller's stream.
            return outer.saveAppointmentsTimestamp(newTimeStamp).onErrorComplete()
        }
    }

    class PartialResponseTransformer(
        private val partialResponse: Boolean,
        private val outer: AppointmentUseCaseImpl
    ) : (DataResult<*>) -> DataResult<*> {
        override fun invoke(it: DataResult<*>): DataResult<*> {
            return if (partialResponse) {
                val inputResult = if (it is DataResult.Success<*>) {
                    // A Success is downgraded to Partial with no exception attached; other states
                    // are passed through unchanged.
                    DataResult.Partial(it.data)
                } else {
                    it
                }
                outer.ncalDataMapper.transform(inputResult)
            } else {
                outer.ncalDataMapper.transform(it)
            }
        }
    }
}
