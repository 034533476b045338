/*
 * Holds source and destination as general locations, so each end may be any location kind; type
 * defaults to staticPath.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkActionType

/**
 * Objects that handle static path deep links.
 *
 */
open class PTRDeepLinkStaticPathAction(
    val sourceLocation: PTRDeepLinkLocation,
    val destinationLocation: PTRDeepLinkLocation
) : PTRDeepLinkAction() {

    override var type: PTRDeepLinkActionType = PTRDeepLinkActionType.staticPath

}
