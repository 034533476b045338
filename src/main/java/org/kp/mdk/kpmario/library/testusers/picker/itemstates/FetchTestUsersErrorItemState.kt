/*
 * Holds the error state shown as one item of the test user picker list; itemType defaults to
 * FETCH_ERROR, and ErrorItemViewHolder binds errorState into its layout.
 */
package org.kp.mdk.kpmario.library.testusers.picker.itemstates

import org.kp.mdk.kpmario.library.core.StateResourceProvider
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerContract.ItemStateType
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerItem

data class FetchTestUsersErrorItemState(
    val errorState: StateResourceProvider,
    override val itemType: ItemStateType = ItemStateType.FETCH_ERROR
) : TestUserPickerItem
