/*
 * Bundles the dashboard card content and the proxy list screen content, each mapped from its own
 * JSON key.
 */
package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

data class PVIContent(
    @SerializedName("dashboardCard") val pviContentForDashboard: PVIDashboardContentModel,
    @SerializedName("proxyList") val pviContentForProxyListScreen: PVIProxyContentModel,
)
