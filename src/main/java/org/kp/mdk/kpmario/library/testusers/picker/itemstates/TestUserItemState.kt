/*
 * Holds one test user's details as an item of the picker list; itemType defaults to USER and
 * wasUsedLast to false, and TestUserItemViewHolder hands the whole object to its layout binding.
 */
package org.kp.mdk.kpmario.library.testusers.picker.itemstates

import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerContract.ItemStateType
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerContract.UserStatus
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerItem

data class TestUserItemState(
    val userName: String,
    val lastName: String?,
    val password: String,
    val region: String,
    val status: UserStatus,
    val interrupts: String,
    val dob: String?,
    val guid: String?,
    val wasUsedLast: Boolean = false,
    override val itemType: ItemStateType = ItemStateType.USER
) : TestUserPickerItem
