package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkActionType

/**
 * Objects that handle poi deep links.
 *
 */
open class PTRDeepLinkPoiAction(val poi: PTRDeepLinkPoiLocation) : PTRDeepLinkAction() {

    /**
     * The poi location holds a site identifier and a string poi identifier.
     */
    override var type: PTRDeepLinkActionType = PTRDeepLinkActionType.poi

}
