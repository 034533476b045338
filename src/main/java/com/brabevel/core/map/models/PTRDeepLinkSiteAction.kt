package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkActionType

/**
 * Objects that handle site deep links.
 *
 */
open class PTRDeepLinkSiteAction(val site: PTRDeepLinkSiteLocation) : PTRDeepLinkAction() {

    /**
     * Site-only action; buildings and deeper locations use their own action classes.
     */
    override var type: PTRDeepLinkActionType = PTRDeepLinkActionType.site

}
