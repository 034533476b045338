/*
 * Decides when to show the Google Play in-app review dialog and shows it. On construction it
 * records a first timestamp in SharedPreferences and asks Play for a ReviewInfo in the background.
 * Later, showReviewFlow checks whether the configured wait period has passed since the stored
 * timestamp. If it has, it launches the flow with the cached ReviewInfo and restarts the timer.
 * The caller's completion callback runs on every path, so the caller can carry on whether or not a
 * review was shown.
 */
package org.kp.m.sharedfeatures.rating

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateUtils
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Date
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog

class InAppRatingManager(
    private val logger: KaiserDeviceLog,
    private val platformConfigRepository: PlatformConfigProvider,
    private val context: Context,
    private val traceManager: TraceManager
) : ReviewFlowLauncher {

    /**
     * Holds the timestamp of the last prompt under LAST_TIME_STAMP; it is read by isReviewDue and
     * written by saveTimeStamp.
     */
    private var preferences: SharedPreferences =
        context.getSharedPreferences("platform_default", Context.MODE_PRIVATE)
    /**
     * Stays null when the feature flag turned the review request off during init, and
     * showReviewFlow treats that as "never prompt".
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null
    /**
     * Zero means not yet computed; isReviewDue fills it in on first use and then keeps it for the
     * life of this instance.
     */
    private var waitPeriodMillis = 0L

    init {
        // On a fresh install this starts the wait clock, so the first prompt can come only after a
        // full wait period.
        initLastTimeStampIfMissing()
        requestReviewInfo()
    }

    private fun onReviewRequestComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            reviewInfo = task.result
        } else {
            // Uses -1 when the failure is not a ReviewException, since only that type carries a
            // Play error code.
            val reviewErrorCode =
                if (task.exception is ReviewException) (task.exception as ReviewException).errorCode else -1
            logger.e(sharedFeatures, "inApp rating reviewErrorCode $reviewErrorCode")
        }
    }

    private fun onReviewFlowComplete(onReviewInfoFlowCompletion: (() -> Unit)?, task: Task<*>) {
        logger.d(sharedFeatures, "inApp rating completed success? ${task.isSuccessful}")
        traceManager.reportAction("APP - inApp rating completed success? ${task.isSuccessful}")
        // Runs only after Play reports that the review flow has finished, not when the flow is
        // launched.
        onReviewInfoFlowCompletion?.invoke()
    }

    fun initLastTimeStampIfMissing() {
        val lastTimeStamp = getLastTimeStamp(preferences)
        // Zero is the getLong default, so it stands for "never stored".
        if (lastTimeStamp == 0L) {
            saveTimeStamp(currentTimeMillis(), preferences)
        }
    }

    @VisibleForTesting
    fun getLastTimeStamp(preferences: SharedPreferences): Long {
        return preferences.getLong(LAST_TIME_STAMP, 0)
    }

    @VisibleForTesting
    fun currentTimeMillis(): Long {
        return Date().time
    }

    // Configured wait days converted to milliseconds; falls back to the default wait period
    @VisibleForTesting
    fun getWaitPeriodMillis(): Long {
        val ratingWaitDays = platformConfigRepository.getPlatformConfig()
            ?.platformFeatureFlag?.nativeInAppRatingWaitDays
        // The multiply and divide by DEFAULT_IN_APP_RATING_WAIT_DAYS cancel out, giving days ×
        // DAY_IN_MILLIS; for example, 14 days gives 14 × 86,400,000 = 1,209,600,000 ms. A missing
        // config or flag gives 30 days.
        return ratingWaitDays?.let {
            (it.toDouble() * (DateUtils.DAY_IN_MILLIS * DEFAULT_IN_APP_RATING_WAIT_DAYS) / DEFAULT_IN_APP_RATING_WAIT_DAYS).toLong()
        } ?: DateUtils.DAY_IN_MILLIS * DEFAULT_IN_APP_RATING_WAIT_DAYS
    }

    @VisibleForTesting
    fun requestReviewInfo() {
        // This is true only when nativeInAppRating is explicitly false, so the request still goes
        // ahead when the config or flag is null.
        val isInAppRatingToggleOn = platformConfigRepository.getPlatformConfig()?.platformFeatureFlag
            ?.nativeInAppRating == false
        if (isInAppRatingToggleOn.not()) {
            if (reviewManager == null)
                reviewManager = ReviewManagerFactory.create(context)
            // A ReviewInfo already held is reused instead of being requested again.
            if (reviewInfo == null) {
                reviewManager?.requestReviewFlow()
                    ?.addOnCompleteListener { task ->
                        onReviewRequestComplete(task)
                    }
            }
        }
    }

    @VisibleForTesting
    fun isReviewDue(): Boolean {
        if (waitPeriodMillis == 0L) {
            waitPeriodMillis = getWaitPeriodMillis()
        }
        // Example: with a 30-day wait, a timestamp saved 31 days ago gives elapsed > wait, so the
        // review is due.
        return currentTimeMillis() - getLastTimeStamp(preferences) >= waitPeriodMillis
    }

    @VisibleForTesting
    fun saveTimeStamp(timestamp: Long, preferences: SharedPreferences) {
        preferences.edit().apply {
            putLong(LAST_TIME_STAMP, timestamp)
            apply()
        }
    }

    override fun showReviewFlow(
        activity: FragmentActivity,
        onReviewInfoFlowCompletion: (() -> Unit)?
    ) {
        val manager: ReviewManager? = reviewManager
        if (manager == null) {
            onReviewInfoFlowCompletion?.invoke()
            return
        }
        // When the review is due, the timestamp is saved even if reviewInfo was not ready, so the
        // next attempt waits another full period.
        if (isReviewDue()) {
            if (reviewInfo != null) {
                val flow = manager.launchReviewFlow(activity, reviewInfo!!)
                flow.addOnCompleteListener { task -> onReviewFlowComplete(onReviewInfoFlowCompletion, task) }
            } else {
                logger.d(sharedFeatures, "reviewInfo is not initialized")
                traceManager.reportAction("APP - reviewInfo is not initialized")
                onReviewInfoFlowCompletion?.invoke()
            }
            saveTimeStamp(currentTimeMillis(), preferences)
        } else {
            onReviewInfoFlowCompletion?.invoke()
        }
    }

    companion object {
        private const val sharedFeatures = "sharedfeatures:InAppRatingManager"
        private const val LAST_TIME_STAMP = "last_time_stamp"
        private const val DEFAULT_IN_APP_RATING_WAIT_DAYS = 30
    }
}
