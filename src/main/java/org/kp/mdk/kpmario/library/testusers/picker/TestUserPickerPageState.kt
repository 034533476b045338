/*
 * Lists the full-page states of the picker, each giving string resources for its message, action
 * button and helper text, plus what its action does. A state with no string uses 0, which is never
 * a valid resource id. LOADING returns 0 for all three, and NO_RESULTS has only a message. The two
 * error states both retry through onTryAgainClicked, and only SERVER_ERROR adds helper text.
 */
package org.kp.mdk.kpmario.library.testusers.picker

import androidx.annotation.StringRes
import org.kp.mdk.kpmario.library.R
import org.kp.mdk.kpmario.library.core.StateResourceProvider

enum class TestUserPickerPageState : StateResourceProvider {
    LOADING {
        override val messageRes: Int
            get() = 0

        override val actionRes: Int
            get() = 0

        override val helperTextRes: Int
            get() = 0

        override fun doAction(testUserPickerFullPageStateAction: TestUserPickerFullPageStateAction) {
            // no action
        }
    },
    SERVER_ERROR {
        override val messageRes: Int
            get() = R.string.server_error

        override val actionRes: Int
            get() = R.string.try_again_action

        override val helperTextRes: Int
            get() = R.string.vpn_helper_text

        override fun doAction(testUserPickerFullPageStateAction: TestUserPickerFullPageStateAction) {
            testUserPickerFullPageStateAction.onTryAgainClicked()
        }
    },
    NO_NETWORK {
        override val messageRes: Int
            get() = R.string.no_network_error

        override val actionRes: Int
            get() = R.string.try_again_action

        override val helperTextRes: Int
            get() = 0

        override fun doAction(testUserPickerFullPageStateAction: TestUserPickerFullPageStateAction) {
            testUserPickerFullPageStateAction.onTryAgainClicked()
        }
    },
    NO_RESULTS {
        override val messageRes: Int
            get() = R.string.no_test_users_available

        override val actionRes: Int
            get() = 0

        override val helperTextRes: Int
            get() = 0

        override fun doAction(testUserPickerFullPageStateAction: TestUserPickerFullPageStateAction) {
            // no action
        }
    };

    /**
     * Each constant implements its own action, so a caller can forward a button click without
     * checking which state is showing.
     */
    abstract fun doAction(testUserPickerFullPageStateAction: TestUserPickerFullPageStateAction)

    @get:StringRes
    abstract override val actionRes: Int

    @get:StringRes
    abstract override val helperTextRes: Int

    @get:StringRes
    abstract override val messageRes: Int
}
