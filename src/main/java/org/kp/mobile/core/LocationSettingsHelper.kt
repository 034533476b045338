/*
 * Asks Play services to check the device location settings against a high-accuracy request and,
 * when the check says the user must act, opens the system resolution dialog.
 * showDialogToEnableLocationService builds the request and adds a completion listener that passes
 * the finished task to startResolutionIfNeeded. The user's answer reaches the calling Activity's
 * result callback under requestCode.
 */
package org.kp.mobile.core

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes.RESOLUTION_REQUIRED
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task

object LocationSettingsHelper {
    /**
     * getResult rethrows a failed task as ApiException; a successful task and any status other
     * than RESOLUTION_REQUIRED do nothing. activity must be an Activity, otherwise the cast fails
     * and the error is swallowed.
     */
    private fun startResolutionIfNeeded(activity: Context, requestCode: Int, task: Task<*>) {
        try {
            task.getResult(ApiException::class.java)
        } catch (e: ApiException) {
            with(e) {
                when (statusCode) {
                    RESOLUTION_REQUIRED ->
                        try {
                            val rae: ResolvableApiException = this as ResolvableApiException
                            rae.startResolutionForResult(activity as Activity, requestCode)
                        } catch (ignored: IntentSender.SendIntentException) {
                            // ignore the error.
                        } catch (ignored: ClassCastException) {
                            // ignore, should be an impossible error.
                        }
                }
            }
        }
    }

    fun showDialogToEnableLocationService(context: Context, requestCode: Int) {
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 3000
        locationRequest.fastestInterval = 5000

        var builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        val task = LocationServices
            .getSettingsClient(context)
            .checkLocationSettings(builder.build())

        // The listener runs on completion whether the check succeeded or failed.
        task.addOnCompleteListener {
            startResolutionIfNeeded(
                context, requestCode,
                it
            )
        }
    }
}
