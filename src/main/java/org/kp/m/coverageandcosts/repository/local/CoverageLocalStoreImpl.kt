/*
 * Keeps coverage-related values in one in-memory singleton, so every caller reads and overwrites
 * the same shared state.
 */
package org.kp.m.coverageandcosts.repository.local

import org.kp.m.domain.models.proxy.Proxy

object CoverageLocalStoreImpl : CoverageLocalStore {

    override var selectedProxy: Proxy? = null
    override var userMigrationStatus: Boolean = false
    override var loggedInUserSubscriberMrn: String = ""
}
