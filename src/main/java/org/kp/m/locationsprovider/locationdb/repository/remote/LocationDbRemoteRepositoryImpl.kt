/*
 * Fetches the location database zip and its update information through the request executor and
 * wraps each outcome in DataResult. Both calls return a Single that does not fail on errors raised
 * by the executor or the mapper, because onErrorReturn after map turns them into DataResult.Error.
 * loadDbUpdateInfo hands itself to DbUpdateInfoMapper, so the mapper can use parseDate to compare
 * the server's Last-Modified header with the last download date.
 */
package org.kp.m.locationsprovider.locationdb.repository.remote

import io.reactivex.Single

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.kp.m.locationsprovider.locationdb.repository.remote.requestmodel.LocationDbDownloadRequest
import org.kp.m.locationsprovider.locationdb.repository.remote.requestmodel.LocationDbDownloadRequest2
import org.kp.m.locationsprovider.locationdb.repository.remote.responsemodel.LocationDbUpdateInfoResponseModel
import org.kp.m.network.RequestExecutor
import org.kp.mobile.core.DataResult
import org.kp.m.core.time.datetimeformats.DateTimeFormats
import org.kp.mdk.log.KaiserDeviceLog

class LocationDbRemoteRepositoryImpl constructor(
    private val remoteApiExecutor: RequestExecutor,
    private val kaiserDeviceLog: KaiserDeviceLog
) : RemoteLocationDbService {

    /**
     * The downloaded bytes pass through ByteArrayResultMapper unchanged, and any failure becomes
     * DataResult.Error.
     */
    override fun downloadFile(): Single<DataResult<ByteArray?>> {
        return remoteApiExecutor.execute<ByteArray>(
            LocationDbDownloadRequest(kaiserDeviceLog),
            LOG_TAG, ""
        )
            .map(ByteArrayResultMapper::invoke)
            .onErrorReturn { DataResult.Error(it) }
    }

    override fun loadDbUpdateInfo(lastDownloadDate: String?): Single<DataResult<LocationDbUpdateInfoResponseModel>> {
        return remoteApiExecutor.executeAndReturnResponseData<LocationDbUpdateInfoResponseModel>(
                LocationDbDownloadRequest2(), LOG_TAG, ""
        )
            .map(DbUpdateInfoMapper(lastDownloadDate, this)::invoke)
            .onErrorReturn { DataResult.Error(it) }
    }

    /**
     * Builds a fresh formatter on each call and uses Locale.US, so weekday and month names parse
     * the same whatever the device locale. Returns null instead of throwing when the text does not
     * match the pattern.
     */
    fun parseDate(date: String): Date? {
        try {
            return SimpleDateFormat(
                DateTimeFormats.WeekdayMonthDayYear.DAY_DD_MMM_YYYY_HH_MM_SS_WITH_ZONE.text,
                Locale.US).parse(date)
        } catch (ex: ParseException) {
            // ignore
        }
        return null
    }

    companion object {
        private const val LOG_TAG = "LocationProvider:LocationDbRemoteRepositoryImpl"
    }
}
