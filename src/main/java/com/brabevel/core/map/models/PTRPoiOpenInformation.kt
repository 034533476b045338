package com.brabevel.core.map.models

/**
 * This is a POJO type that keeps opening statement string of [PTRPoi] for the specified period of time
 */
data class PTRPoiOpenInformation (
        val statusText: String,
        val state: PTRPoiOpenState
)
