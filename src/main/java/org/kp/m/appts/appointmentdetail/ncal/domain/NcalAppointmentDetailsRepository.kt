/*
 * Cancels, reads and refreshes NCAL appointment details, and wraps each outcome in a DataResult so
 * callers get failures as values rather than Single errors. Cancelling serializes a Cancel request
 * from the appointment's identifier JSON with Gson and sends it to the remote source. Only a
 * confirmed cancel deletes the appointment through the local data source. Reading details maps the
 * local record through dataMapper. Refreshing runs a fixed sequence: fetch upcoming appointments,
 * clear the appointments cache metadata, rewrite the appointment store, record FULL or PARTIAL
 * metadata, read the store back, check the requested id is present, then load details locally.
 */
package org.kp.m.appts.appointmentdetail.ncal.domain

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.appts.appointmentdetail.ncal.data.local.NCalAppointmentLocalDataSource
import org.kp.m.appts.appointmentdetail.ncal.data.remote.NCalAppointmentRemoteDataSource
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentCoreDetails
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel.Cancel
import org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel.Department
import org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel.Facility
import org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel.Identifier
import org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel.Reference
import org.kp.m.appts.appointmentdetail.ncal.repository.remote.requestmodel.Location
import org.kp.m.appts.appointmentdetail.ncal.repository.remote.responsemodel.CancelAppointmentBffResponse
import org.kp.m.appts.data.local.NCALAppointmentStore
import org.kp.m.appts.data.remote.AppointmentReminderSource
import org.kp.m.appts.model.appointments.ncal.NCalAppointment
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems
import org.kp.m.commons.Transformer2
import org.kp.m.commons.repository.CacheMetaDataRepository
import org.kp.mobile.core.DataResult
import org.kp.m.core.cache.CacheMetaData
import org.kp.m.core.cache.CacheMetaDataType
import org.kp.m.core.cache.CacheMetaState
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The constructor is private, so instances come only from Factory.create, which hands back the
 * NCalAppointmentDomainRepository interface type.
 */
