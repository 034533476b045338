/*
 * Closed set of navigation targets that AboutKpViewModel.onClick emits, one object per handled
 * page item.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.viewmodel

sealed class AboutKpNavigationEvent {
    object AppInformation : AboutKpNavigationEvent()
    object AppFeedback : AboutKpNavigationEvent()
    object Acknowledge : AboutKpNavigationEvent()
}
