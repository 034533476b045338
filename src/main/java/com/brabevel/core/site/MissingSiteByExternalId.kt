/*
 * Logs a warning naming the external identifier and returns null; SiteManagerImpl passes it as the
 * fallback when a site lookup by external identifier finds nothing.
 */
package com.brabevel.core.site

import com.brabevel.core.management.models.Site
import com.brabevel.core.nativecore.wrappers.Plog

internal class MissingSiteByExternalId(private val externalIdentifier: String) : () -> Site? {
    override fun invoke(): Site? {
        Plog.w("No site associated with external identifier: $externalIdentifier was found. Returning null")
        return null
    }
}
