/*
 * Marks where a deep link came from, with a mutable id attached.
 */
package com.brivitra.patientengagement.core.deeplink

enum class DeepLinkContext {
    PushNotification {
        override var id: String? = null

        override fun withId(id: String): DeepLinkContext {
            // Enum constants are singletons, so every caller shares this one id.
            this.id = id
            return this
        }
    };

    abstract var id: String?
    abstract fun withId(id: String): DeepLinkContext
}
