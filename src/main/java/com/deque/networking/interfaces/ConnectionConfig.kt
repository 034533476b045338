package com.deque.networking.interfaces

import androidx.annotation.Keep

/**
 * ConnectionConfig
 *
 * @property realm Authentication realm
 * @property authUrl Authentication backend url
 * @property dbUrl Database backend url
 */
data class ConnectionConfig(
    val realm: String,
    val authUrl: String,
    val dbUrl: String,
) {
    /**
     * This stops code shrinking from removing or renaming the companion, so
     * DEFAULT_CONNECTION_CONFIG stays reachable by name.
     */
    @Keep
    companion object {
        val DEFAULT_CONNECTION_CONFIG = ConnectionConfig(
            realm = "axe",
            authUrl = "https://auth.vendor.example",
            dbUrl = "https://mobile-backend.vendor.example",
        )
    }
}
