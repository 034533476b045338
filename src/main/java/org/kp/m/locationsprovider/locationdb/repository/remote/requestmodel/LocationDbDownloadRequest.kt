/*
 * Describes a fixed GET request for the zipped location database and attaches
 * LocationDbDownloadConverter, so the response body arrives as a ByteArray, or as null when
 * reading it fails.
 */
package org.kp.m.locationsprovider.locationdb.repository.remote.requestmodel

import org.kp.m.locationsprovider.locationdb.repository.remote.converters.LocationDbDownloadConverter
import org.kp.m.network.KpRequest
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog

class LocationDbDownloadRequest(kaiserDeviceLog: KaiserDeviceLog) :
    KpRequest(
        type = BaseRequestConfig.REQUEST_TYPE.GET,
        url = "https://locations.example/locations-6.1.db.zip",
        obssoCookie = "",
        converter = LocationDbDownloadConverter(kaiserDeviceLog)
    )
