/*
 * Completion callback for a tile load that passes an error string straight to the caller, or waits
 * for a fully rendered frame when there is no error.
 */
package com.brabevel.core.map.views

import com.brabevel.core.nativecore.wrappers.Plog

internal class LoadTilesForLevelCallback(private val fragment : PTRMapFragment,
                                         private val callback : ((String?) -> Unit)?) : Function1<String?, Unit> {

    override fun invoke(error: String?) {
        if (error != null) {
            Plog.e("There was a problem showing this level. So we should just continue")
            // The caller gets the error right away and no frame wait is started.
            callback?.invoke(error)
        } else {
            fragment.waitUntilFramesAreFullyRendered(callback)
        }
    }
}
