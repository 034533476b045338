/*
 * Decides from a remote MessageConfig whether message draft features apply to a member's region,
 * and supplies draft limits with defaults. Each feature check needs both a per-region flag and a
 * global switch to be true. A null config or a region without a branch yields false. The numeric
 * getters fall back to fixed defaults when the config is null. One helper tells whether an error
 * should lead to the no-internet popup.
 */
package org.kp.app.messages

import org.kp.m.dataprovider.data.persistence.MessageConfig
import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.Region.COLORADO
import org.kp.m.domain.models.user.Region.GEORGIA
import org.kp.m.domain.models.user.Region.HAWAII
import org.kp.m.domain.models.user.Region.MID_ATLANTIC
import org.kp.m.domain.models.user.Region.NORTHERN_CALIFORNIA
import org.kp.m.domain.models.user.Region.NORTH_WEST
import org.kp.m.domain.models.user.Region.SOUTHERN_CALIFORNIA
import org.kp.m.network.RemoteApiError.NO_INTERNET
import org.kp.m.network.RemoteApiException

object MessageDraftRules {
    /**
     * Both the regional flag and showDraftFeature must be true. For example, COLORADO with
     * showDraftFeatureForCO true but showDraftFeature false gives false. A null
     * currentSelectedRegion takes the else branch.
     */
    @JvmStatic
    fun isCurrentRegionEnabledForDraft(currentSelectedRegion: Region?, response: MessageConfig?): Boolean =
        when (currentSelectedRegion){
            NORTH_WEST -> response?.showDraftFeatureForKNW ?: false
            COLORADO -> response?.showDraftFeatureForCO ?: false
            SOUTHERN_CALIFORNIA -> response?.showDraftFeatureForSCAL ?: false
            NORTHERN_CALIFORNIA -> response?.showDraftFeatureForNCAL ?: false
            GEORGIA -> response?.showDraftFeatureForGA ?: false
            HAWAII -> response?.showDraftFeatureForHI ?: false
            MID_ATLANTIC -> response?.showDraftFeatureForMAS ?: false
            else -> false
        } && response?.showDraftFeature == true

    /**
     * Follows the same pattern for drafts on replies, gated by showDraftFeatureOnReply. The region
     * is non-null here, so only regions without a branch fall to false.
     */
    @JvmStatic
    fun isCurrentRegionEnabledForDraftOnReply(region: Region, messageConfig: MessageConfig?): Boolean =
        when (region) {
                NORTH_WEST -> messageConfig?.showDraftFeatureOnReplyForKNW ?: false
                COLORADO -> messageConfig?.showDraftFeatureOnReplyForCO ?: false
                SOUTHERN_CALIFORNIA -> messageConfig?.showDraftFeatureOnReplyForSCAL ?: false
                NORTHERN_CALIFORNIA -> messageConfig?.showDraftFeatureOnReplyForNCAL ?: false
                GEORGIA -> messageConfig?.showDraftFeatureOnReplyForGA ?: false
                HAWAII -> messageConfig?.showDraftFeatureOnReplyForHI ?: false
                MID_ATLANTIC -> messageConfig?.showDraftFeatureOnReplyForMAS ?: false
                else -> false
           } && messageConfig?.showDraftFeatureOnReply == true

    /**
     * Auto-save needs its regional flag and showAutoSaveDraftFeature both true. It does not
     * consult the general draft or reply flags.
     */
    @JvmStatic
    fun isCurrentRegionEnabledForAutoSaveDraft(region: Region, response: MessageConfig?): Boolean =
        when (region){
            NORTH_WEST -> response?.showAutoSaveDraftFeatureForKNW ?: false
            COLORADO -> response?.showAutoSaveDraftFeatureForCO ?: false
            SOUTHERN_CALIFORNIA -> response?.showAutoSaveDraftFeatureForSCAL ?: false
            NORTHERN_CALIFORNIA -> response?.showAutoSaveDraftFeatureForNCAL ?: false
            GEORGIA -> response?.showAutoSaveDraftFeatureForGA ?: false
            HAWAII -> response?.showAutoSaveDraftFeatureForHI ?: false
            MID_ATLANTIC -> response?.showAutoSaveDraftFeatureForMAS ?: false
            else -> false
        } && response?.showAutoSaveDraftFeature == true

    /**
     * Falls back to 1000 characters when the config is null. A config value of zero is returned
     * unchanged.
     */
    @JvmStatic
    fun getMsgCharCountMax(messageConfig: MessageConfig?): Int = messageConfig?.msgCharCountMax ?: 1000

    /**
     * Defaults to 10 seconds under the same null rule.
     */
    @JvmStatic
    fun getAutoSaveTimeForMsgInSecs(messageConfig: MessageConfig?): Int = messageConfig?.autoSaveTimeForMsgInSecs ?: 10

    /**
     * True only for a RemoteApiException whose error is NO_INTERNET; null or any other throwable
     * gives false. The is check smart-casts e so that remoteApiError can be read.
     */
    @JvmStatic
    internal fun showNoInternetPopup(e: Throwable?): Boolean =
        e is RemoteApiException && e.remoteApiError == NO_INTERNET
}
