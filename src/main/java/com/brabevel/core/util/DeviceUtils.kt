/*
 * Derives device identifiers and device facts from Android platform APIs. getDeviceId hashes the
 * package name plus the secure Android ID into a name-based UUID, and falls back to
 * createPseudoDeviceId, which hashes a concatenation of Build fields instead. getCountryCode
 * prefers the SIM country and falls back to the first configured locale, while the remaining
 * checks compare the manufacturer or SDK level.
 */
package com.brabevel.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.brabevel.core.nativecore.wrappers.Plog
import java.util.Locale
import java.util.UUID

object DeviceUtils {

    @JvmStatic
    fun createPseudoDeviceId(): String {
        val buffer = StringBuilder()
        buffer.append(Build.BOARD).append(Build.BRAND).append(Build.DEVICE).append(Build.DISPLAY)
            .append(Build.HOST).append(Build.ID).append(Build.MANUFACTURER).append(Build.MODEL)
            .append(Build.PRODUCT).append(Build.TAGS).append(Build.TYPE).append(Build.USER)
        // nameUUIDFromBytes gives an MD5-based version 3 UUID, so identical Build values always
        // yield the same id.
        return UUID.nameUUIDFromBytes(buffer.toString().toByteArray()).toString()
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val SSANDROID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!SSANDROID.isNullOrEmpty()) {
            // Prefixing the package name makes the hashed id differ between apps that see the same
            // Android ID.
            val currentDeviceId = context.packageName + SSANDROID
            Plog.d("DeviceId to use in uuid generation = $currentDeviceId")
            return UUID.nameUUIDFromBytes(currentDeviceId.toByteArray()).toString()
        } else {
            Plog.w("SSANDROID is empty. Creating a pseudo deviceId")
            return createPseudoDeviceId()
        }
    }

    @JvmStatic
    fun isSamsung(): Boolean {
        return Build.MANUFACTURER.equals("samsung", ignoreCase = true)
    }

    // region country code

    @JvmStatic
    fun getCountryCode(context: Context): String? {
        // Try to detect country first via sim card.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any SIM state other than absent is used here, and the ISO code may still be empty, which
        // the next check handles.
        var countryCode: String? = if (tm.simState != TelephonyManager.SIM_STATE_ABSENT) {
            tm.simCountryIso.uppercase(Locale.ROOT)
        } else {
            null
        }

        // If country not detected via sim card, use current display locale as country code.
        if (countryCode.isNullOrEmpty()) {
            // The locale's country can itself be empty, so an empty string may be returned.
            countryCode = context.getResources().getConfiguration().locales.get(0).country
        }

        return countryCode
    }
    // endregion

    @JvmStatic
    fun hasO(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    @JvmStatic
    fun hasO_MR1(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
    }
}
