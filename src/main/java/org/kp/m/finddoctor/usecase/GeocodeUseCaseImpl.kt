/*
 * Turns a zip code and region name into one geocoded Address, wrapped in an RxJava Single. The
 * blocking Geocoder lookup runs when the Single is subscribed, not when this method is called. An
 * empty result and an I/O failure both end the Single with a bare Throwable. Only the I/O failure
 * is logged, as a warning.
 */
package org.kp.m.finddoctor.usecase

import android.location.Address
import android.location.Geocoder
import io.reactivex.Single
import java.io.IOException
import org.kp.mdk.log.KaiserDeviceLog

internal class GeocodeUseCaseImpl constructor(
    private val geocoder: Geocoder,
    private val kaiserDeviceLog: KaiserDeviceLog
) : ZipCodeLatLongUseCase {

    override fun getLatLongFromZipCode(zipCode: String, regionName: String): Single<Address> {
        // For example, "94107" and "CA" give "94107, CA, US". At most one match is requested
        // below.
        val locationName = "$zipCode, $regionName, US"
        return Single.create { emitter ->
            try {
                val geocodeResults = geocoder.getFromLocationName(locationName, 1)
                if (geocodeResults.isNullOrEmpty()) {
                    emitter.onError(Throwable())
                } else {
                    emitter.onSuccess(geocodeResults.first())
                }
            } catch (e: IOException) {
                kaiserDeviceLog.w(TAG, e)
                emitter.onError(Throwable())
            }
        }
    }

    companion object {
        private const val TAG = "SearchDoctorUseCaseImpl"
    }
}
