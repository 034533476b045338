/*
 * Adapts a plain lambda into a named (PTRListener) -> Unit that forwards each call unchanged.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.PTRListener

class AdvertiseListenerCallback (
    private val callback: (PTRListener) -> Unit
) :(PTRListener) -> Unit {
    override fun invoke(ptrListener: PTRListener) {
        callback.invoke(ptrListener)
    }
}
