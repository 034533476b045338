/*
 * Fetches one provider's details as an Rx Single that emits a DataResult, so subscribers receive
 * failures as a value instead of an onError signal. It builds a DoctorDetailsRequest from the
 * environment configuration, session and optional coordinates, runs it through the RequestExecutor
 * obtained from the Provider on each call, wraps a parsed response in Success and turns any stream
 * error into Error.
 */
package org.kp.m.finddoctor.doctordetail.repository.remote

import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.finddoctor.doctordetail.repository.remote.requestmodel.DoctorDetailsRequest
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse
import org.kp.m.network.RequestExecutor

class DoctorDetailRemoteRepository(
    private val remoteApiExecutor: Provider<RequestExecutor>,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration
) : DoctorDetailRemoteDataSource {
    override fun fetchDoctorDetail(
        providerId: String,
        latitude: String?,
        longitude: String?
    ): Single<DataResult<DoctorDetailsResponse>> {
        // The session guId and tag are passed to the executor; the map step runs only on a
        // successful emission, and onErrorReturn then replaces any error, including one thrown
        // while mapping, with DataResult.Error.
        return remoteApiExecutor.get().execute<DoctorDetailsResponse>(
            DoctorDetailsRequest(
                buildConfiguration.environmentConfiguration, kpSessionManager, providerId, latitude, longitude
            ),
            TAG,
            kpSessionManager.guId
        ).map(DoctorDetailResultMapper)
            .onErrorReturn { DataResult.Error(it) }
    }

    companion object {
        private const val TAG = "FindDoctor:DoctorDetailsRemoteRepositoryImpl"

        /**
         * A stateless singleton function object, so the same mapper instance is reused for every
         * request.
         */
        private object DoctorDetailResultMapper : (DoctorDetailsResponse)
        -> DataResult<DoctorDetailsResponse> {
            override fun invoke(it: DoctorDetailsResponse): DataResult<DoctorDetailsResponse> {
                return DataResult.Success(it)
            }
        }
    }
}
