package com.brivitra.patientengagement.homepage.itemfeed.webservice.items

import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.homepage.R
import com.google.gson.annotations.SerializedName

/**
 * Feed item that represents a result group.
 */
data class ResultGroupFeedItem(
        /**
         * Title display text
         */
        @SerializedName("TitleDisplayText")
        val titleDisplayText: String? = null,

        /**
         * Description of the Result Group
         */
        @SerializedName("ResultGroupDetailsText")
        val resultGroupDetailsText: String? = null,

        /**
         * New comment text
         */
        @SerializedName("NewCommentText")
        val newCommentText: String? = null
) : FeedItem() {

    /**
     * Null, empty and whitespace-only comment text all count as absent, so the new-comment line is
     * hidden for any of them.
     */
    fun shouldShowNewCommentText(): Boolean = !StringUtils2.isNullOrWhiteSpace(newCommentText)
    /**
     * Each feed item names the layout its view holder inflates.
     */
    override val viewHolderLayoutId: Int get() = R.layout.wp_hmp_feed_result_group

}
