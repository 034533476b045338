/*
 * Server's answer on whether the location database changed; absent fields take defaults.
 */
package org.kp.m.locationsprovider.locationdb.repository.remote.responsemodel

data class LocationDbUpdateInfoResponseModel(
    val dbServerTimeStamp: String? = null,
    val isLocationDbUpdated: Boolean = false,
    val dbDownloadPath: String? = null
)
