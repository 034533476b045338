/*
 * One-shot events sent from the web view model to its screen; the two cases that carry a URL name
 * the address to load or launch.
 */
package org.kp.m.settings.datasharingandauth.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class DataSharingAndAuthAction : ViewModelMarker{
    object HipaaAuthExit : DataSharingAndAuthAction()
    object GoToProfileSettings : DataSharingAndAuthAction()
    object KeepAliveReached : DataSharingAndAuthAction()
    data class LoadDataSharingUrl(val url: String) : DataSharingAndAuthAction()
    data class LaunchDataSharingActivity(val url: String) : DataSharingAndAuthAction()
}
