/*
 * Gson model for the bottom drawer's feedback texts: a title, a share-feedback title and a
 * positive-action label, all non-null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class WayfindingBottomDrawerFeedbackContent(

    @SerializedName("feedbackTitle")
    val feedbackTitle: String,

    @SerializedName("shareFeedbackTitle")
    val shareFeedbackTitle: String,

    @SerializedName("positiveAction")
    val positiveAction: String,
)
