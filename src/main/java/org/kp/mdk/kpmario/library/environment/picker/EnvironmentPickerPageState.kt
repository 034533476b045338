/*
 * Full-page states for the picker. Each state supplies string resources for its message, helper
 * text and action button, plus what its action does. 0 is used where a state has no text of that
 * kind. LOADING and NO_RESULTS do nothing on action, while SERVER_ERROR and NO_NETWORK forward the
 * action to the listener's onTryAgainClicked.
 */
package org.kp.mdk.kpmario.library.environment.picker

import androidx.annotation.StringRes
import org.kp.mdk.kpmario.library.R
import org.kp.mdk.kpmario.library.core.StateResourceProvider

enum class EnvironmentPickerPageState : StateResourceProvider {
  LOADING {
    override val messageRes: Int
      get() = 0

    override val helperTextRes: Int
      get() = 0

    override val actionRes: Int
      get() = 0

    override fun doAction(environmentPickerFullPageStateAction: TryAgainClickListener) {
   // nothing
    }
  },
  /**
   * This is the only state with helper text, shown alongside its retry action.
   */
  SERVER_ERROR {
    override val messageRes: Int
      get() = R.string.server_error

    override val helperTextRes: Int
      get() = R.string.vpn_helper_text

    override val actionRes: Int
      get() = R.string.try_again_action

    override fun doAction(environmentPickerFullPageStateAction: TryAgainClickListener) {
      environmentPickerFullPageStateAction.onTryAgainClicked()
    }
  },
  NO_NETWORK {
    override val messageRes: Int
      get() = R.string.no_network_error

    override val helperTextRes: Int
      get() = 0

    override val actionRes: Int
      get() = R.string.try_again_action

    override fun doAction(environmentPickerFullPageStateAction: TryAgainClickListener) {
      environmentPickerFullPageStateAction.onTryAgainClicked()
    }
  },
  NO_RESULTS {
    override val messageRes: Int
      get() = R.string.no_environments_available

    override val actionRes: Int
      get() = 0

    override val helperTextRes: Int
      get() = 0

    override fun doAction(environmentPickerFullPageStateAction: TryAgainClickListener) {
        // nothing
    }
  };

  /**
   * Takes the listener as a parameter instead of holding one, so the constants carry no state and
   * the caller decides who handles the retry.
   */
  abstract fun doAction(environmentPickerFullPageStateAction: TryAgainClickListener)

  @get:StringRes
  abstract override val actionRes: Int

  @get:StringRes
  abstract override val helperTextRes: Int

  @get:StringRes
  abstract override val messageRes: Int
}
