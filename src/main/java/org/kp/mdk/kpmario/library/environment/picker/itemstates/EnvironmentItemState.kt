/*
 * Holds what one environment row in the picker list shows: name, status, config and whether it is
 * the current selection, with itemType defaulting to ENVIRONMENT to mark the row's kind.
 */
package org.kp.mdk.kpmario.library.environment.picker.itemstates

import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig
import org.kp.mdk.kpmario.library.environment.EnvironmentStatus
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerContract.ItemStateType
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerItemTypeProvider

data class EnvironmentItemState(
    val name: String,
    val status: EnvironmentStatus,
    val config: EnvironmentConfig,
    val isCurrentlySelected: Boolean,

    override val itemType: ItemStateType = ItemStateType.ENVIRONMENT

): EnvironmentPickerItemTypeProvider
