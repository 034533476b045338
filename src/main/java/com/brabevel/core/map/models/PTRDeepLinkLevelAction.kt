package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkActionType

/**
 * Objects that handle level deep links.
 *
 */
open class PTRDeepLinkLevelAction(val level: PTRDeepLinkLevelLocation) : PTRDeepLinkAction() {

    /**
     * The level location also carries its building and site identifiers.
     */
    override var type: PTRDeepLinkActionType = PTRDeepLinkActionType.level

}
