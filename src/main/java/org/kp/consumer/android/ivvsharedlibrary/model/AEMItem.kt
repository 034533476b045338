/*
 * Gson model for one AEM entry with its nested AEMSub subtitles. Each property reads from the JSON
 * key of the same name.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class AEMItem(
        @SerializedName("seq")
        val seq: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("msgBody")
        val msgBody: String,
        @SerializedName("timeInterval")
        val timeInterval: String,
        @SerializedName("mediaType")
        val mediaType: String,
        @SerializedName("mediaPath")
        val mediaPath: String,
        @SerializedName("subtitles")
        val subtitles: List<AEMSub>
) {

    /**
     * Builds a new Gson instance on each call and returns the whole object, subtitles included, as
     * JSON text.
     */
    override fun toString(): String  {
        return Gson().toJson(this).toString()
    }
}
