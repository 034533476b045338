/*
 * Logs a non-null message as an error and ignores a null message.
 */
package com.brabevel.core.map.views

import com.brabevel.core.nativecore.wrappers.Plog

internal object LoadingErrorLogger : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (message != null) {
            Plog.e(message)
        }
    }
}
