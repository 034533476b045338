/*
 * Wraps a StateResourceProvider as one picker list row; itemType defaults to FETCH_REMOTE_ERROR,
 * which marks this row as the error kind.
 */
package org.kp.mdk.kpmario.library.environment.picker.itemstates

import org.kp.mdk.kpmario.library.core.StateResourceProvider
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerContract.ItemStateType
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerItemTypeProvider

data class FetchRemoteEnvironmentsErrorItemState(val errorState: StateResourceProvider, override val itemType: ItemStateType = ItemStateType.FETCH_REMOTE_ERROR) :
        EnvironmentPickerItemTypeProvider
