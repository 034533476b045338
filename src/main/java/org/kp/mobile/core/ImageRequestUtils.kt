package org.kp.mobile.core

import com.bumptech.glide.load.model.GlideUrl

// returns required Header to set [Accept] as "image/png" in request
internal fun acceptHeaders(): Map<String, String> = mapOf("Accept" to "image/png")

// builds a GlideUrl whose request carries the Accept header from acceptHeaders
fun glideUrlWithAcceptHeader(url: String): GlideUrl = GlideUrl(url) { acceptHeaders() }
