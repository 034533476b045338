/*
 * One-shot events sent to the data sharing screen. Three carry a destination chosen by the tapped
 * row's id, and two report a failed content load, split by whether the network was missing.
 */
package org.kp.m.settings.datasharingandauth.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.domain.models.proxy.Proxy

sealed class DataSharingAndAuthNavigation : ViewModelMarker
{
    data class NavigateToMyChartDeepLinking(val proxy : Proxy) : DataSharingAndAuthNavigation()
    data class NavigateToHippActivity(val url: String) : DataSharingAndAuthNavigation()
    data class NavigateToHealthPlanInformation(val url: String) : DataSharingAndAuthNavigation()
    object ShowNoInternetError : DataSharingAndAuthNavigation()
    object ShowGenericError : DataSharingAndAuthNavigation()
}
