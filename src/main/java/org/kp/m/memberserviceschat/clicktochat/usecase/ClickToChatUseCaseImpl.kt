/*
 * Decides whether member services click-to-chat applies to the signed-in user, using session data,
 * entitlements and a feature access level. It also fetches chat wait time, content and operating
 * hours from the remote repository as DataResult singles. Coverage availability parses the
 * session's coverage start date and hands it to isDateWithinLastYear, which compares it with today
 * truncated to the day. getEstimatedChatWaitTime calls the repository only when access is granted,
 * the region is listed and the entitlement holds; otherwise it emits an error result without a
 * network call.
 */
package org.kp.m.memberserviceschat.clicktochat.usecase

import io.reactivex.Single
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.MobileConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.time.datetimeformats.DateTimeFormats.YearMonthDay
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.Region
import org.kp.m.memberserviceschat.clicktochat.repository.remote.ClickToChatRemoteRepository
import org.kp.mdk.log.KaiserDeviceLog

class ClickToChatUseCaseImpl(
    val kpSessionManager: SessionManager,
    val mobileConfig: MobileConfig,
    val buildConfiguration: BuildConfiguration,
    val entitlementsManager: EntitlementRepository,
    val clickToChatRemoteRepository: ClickToChatRemoteRepository,
    val featureAccessManager: AccessLevelProvider,
    val kaiserDeviceLog: KaiserDeviceLog
) : ClickToChatUseCase {

    /**
     * Yields false when the coverage start date is blank or fails to parse; parse failures are
     * logged rather than thrown.
     */
    override fun isMemberServiceAvailableForCurrentDate(): Boolean {
        val coverageStartDate: String? = kpSessionManager.userAccount.coverageStartDate
        val dateFormat =
            SimpleDateFormat(YearMonthDay.YYYY_MM_DD_DASH_WITH_ZONE.text, Locale.getDefault())
        var startDate: Date?
        var isAvailable = false

        if (coverageStartDate.isNotKpBlank()) {
            try {
                startDate = dateFormat.parse(coverageStartDate)
                isAvailable = isDateWithinLastYear(startDate)
            } catch (e: ParseException) {
                kaiserDeviceLog.e(
                    "MemberServicesChat:ClickToChatUseCaseImpl",
                    "Coverage start date parsing error ${e.message}"
                )
            }
        }

        return isAvailable
    }

    fun isDateWithinLastYear(startDate: Date?): Boolean {
        var diffInDays: Long
        val dateFormat = SimpleDateFormat(YearMonthDay.YYYY_MM_DD_DASH.text, Locale.getDefault())
        var isDateWithinTwelveMths = false
        val currentDateParsed: Date?

        try {
            if (startDate != null) {
                // Formatting today and parsing it back drops the time of day, so the difference is
                // measured from local midnight.
                val currentDate = dateFormat.format(Date())
                currentDateParsed = dateFormat.parse(currentDate)
                currentDateParsed?.apply {
                    // Integer division truncates to whole days; a start 400 days back gives 400
                    // and fails, exactly 365 passes, and a future start date gives a negative
                    // value and fails.
                    diffInDays = time.minus(startDate.time) / (1000 * 60 * 60 * 24)
                    isDateWithinTwelveMths = diffInDays in 0..365
                }
            }
        } catch (e: ParseException) {
            kaiserDeviceLog.e(
                "MemberServicesChat:ClickToChatUseCaseImpl",
                "Current start date parsing error ${e.message}"
            )
        }

        return isDateWithinTwelveMths
    }

    /**
     * A blank relId falls back to the session's own guId, so the entitlement is then checked for
     * the signed-in user.
     */
    override fun isUserEntitledForChatWaitFeature(relId: String): Boolean {
        val userGuId: String? =
            if (relId.isKpBlank()) {
                kpSessionManager.guId
            } else {
                relId
            }
        return entitlementsManager.hasEntitlement(
            userGuId,
            Entitlement.APPLICATION_FEATURES_CHAT_WAIT_TIME
        )
    }

    override fun hasDynamicOperatingHoursEntitlement(): Boolean =
        entitlementsManager.hasEntitlementForSelf(Entitlement.CHAT_DYNAMIC_OPERATION_HOURS)

    override fun hasChatWithAppointmentGenesysEntitlementEnabled(): Boolean =
        entitlementsManager.hasEntitlementForSelf(Entitlement.KP_APPOINTMENT_SERVICE_CHAT)

    override fun isChatWaitApiEnabled(): Boolean =
        featureAccessManager.getAccessLevel(Feature.IS_CHAT_WAIT_API_ENTRY) ==
            FeatureAccessLevel.GRANTED

    override fun getEstimatedChatWaitTime(relId: String): Single<DataResult<Any>> {
        // The && chain short-circuits, so the region and entitlement checks run only after the
        // access level is granted.
        return if (isChatWaitApiEnabled() && isInSupportedRegion() && isUserEntitledForChatWaitFeature(
                relId
            )
        ) {
            clickToChatRemoteRepository.estimatedChatWaitTime()
                .onErrorReturn { DataResult.Error(it) }
        } else {
            // An error with no cause marks the user as ineligible for wait time.
            Single.just(DataResult.Error())
        }
    }

    override fun getAemContentForMemberServiceChat(): Single<DataResult<Any>> =
        clickToChatRemoteRepository.getAemContentForMemberServiceChat().onErrorReturn {
            DataResult.Error(it)
        }

    /**
     * Unlike the other two fetches, there is no onErrorReturn here, so repository errors reach
     * subscribers as Single failures.
     */
    override fun getDynamicOperatingHours(): Single<DataResult<Any>> =
        clickToChatRemoteRepository.getClickToChatHoursOfOperation()

    /**
     * Matches the session user's region code against these four region codes; any other value
     * yields false.
     */
    fun isInSupportedRegion(): Boolean =
        listOf(
            Region.COLORADO.kpRegionCode,
            Region.HAWAII.kpRegionCode,
            Region.GEORGIA.kpRegionCode,
            Region.MID_ATLANTIC.kpRegionCode
        ).contains(kpSessionManager.user.region)

    companion object
}
