/*
 * Turns the update-info response into a success result whose model records the server's
 * Last-Modified header and whether that date is newer than the last download. Dates are compared
 * through the repository's parseDate, and the mapper always returns Success. Missing or
 * unparseable dates count as updated.
 */
package org.kp.m.locationsprovider.locationdb.repository.remote

import org.kp.m.locationsprovider.locationdb.repository.remote.responsemodel.LocationDbUpdateInfoResponseModel
import org.kp.m.network.HeadersReader
import org.kp.m.network.getFirstKeyValuePair
import org.kp.mobile.core.DataResult

private const val LOCATION_DB_RESPONSE_HEADER_LAST_MODIFIED_DATE_KEY = "Last-Modified"

class DbUpdateInfoMapper(private val lastDownloadDate: String?, private val repository: LocationDbRemoteRepositoryImpl) : (Triple<LocationDbUpdateInfoResponseModel, HeadersReader, Int>) -> DataResult<LocationDbUpdateInfoResponseModel> {
    override fun invoke(it: Triple<LocationDbUpdateInfoResponseModel, HeadersReader, Int>): DataResult<LocationDbUpdateInfoResponseModel> {
        val model = it.first
        // Reads the first Last-Modified header value, which may be null when the header is absent.
        val modified = getFirstKeyValuePair(
            it.second,
            LOCATION_DB_RESPONSE_HEADER_LAST_MODIFIED_DATE_KEY
        )
        // Counts as updated unless both dates are present and the server date is not after the last download
        val newData =
            lastDownloadDate.isNullOrEmpty() || modified.isNullOrEmpty() || (repository.parseDate(
                lastDownloadDate
            )?.let { lastDate ->
                repository.parseDate(
                    modified
                )?.after(lastDate)
            } ?: true)
        // For example, equal last-download and header timestamps give false because after is
        // strict, while a header one second later gives true. The header text is copied unparsed
        // into dbServerTimeStamp.
        val result = model.copy(isLocationDbUpdated = newData, dbServerTimeStamp = modified)

        return DataResult.Success(result)
    }

}
