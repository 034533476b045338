/*
 * Logs a warning naming the integer internal identifier and returns null; SiteManagerImpl passes
 * it as the fallback when a building lookup by internal identifier finds nothing.
 */
package com.brabevel.core.site

import com.brabevel.core.management.models.Building
import com.brabevel.core.nativecore.wrappers.Plog

internal class MissingBuildingByInternalId(private val internalIdentifier: Int) :
    () -> Building? {
    override fun invoke(): Building? {
        Plog.w("No building associated with internal identifier: $internalIdentifier was found. Returning null")
        return null
    }
}
