/*
 * Its defaults give an empty description with the item hidden.
 */
package org.kp.m.dashboard.dynamiccaregaps.usecase.model

data class DMCModel(
    val contentDescription: String = "",
    val isDMCVisible: Boolean = false
)
