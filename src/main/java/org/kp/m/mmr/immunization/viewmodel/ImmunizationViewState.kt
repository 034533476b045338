package org.kp.m.mmr.immunization.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Snapshot of the immunization screen: the relationship, proxy name and rows to display.
 */
internal data class ImmunizationViewState(
    val relationshipId : String,
    val proxyName : String,
    val immunizationList: List<ViewTypeItem>
)
