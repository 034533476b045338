package org.kp.mdk.kpmario.library.testusers.picker

/**
 * Implemented by test user picker items so each can report its ItemStateType.
 */
interface TestUserPickerItem {
    val itemType: TestUserPickerContract.ItemStateType
}
