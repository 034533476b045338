/*
 * Display data for one page, built for each feature by the view model's createPage.
 */
package org.kp.m.whatsnew.viewmodel

data class WhatsNewPage(
    val title: String,
    val body: String,
    val iconUrl: String?,
    val primaryButtonTitle: String,
    val secondaryButtonTitle: String,
    val isPrimaryButtonVisible: Boolean,
    val isSecondaryButtonVisible: Boolean
)
