/*
 * Holds feature access texts, each defaulting to an empty string when not given.
 */
package org.kp.mobile.core.aem

data class FeatureAccessCopy(
    val killSwitchMessage: String = "",
    val deprecatedMessage: String = "",
    val goToStoreButton: String = "",
    val storeUrl: String = "",
    val header: String = ""
)
