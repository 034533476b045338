package com.brabevel.core.map.models

import com.brabevel.core.util.JniAccess

/**
 * This is a POJO type that keeps the time of [PTRPoiTimeSlot] for the specified [PTRPoiDaySchedule]
 */
@JniAccess(method = ["getOpenHours"], source = ["Poi.cpp"])
data class PTRPoiScheduleTime(
        val hours: Int,
        val minutes: Int,
        val offsetMinutes: Int
)
