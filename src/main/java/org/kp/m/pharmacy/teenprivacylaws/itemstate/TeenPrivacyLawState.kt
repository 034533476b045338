/*
 * Holds the three nullable strings that the teen privacy sheet binds to its layout.
 */
package org.kp.m.pharmacy.teenprivacylaws.itemstate

data class TeenPrivacyLawState(
    val closeButtonTitle: String?,
    val teenPrivacyLawsTitle: String?,
    val teenPrivacyLawsText: String?
)
