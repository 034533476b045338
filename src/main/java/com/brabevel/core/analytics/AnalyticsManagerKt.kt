@file:JvmName("AnalyticsManagerKt")

package com.brabevel.core.analytics

import com.brabevel.core.management.Pointr

/**
 * Records a map interaction event
 *
 * @param siteInternalIdentifier of the site
 * @param buildingInternalIdentifier of the building
 * @param levelIndex to get data from
 */
fun addMapInteractionEvent(siteInternalIdentifier: Int? = null, buildingInternalIdentifier: Int? = null, levelIndex: Int? = null) {
    // Events are dropped, not queued, when there is no Pointr instance or it is not RUNNING.
    val pointr = Pointr.getPointr() ?: return

    if (pointr.state != Pointr.State.RUNNING) {
        return
    }

    pointr.analyticsManager.addMapInteractionEvent(
        sid = siteInternalIdentifier,
        bid = buildingInternalIdentifier,
        level = levelIndex
    )
}

/**
 * Records sdk use event
 */
fun notifySDKUse() {
    // Same rule: without a RUNNING Pointr the event is dropped.
    val pointr = Pointr.getPointr() ?: return

    if (pointr.state != Pointr.State.RUNNING) {
        return
    }

    pointr.analyticsManager.addSDKUseEvent()
}
