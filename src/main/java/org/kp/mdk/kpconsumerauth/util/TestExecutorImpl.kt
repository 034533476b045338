/*
 * Implements both launch paths by running each suspend function in its own new scope on a fresh
 * TestCoroutineDispatcher, so no dispatcher state is shared between calls.
 */
package org.kp.mdk.kpconsumerauth.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestCoroutineDispatcher

class TestExecutorImpl : Executor {
    override fun launchIO(function: suspend () -> Unit) {
        // TestCoroutineDispatcher runs the launched coroutine eagerly, so the function starts
        // before launchIO returns.
        CoroutineScope(TestCoroutineDispatcher()).launch { function() }
    }

    override fun launchMain(function: suspend () -> Unit) {
        CoroutineScope(TestCoroutineDispatcher()).launch { function() }
    }
}
