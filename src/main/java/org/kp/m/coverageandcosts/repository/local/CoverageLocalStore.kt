package org.kp.m.coverageandcosts.repository.local

import org.kp.m.domain.models.proxy.Proxy

/**
 * Kotlin form of CoverageLocalStore (the Java copy stays out of the build), so that
 * CoverageLocalStoreImpl overrides its members as properties.
 */
interface CoverageLocalStore {
    var selectedProxy: Proxy?
    var userMigrationStatus: Boolean
    var loggedInUserSubscriberMrn: String
}
