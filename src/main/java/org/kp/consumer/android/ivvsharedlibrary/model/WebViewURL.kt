/*
 * Gson-mapped wrapper holding the Help object read from the "help" JSON key.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class WebViewURL ( @SerializedName("help") val help: Help )
