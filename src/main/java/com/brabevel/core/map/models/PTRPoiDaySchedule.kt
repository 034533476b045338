package com.brabevel.core.map.models

import com.brabevel.core.util.JniAccess

/**
 * This is a POJO type that keeps the opening schedule of the [PTRPoi] for a specific day of the week.
 * It has [mapOfTimeSlots] referenced to a [PTRPoiTimeSlot]
 */
@JniAccess(method = ["getOpenHours"], source = ["Poi.cpp"])
data class PTRPoiDaySchedule(
        val mapOfTimeSlots: Map<Int, List<PTRPoiTimeSlot>>
)
