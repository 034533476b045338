/*
 * Events the back-card screen reacts to: opening a travel URL, an exit-app dialog for a URL, or a
 * phone dialog.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class BackCardEvent : ViewModelMarker {
  data class LaunchCareTravel(val travelUrl: String) : BackCardEvent()
  data class LaunchExitAppDialog(val url: String) : BackCardEvent()
  data class ShowPhoneDialog(val phoneNumber : String) : BackCardEvent()
}
