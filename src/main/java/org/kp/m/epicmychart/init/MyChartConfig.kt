/*
 * Holds the settings that MyChart setup reads through MyChartConfigProvider.
 */
package org.kp.m.epicmychart.init

data class MyChartConfig(
    val instanceUrl: String,
    val guid: String,
    val accessToken: String,
    val isMyChartLoginEnabled: Boolean,
    val loggedInUserName: String,
    val loggedInWprId: String,
    val regionCode: String
)
