/*
 * Caches profile data in memory for the whole process: the signed-in user's profile response,
 * phone, email and a back-pressed flag, plus proxy emails, phones and responses keyed by relId.
 * Values live only until clearAll or process death.
 */
package org.kp.m.notificationsettingsprovider.repository.local

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.GetProfileResponse

object ProfileLocalRepositoryImpl : ProfileLocalStore {
    private var profileResponse: GetProfileResponse? = null
    /**
     * Phone and email default to an empty string, while the proxy getters return null for an
     * unknown relId.
     */
    private var profilePhone = ""
    private var profileEmail = ""
    private var backPressed = false
    var proxyProfileResponses = mutableMapOf<String, GetProfileResponse?>()
    var proxyProfileEmails = mutableMapOf<String, String>()
    var proxyProfilePhones = mutableMapOf<String, String>()

    /**
     * Restores every field to its initial value, emptying all three proxy maps.
     */
    fun clearAll() {
        profileResponse = null
        profilePhone = ""
        profileEmail = ""
        backPressed = false
        proxyProfileResponses.clear()
        proxyProfileEmails.clear()
        proxyProfilePhones.clear()
    }

    override fun getProfileResponse(): GetProfileResponse? = profileResponse

    override fun setProfileResponse(response: GetProfileResponse?) {
        profileResponse = response
    }

    override fun getProfilePhone(): String = profilePhone

    override fun setProfilePhone(phone: String) {
        profilePhone = phone
    }

    override fun getProfileEmail(): String = profileEmail

    override fun setProfileEmail(email: String) {
        profileEmail = email
    }

    override fun getProxyProfileEmail(relId: String): String? {
        return proxyProfileEmails[relId]
    }

    override fun getProxyProfilePhone(relId: String): String? {
        return proxyProfilePhones[relId]
    }

    override fun getProxyProfileResponse(relId: String): GetProfileResponse? {
        return proxyProfileResponses[relId]
    }

    override fun isBackPressed(): Boolean {
        return backPressed
    }

    override fun setBackPressed(pressed: Boolean) {
        backPressed = pressed
    }

    /**
     * put overwrites any earlier value stored for the same relId.
     */
    override fun setProxyProfileEmail(relId: String, email: String) {
        proxyProfileEmails.put(relId, email)
    }

    override fun setProxyProfilePhone(relId: String, phone: String) {
        proxyProfilePhones.put(relId, phone)
    }

    /**
     * A null response is stored under the key, so the getter returns null both when the relId is
     * absent and when it was stored as null.
     */
    override fun setProxyProfileResponse(relId: String, response: GetProfileResponse?) {
        proxyProfileResponses.put(relId, response)
    }
}
