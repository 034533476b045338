/*
 * One-shot outcomes that the picker view model emits for the activity: leave with a result, open
 * details, or report bad configuration.
 */
package org.kp.mdk.kpmario.library.environment.picker

import org.kp.mdk.kpmario.library.navigation.EnvironmentDetailsExtraData

sealed class EnvironmentPickerAction {
  object ExitAction : EnvironmentPickerAction()
  internal data class ViewEnvironmentDetails(val environmentDetailsExtraData: EnvironmentDetailsExtraData) : EnvironmentPickerAction()
  object BadConfigAction : EnvironmentPickerAction()
}
