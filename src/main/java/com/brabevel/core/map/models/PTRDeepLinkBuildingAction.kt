/*
 * Pairs a building location with an action type that defaults to building but, being a var, can be
 * reassigned.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkActionType

/**
 * Objects that handle building deep links.
 *
 */
open class PTRDeepLinkBuildingAction(val building: PTRDeepLinkBuildingLocation) : PTRDeepLinkAction() {

    override var type: PTRDeepLinkActionType = PTRDeepLinkActionType.building

}
