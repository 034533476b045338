/*
 * Builds a POST that registers a browser video visit for a guest. It passes a null relationship ID
 * to the base class, so isProxySubject is false and no relationship header is added. The body is
 * built once at construction and holds several parts. These are the signed-in user as a guest
 * member, the fixed application and channel IDs, and an invite value taken from the guest URL's
 * data query parameter. The response converter logs through the same device log.
 */
package org.kp.m.appts.data.http.requests

import android.net.Uri
import java.net.URL
import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.data.http.converter.RegisterBrowserVisitConverter
import org.kp.m.commons.KpSessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLog

class RegisterBrowserVisitForGuestRequest(
    private val guestUrl: URL,
    kpEnvConfig: EnvironmentUrls,
    buildConfiguration: BuildConfiguration,
    appEnvironmentOption: EnvironmentOption?,
    currentUser: UserProfile2,
    private val kaiserDeviceLog: KaiserDeviceLog
) : AppointmentBaseRequest(
    BaseRequestConfig.REQUEST_TYPE.POST,
    kpEnvConfig.registerBrowserVisitForGuestBff,
    RegisterBrowserVisitConverter(kaiserDeviceLog),
    null,
    kpEnvConfig,
    buildConfiguration,
    appEnvironmentOption, currentUser
) {
    /**
     * The body is set here, after the base init has added the headers; guestUrl is a constructor
     * property and is already assigned.
     */
    init {
        setBody(buildRequestBody())
    }

    companion object {
        const val TAG = "Appointments:RegisterBrowserVisitForGuestConfig"
        const val DATA = "data"
    }

    object RequestKeys {
        val SIGNED_IN_USER = "signedInUser"
        val APPLICATION_ID = "applicationId"
        val CHANNEL_ID = "channelId"
        val INVITE_MEETING_URL = "InviteMeetingURL"
        val E_PARAMETER = "e="
    }

    fun buildRequestBody(): String {
        return JSONObject().apply {
            put(RequestKeys.SIGNED_IN_USER, buildCurrentUserJson())
            put(RequestKeys.APPLICATION_ID, KP_MEMBER_MOBILE_APP_ANDROID)
            put(RequestKeys.CHANNEL_ID, MOBILE)

            // java.net.URL is converted to an Android Uri so the data query parameter can be read.
            // For example, a URL ending in ?data=abc gives an invite value of "e=abc".
            val uri = Uri.parse(guestUrl.toString())
            val guestInfo = RequestKeys.E_PARAMETER + uri.getQueryParameter(DATA)
            put(RequestKeys.INVITE_MEETING_URL, guestInfo)

            // Logs the whole request JSON at debug level before it is serialized to a string.
            kaiserDeviceLog.d(TAG, this.toString(), false)
        }.toString()
    }

    /**
     * Reads the user from the session manager singleton rather than the currentUser given to the
     * constructor. The role is always GUEST_MEMBER, and the language is the app's setting or its
     * default.
     */
    fun buildCurrentUserJson(): JSONObject {
        val currentUser = KpSessionManager.getInstance().user
        return JSONObject().apply {
            put(ID, currentUser.guid)
            put(ID_TYPE, GUID)
            put(NAME, currentUser.buildFullNameForProxyLabel())
            put(ROLE, GUEST_MEMBER)
            put(REGION, currentUser.region)
            put("languagePreference", getAppLanguageOrDefault())
        }
    }
}
