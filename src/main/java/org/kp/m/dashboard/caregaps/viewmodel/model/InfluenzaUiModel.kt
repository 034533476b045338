/*
 * Carries the text and optional flu shot content blocks for an influenza page, with flags
 * controlling two of the actions and fixed item types that identify each action.
 */
package org.kp.m.dashboard.caregaps.viewmodel.model

import org.kp.mobile.core.aem.AboutFluShot
import org.kp.mobile.core.aem.AlreadyReceivedFluShot
import org.kp.mobile.core.aem.DontWantFluShot
import org.kp.mobile.core.aem.FindFluShot
import org.kp.mobile.core.aem.ScheduleFluShot
import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaItemType

/**
 * Both flags default to false, so scheduling and already-received stay hidden unless a caller
 * enables them; find and don't-want have no flag in this model.
 */
data class InfluenzaUiModel(
    val pageTitle: String,
    val header: String,
    val isScheduleFluShotVisible: Boolean = false,
    val isAlreadyReceivedFluShotVisible: Boolean = false,
    val findFluShot: FindFluShot?,
    val scheduleFluShot: ScheduleFluShot?,
    val alreadyReceivedFluShot: AlreadyReceivedFluShot?,
    val dontWantFluShot: DontWantFluShot?,
    val aboutFluShot: AboutFluShot?,
    val scheduleFluShotType: InfluenzaItemType = InfluenzaItemType.SCHEDULE_FLUESHOT,
    val findFluShotType: InfluenzaItemType = InfluenzaItemType.FIND_FLUESHOT,
    val receivedFluShotType: InfluenzaItemType = InfluenzaItemType.RECEIVED_FLUESHOT,
    val dontWantFluShotType: InfluenzaItemType = InfluenzaItemType.DONT_WANT_FLUESHOT
)
