/*
 * Launches a suspend block on the IO or main dispatcher and returns without waiting.
 */
package org.kp.mdk.kpconsumerauth.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExecutorImpl : Executor {


    override fun launchIO(function: suspend () -> Unit) {
        // A new scope per call; nothing here keeps or cancels the job.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            function()
        }
    }

    override fun launchMain(function: suspend () -> Unit) {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            function()
        }
    }

}
