/*
 * Holds the GPS priority bucket and the update intervals, in seconds, that GpsLocationProvider
 * reads.
 */
package com.brabevel

data class LocationRequestParams(
    val gpsPriority: Int,
    val updateIntervalInSeconds: Float,
    val fastestUpdateIntervalInSeconds: Float
)
