/*
 * Logs a warning naming the external identifier and returns null; SiteManagerImpl passes it as the
 * fallback when a building lookup by external identifier finds nothing.
 */
package com.brabevel.core.site

import com.brabevel.core.management.models.Building
import com.brabevel.core.nativecore.wrappers.Plog

internal class MissingBuildingByExternalId(private val externalIdentifier: String) :
    () -> Building? {
    override fun invoke(): Building? {
        Plog.w("No building associated with external identifier: $externalIdentifier was found. Returning null.")
        return null
    }
}
