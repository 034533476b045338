/*
 * Data for one title/value row. The title is a string resource id, and the value is already
 * formatted text. itemType defaults to ENVIRONMENT_DETAIL.
 */
package org.kp.mdk.kpmario.library.environment.details.itemstates

import androidx.annotation.StringRes
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsContract.ItemStateType
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsItemTypeProvider

data class EnvironmentDetailsItemState(@param:StringRes val title: Int,
                                       val value: String,
                                       override val itemType: ItemStateType = ItemStateType.ENVIRONMENT_DETAIL) :
        EnvironmentDetailsItemTypeProvider
