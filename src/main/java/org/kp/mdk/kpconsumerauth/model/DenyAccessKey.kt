package org.kp.mdk.kpconsumerauth.model

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.gson.annotations.SerializedName
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

/**
 * Decides whether access must be denied. This is the case when kpLockoutTime is set, OR
 *  1) kpPasswordResetFlag is set to anything other than FALSE, OR
 *  2) kpLastPasswordResetDateTime differs from the one stored in the preferences
 * */

data class DenyAccessKey(
    var kpLockoutTime: String? = null,
    var kpPasswordResetFlag: String? = null,
    var kpTempPasswordExpirationDateTime: String? = null,
    @SerializedName(value = "kpLastPasswordResetDateTime", alternate = ["kpLastPasswordResetDatetime"])
    var kpLastPasswordResetDateTime: String? = null
) {
    lateinit var preferenceController: PreferenceController

    @VisibleForTesting
    internal fun comparePasswordResetDateTime(context: Context): Boolean {
        // The controller is fetched only when a reset time arrived; with null, the check below
        // short-circuits before touching the uninitialized lateinit.
        if (kpLastPasswordResetDateTime != null && !::preferenceController.isInitialized)
            preferenceController = DaggerWrapper.getComponent(context).getPreferenceController()
        // True only when both times are present and differ; a missing stored time never denies.
        return kpLastPasswordResetDateTime != null && preferenceController.getKPLastPasswordResetDateTime() != null
                && preferenceController.getKPLastPasswordResetDateTime() != kpLastPasswordResetDateTime
    }

    @VisibleForTesting
    internal fun shouldDenyAccess(context: Context): Boolean {
        // The flag match is case-sensitive, so "false" or "False" still denies.
        return !(kpLockoutTime.isNullOrEmpty() && (kpPasswordResetFlag.isNullOrEmpty() || kpPasswordResetFlag == "FALSE") && !comparePasswordResetDateTime(context))
    }

}
