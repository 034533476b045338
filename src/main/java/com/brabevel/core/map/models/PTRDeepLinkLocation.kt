package com.brabevel.core.map.models

import com.brabevel.core.management.models.PTRDeepLinkLocationType

/**
 * A location named by a deep link; its type tells which subclass it is.
 */
abstract class PTRDeepLinkLocation {

    abstract var type: PTRDeepLinkLocationType

}
