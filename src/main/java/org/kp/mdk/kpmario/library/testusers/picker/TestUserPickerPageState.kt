package org.kp.mdk.kpmario.library.testusers.picker

import androidx.annotation.StringRes
import org.kp.mdk.kpmario.library.R
import org.kp.mdk.kpmario.library.core.StateResourceProvider

/**
 * A return value of 0 means no string. Android never issues 0 as a resource ID.
 */
enum class TestUserPickerPageState : StateResourceProvider {
    /**
     * Shows no text and offers no action.
     */
    LOADING {
        override fun getMessageRes(): Int {
            return 0
        }

        override fun getActionRes(): Int {
            return 0
        }

        override fun getHelperTextRes(): Int {
            return 0
        }

        override fun doAction(testUserPickerFullPageStateAction: TestUserPickerFullPageStateAction) {
            // no action
        }
    },
    /**
     * Offers a retry and shows the VPN helper text.
     */
    SERVER_ERROR {
        override fun getMessageRes(): Int {
            return R.string.server_error
        }

        override fun getActionRes(): Int {
            return R.string.try_again_action
        }

        override fun getHelperTextRes(): Int {
            return R.string.vpn_helper_text
        }

        override fun doAction(testUserPickerFullPageStateAction: TestUserPickerFullPageStateAction) {
            testUserPickerFullPageStateAction.onTryAgainClicked()
        }
    },
    /**
     * Offers a retry but no helper text.
     */
    NO_NETWORK {
        override fun getMessageRes(): Int {
            return R.string.no_network_error
        }

        override fun getActionRes(): Int {
            return R.string.try_again_action
        }

        override fun getHelperTextRes(): Int {
            return 0
        }

        override fun doAction(testUserPickerFullPageStateAction: TestUserPickerFullPageStateAction) {
            testUserPickerFullPageStateAction.onTryAgainClicked()
        }
    },
    /**
     * Shows a message only, and its action does nothing.
     */
    NO_RESULTS {
        override fun getMessageRes(): Int {
            return R.string.no_test_users_available
        }

        override fun getActionRes(): Int {
            return 0
        }

        override fun getHelperTextRes(): Int {
            return 0
        }

        override fun doAction(testUserPickerFullPageStateAction: TestUserPickerFullPageStateAction) {
            // no action
        }
    };

    /**
     * Handles the page action. Only SERVER_ERROR and NO_NETWORK forward it to onTryAgainClicked.
     */
    abstract fun doAction(testUserPickerFullPageStateAction: TestUserPickerFullPageStateAction)

    @StringRes
    abstract override fun getActionRes(): Int

    @StringRes
    abstract override fun getHelperTextRes(): Int

    @StringRes
    abstract override fun getMessageRes(): Int
}
