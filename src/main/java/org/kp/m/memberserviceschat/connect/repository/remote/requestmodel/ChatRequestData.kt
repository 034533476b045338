/*
 * Builds the form fields for the request that starts a member services chat.
 * generateStartChatRequestData collects user, account and build details into one map, and two of
 * its values are JSON strings made with Gson by buildDevicePushInfo and buildDeviceDiagnostics.
 * Account or region values that are null become empty strings, so those keys are always sent.
 */
package org.kp.m.memberserviceschat.connect.repository.remote.requestmodel

import com.google.gson.Gson
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.isKpBlank
import org.kp.m.memberserviceschat.connect.repository.remote.GenesysEnvironmentVariant
import org.kp.m.memberserviceschat.environment.ChatEnvironment
import org.kp.app.navigation.ChatWithKPEntryTypes
import org.kp.m.network.NetworkUtils2

/**
 * Derives the environment name from the configured environment header value and the build
 * configuration; buildDevicePushInfo uses it only in non-release builds passed a blank value.
 */
fun getDnpEnvironment(buildConfiguration: BuildConfiguration): String {
    return GenesysEnvironmentVariant.getGenesysDNPEnvironment(
        buildConfiguration.environmentConfiguration.uisEnvironmentHeaderValue,
        buildConfiguration
    )
}

fun buildDevicePushInfo(
    sessionManager: UserSessionManager,
    buildConfiguration: BuildConfiguration,
    appLink: String,
    dnpEnvironment: String
): String {
    // Release builds always report PROD, whatever was passed; otherwise a non-blank dnpEnvironment
    // wins, and a blank one, e.g. "", falls back to getDnpEnvironment.
    var environmentDnp = if (buildConfiguration.isRunningReleaseVariant)
        "PROD"
    else if (dnpEnvironment.isKpBlank()) {
        getDnpEnvironment(buildConfiguration)
    } else {
        dnpEnvironment
    }
    // A HashMap has no fixed order, so keys in the resulting JSON may appear in any order.
    val devicePushInfo = HashMap<String, String>().apply {
        put("guid", sessionManager.user.guid)
        put("region", sessionManager.loggedInUserRegion?.kpRegionCode ?: "")
        put("appLink", appLink)
        put("eventType", "KP CHAT")
        put("eventCategory", "CHAT SERVICES")
        put("eventSource", "KPC")
        put("assigningOrganizationCode", "KP_EBIZ")
        put("environmentDNP", environmentDnp)
    }
    // The JSON text becomes one form value (GCTI_GMS_PushDeviceId), which StartChatRequest then
    // URL-encodes.
    return Gson().toJson(devicePushInfo)
}

fun buildDeviceDiagnostics(
    dateTime: String,
    deviceId: String,
    appVersion: String
): String {
    val devicePushInfo = HashMap<String, String>().apply {
        put("dateTime", dateTime)
        put("chatReq", "start")
        put("deviceID", deviceId)
        // Joins the fixed prefix with the version from NetworkUtils2, e.g. a version of 13 gives
        // "Android 13".
        put("deviceOS", "Android " + NetworkUtils2.androidVersion)
        put("appVersion", appVersion)
    }
    return Gson().toJson(devicePushInfo)
}

fun generateStartChatRequestData(
    chatIntentType: String, entryPoint: ChatWithKPEntryTypes, buildConfiguration: BuildConfiguration,
    sessionManager: UserSessionManager, lineOfBusiness: String, dnpEnvironmentValue: String,
    relId: String, currentDate: String, deviceId: String, appVersionNumber: String,
): Map<String, String> {
    // TEST_ENVIRONMENT is empty for release builds or when the chat environment is PROD; otherwise
    // it carries that name, so a debug build on "QA" sends "QA".
    val testEnvironmentName = if (buildConfiguration.isRunningReleaseVariant || (
                ChatEnvironment.environment == "PROD"
                )
    ) {
        ""
    } else {
        ChatEnvironment.environment
    }
    // mapOf keeps insertion order and StartChatRequest writes the body while iterating the map, so
    // fields go out in the order listed here.
    return mapOf(
        Pair("userData[GVP_LOB]", lineOfBusiness),
        Pair("userData[GVP_LANGUAGE]", "ENGLISH"),
        Pair("userData[WEB_REQUEST_TYPE]", chatIntentType),
        Pair("userData[GVP_SITE_LOCATION]", ""),
        Pair("userData[DEVICE_TYPE]", "MOBILE"),
        Pair("userData[WEB_KPORG_VERIFIED]", "Mobile Verified"),
        Pair("userData[WEB_ORIGINAL_URL]", entryPoint.name),
        Pair("userData[ES_SCRIPT_NAME]", ""),
        Pair("userData[operation]", "requestChat"),
        Pair("userData[TEST_ENVIRONMENT]", testEnvironmentName),
        Pair("nickname", sessionManager.user.firstName),
        Pair("firstName", sessionManager.user.firstName),
        Pair("lastName", sessionManager.user.lastName),
        Pair(
            "userData[WEB_PURCHASER_CATEGORY]",
            sessionManager.userAccount?.purchaserCategory ?: ""
        ),
        Pair("userData[PLAN_TYPE]", sessionManager.userAccount?.consumerPlanType ?: ""),
        Pair("userData[GVP_EMPLOYER_GROUP]", sessionManager.userAccount?.purchaserName ?: ""),
        Pair("userData[WEB_PRODUCT_TYPE]", sessionManager.userAccount?.productType ?: ""),
        Pair(
            "userData[GVP_EMPLOYER_GROUP_ID]",
            sessionManager.userAccount?.purchaserId?.toString() ?: ""
        ),
        Pair(
            "userData[GVP_EMPLOYER_SUBGROUP_ID]",
            sessionManager.userAccount?.enrollmentUnit?.toString() ?: ""
        ),
        Pair("userData[GCTI_Chat_AsyncMode]", "true"),
        Pair(
            "userData[GCTI_GMS_NotifyRequestor]",
            "false"
        ),
        Pair(
            "userData[GCTI_GMS_PushIncludePayload]",
            "true"
        ),
        Pair("userData[GCTI_Chat_PushSubscribe]", "true"),
        Pair(
            "userData[GCTI_GMS_PushDeviceType]",
            "customhttp"
        ),
        Pair(
            "userData[GCTI_GMS_PushDeviceId]",
            buildDevicePushInfo(
                sessionManager,
                buildConfiguration,
                lineOfBusiness,
                dnpEnvironmentValue
            )
        ),
        Pair("userData[PreferredName]", sessionManager.user.preferredFirstName),
        Pair("userData[PreferredPronoun]", ""),
        Pair("userData[proxyRelationshipID]", relId),
        Pair(
            "userData[KP_DIAG]", buildDeviceDiagnostics(
                currentDate,
                deviceId,
                appVersionNumber
            )
        ),
        Pair("userData[PreferredPronoun]", "")
    )
}
