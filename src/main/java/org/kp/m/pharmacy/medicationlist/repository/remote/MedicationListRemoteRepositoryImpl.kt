/*
 * Each method builds a request object from its arguments, the shared session and build
 * configuration, and executes it through the RequestExecutor resolved from the provider. The
 * decoded body is wrapped in DataResult.Success, and any error the Single emits is turned into
 * DataResult.Error. As a result, callers get a Single that succeeds for both outcomes and must
 * check which DataResult subtype arrived. Every method passes the same tag string and the guId
 * read from kpSessionManager at call time. No method depends on another, so they can be called in
 * any order.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.medicationlist.repository.remote.requestmodel.AutoRefillExclusionRequestModel
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.AutoRefillExclusionResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.DrugInfoResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.PrescriptionDetailsResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxDetailsResponse
import org.kp.m.pharmacy.repository.remote.requestmodel.MailOrderEligibilityRequest
import org.kp.m.pharmacy.repository.remote.requestmodel.MailOrderEligibilityRequestModel
import org.kp.m.pharmacy.repository.remote.responsemodel.MailOrderEligibilityResponse
import org.kp.m.pharmacy.setreminder.repository.remote.requestmodel.PostRTTScheduleRequest
import org.kp.m.pharmacy.setreminder.repository.remote.requestmodel.UpdateScheduleRequest
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.UpdateScheduleResponse
import org.kp.m.remindertotakeprovider.repository.local.model.RxDetail
import org.kp.m.remindertotakeprovider.repository.local.model.Schedule
import org.kp.mobile.core.DataResult
import org.kp.m.core.usersession.usecase.UserSessionManager

/**
 * The executor is held as a Provider, and get() is called inside each method rather than once at
 * construction.
 */
class MedicationListRemoteRepositoryImpl (
    val remoteApiExecutor: Provider<RequestExecutor>,
    val kpSessionManager: SessionManager,
    val sessionManager: UserSessionManager,
    val buildConfiguration: BuildConfiguration,
    val gson: Gson
) : MedicationListRepository {

    companion object {}

    override fun fetchMedicationList(skCode: String?, shouldFetchPrescription: Boolean,
    ): Single<DataResult<PrescriptionDetailsResponse>> {
        // shouldFetchPrescription and a possibly null skCode go into the request unchanged; this
        // class checks neither.
        return remoteApiExecutor.get().execute<PrescriptionDetailsResponse>(PrescriptionDetailsRequest(skCode, kpSessionManager, buildConfiguration, shouldFetchPrescription),
            "Pharmacy:MedicationListRemoteRepositoryImpl", kpSessionManager.guId
        )
            .map {
                // The cast widens Success to DataResult, so the Error produced by onErrorReturn
                // fits the same Single type.
                DataResult.Success(it) as DataResult<PrescriptionDetailsResponse>
            }
            .onErrorReturn {
                // A network or parsing failure becomes a value here, so subscribers never receive
                // onError from this chain.
                DataResult.Error(it)
            }
    }


    /**
     * The NDC list is wrapped in AutoRefillExclusionRequestModel and handed over with gson; an
     * empty list is sent as it is.
     */
    override fun getAutoRefillExclusionList(listOfNDCs: List<String>): Single<DataResult<AutoRefillExclusionResponse>> {
        return remoteApiExecutor.get().execute<AutoRefillExclusionResponse>(
            AutoRefillExclusionRequest( kpSessionManager, buildConfiguration, AutoRefillExclusionRequestModel(listOfNDCs), gson),
            "Pharmacy:MedicationListRemoteRepositoryImpl", kpSessionManager.guId)
            .map {
                DataResult.Success(it) as DataResult<AutoRefillExclusionResponse>
            }
            .onErrorReturn {
                DataResult.Error(it)
            }
    }

    /**
     * Unlike the auto-refill and schedule calls, this request is not given gson.
     */
    override fun getDrugInfo(listOfLastDispensedNDCs: List<String>): Single<DataResult<DrugInfoResponse>> {
        return remoteApiExecutor.get().execute<DrugInfoResponse>(
            DrugInfoRequest(
                listOfLastDispensedNDCs,
                kpSessionManager,
                buildConfiguration), "Pharmacy:MedicationListRemoteRepositoryImpl", kpSessionManager.guId)
            .map {
                DataResult.Success(it) as DataResult<DrugInfoResponse>
            }
            .onErrorReturn {
                DataResult.Error(it)
            }
    }

    /**
     * The request is built with UserSessionManager instead of SessionManager, yet the guId passed
     * to execute still comes from kpSessionManager.
     */
    override fun getMailableEligibility(requestModel: MailOrderEligibilityRequestModel): Single<DataResult<MailOrderEligibilityResponse>> {
        val request = MailOrderEligibilityRequest(
            sessionManager,
            buildConfiguration,
            requestModel, gson
        )
        return remoteApiExecutor.get().execute<MailOrderEligibilityResponse>(request, "Pharmacy:MedicationListRemoteRepositoryImpl", kpSessionManager.guId).map {
            DataResult.Success(it) as DataResult<MailOrderEligibilityResponse>
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }

    /**
     * RXDetailsRequest is the only request here that gets both session managers, together with the
     * isMyPlan and isMailOrder flags.
     */
    override fun getRXDetails(rxNo: String?,isMyPlan:Boolean,isMailOrder:Boolean): Single<DataResult<RxDetailsResponse>> {
        return remoteApiExecutor.get().execute<RxDetailsResponse>(
            RXDetailsRequest(
                rxNo,isMyPlan,
                kpSessionManager,
                buildConfiguration,
                sessionManager,isMailOrder), "Pharmacy:MedicationListRemoteRepositoryImpl", kpSessionManager.guId
        ).map {
            DataResult.Success(it) as DataResult<RxDetailsResponse>
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }

    /**
     * rxDetail and schedule may both be null and are wrapped in UpdateScheduleRequest without any
     * check.
     */
    override fun updateRTTSchedules(rxDetail: RxDetail?, schedule: Schedule?): Single<DataResult<UpdateScheduleResponse>> {
        return remoteApiExecutor.get().execute<UpdateScheduleResponse>(
            PostRTTScheduleRequest(
                buildConfiguration,
                UpdateScheduleRequest(rxDetail, schedule),
                kpSessionManager, gson),
            "Pharmacy:MedicationListRemoteRepositoryImpl", kpSessionManager.guId)
            .map {
                DataResult.Success(it) as DataResult<UpdateScheduleResponse>
            }.onErrorReturn {
                DataResult.Error(it)
            }
    }
}
