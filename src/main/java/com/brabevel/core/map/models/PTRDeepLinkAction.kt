package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkActionType

/**
 * Objects that handle deep links.
 *
 */
abstract class PTRDeepLinkAction {

    /**
     * Subclasses set this to the action type matching their class.
     */
    abstract var type: PTRDeepLinkActionType

}
