/*
 * Holds bedside copy for the dashboard and the proxy list screen; Gson may leave either null.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

class BedsideContent(
    @SerializedName("dashboard")
    val bedsideContentForDashboard: BedsideContentModel?,

    @SerializedName("proxyList")
    val bedsideContentForProxyListScreen: AemHeader?
)
