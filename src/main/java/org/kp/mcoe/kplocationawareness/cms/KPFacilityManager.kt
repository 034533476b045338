/*
 * Throttles facility fetches with two shared-preference values: the time of the last save and a
 * delay in milliseconds. getFacility saves the current time together with mDetectionInterval when
 * no delay is stored or when isDelayPassed reports that the delay has elapsed. A stored delay of 0
 * short-circuits the check. isDelayPassed itself resets the delay to 0 when it succeeds.
 */
package org.kp.mcoe.kplocationawareness.cms

import android.content.Context

/**
 * Keeps track in shared preferences of when facilities may be fetched again.
 */

class KPFacilityManager internal constructor(private val mContext: Context, private val mCallBack: LocationCMSInterface) {
    private var mFetchAllFacilities: Int = 0
    private val mFetchFacility: Int = 1
    /**
     * The delay in milliseconds written on the next save. getAllBeacons replaces it only with a
     * positive value, so 0 or a negative value keeps 1100.
     */
    internal var mDetectionInterval: Long = 1100

    fun getAllBeacons(mDetectionInterval: Long) {
        if (mDetectionInterval > 0) {
            this.mDetectionInterval = mDetectionInterval
        }
    }

    fun getFacility(): Unit? {
        val lastItem = mContext.getSharedPreferences(SHARED_PREFERENCE_TAG, Context.MODE_PRIVATE).getLong(SHARED_PREF_DELAY, 0)
        if (lastItem == 0L || isDelayPassed()) {
            saveSharedPreference(mDetectionInterval)
            //Todo fetchFacilityAPI
        }
        return Unit
    }

    fun isDelayPassed(): Boolean {
        var isDelayPassed = false
        val settings = mContext.getSharedPreferences(SHARED_PREFERENCE_TAG, Context.MODE_PRIVATE)
        val lastItem = settings.getLong(TIME_STAMP, 0)//firstRun
        val delay = settings.getLong(SHARED_PREF_DELAY, 0)
        val currentTime = System.currentTimeMillis()
        // Example: saved at T with delay 1100, a call at T+1200 gives 1200 >= 1100 and passes.
        if (currentTime - lastItem >= delay) {
            saveSharedPreference(0)
            isDelayPassed = true
        }
        return isDelayPassed
    }

    fun saveSharedPreference(delay: Long) {
        val settings = mContext.getSharedPreferences(SHARED_PREFERENCE_TAG, Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putLong(TIME_STAMP, System.currentTimeMillis())
        editor.putLong(SHARED_PREF_DELAY, delay)
        editor.commit()
    }

    companion object {
        private const val SHARED_PREFERENCE_TAG = "KPLocationAwareness"
        private const val TIME_STAMP = "TIME_STAMP"
        private const val SHARED_PREF_DELAY = "SHARED_PREF_DELAY"
    }


}
