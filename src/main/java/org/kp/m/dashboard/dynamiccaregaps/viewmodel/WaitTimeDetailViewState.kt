package org.kp.m.dashboard.dynamiccaregaps.viewmodel

import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.WaitTimeDetailRowItemState

/**
 * Model for holding Wait Time's list
 *
 * @property title: String for Title
 * @property subTitle: String for Sub Title
 * @property liveIconTitle: String for live icon title
 * @property backNavigationLabel: String for Back Navigation Label
 * @property backNavigationAccessLabel: String for Back Navigation Accessibility Label
 * @property waitTimeSingularLabel: String to for singular wait time
 * @property waitTimePluralLabel: String to for plural wait time
 * @property imagingServicesLabel: String to for Imaging Services
 * @property labsLabel: String Labs
 * @property pharmacyLabel: String Pharmacy
 * @property disclaimerMessage: String fpr disclaimer Message
 * @property mEpicDepList: List of WaitTimeDetailRowItemState
 */
data class WaitTimeDetailViewState(
    val title: String,
    val subTitle: String,
    val liveIconTitle: String,
    val backNavigationLabel: String,
    val backNavigationAccessLabel: String,
    val waitTimeSingularLabel: String,
    val waitTimePluralLabel: String,
    val imagingServicesLabel: String,
    val labsLabel: String,
    val pharmacyLabel: String,
    val disclaimerMessage: String,
    val mEpicDepList: List<WaitTimeDetailRowItemState>
)
