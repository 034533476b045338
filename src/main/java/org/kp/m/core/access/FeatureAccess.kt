/*
 * Pairs a feature's access level with optional display copy for it.
 */
package org.kp.m.core.access

import org.kp.mobile.core.aem.FeatureAccessCopy

data class FeatureAccess(
    val featureAccessLevel: FeatureAccessLevel,
    val featureAccessCopy: FeatureAccessCopy? = null
)
