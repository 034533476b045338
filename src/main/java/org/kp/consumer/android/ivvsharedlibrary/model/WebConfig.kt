/*
 * Gson-mapped wrapper exposing the HttpConfig read from the "httpConfig" JSON key.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import com.google.gson.annotations.SerializedName

data class WebConfig(@SerializedName("httpConfig") val httpConfig: HttpConfig)
