/*
 * Builds the POST that invites a guest to a browser video visit. Init adds the appointment id
 * header, sets the body to a JSON message built from the appointment, the invite and the
 * environment URLs, and logs it. BrowserVisitInviteGuestConverter parses the reply.
 * buildInviteGuestRequestInfo assembles the nested appointment object and wraps it with the
 * signed-in user, the invitees and the channel fields. It relies on helper builders for each
 * section and on InviteGuestKeys for most key names.
 */
package org.kp.m.appts.data.http.requests

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.data.http.converter.BrowserVisitInviteGuestConverter
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.commons.KpSessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Passes the appointment's relationshipId to the base request. The invitees list request passes
 * null in that position instead.
 */
class BrowserVisitInviteGuestRequest(
    appointmentInfo: AppointmentInfo,
    guestInviteInfo: EpicGuestInvite,
    kpEnvConfig: EnvironmentUrls,
    buildConfiguration: BuildConfiguration,
    environmentOption: EnvironmentOption?,
    currentUser: UserProfile2,
    kaiserDeviceLog: KaiserDeviceLog
) : AppointmentBaseRequest(
    BaseRequestConfig.REQUEST_TYPE.POST,
    kpEnvConfig.browserVisitInviteGuestBff,
    BrowserVisitInviteGuestConverter(
        kaiserDeviceLog
    ),
    appointmentInfo.relationshipId,
    kpEnvConfig,
    buildConfiguration,
    environmentOption,
    currentUser
) {
    init {
        addHeader(
            "X-AppointmentId",
            appointmentInfo.appointmentID
        )
        // The body is built once, here in init. Changes made to the appointment or invite objects
        // after construction are not reflected in it.
        setBody(buildInviteGuestRequestInfo(appointmentInfo, guestInviteInfo, kpEnvConfig).toString())
        kaiserDeviceLog.d(TAG, "request body $body", false)
    }

    /**
     * Returns a two-level object. The inner appointment object holds the visit fields plus the
     * provider and patient sub-objects. The outer object adds signedInUser, invitees,
     * applicationId, channelId and inviteRedirectHost.
     */
    fun buildInviteGuestRequestInfo(
        aAppointmentInfo: AppointmentInfo,
        guestInviteInfo: EpicGuestInvite,
        kpEnvConfig: EnvironmentUrls
    ): JSONObject {
        val jsonAppointment = JSONObject()
        jsonAppointment.put(
            InviteGuestKeys.APPOINTMENT_ID,
            aAppointmentInfo.appointmentID
        )
        jsonAppointment.put(
            InviteGuestKeys.APPOINTMENT_ID_TYPE,
            "UCI"
        )
        // Converts the Epic UI date and time to the Browser Visit format in the user's time zone.
        // When no user time zone is known, it yields an empty string.
        jsonAppointment.put(
            InviteGuestKeys.APPOINTMENT_DATE_TIME,
            aAppointmentInfo.appointmentDateTime.reformatForBrowserVisitRequest()
        )
        jsonAppointment.put(
            InviteGuestKeys.APPOINTMENT_DURATION,
            aAppointmentInfo.duration
        )
        // Duration goes out with a separate unit field fixed to minutes, so a duration of 30 is
        // read by the server as 30 minutes.
        jsonAppointment.put(
            InviteGuestKeys.APPOINTMENT_DURATION_UOM,
            "Min"
        )
        jsonAppointment.put(
            InviteGuestKeys.APPOINTMENT_REGION,
            aAppointmentInfo.region
        )
        jsonAppointment.put(
            InviteGuestKeys.APPOINTMENT_FACILITY_ID,
            ""
        )
        jsonAppointment.put(
            InviteGuestKeys.APPOINTMENT_DEPT_ID,
            aAppointmentInfo.providerDepartmentId
        )
        jsonAppointment.put(
            InviteGuestKeys.APPOINTMENT_CLINIC_ID,
            aAppointmentInfo.providerDepartmentId
        )
        jsonAppointment.put(
            InviteGuestKeys.APPOINTMENT_VISIT_TYPE,
            "OP"
        )
        jsonAppointment.put(
            InviteGuestKeys.PROVIDER,
            buildProviderJson(aAppointmentInfo)
        )
        jsonAppointment.put(
            InviteGuestKeys.PATIENT,
            buildPatientJson(aAppointmentInfo)
        )
        val jsonMsgRequest = JSONObject()
        jsonMsgRequest.put(
            InviteGuestKeys.APPOINTMENT_INFO,
            jsonAppointment
        )
        jsonMsgRequest.put(
            InviteGuestKeys.SIGNED_USER,
            buildSignedUserJson()
        )
        jsonMsgRequest.put(
            InviteGuestKeys.INVITEES,
            buildInvitesJson(guestInviteInfo)
        )
        jsonMsgRequest.put(
            InviteGuestKeys.APPLICATION_ID,
            "YOUR_APPLICATION_ID"
        )
        jsonMsgRequest.put(
            InviteGuestKeys.CHANNEL_ID,
            "MOBILE"
        )
        // The redirect host comes from the environment's English web base URL, so it follows
        // whichever environment is selected.
        jsonMsgRequest.put(
            InviteGuestKeys.INVITE_REDIRECT_HOST,
            kpEnvConfig.webBaseEnglishUrl
        )
        return jsonMsgRequest
    }

    /**
     * Returns an empty array when either the guest name or the email is null, so an incomplete
     * invite sends no invitees instead of failing. Otherwise it returns one element with the name,
     * the email as notificationId and EMAIL as the type. For example, a name with a null email
     * gives [], and a name with an email gives a one-item array.
     */
    @Throws(JSONException::class)
    fun buildInvitesJson(invite: EpicGuestInvite): JSONArray {
        val invitesArray = JSONArray()
        if (invite.guestName == null || invite.guestEmailId == null) {
            return invitesArray
        }
        val guestInviteJson = JSONObject()
        // This key is a literal "name" because InviteGuestKeys has no entry for it.
        guestInviteJson.put(
            "name",
            invite.guestName
        )
        guestInviteJson.put(
            InviteGuestKeys.NOTIFICATION_ID,
            invite.guestEmailId
        )
        guestInviteJson.put(
            InviteGuestKeys.NOTIFICATION_TYPE,
            EMAIL_NOTIFICATION_TYPE
        )
        invitesArray.put(guestInviteJson)
        return invitesArray
    }

    /**
     * Reads the user from the KpSessionManager singleton at call time, not from the currentUser
     * passed to the constructor. The id is the user's GUID, tagged with idType GUID, and the role
     * is always PATIENT.
     */
    @Throws(JSONException::class)
    fun buildSignedUserJson(): JSONObject {
        val signedUserJson = JSONObject()
        signedUserJson.put("name", KpSessionManager.getInstance().user.buildFullNameForProxyLabel())
        signedUserJson.put("id", KpSessionManager.getInstance().user.guid)
        signedUserJson.put("idType", "GUID")
        signedUserJson.put("role", "PATIENT")
        signedUserJson.put(
            "region",
            KpSessionManager.getInstance().user.region
        )
        return signedUserJson
    }

    /**
     * These are the JSON key names the server receives, so renaming any value changes the
     * request's wire format.
     */
    internal object InviteGuestKeys {
        val APPOINTMENT_INFO = "appointment"
        val APPOINTMENT_ID = "appointmentId"
        val APPOINTMENT_ID_TYPE = "appointmentIdType"
        val APPOINTMENT_DATE_TIME = "appointmentDateTime"
        val APPOINTMENT_VISIT_TYPE = "appointmentVisitType"
        val APPOINTMENT_DURATION = "appointmentDuration"
        val APPOINTMENT_DURATION_UOM = "appointmentDurationUOM"
        val APPOINTMENT_REGION = "appointmentRegion"
        val APPOINTMENT_FACILITY_ID = "appointmentFacilityId"
        val APPOINTMENT_DEPT_ID = "appointmentDeptId"
        val APPOINTMENT_CLINIC_ID = "appointmentClinicId"
        val PROVIDER = "provider"
        val PATIENT = "patient"
        val SIGNED_USER = "signedInUser"
        val INVITEES = "invitees"
        val NOTIFICATION_ID = "notificationId"
        val NOTIFICATION_TYPE = "notificationType"
        val APPLICATION_ID = "applicationId"
        val CHANNEL_ID = "channelId"
        val INVITE_REDIRECT_HOST = "inviteRedirectHost"
    }

    /**
     * TAG labels the debug log of the request body. EMAIL_NOTIFICATION_TYPE is the only
     * notification type this request sends.
     */
    companion object {
        const val TAG = "Appointments:BrowserVisitInviteGuestConfig"
        const val EMAIL_NOTIFICATION_TYPE = "EMAIL"
    }
}
