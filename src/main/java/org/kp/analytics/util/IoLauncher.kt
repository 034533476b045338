/*
 * Starts the given suspend function in a new coroutine on the IO dispatcher and returns at once,
 * without waiting for it.
 */
package org.kp.analytics.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IoLauncher {
    fun launchIO(function: suspend () -> Unit) {
        // Each call makes a new scope that is not tied to the caller, so the caller neither awaits
        // nor cancels the launched job.
        CoroutineScope(Dispatchers.IO).launch {
            function()
        }
    }
}
