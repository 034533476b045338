/*
 * Builds a POST that registers a video visit for an existing appointment. It passes the
 * appointment's relationship ID to the base class, so proxy requests carry the relationship
 * header. Construction picks one of two bodies. Group-session and WP appointments get a short
 * encounter body. All others get a full browser-visit body made of the appointment, the signed-in
 * user, the app and channel IDs and the invite redirect host. The isVideoVistNow flag only affects
 * the full body, where it switches the visit type and adds the CSN ID.
 */
package org.kp.m.appts.data.http.requests

import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.data.http.converter.RegisterBrowserVisitConverter
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLog

class RegisterBrowserVisitRequest(
    val appointmentInfo: AppointmentInfo,
    val isVideoVistNow: Boolean,
    kpEnvConfig: EnvironmentUrls,
    buildConfiguration: BuildConfiguration,
    appEnvironmentOption: EnvironmentOption?,
    currentUser: UserProfile2,
    private val kaiserDeviceLog: KaiserDeviceLog,
    url: String,
    appointmentType: String,
    isWPAppointment: Boolean
) : AppointmentBaseRequest(
    BaseRequestConfig.REQUEST_TYPE.POST,
    url,
    RegisterBrowserVisitConverter(kaiserDeviceLog),
    appointmentInfo.relationshipId,
    kpEnvConfig,
    buildConfiguration,
    appEnvironmentOption,
    currentUser
) {
    companion object {
        const val TAG = "Appointments:RegisterBrowserVisitConfig"
    }

    init {
        // The appointment type string is compared with the enum constant's name. For example,
        // "GROUP_SESSION" matches and any other value does not.
        val isGroupSessionAppointment =
            appointmentType == AppointmentType.GROUP_SESSION.name
        // Either flag selects the encounter body; only when both are false is the full
        // browser-visit body built.
        val body = if (isGroupSessionAppointment || isWPAppointment)
            buildEncounterBody(appointmentInfo, isGroupSessionAppointment, isWPAppointment)
        else buildBrowserVisitBody(appointmentInfo, kpEnvConfig, currentUser)
        setBody(body)
        // The body is read back from the request after setBody, so the log shows exactly what was
        // set.
        kaiserDeviceLog.d(TAG, "request body ${this.body}", false)
    }

    fun buildAppointmentJson(appointmentInfo: AppointmentInfo): JSONObject {
        // An on-demand visit is sent as "OD" with its CSN ID; a scheduled one is sent as "OP"
        // without a CSN ID.
        val appointmentVisitType = if (isVideoVistNow) ON_DEMAND_APPOINTMENT_TYPE else APPOINTMENT_TYPE
        return JSONObject().apply {
            put("appointmentId", appointmentInfo.appointmentID)
            if (isVideoVistNow) {
                put("appointmentCsnId", appointmentInfo.appointmentCsnId)
            }
            put("appointmentIdType", UCI)
            put(
                "appointmentDateTime",
                    appointmentInfo.appointmentDateTime.reformatForBrowserVisitRequest())
            put("appointmentDuration", appointmentInfo.duration)
            put("appointmentDurationUOM", APPOINTMENT_DURATION_IN_MIN)
            put("appointmentRegion", appointmentInfo.region)
            put("appointmentFacilityId", "")
            put("appointmentDeptId", appointmentInfo.providerDepartmentName)
            put("appointmentClinicId", appointmentInfo.providerDepartmentId)
            put("appointmentVisitType", appointmentVisitType)
            // Provider and patient objects come from the base-class builders, so they follow the
            // same keys and region rules as the other appointment requests.
            put("provider", buildProviderJson(appointmentInfo))
            put("patient", buildPatientJson(appointmentInfo))
        }
    }

    /**
     * The signed-in user's role depends on the same proxy check that decides the relationship
     * header, so the header and the role always agree.
     */
    fun buildBrowserVisitBody(
        appointmentInfo: AppointmentInfo,
        kpEnvConfig: EnvironmentUrls,
        currentUser: UserProfile2
    ): String {
        return JSONObject().apply {
            put("appointment", buildAppointmentJson(appointmentInfo))
            put("signedInUser", buildSignedInUserJson(isProxySubject(
                appointmentInfo.relationshipId,
                currentUser), currentUser))
            put("applicationId", KP_MEMBER_MOBILE_APP_ANDROID)
            put("channelId", MOBILE)
            put("inviteRedirectHost", kpEnvConfig.webBaseEnglishUrl)
            kaiserDeviceLog.d(TAG, "base URL - need to edit? " + kpEnvConfig.baseURL)
        }.toString()
    }

    /**
     * The role is MEMBER_PROXY when acting for another member, otherwise PATIENT. The language is
     * the app's setting or its default.
     */
    fun buildSignedInUserJson(
        isProxySubject: Boolean,
        currentUser: UserProfile2
    ): JSONObject {
        return JSONObject().apply {
            put(ID, currentUser.guid)
            put(ID_TYPE, GUID)
            put(NAME, currentUser.buildFullNameForProxyLabel())
            put(ROLE, if (isProxySubject) MEMBER_PROXY else PATIENT)
            put(REGION, currentUser.region)
            put("languagePreference", getAppLanguageOrDefault())
        }
    }

    /**
     * The WP flag takes precedence. A WP appointment sends its visit category, and any other
     * appointment that reaches here, a group session, sends its visit-type CID. For example,
     * isWPAppointment true with a group session still uses visitCategory.
     */
    fun buildEncounterBody(appointmentInfo: AppointmentInfo, isGroupSessionAppointment: Boolean, isWPAppointment : Boolean): String {
        var videoVisitTypeId = if (isWPAppointment) appointmentInfo.visitCategory else appointmentInfo.visitTypeCID
        return JSONObject().apply {
            put("encounterID", appointmentInfo.appointmentID)
            put("encounterIDType", UCI)
            put("videoVisitTypeID", videoVisitTypeId)
        }.toString()
    }
}
