/*
 * Serves the arrival notification permission texts as RxJava Singles, preferring content held by
 * LocalAemContentPreferenceRepo and falling back to the bundled raw JSON resource. The constructor
 * parses that resource once and keeps its geolocation node as defaults, which are combined with
 * stored geolocation content; location content gets no such combining. Each Single reads storage
 * only when subscribed. saveAemTimeStamp subscribes to the geolocation Single and stores its
 * currentVersion, which getSavedAemTimeStamp reads back.
 */
package org.kp.m.arrivalnotification.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.kp.mobile.core.R
import org.kp.mobile.core.aem.AemContent
import org.kp.mobile.core.aem.GeolocationPermissions
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.LocationPermissions
import org.kp.mobile.core.aem.getGeoLocationPermissionsWithDefaultAEMContent

/*
Local source of the arrival notification AEM content, read from shared preferences
with the bundled R.raw.aem_content as fallback
 */
class AemContentLocalRepo(
    private val gson: Gson,
    private val context: Context,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val sharedPreferences: SharedPreferences
) : ArrivalAemLocalSource {

    /**
     * Geolocation node of the bundled resource, fixed at construction and passed to
     * getGeoLocationPermissionsWithDefaultAEMContent whenever stored content exists.
     */
    private val defaultGeolocationPermissions: GeolocationPermissions

    init {
        val json = context.resources.openRawResource(R.raw.aem_content)
            .bufferedReader().use { it.readText() }
        val tempContent = gson.fromJson(json, AemContent::class.java)
        val defaultGeoLocationPermissions: GeolocationPermissions? =
            tempContent.geolocationPermissions
        // A bundled file without a geolocation node makes construction itself fail, so later code
        // can treat these defaults as non-null.
        if (defaultGeoLocationPermissions == null) {
            throw IllegalAccessException("Local Aem content node for GeolocationPermissions is null in R.raw.aem_content")
        }
        defaultGeolocationPermissions =
            defaultGeoLocationPermissions
    }

    // return the default AEM content in case the shared preference is empty
    private fun emitGeolocationPermissions(emitter: SingleEmitter<GeolocationPermissions>) {
        val geolocationPermissions =
            localAemContentPreferenceRepo.contentFromSharedPreferences.geolocationPermissions
        // Nothing stored: the raw resource is read and parsed again on this subscription, and a
        // missing node there ends the Single with an error.
        if (geolocationPermissions == null) {
            val json = context.resources.openRawResource(R.raw.aem_content)
                .bufferedReader().use { it.readText() }
            val localGeolocationPermissions = gson.fromJson(json, AemContent::class.java).geolocationPermissions
            if (localGeolocationPermissions != null) {
                emitter.onSuccess(localGeolocationPermissions)
            } else {
                emitter.onError(Throwable("AEM content is empty"))
            }
        } else {
            // Stored content is present, so it is combined with the constructor's defaults before
            // being emitted.
            val geoLocationPermissions = geolocationPermissions.getGeoLocationPermissionsWithDefaultAEMContent(
                defaultGeolocationPermissions
            )
            emitter.onSuccess(geoLocationPermissions)
        }
    }

    // return the default AEM content in case the shared preference is empty
    private fun emitLocationPermissions(emitter: SingleEmitter<LocationPermissions>) {
        val locationPermissions =
            localAemContentPreferenceRepo.contentFromSharedPreferences.locationPermissions
        if (locationPermissions == null) {
            val json = context.resources.openRawResource(R.raw.aem_content)
                .bufferedReader().use { it.readText() }
            val localLocationPermissions = gson.fromJson(json, AemContent::class.java).locationPermissions
            if (localLocationPermissions != null) {
                emitter.onSuccess(localLocationPermissions)
            } else {
                emitter.onError(Throwable("AEM content is empty"))
            }
        } else {
            // Unlike the geolocation path, stored location content is emitted as is.
            emitter.onSuccess(locationPermissions)
        }
    }

    //Single of geolocationPermissions
    override fun getGeoLocationPermissionsAEMContent(): Single<GeolocationPermissions> =
        Single.create { emitGeolocationPermissions(it) }

    //Single of location Permissions
    override fun getPermissionAEMContent(): Single<LocationPermissions> =
        Single.create { emitLocationPermissions(it) }

    /**
     * Returns 0 when no timestamp has been saved yet.
     */
    override fun getSavedAemTimeStamp(): Int =
        sharedPreferences.getInt(AEM_TIME_STAMP_KEY, 0)

    /**
     * Completes only after the geolocation Single succeeds; if that Single fails, its error
     * reaches the subscriber.
     */
    override fun saveAemTimeStamp(): Completable {
        return geoLocationPermissionsAEMContent
            .flatMapCompletable { geolocationPermission: GeolocationPermissions ->
                Completable.fromAction {
                    // If converting currentVersion or writing throws, onErrorComplete turns that
                    // into completion and nothing is saved; apply writes to disk asynchronously.
                    sharedPreferences.edit().putInt(AEM_TIME_STAMP_KEY, geolocationPermission.currentVersion.toInt()).apply()
                }.onErrorComplete()
            }
    }

    companion object {
        private const val AEM_TIME_STAMP_KEY = "org.kp.m.arrivalnotification.repository.local.AEM_TIME_STAMP_KEY"
    }
}
