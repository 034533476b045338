/*
 * Texts for the dialog shown when a banner is dismissed.
 */
package org.kp.m.sharedfeatures.permissionbanner.viewmodel

data class DismissAlertModel(
    val title: String,
    val message: String,
    val buttonTitle: String,
    private val buttonAccessLabel: String,
)
