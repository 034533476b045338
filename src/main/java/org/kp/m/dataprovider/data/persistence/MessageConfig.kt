/*
 * Holds messaging feature settings that Gson reads from JSON, matching each key named in
 * @SerializedName to the property below it. The settings form four groups of eight Boolean flags:
 * inbox redesign, drafts, auto-saved drafts and drafts on reply. Each group has one key with no
 * suffix and seven keys with the suffixes MAS, CO, NCAL, SCAL, KNW, GA and HI. Two Int settings
 * follow. The class has no logic and makes no choice between the plain flag and a suffixed one.
 */
package org.kp.m.dataprovider.data.persistence

import com.google.gson.annotations.SerializedName

data class MessageConfig(
    @SerializedName("showInboxRedesignFeature")
    val showInboxRedesign: Boolean?,

    @SerializedName("showInboxRedesignForMAS")
    val showInboxRedesignForMAS: Boolean?,

    @SerializedName("showInboxRedesignForCO")
    val showInboxRedesignForCO: Boolean?,

    @SerializedName("showInboxRedesignForNCAL")
    val showInboxRedesignForNCAL: Boolean?,

    @SerializedName("showInboxRedesignForSCAL")
    val showInboxRedesignForSCAL: Boolean?,

    @SerializedName("showInboxRedesignForKNW")
    val showInboxRedesignForKNW: Boolean?,

    @SerializedName("showInboxRedesignForGA")
    val showInboxRedesignForGA: Boolean?,

    @SerializedName("showInboxRedesignForHI")
    val showInboxRedesignForHI: Boolean?,

    @SerializedName("showDraftFeatureV1")
    val showDraftFeature: Boolean?,

    @SerializedName("showDraftFeatureForMAS")
    val showDraftFeatureForMAS: Boolean?,

    @SerializedName("showDraftFeatureForCO")
    val showDraftFeatureForCO: Boolean?,

    @SerializedName("showDraftFeatureForNCAL")
    val showDraftFeatureForNCAL: Boolean?,

    @SerializedName("showDraftFeatureForSCAL")
    val showDraftFeatureForSCAL: Boolean?,

    @SerializedName("showDraftFeatureForKNW")
    val showDraftFeatureForKNW: Boolean?,

    @SerializedName("showDraftFeatureForGA")
    val showDraftFeatureForGA: Boolean?,

    @SerializedName("showDraftFeatureForHI")
    val showDraftFeatureForHI: Boolean?,

    @SerializedName("showAutoSaveDraftFeatureV1")
    val showAutoSaveDraftFeature: Boolean?,

    @SerializedName("showAutoSaveDraftFeatureForMAS")
    val showAutoSaveDraftFeatureForMAS: Boolean?,

    @SerializedName("showAutoSaveDraftFeatureForCO")
    val showAutoSaveDraftFeatureForCO: Boolean?,

    @SerializedName("showAutoSaveDraftFeatureForNCAL")
    val showAutoSaveDraftFeatureForNCAL: Boolean?,

    @SerializedName("showAutoSaveDraftFeatureForSCAL")
    val showAutoSaveDraftFeatureForSCAL: Boolean?,

    @SerializedName("showAutoSaveDraftFeatureForKNW")
    val showAutoSaveDraftFeatureForKNW: Boolean?,

    @SerializedName("showAutoSaveDraftFeatureForHI")
    val showAutoSaveDraftFeatureForHI: Boolean?,

    @SerializedName("showAutoSaveDraftFeatureForGA")
    val showAutoSaveDraftFeatureForGA: Boolean?,

    @SerializedName("showDraftFeatureOnReplyV1")
    val showDraftFeatureOnReply: Boolean?,

    @SerializedName("showDraftFeatureOnReplyForMAS")
    val showDraftFeatureOnReplyForMAS: Boolean?,

    @SerializedName("showDraftFeatureOnReplyForCO")
    val showDraftFeatureOnReplyForCO: Boolean?,

    @SerializedName("showDraftFeatureOnReplyForNCAL")
    val showDraftFeatureOnReplyForNCAL: Boolean?,

    @SerializedName("showDraftFeatureOnReplyForSCAL")
    val showDraftFeatureOnReplyForSCAL: Boolean?,

    @SerializedName("showDraftFeatureOnReplyForKNW")
    val showDraftFeatureOnReplyForKNW: Boolean?,

    @SerializedName("showDraftFeatureOnReplyForGA")
    val showDraftFeatureOnReplyForGA: Boolean?,

    @SerializedName("showDraftFeatureOnReplyForHI")
    val showDraftFeatureOnReplyForHI: Boolean?,

    @SerializedName("autoSaveTimeForMsgInSecs")
    val autoSaveTimeForMsgInSecs: Int?,

    @SerializedName("msgCharCountMaxV1")
    val msgCharCountMax: Int?,
)
