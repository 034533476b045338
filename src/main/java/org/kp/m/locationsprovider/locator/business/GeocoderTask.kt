/*
 * Looks up coordinates for a zip code and region name with the platform Geocoder in an AsyncTask.
 * doInBackground builds one query string, repeats empty lookups, and wraps the first address in a
 * LocationSearchResult; onPostExecute then passes that result, or null, to the listener.
 */
package org.kp.m.locationsprovider.locator.business

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.AsyncTask
import org.kp.m.commons.model.locator.GeoPoint2
import org.kp.m.configuration.getCurrentLocale
import org.kp.m.locationsprovider.locator.provider.ProviderConstants
import org.kp.mdk.log.KaiserDeviceLog
import java.io.IOException

open class GeocoderTask(private val context: Context, private val listener: LocationAddressListener, private val zipCode:String, private val regionName: String, private val logger: KaiserDeviceLog) : AsyncTask<Unit, Void, LocationSearchResult?>() {
    override fun doInBackground(vararg params: Unit): LocationSearchResult? {
        return try {
            val coder = Geocoder(context, getCurrentLocale())
            var attempt = 2
            var geoResults: List<Address>?
            // Retry the lookup while the geocoder returns no results
            do {
                // attempt starts at 2 and drops before each call, so an empty answer is re-queried
                // with attempt at 1, 0 and -1, which is three calls at most.
                attempt--
                geoResults = coder.getFromLocationName(zipCode + ", " + regionName + ", " + ProviderConstants.countryCode, ProviderConstants.maxResults)
            } while (geoResults.isNullOrEmpty() && attempt >= 0)
            if (!geoResults.isNullOrEmpty()) {
                val result = geoResults[0]
                if (result != null) {
                    // Degrees become integer millionths, e.g. 37.5 gives 37500000.
                    val geoPoint = GeoPoint2((result.latitude * 1E6).toInt(), (result.longitude * 1E6).toInt())
                    return LocationSearchResult(geoPoint, result, null, zipCode)
                }
            }
            null
        } catch (e: IOException) {
            logger.w("LocationProvider:GeoCoderAsyncTask", e)
            null
        }
    }

    override fun onPostExecute(geoLocation: LocationSearchResult?) {
        listener.addressReceived(geoLocation)
    }

}
