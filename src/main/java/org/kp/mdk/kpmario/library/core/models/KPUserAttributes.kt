/*
 * Groups a test user's attribute lists, each a list of strings that Gson reads from its own JSON
 * key: interrupts, summary, entitlements, login errors, kill switch, alerts, pharmacy,
 * appointments and messages. All nine lists are declared non-null.
 */
package org.kp.mdk.kpmario.library.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KPUserAttributes(
    @SerializedName("interrupts")
    val interrupts: List<String>,
    @SerializedName("summary")
    val summary: List<String>,
    @SerializedName("entitlements")
    val entitlements: List<String>,
    @SerializedName("loginErrors")
    val loginErrors: List<String>,
    @SerializedName("killSwitch")
    val killSwitch: List<String>,
    @SerializedName("alerts")
    val alerts: List<String>,
    @SerializedName("pharmacy")
    val pharmacy: List<String>,
    @SerializedName("appointments")
    val appointments: List<String>,
    @SerializedName("messages")
    val messages: List<String>
):Serializable
