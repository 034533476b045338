package org.kp.mdk.kpmario.library.testusers.picker

/**
 * Receives the full-page action of TestUserPickerPageState (the "try again" button).
 */
interface TestUserPickerFullPageStateAction {
    fun onTryAgainClicked()
}
