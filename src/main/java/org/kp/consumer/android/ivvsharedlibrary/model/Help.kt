/*
 * Holds the help base URL read from the baseUrl JSON key.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class Help(
    @SerializedName("baseUrl")
    val baseUrl: String)
