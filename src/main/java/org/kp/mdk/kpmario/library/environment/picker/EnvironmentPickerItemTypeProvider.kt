/*
 * Exposes the EnvironmentPickerContract.ItemStateType that an implementing object belongs to.
 */
package org.kp.mdk.kpmario.library.environment.picker

interface EnvironmentPickerItemTypeProvider {
    val itemType: EnvironmentPickerContract.ItemStateType
}
