/*
 * Navigation events the picker ViewModel emits: a chosen test user with its extra data, or a
 * request to open the environment picker.
 */
package org.kp.mdk.kpmario.library.testusers.picker

import org.kp.mdk.kpmario.library.navigation.TestUserExtraData

sealed class TestUserPickerAction {
    internal data class NewTestUserSelected(val testUserExtraData: TestUserExtraData) : TestUserPickerAction()
    object EnvironmentPickerRequested : TestUserPickerAction()
}
