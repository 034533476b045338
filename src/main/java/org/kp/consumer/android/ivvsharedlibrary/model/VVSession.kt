/*
 * Serializable wrapper around a single session token, which may be null.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

import java.io.Serializable

data class VVSession(val token: String?) : Serializable
