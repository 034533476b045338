/*
 * Runs jobs on one lazily created background HandlerThread or on the main looper. The thread and
 * its Handler are created together on the first background post and cleared together by
 * cancelJobs. Every method that touches them is synchronized, so a post made after cancelJobs
 * starts a fresh thread.
 */
package com.brabevel.core.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process

class PointrExecutor(private val handlerThreadName: String, private val priority: Int = Process.THREAD_PRIORITY_BACKGROUND) {
  private var backgroundHandlerThread: HandlerThread? = null
  private var backgroundHandler: Handler? = null
  private val uiHandler = Handler(Looper.getMainLooper())

  @Synchronized
  private fun startBackgroundThread() {
    if (backgroundHandlerThread == null) {
      backgroundHandlerThread = HandlerThread(handlerThreadName, priority)
      backgroundHandlerThread!!.start()
      backgroundHandler = Handler(backgroundHandlerThread!!.looper)
    }
  }

  @Synchronized
  fun cancelJobs() {
    // quitSafely stops the looper once messages that are already due have run. The
    // removeCallbacksAndMessages call below then clears anything still queued on the old handler.
    backgroundHandlerThread?.apply {
      if (isAlive) {
        interrupt()
        quitSafely()
      }
    }
    backgroundHandlerThread = null
    backgroundHandler?.removeCallbacksAndMessages(null)
    backgroundHandler = null
  }

  @Synchronized
  fun runOnBackground(job: Runnable) {
    startBackgroundThread()
    // Holding the lock keeps cancelJobs from clearing the handler between start and post.
    backgroundHandler?.post(job)
  }

  @Synchronized
  fun runOnBackgroundDelayed(delayInMillis: Long, job: Runnable) {
    startBackgroundThread()
    backgroundHandler?.postDelayed(job, delayInMillis)
  }

  fun runOnUiThread(job: Runnable) {
    uiHandler.post(job)
  }

  internal fun runOnUiThreadDelayed(delayInMillis: Long, job: Runnable) {
    uiHandler.postDelayed(job, delayInMillis)
  }

  companion object {
    fun isUiThread() = Looper.getMainLooper().isCurrentThread
  }
}
