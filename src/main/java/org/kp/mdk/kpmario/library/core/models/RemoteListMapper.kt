/*
 * Converts a Single of network responses into typed list results: each emitted response goes
 * through parseListResponse, which decodes the body with the caller's Gson Type or picks an error
 * kind, so failed requests arrive as RemoteResult.Error values.
 */
package org.kp.mdk.kpmario.library.core.models

import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Type
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpmario.library.core.remote.NetworkMonitor

fun <V> Single<NetworkResponse>.toRemoteListResult(
    gson: Gson,
    connectivityService: NetworkMonitor,
    type: Type
): Single<RemoteResult<List<V>>> {
    return map {
        parseListResponse<V>(gson, type, connectivityService, it)
    }
}

// Parses a successful response into a list; failures map to network or server errors depending on connectivity
private fun <V> parseListResponse(
    gson: Gson,
    type: Type,
    connectivityService: NetworkMonitor,
    it: NetworkResponse
): RemoteResult<List<V>> {
    if (it.wasSuccessful()) {
        try {
            // The Type must describe the whole list, such as a TypeToken for List<KPTestUser>,
            // because V is erased at runtime.
            val list = gson.fromJson<List<V>>(it.response, type)
            return RemoteResult.Success(list)
        } catch (e: Throwable) {
            return RemoteResult.Error(RemoteResultError.CLIENT_ERROR)
        }
    } else {
        if (!connectivityService.isConnected()) {
            return RemoteResult.Error(RemoteResultError.NETWORK_ERROR)
        } else {
            return RemoteResult.Error(RemoteResultError.SERVER_ERROR)
        }
    }
}
