/*
 * Supports the review-and-book step: it saves and restores the chosen appointment as JSON in the
 * app settings store, loads the user's contact methods and picks one to show, fetches a cost
 * estimate, checks whether cost estimates may be shown, and books the appointment. Remote calls
 * return a Single of DataResult, and stream errors are turned into DataResult.Error, so callers
 * read failures from the emitted value rather than from onError. getAppointmentData only returns
 * what an earlier setAppointmentData stored.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.usecase

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.AppSettingsStore
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.getExhaustive
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.finddoctor.enterprisebooking.appointmentslotting.repository.remote.AppointmentSlottingRemoteApi
import org.kp.m.finddoctor.mycareteam.repository.remote.AppointmentBookingApi
import org.kp.m.finddoctor.mycareteam.repository.remote.UserInfoApi
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.OldAppointmentRequestData
import org.kp.m.finddoctor.mycareteam.repository.remote.requestmodel.VisitRequest
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.ContactMethod
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.BookAppointmentResponse
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.UserInfoResponse
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData

class ReviewAndBookUseCaseImpl(
    private val userInfoRepository: UserInfoApi,
    private val confirmAppointmentRepository: AppointmentBookingApi,
    private val settingsManager: AppSettingsStore,
    private val gson: Gson,
    private val featureAccessManager: AccessLevelProvider,
    private val slotsRemoteRepository: AppointmentSlottingRemoteApi,
    private val entitlementsManager: EntitlementRepository
) : ReviewAndBookUseCase {

    companion object {}

    override fun setAppointmentData(data: AppointmentData?) {
        // Stored as a JSON string; passing null stores Gson's "null" text, which reads back as
        // null.
        settingsManager.appointmentData = gson.toJson(data)
    }

    override fun getAppointmentData(): AppointmentData? {
        // Returns null when nothing has been stored yet, because Gson gives null for a null input
        // string.
        return gson.fromJson(settingsManager.appointmentData, AppointmentData::class.java)
    }

    /**
     * A thrown upstream error becomes DataResult.Error, so the Single emits instead of failing.
     */
    override fun getContactMethod(userId: String?): Single<DataResult<List<ContactMethod>>> {
        return userInfoRepository.fetchUserInfo(userId)
            .map {
                extractContactMethods(it)
            }
            .onErrorReturn {
                DataResult.Error(it)
            }
    }

    /**
     * A success whose response has no contactMethods list, and any non-success result, both map to
     * DataResult.Error with their own messages, so Success always carries a non-null list.
     */
    fun extractContactMethods(it: DataResult<UserInfoResponse>): DataResult<List<ContactMethod>> {
        return getExhaustive(when (it) {
            is DataResult.Success -> {
                val contactMethods = it.data.contactMethods
                if (contactMethods != null) DataResult.Success(contactMethods) else DataResult.Error(
                    Throwable("Error: No Preferred Contact Method found")
                )
            }

            else -> DataResult.Error(Throwable("Error: Found error while fetching User info for Contact methods"))
        })
    }

    /**
     * Picks a preferred Email entry first, then a preferred Phone entry, then any entry whose type
     * and value both pass isNotKpBlank. For example, with preferred Phone and preferred Email
     * entries, the Email one wins. With nothing marked preferred, the first entry with a non-blank
     * type and value is returned. A null list gives null.
     */
    override fun getPreferredMethod(contactMethods: List<ContactMethod>?): ContactMethod? {
        val preferredContactMethods = contactMethods?.filter { it.isPreferred == true }
        return preferredContactMethods?.find {
            "Email".equals(it.contactMethod, true) } // Gets first preferred email
                ?: preferredContactMethods?.find { "Phone".equals(it.contactMethod, true) } // Gets first preferred phone no.
            ?: contactMethods?.find { it.contactMethod.isNotKpBlank() && it.value.isNotKpBlank() }  // Gets first contact method with non-blank type and value
    }

    /**
     * Wraps the specialty and visit type id in a VisitRequest and returns the repository's result
     * unchanged, with no error mapping here.
     */
    override fun getCostEstimateApi(specialty: String, visitTypeId: String) =
        slotsRemoteRepository.fetchNewCostEstimate(
            VisitRequest(
                specialty,
                visitTypeId
            )
        )

    /**
     * True only when the feature access level is GRANTED and the user also has the
     * cost-and-coverage entitlement; the entitlement check is skipped when access is not granted.
     */
    override fun isCostAndEstimateFeatureFlagEnabled(userId:String?) : Boolean{
        return featureAccessManager.getAccessLevel(Feature.COST_AND_COVERAGE_ESTIMATES) == FeatureAccessLevel.GRANTED
                && entitlementsManager.hasEntitlement(userId,Entitlement.COST_AND_COVERAGE_ENTITLEMENT)
    }

    override fun confirmAppointment(
        relId: String?,
        appointmentData: AppointmentData?,
        appointmentNotes: String,
        oldAppointmentRequest: OldAppointmentRequestData?,
        isConfidential: Boolean
    ): Single<DataResult<BookAppointmentResponse>> {
        // All arguments go to the booking API unchanged.
        return confirmAppointmentRepository.bookAppointment(
            relId,
            appointmentData,
            appointmentNotes,
            oldAppointmentRequest,
            isConfidential
        )
            .onErrorReturn {
                DataResult.Error(it)
            }
    }
}
