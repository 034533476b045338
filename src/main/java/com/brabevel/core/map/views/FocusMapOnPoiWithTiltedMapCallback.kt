/*
 * Relays a completion message to an optional callback by submitting it as a task on the fragment's
 * executorService rather than calling it on the current thread.
 */
package com.brabevel.core.map.views

class FocusMapOnPoiWithTiltedMapCallback (
    private val fragment: PTRMapWidgetFragment,
    private val callback: ((String?) -> Unit)?
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        fragment.executorService.submit { invokeCallback(callback, message) }
    }

    private fun invokeCallback(callback: ((String?) -> Unit)?, message: String?) {
        // A null callback makes the submitted task do nothing.
        callback?.invoke(message)
    }
}
