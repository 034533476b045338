package org.kp.m.pharmacy.medicationlist.repository.remote

import io.reactivex.Single
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.AutoRefillExclusionResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.DrugInfoResponse
import org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel.RxDetailsResponse
import org.kp.m.pharmacy.repository.remote.requestmodel.MailOrderEligibilityRequestModel
import org.kp.m.remindertotakeprovider.repository.local.model.RxDetail
import org.kp.m.remindertotakeprovider.repository.local.model.Schedule

interface MedicationListRepository {
    /**
     * Returns Single<*>, as do getMailableEligibility and updateRTTSchedules, so callers must cast
     * the emitted value themselves.
     */
    fun fetchMedicationList(
            relId: String,
            disableCache: Boolean
    ): Single<*>

    fun getMailableEligibility(requestModel: MailOrderEligibilityRequestModel): Single<*>

    /**
     * By default, useAlternateUrl and disableCache are both false.
     */
    fun getRXDetails(relId: String, useAlternateUrl: Boolean = false, disableCache: Boolean = false): Single<RxDetailsResponse>
    /**
     * Both arguments default to null, so callers may pass either, both or neither.
     */
    fun updateRTTSchedules(
        rxDetail: RxDetail? = null,
        schedule: Schedule? = null
    ): Single<*>

    fun getDrugInfo(lastDispensedNDCs: List<String>): Single<DrugInfoResponse>

    fun getAutoRefillExclusionList(listOfNDCs: List<String>): Single<AutoRefillExclusionResponse>
}
