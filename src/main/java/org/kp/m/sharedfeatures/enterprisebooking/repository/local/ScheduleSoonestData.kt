/*
 * Carries a nullable title and access label plus a required applied-clinicians string.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.local

data class ScheduleSoonestData(val title: String?,
                               val accessLabel: String?,
                               val appliedClinicians: String)
