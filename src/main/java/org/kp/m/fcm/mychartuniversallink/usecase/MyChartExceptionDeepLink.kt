/*
 * Names the source parameter whose value fills a differently named destination parameter for one
 * rule id.
 */
package org.kp.m.fcm.mychartuniversallink.usecase

data class MyChartExceptionDeepLink(
    val id: Int,
    val sourceParam: String,
    val destinationParam: String)
