package com.brabevel.core.map.models

import com.brabevel.core.util.JniAccess

/**
 * This is a POJO type that keeps two types of [PTRPoiScheduleTime] for the [PTRPoiDaySchedule]
 */
@JniAccess(method = ["getOpenHours"], source = ["Poi.cpp"])
data class PTRPoiTimeSlot(
        val startTime: PTRPoiScheduleTime,
        val endTime: PTRPoiScheduleTime
)
