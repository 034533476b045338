/*
 * Builds the headers and JSON pieces shared by the appointment HTTP requests that extend this
 * timeout-aware request config. Construction adds a Pexip-related header from the build and
 * environment options. It then adds the client, correlation, region and environment headers, plus
 * a relationship header when the request is for someone other than the signed-in user. Subclasses
 * call buildPatientJson and buildProviderJson while assembling their bodies, using the string keys
 * held in the companion object. The current user passed in supplies the region for both the header
 * and the patient JSON.
 */
package org.kp.m.appts.data.http.requests

import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.enviorment.addPexipHeader
import org.kp.m.appts.epicappointmentlist.AppointmentInfo
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.http.config.TimeoutRequestConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.network.addEnvHeader
import org.kp.m.network.converter.ResponseConverter

abstract class AppointmentBaseRequest(
    type: BaseRequestConfig.REQUEST_TYPE,
    url: String,
    converter: ResponseConverter,
    val relationshipId: String? = null,
    kpEnvConfig: EnvironmentUrls,
    buildConfiguration: BuildConfiguration,
    appEnvironmentOption: EnvironmentOption?,
    private val currentUser: UserProfile2
) : TimeoutRequestConfig(type, url, converter) {

    override val requiresDataValidation: Boolean = true

    /**
     * This runs before any subclass init block, so a subclass that sets its body in its own init
     * already has every header here. relationshipId is a constructor property, so it is already
     * assigned when addCommonHeaders reads it.
     */
    init {
        addPexipHeader(buildConfiguration, appEnvironmentOption)
        addCommonHeaders(kpEnvConfig, currentUser)
    }

    companion object {
        const val GUID = "GUID"
        const val UCI = "UCI"
        const val NAME = "name"
        const val ID = "id"
        const val ID_TYPE = "idType"
        const val REGION = "region"
        const val MIN = "Min"
        const val PATIENT = "PATIENT"
        const val PATIENT_KPHC_HOME_INSTANCE = "patientKPHCHomeInstance"
        const val GUEST_MEMBER = "GUEST_MEMBER"
        const val MEMBER_PROXY = "MEMBER_PROXY"
        const val KP_MEMBER_MOBILE_APP_ANDROID = "KP_MEMBER_MOBILE_APP_ANDROID"
        const val MOBILE = "MOBILE"
        const val ROLE = "role"
        const val VIDEO_VISIT = "video visit"
        const val PROVIDER_TYPE_CID = "CID"
        const val APPOINTMENT_TYPE = "OP"
        const val ON_DEMAND_APPOINTMENT_TYPE = "OD"
        const val APPOINTMENT_DURATION_IN_MIN = "Min"
    }

    /**
     * The correlation ID is read from the session singleton at the moment the request object is
     * built, not when it is sent.
     */
    fun addCommonHeaders(kpEnvConfig: EnvironmentUrls, currentUser: UserProfile2) {

        addHeader("x-ibm-client-id", kpEnvConfig.ibmClientId)
        addHeader("X-Correlationid", KpSessionManager.getInstance().correlationID)
        addHeader("X-region", currentUser.region)
        addEnvHeader(kpEnvConfig)

        // The environment label header is sent only when a value is configured, lowercased with
        // the device's default locale.
        val environmentHeaderValue = kpEnvConfig.environmentHeaderValue
        if (environmentHeaderValue != null) {
            addHeader("ivvr-envlbl", environmentHeaderValue.lowercase(Locale.getDefault()))
        }

        // For example, a relationshipId equal to the user's own GUID, or a null one, sends no
        // X-relId header.
        if (isProxySubject(relationshipId, currentUser)) {
            addHeader("X-relId", relationshipId)
        }
    }

    /**
     * Name, ID and ID type come from the appointment, but the region comes from the signed-in
     * user. The home-instance field is always an empty string.
     */
    fun buildPatientJson(appointmentInfo: AppointmentInfo): JSONObject {
        return JSONObject().apply {
            put(NAME, appointmentInfo.patientName)
            put(REGION, currentUser.region)
            put(ID, appointmentInfo.patientID)
            put(ID_TYPE, appointmentInfo.patientIDType)
            put(PATIENT_KPHC_HOME_INSTANCE, "")
        }
    }

    /**
     * Each provider becomes one object with a fixed CID ID type and the appointment's region, not
     * the user's. An empty provider list yields an empty JSON array.
     */
    fun buildProviderJson(appointmentInfo: AppointmentInfo): JSONArray {
        val providersList = mutableListOf<JSONObject>()
        for (provider in appointmentInfo.providers) {
            providersList.add(JSONObject().apply {
                put(NAME, provider.name)
                put(ID, provider.idCid)
                put(ID_TYPE, PROVIDER_TYPE_CID)
                put(REGION, appointmentInfo.region)
            })
        }
        return JSONArray(providersList)
    }

    /**
     * Returns true only when relationshipId is non-null and differs from the user's GUID. A null
     * ID short-circuits to false through the elvis operator.
     */
    fun isProxySubject(relationshipId: String?, currentUser: UserProfile2): Boolean {
        return relationshipId?.let { currentUser.guid != it } ?: false
    }
}
