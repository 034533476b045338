/*
 * Immutable snapshot of the items that AboutKpViewModel publishes through viewState.
 */
package org.kp.m.dashboard.profilesettings.aboutkp.viewmodel

import org.kp.m.dashboard.profilesettings.aboutkp.repository.AboutKpPageModels

data class AboutKpViewState(
    val pageItems: List<AboutKpPageModels>
)
