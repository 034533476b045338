/*
 * Declares the remote operations of the medication list feature, and every one of the six returns
 * a Single of DataResult. The Single is the result of each call, and DataResult wraps the typed
 * response. Callers pass relId, NDC lists or request models. Where cache flags exist, they let
 * callers ask the backend to skip cached data.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote

import io.reactivex.Single
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.PrescriptionDetailsResponse
import org.kp.m.pharmacy.repository.remote.responsemodel.MailOrderEligibilityResponse
import org.kp.m.pharmacy.setreminder.repository.remote.responsemodel.UpdateScheduleResponse
import org.kp.mobile.core.DataResult
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.AutoRefillExclusionResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.DrugInfoResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxDetailsResponse
import org.kp.m.pharmacy.repository.remote.requestmodel.MailOrderEligibilityRequestModel
import org.kp.m.remindertotakeprovider.repository.local.model.RxDetail
import org.kp.m.remindertotakeprovider.repository.local.model.Schedule

interface MedicationListRepository {
    /**
     * A null relId is allowed; disableCache has no default, so callers must always choose it.
     */
    fun fetchMedicationList(
            relId: String?,
            disableCache: Boolean
    ): Single<DataResult<PrescriptionDetailsResponse>>

    fun getMailableEligibility(requestModel: MailOrderEligibilityRequestModel): Single<DataResult<MailOrderEligibilityResponse>>

    /**
     * Both flags default to false; Kotlin overrides inherit these defaults and cannot redeclare
     * them.
     */
    fun getRXDetails(relId: String?, useAlternateUrl: Boolean = false, disableCache: Boolean = false): Single<DataResult<RxDetailsResponse>>
    /**
     * Both arguments default to null, so the function can be called with neither, either or both.
     */
    fun updateRTTSchedules(
        rxDetail: RxDetail? = null,
        schedule: Schedule? = null
    ): Single<DataResult<UpdateScheduleResponse>>

    /**
     * Takes the NDC list that DrugInfoRequest sends as one comma-joined parameter.
     */
    fun getDrugInfo(lastDispensedNDCs: List<String>): Single<DataResult<DrugInfoResponse>>

    /**
     * Takes plain NDC strings, while AutoRefillExclusionRequest takes a request model, so
     * implementations must wrap the list.
     */
    fun getAutoRefillExclusionList(listOfNDCs: List<String>): Single<DataResult<AutoRefillExclusionResponse>>
}
