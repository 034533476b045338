/*
 * Holds the "KPCommon" feature flags as process-wide singleton state and answers user-category
 * questions from a UserProfile2. loadConfig overwrites only the share-my-record flag, so the
 * paperless flag keeps its initial value. The combined checks are built from isUserNonMember and
 * profile extension functions, so changing the non-member rule changes every combined check.
 */
package org.kp.m.commons.config

import org.json.JSONObject
import org.kp.m.domain.models.user.UserProfile2
import org.kp.m.domain.models.user.isCareAwayFromHome
import org.kp.m.domain.models.user.isCanUserAccessPEM
import org.kp.m.domain.models.user.isUserFormerMember

object CommonConfig : UserFeatureConfig {
    private var shareMyRecordEnabled = false
    /**
     * Never reassigned in this object, so isPaperlessPreferencesEnabled always reports true.
     */
    private var paperlessPreferencesEnabled = true

    private val CONFIG_KEY = "KPCommon"

    override fun getKey() = CONFIG_KEY

    override fun isPaperlessPreferencesEnabled() = paperlessPreferencesEnabled

    override fun isShareMyRecordFeatureFlagEnabled(): Boolean = shareMyRecordEnabled

    @JvmStatic
    fun isShareMyRecordEnabled(): Boolean {
        return shareMyRecordEnabled
    }

    override fun isFmOrNMPOrPemUser(user: UserProfile2): Boolean {
        return user.isUserFormerMember() || isUserNonMember(user) || user.isCanUserAccessPEM()
    }

    override fun isFmOrPemOrCafhUser(user: UserProfile2): Boolean {
        return user.isUserFormerMember() || isUserNonMember(user)
            || user.isCanUserAccessPEM() || user.isCareAwayFromHome()
    }

    override fun isUserFormerMemberOrNonMember(user: UserProfile2): Boolean {
        return user.isUserFormerMember() || isUserNonMember(user)
    }

    override fun isUserNonMember(user: UserProfile2): Boolean {
        // A null role list gives false through the elvis; only a list containing the exact string
        // "NMP" gives true.
        return user.bizAccountRoles?.run {
            isNotEmpty() && contains("NMP")
        } ?: false
    }

    override fun loadConfig(config: JSONObject) {
        // A missing key resets the flag to false rather than keeping the previous value.
        shareMyRecordEnabled = config.optBoolean("isShareMyRecordEnabled", false)
    }
}
