/*
 * Holds a co-brand logo's URL and its optional content description.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel.itemstate

data class CoBrandLogoItemState(
    val logoUrl: String,
    val contentDescription: String?,
)
