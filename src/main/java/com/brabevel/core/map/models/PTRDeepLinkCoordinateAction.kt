/*
 * Wraps a coordinate location as an action whose reassignable type defaults to coordinate.
 */
package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkActionType

/**
 * Objects that handle coordinate deep links.
 *
 */
open class PTRDeepLinkCoordinateAction(val coordinate: PTRDeepLinkCoordinateLocation) :
    PTRDeepLinkAction() {

    override var type: PTRDeepLinkActionType = PTRDeepLinkActionType.coordinate

}
