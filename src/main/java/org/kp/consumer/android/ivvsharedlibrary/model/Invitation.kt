/*
 * Pairs an invitation's source and type, with @field: placing the JSON names on the backing fields
 * that Gson reads.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

class Invitation(@field:SerializedName("source") val source: String,
                 @field:SerializedName("type") val type: String)
