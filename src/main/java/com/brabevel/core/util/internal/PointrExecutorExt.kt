/*
 * Lambda forms of the PointrExecutor posting methods. Each one wraps its lambda in a Runnable and
 * forwards it to the matching member, keeping that member's thread and delay.
 */
package com.brabevel.core.util.internal

import com.brabevel.core.util.PointrExecutor

internal fun PointrExecutor.runOnBackground(job: () -> Unit) {
    runOnBackground(Runnable { job() })
}

internal fun PointrExecutor.runOnBackgroundDelayed(delayInMillis: Long, job: () -> Unit) {
    runOnBackgroundDelayed(delayInMillis, Runnable { job() })
}

fun PointrExecutor.runOnUiThread(job: () -> Unit) {
    runOnUiThread(Runnable { job() })
}

internal fun PointrExecutor.runOnUiThreadDelayed(delayInMillis: Long, job: () -> Unit) {
    runOnUiThreadDelayed(delayInMillis, Runnable { job() })
}
