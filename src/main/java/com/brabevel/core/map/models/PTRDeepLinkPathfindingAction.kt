/*
 * Holds only a destination, typed as the general location so any location subclass fits; type
 * defaults to pathfinding.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkActionType

/**
 * Objects that handle pathfinding deep links.
 *
 */
open class PTRDeepLinkPathfindingAction(val destinationLocation: PTRDeepLinkLocation) :
    PTRDeepLinkAction() {

    override var type: PTRDeepLinkActionType = PTRDeepLinkActionType.pathfinding

}
