/*
 * Holds notification preference data in memory for the whole process: the signed-in user's
 * preference and content responses, plus per-proxy responses and preference flags keyed by relId.
 * The category getters walk the cached response, so they return empty lists until the matching
 * setter has stored data. Nothing is persisted, and clearAll resets every field.
 */
package org.kp.m.notificationsettingsprovider.repository.local

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetPreferenceResponse
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.NotificationSettingsContent
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceChannelInfo

object PreferencesLocalRepositoryImpl : PreferencesLocalStore {
    private var autoOptIn = false

    /**
     * Public var maps, so other code can read, mutate or replace them directly as well as through
     * the setters.
     */
    var proxyPreferencesResponse = mutableMapOf<String, GetPreferenceResponse?>()
    var preferencesForProxy = mutableMapOf<String, Map<String, Boolean>>()
    private var preferencesResponse: GetPreferenceResponse? = null


    private var preferencesContentResponse: NotificationSettingsContent? = null

    override fun getPreferencesResponse(): GetPreferenceResponse? = preferencesResponse

    override fun setPreferencesResponse(response: GetPreferenceResponse?) {
        preferencesResponse = response
    }

    override fun getPreferencesContentResponse(): NotificationSettingsContent? = preferencesContentResponse

    override fun setPreferencesContentResponse(content: NotificationSettingsContent?) {
        preferencesContentResponse = content
    }

    /**
     * Returns null when either the relId or the code is absent from the stored map.
     */
    override fun getPreferenceForProxy(relId: String, communicationCode: String): Boolean? =
        preferencesForProxy[relId]?.get(communicationCode)

    fun getProxyPreferenceChannels(relId: String): List<PreferenceChannelInfo>? {
        // Null if the relId is unknown, its stored response is null, or any nested level is null.
        return proxyPreferencesResponse[relId]?.preferenceResponse?.preferenceChannels
    }

    fun getPreferenceChannels(): List<PreferenceChannelInfo>? {
        return preferencesResponse?.preferenceResponse?.preferenceChannels
    }

    /**
     * Resets the auto opt-in flag too, so a later session starts with it false.
     */
    fun clearAll() {
        preferencesResponse = null
        preferencesContentResponse = null
        autoOptIn = false
        preferencesForProxy.clear()
        proxyPreferencesResponse.clear()
    }

    override fun isAutoOptInRequire(): Boolean {
        return autoOptIn
    }

    override fun setAutoOptIn(optIn: Boolean) {
        autoOptIn = optIn
    }

    override fun setPreferencesForProxy(relId: String, preferencesStatus: Map<String, Boolean>) {
        preferencesForProxy[relId] = preferencesStatus
    }

    override fun setProxyPreferencesResponse(relId: String, proxyResponse: GetPreferenceResponse?) {
        proxyPreferencesResponse[relId] = proxyResponse
    }

    override fun getAllPreferencesCategories(): List<PreferenceCategories> {
        val preferenceChannels = getPreferenceChannels()
        // Concatenates categories in channel order without removing duplicates; two channels
        // holding 2 and 3 categories give a list of 5.
        return preferenceChannels?.flatMap { channel -> channel.categories } ?: emptyList()
    }

    override fun getPrefCategory(channelName: String): List<PreferenceCategories> {
        val preferenceChannels = getPreferenceChannels()
        // find takes the first channel whose name matches exactly, including case; no response or
        // no match gives an empty list.
        return preferenceChannels?.find { it.channelName == channelName }?.categories ?: emptyList()
    }

    /**
     * Compares the channelType argument with each channel's channelName; an uncached relId yields
     * an empty list.
     */
    override fun getProxyPrefCategory(channelType: String, relId: String): List<PreferenceCategories> {
        val preferenceChannels = getProxyPreferenceChannels(relId)
        return preferenceChannels?.find { it.channelName == channelType }?.categories ?: emptyList()
    }

    override fun getProxyPreferencesResponse(relId: String):
            GetPreferenceResponse? {
        return proxyPreferencesResponse[relId]
    }

}
