/*
 * Supplies permission banner content and tracks how often and when the banner was dismissed.
 * Content comes from the preference-backed repo when it passes validation, otherwise from the
 * bundled raw JSON. Dismiss data lives under two SharedPreferences keys that are read and written
 * together.
 */
package org.kp.m.sharedfeatures.permissionbanner.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.R
import org.kp.mobile.core.aem.AemContent
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.PermissionBannerContent
import org.kp.mobile.core.aem.PermissionsValidator.isValidResponse
import org.kp.m.sharedfeatures.permissionbanner.repository.model.BannerDismissInfo

class PermissionBannerRepositoryImpl(
    private val sharedPreference: SharedPreferences,
    private val gson: Gson,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo
) : PermissionBannerRepository {

    /**
     * Prefers the permission banner content stored in shared preferences and falls back to the
     * bundled aem_content raw resource.
     */
    override fun fetchPermissionBannerAEMContent(context: Context): Single<DataResult<PermissionBannerContent>> {
        // The bundled resource is read and parsed on every call, even when the stored content ends
        // up being used.
        val fileContent = context.resources.openRawResource(R.raw.aem_content).bufferedReader().use { it.readText() }
        val permissionBanner = gson.fromJson(fileContent, AemContent::class.java).permissionBanner
        val aemContent = localAemContentPreferenceRepo.getContentFromSharedPreferences().permissionBanner
        // Content that is present but fails isValidResponse is treated the same as missing and
        // falls through to the next source.
        val result = if (aemContent != null && isValidResponse(aemContent)) {
            DataResult.Success(aemContent)
        } else if (permissionBanner != null && isValidResponse(permissionBanner)) {
            DataResult.Success(permissionBanner)
        } else {
            // Reached only when neither the stored nor the bundled node is present and valid.
            DataResult.Error(Throwable("Local Aem content node for permissionBanner is null in R.raw.aem_content"))
        }
        // Single.just means the reads above run when this method is called, not when the Single is
        // subscribed.
        return Single.just(result)
    }

    /**
     * The 0 and 0L defaults apply before any dismiss is recorded; a zero timestamp makes any
     * current time look more than a day after the last dismiss.
     */
    override fun getBannerDismissInfo() = Single.fromCallable {
        BannerDismissInfo(
            sharedPreference.getInt(PERMISSION_BANNER_DISMISS_COUNT, 0),
            sharedPreference.getLong(PERMISSION_BANNER_DISMISS_TIMESTAMP, 0L)
        )
    }

    override fun recordBannerDismissCount() = Single.fromCallable {
        // Increments the stored count, for example 5 becomes 6, and stamps the same edit with the
        // current time.
        val dismissCount = sharedPreference.getInt(PERMISSION_BANNER_DISMISS_COUNT, 0) + 1
        val currentTime = System.currentTimeMillis()
        // commit writes synchronously, and its Boolean success flag becomes the value of the
        // returned Single.
        sharedPreference.edit().putInt(
            PERMISSION_BANNER_DISMISS_COUNT,
            dismissCount
        ).putLong(
            PERMISSION_BANNER_DISMISS_TIMESTAMP,
            currentTime
        ).commit()
    }

    companion object {
        private const val PERMISSION_BANNER_DISMISS_COUNT = "permissionBannerDismissCount"
        private const val PERMISSION_BANNER_DISMISS_TIMESTAMP = "permissionBannerDismissTimestamp"
    }
}
