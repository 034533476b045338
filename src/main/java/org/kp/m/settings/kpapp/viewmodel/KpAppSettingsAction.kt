/*
 * One-shot actions the app settings view model emits to its view.
 */
package org.kp.m.settings.kpapp.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class KpAppSettingsAction : ViewModelMarker {
    data class ToggleEnableScreenShots(val isNonProdBuild: Boolean) : KpAppSettingsAction()
}
