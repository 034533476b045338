/*
 * Exposes the EnvironmentDetailsContract.ItemStateType that an implementing object belongs to.
 */
package org.kp.mdk.kpmario.library.environment.details

interface EnvironmentDetailsItemTypeProvider {
    val itemType: EnvironmentDetailsContract.ItemStateType
}
