/*
 * Holds one POI schedule slot, where the end time is required and the start time may be null.
 */
package com.brabevel.core.map.models

data class PTRPoiTimeSlotInternal constructor(
    val startTime: PTRPoiScheduleTime?,
    val endTime: PTRPoiScheduleTime
)
