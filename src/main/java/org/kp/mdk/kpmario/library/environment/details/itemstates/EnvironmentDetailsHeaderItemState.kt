/*
 * Data for the single header row of the environment details list. It carries the environment name,
 * a flag for whether it matches the current environment, its status, an icon resource, and a local
 * flag. itemType defaults to the header type, which keeps it apart from detail rows when rows are
 * compared.
 */
package org.kp.mdk.kpmario.library.environment.details.itemstates

import androidx.annotation.DrawableRes
import org.kp.mdk.kpmario.library.environment.EnvironmentStatus
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsContract.ItemStateType
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsItemTypeProvider

data class EnvironmentDetailsHeaderItemState(val name: String,
                                             val currentlySelected: Boolean,
                                             val status: EnvironmentStatus,
                                             @param:DrawableRes val displayIconRes: Int,
                                             val isLocal: Boolean,
                                             override val itemType: ItemStateType = ItemStateType.ENVIRONMENT_DETAIL_HEADER) :
        EnvironmentDetailsItemTypeProvider
