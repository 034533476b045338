/*
 * Groups three nullable content sections so that getDynamicCareGapsAemContent can deliver them in
 * one Single.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase.model

import org.kp.mobile.core.aem.CareGapsWaitTime
import org.kp.mobile.core.aem.GetMoreDone
import org.kp.mobile.core.aem.PermissionBanner

data class DynamicCareGapsAemData(
    val getMoreDone: GetMoreDone?,
    val permissionBanner: PermissionBanner?,
    val waitTime: CareGapsWaitTime?
)
