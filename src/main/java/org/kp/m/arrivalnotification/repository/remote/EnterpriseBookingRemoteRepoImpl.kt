/*
 * Requests the enterprise booking experience from Adobe Target after building mbox parameters from
 * the signed-in user: a bucket from the guid, the personalization id and whether membership began
 * recently. Building the parameters is best effort, and the request returns the raw experience
 * string, or an empty string on failure.
 */
package org.kp.m.arrivalnotification.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.analytics.TargetManager
import org.kp.m.arrivalnotification.repository.remote.responsemodel.ArrivalPermissionAdobeExperienceResponse
import org.kp.m.commons.SessionManager
import org.kp.m.commons.util.DateFormatters
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.locator.DateUtils
import org.kp.mdk.log.KaiserDeviceLog
import java.text.SimpleDateFormat
import java.util.Calendar

class EnterpriseBookingRemoteRepoImpl(private val targetManager: TargetManager,
                                      private val buildConfiguration: BuildConfiguration,
                                      private val sessionManager: SessionManager,
                                      private val gson: Gson,
                                      private val kaiserLog: KaiserDeviceLog) : AdobeTargetEnterpriseBookingSource {

    companion object {
        private const val enterpriseBookingTargetMBox = "kpmobile_app_enterprise_booking_v2"
        private const val LOG_TAG = "ArrivalNotification:EnterPriseBookingAbodeRemoteRepoImpl"
    }


    override fun callAdobeTargetForEnterPriseBookingExperience(): Single<DataResult.Success<String>> {
        val mboxParams = mutableMapOf<String, String>()
        val calendar = Calendar.getInstance()
        //Date format for Enterprise booking
        val rowDateFormat = DateFormatters.getYearMonthDayFormatter().get() as SimpleDateFormat
        try {
            // Last digit of the numeric guid, e.g. 12345 gives 5; a non-numeric guid throws here,
            // so no parameters are added.
            mboxParams["modval"] = (sessionManager.user.guid.toLong() % 10).toString()
            mboxParams["thirdPartyID"] = sessionManager.user.personalizationId

            //check if new enterprise member
            val effectiveDate = rowDateFormat.parse(sessionManager.user.newMemberEffectiveDate)
            // Formatting and reparsing today drops the time of day, so the difference counts whole
            // days.
            val currentDate = rowDateFormat.parse(rowDateFormat.format(calendar.time))
            val daysDiff = DateUtils.getDays(currentDate.time - effectiveDate.time)
            // More than DAYS_90 days since the effective date means not new; DAYS_90 or fewer, or
            // a future date, counts as new.
            mboxParams["isnewmember"] = when {
                daysDiff > DateUtils.DAYS_90 -> "false"
                else -> "true"
            }
        }catch (exception : Exception){
            // Entries set before a failure stay, e.g. an unparsable effective date still sends
            // modval and thirdPartyID without isnewmember.
            kaiserLog.e(LOG_TAG, exception.message)
        }

        return targetManager.getTargetOptions(
                "", enterpriseBookingTargetMBox,
                buildConfiguration.environmentConfiguration.baseURL,
                sessionManager.user, sessionManager.userAccount, true, mboxParams)
                .map {
                    // The parsed response is not null-checked; any failure here falls through to
                    // logErrorAndFallback.
                    DataResult.Success(
                            gson.fromJson(
                                    it,
                                    ArrivalPermissionAdobeExperienceResponse::class.java
                            ).experience)
                }
                .onErrorReturn { logErrorAndFallback(it) }
    }

    private fun logErrorAndFallback(it: Throwable): DataResult.Success<String> {
        kaiserLog.e(LOG_TAG, it.message)
        // Success with an empty string keeps the Single from erroring.
        return DataResult.Success("")
    }

}
