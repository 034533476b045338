package com.brabevel.core.map.views

/** No-op `(String?) -> Unit` used as a fallback when no callback was given. */
internal object NoOpCallback : (String?) -> Unit {
    /**
     * Ignores every message, including the null that signals success.
     */
    override fun invoke(msg: String?) {
    }
}