class NcalAppointmentDetailsRepository private constructor(
    private val localRepository: NCalAppointmentLocalDataSource,
    private val dataMapper: Transformer2<AppointmentCoreDetails, *>,
    private val remoteRepository: NCalAppointmentRemoteDataSource,
    private val ncalRemoteRepository: AppointmentReminderSource,
    private val ncalLocalRepository: NCALAppointmentStore,
    private val cacheMetaRepository: CacheMetaDataRepository,
    private val application: Context,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val gson: Gson
) : NCalAppointmentDomainRepository {

    companion object Factory {
        /**
         * The Application passed here is stored as the Context that NCalAppointment is built with
         * when cancelling.
         */
        fun create(
            ncalAppointmentDetailsLocalRepository: NCalAppointmentLocalDataSource,
            dataMapper: Transformer2<AppointmentCoreDetails, *>,
            ncalAppointmentDetailsRemoteRepository: NCalAppointmentRemoteDataSource,
            ncalRemoteRepository: AppointmentReminderSource,
            ncalLocalRepository: NCALAppointmentStore,
            cacheMetaRepository: CacheMetaDataRepository,
            application: Application,
            kaiserDeviceLog: KaiserDeviceLog,
            gson: Gson
        ): NCalAppointmentDomainRepository = NcalAppointmentDetailsRepository(
            ncalAppointmentDetailsLocalRepository,
            dataMapper,
            ncalAppointmentDetailsRemoteRepository,
            ncalRemoteRepository,
            ncalLocalRepository,
            cacheMetaRepository,
            application,
            kaiserDeviceLog,
            gson
        )
    }

    override fun cancelAppointment(relationId: String, ncalIdentifiers: Array<String>): Single<DataResult<*>> {
        // The appointment built from the identifiers supplies appointmentDetail, whose fields
        // become the cancel request body.
        val ncalAppointment = NCalAppointment(application, ncalIdentifiers, relationId, kaiserDeviceLog)
        // buildRequestJson runs while this argument is evaluated, before any Single exists, so a
        // Gson parse failure throws from cancelAppointment itself instead of becoming
        // DataResult.Error. Later failures, including the cast in isCancelledResult and errors
        // from the delete, are turned into DataResult.Error by onErrorReturn.
        return remoteRepository.cancelAppointmentBff(relationId, ncalIdentifiers, buildRequestJson(ncalAppointment))
            .flatMap { dataResult ->
                if (isCancelledResult(dataResult)) {
                    // The local delete runs only after the server reports the cancel. A Success
                    // with isAppointmentCancelled false, or any other result type, gives the
                    // system error result.
                    deleteAppointmentFromServer(relationId, ncalIdentifiers)
                } else systemErrorResult()
            }
            .onErrorReturn { DataResult.Error(it) }
    }

    override fun getAppointmentDetails(appointmentDetailsQueryInfoModel: AppointmentDetailsQueryInfo): Single<DataResult<*>> =
        localRepository.getAppointmentDetails(appointmentDetailsQueryInfoModel)
            .map { DataResult.Success(dataMapper.transform(it)) as DataResult<*> }
            .onErrorReturn {
                // Failures from the local read or from dataMapper.transform both arrive here as
                // DataResult.Error.
                DataResult.Error(it)
            }

    /**
     * After the store is rewritten, the fresh list is only used to check that appointmentId
     * exists. The details themselves are read from localRepository using the query model.
     */
    override fun refreshAppointment(
        appointmentId: String,
        appointmentDetailsQueryInfoModel: AppointmentDetailsQueryInfo
    ): Single<DataResult<*>> = ncalRemoteRepository.getUpcomingAppointments()
        .flatMap { writeToDb(it) }
        .map {
            // Only Success yields the list. A Partial result from writeToDb falls to the else
            // branch, so a partial refresh ends as a SYSTEM_ERROR result.
            when (it) {
                is DataResult.Success<*> -> {
                    // This is an unchecked cast. It holds because fetchAppointmentsFromDb wraps
                    // whatever getUpcomingAppointments returned.
                    it.data as List<NCalAppointment>
                }
                is DataResult.Error -> throw Exception(it.exception)
                else -> throw RemoteApiException(RemoteApiError.SYSTEM_ERROR)
            }
        }
        .toObservable()
        .flatMapIterable { it }
        .filter { it.appointmentId == appointmentId }
        .singleOrError()
        .flatMap { localRepository.getAppointmentDetails(appointmentDetailsQueryInfoModel) }
        .map { DataResult.Success(dataMapper.transform(it)) as DataResult<*> }
        .onErrorReturn {
            // singleOrError fails when no appointment matches the id and also when more than one
            // matches. Either way, like the errors thrown in the map above, it ends as
            // DataResult.Error.
            DataResult.Error(it)
        }

    /**
     * Clear cache meta and refresh Appointments with Appointments returned in API result.
     */
    private fun writeToDb(result: DataResult<*>): Single<DataResult<*>> = cacheMetaRepository.clearMetaDataInDb(
        CacheMetaDataType.APPOINTMENTS
    ).flatMap {
        // The value emitted by clearMetaDataInDb is ignored, and the branch depends only on the
        // API result. AccessDenied skips every store write and returns an empty list.
        // refreshAppointment sends that AccessDenied to its else branch, which gives SYSTEM_ERROR.
        val dataResult = when (result) {
            is DataResult.Success<*> -> writeFullToDb(result)
            is DataResult.Partial -> writePartialToDb(result)
            is DataResult.Error -> clearAndWriteError(result)
            is DataResult.AccessDenied -> Single.just(DataResult.AccessDenied(listOf<NCalAppointment>()))
        }.exhaustive
        dataResult
    }

    /**
     * Clears and writes appointments into db when api result is full
     */
    private fun writeFullToDb(result: DataResult.Success<*>): Single<DataResult<*>> =
        ncalLocalRepository.clearApptsAndWriteApptsIntoDb(result.data as NCalAppointmentItems)
            .flatMap { dbInsertResult ->
                if (dbInsertResult !is DataResult.Success<*>) {
                    // Throwing inside flatMap makes the Single fail, so no FULL metadata is
                    // written when the store insert was not a Success.
                    throw IllegalStateException("Exception on insertToDbWhenCacheWriteIsSuccess")
                }
                // FULL is recorded only after the clear-and-write has succeeded, so the metadata
                // follows the stored data.
                writeMetaStateToDbAndGetAppointments(CacheMetaState.FULL)
            }

    /**
     * Clears and writes appointments into db when api result has partial success
     */
    private fun writePartialToDb(result: DataResult.Partial<*>): Single<DataResult<*>> =
        ncalLocalRepository.clearApptsAndWriteApptsIntoDb(result.data as NCalAppointmentItems)
            .flatMap { dbInsertResult ->
                if (dbInsertResult !is DataResult.Success<*>) {
                    // A failed insert here also stops the chain before any PARTIAL metadata is
                    // written.
                    throw IllegalStateException("Exception on insertToDbWhenResultIsPartial")
                }
                // PARTIAL makes fetchAppointmentsFromDb wrap the stored list as DataResult.Partial
                // instead of Success.
                writeMetaStateToDbAndGetAppointments(CacheMetaState.PARTIAL)
            }

    /**
     * Clears appointments in db and returns the api error when api result is Error
     */
    private fun clearAndWriteError(result: DataResult.Error): Single<DataResult<*>> =
        ncalLocalRepository.clearApptsAndWriteApptsIntoDb(NCalAppointmentItems(listOf(), listOf(), listOf()))
            .flatMap { Single.just(DataResult.Error(exception = result.exception)) }

    /**
     * Writes cache metadata state into DB and gets appointments from DB
     *
     * @param cacheMetaState - State of cache metadata - FULL or PARTIAL
     *
     * @return Single Result.
     */
    private fun writeMetaStateToDbAndGetAppointments(cacheMetaState: CacheMetaState): Single<DataResult<*>> =
        cacheMetaRepository.writeMetaDataToDb(CacheMetaData(CacheMetaDataType.APPOINTMENTS, cacheMetaState))
            .flatMap { dbInsertResult ->
                if (dbInsertResult !is DataResult.Success<*>) {
                    // If the metadata write fails, the store is never read back, and the error
                    // travels to the caller's onErrorReturn.
                    throw IllegalStateException("Exception on writeMetaStateToDbAndGetAppointments")
                }
                // The cache state is passed along only to choose the wrapper type of the result
                // that is read back.
                fetchAppointmentsFromDb(cacheMetaState)
            }

    /**
     * Returns DataResult with type Success or Partial
     * or Throws an exception when no appointments are fetched from DB
     */
    private fun fetchAppointmentsFromDb(cacheMetaState: CacheMetaState): Single<DataResult<*>> =
        getLocalAppointments().run {
            // getLocalAppointments returns a DataResult directly, not a Single, so the read runs
            // when this method is called. Any result other than Success throws.
            if (this is DataResult.Success) {
                // For example, a PARTIAL state with a successful read gives Partial(data), which
                // refreshAppointment turns into a SYSTEM_ERROR result.
                return if (cacheMetaState == CacheMetaState.PARTIAL)
                    Single.just(DataResult.Partial(this.data))
                else Single.just(DataResult.Success(this.data))
            } else throw IllegalStateException("Exception while fetchAppointmentsFromDb")
        }

    /**
     * Returns the local Appointments data
     */
    private fun getLocalAppointments() = ncalLocalRepository.getUpcomingAppointments()

    /**
     * The cast assumes a Success from the cancel call holds a CancelAppointmentBffResponse. A
     * different type throws inside flatMap and ends as DataResult.Error.
     */
    private fun isCancelledResult(dataResult: DataResult<*>) =
        dataResult is DataResult.Success<*> &&
                (dataResult.data as CancelAppointmentBffResponse).isAppointmentCancelled

    /**
     * This is returned when the cancel response is not a Success, or is a Success whose
     * isAppointmentCancelled is false.
     */
    private fun systemErrorResult(): Single<DataResult<*>> =
        Single.just(DataResult.Error(exception = RemoteApiException(RemoteApiError.SYSTEM_ERROR)))

    /**
     * The removal goes through localRepository.deleteAppointment. The typed map is an identity
     * that widens the emitted value to DataResult<*> so both flatMap branches in cancelAppointment
     * share one type.
     */
    private fun deleteAppointmentFromServer(
        relationshipId: String,
        ncalIdentifiers: Array<String>
    ): Single<DataResult<*>> =
        localRepository.deleteAppointment(relationshipId, ncalIdentifiers).map<DataResult<*>> { it }

    /**
     * Each identifier field of the appointment detail holds a JSON array string. Every one is
     * parsed into Identifier objects and nested into Cancel, and the whole object is serialized
     * with the same Gson instance.
     */
    private fun buildRequestJson(model: NCalAppointment): String {
        val appointmentDetailsModel = model.appointmentDetail
        return gson.toJson(
            Cancel(
                Location(
                    Department(parseIdentifiers(appointmentDetailsModel.departmentIdentifiers)),
                    Facility(parseIdentifiers(appointmentDetailsModel.facilityIdentifiers))
                ), practitioner = Reference(parseIdentifiers(appointmentDetailsModel.providerIdentifiers)),
                appointment = Reference(parseIdentifiers(appointmentDetailsModel.appointmentId)),
                start = appointmentDetailsModel.appointmentBeginTime,
                end = appointmentDetailsModel.appointmentEndTime
            )
        )
    }

    /**
     * When isNotKpBlank is false, this returns an empty list without calling Gson, so Department,
     * Facility and the References get empty identifier lists instead of failing.
     */
    private fun parseIdentifiers(identifiers: String?): List<Identifier> {
        return if (identifiers.isNotKpBlank()) {
            // fromJson expects a JSON array of Identifier objects. Malformed text makes Gson
            // throw, and that exception escapes buildRequestJson.
            val array = gson.fromJson(identifiers, Array<Identifier>::class.java)
            array.toList()
        } else listOf()
    }
}
