/*
 * Immutable state of one postcard switch: subscription flag, communication type id and format
 * flag.
 */
package org.kp.m.settings.postcardchannel.viewmodel

data class PostcardSwitchItemState(
    val subscribe: Boolean,
    val communicationTypeId: String?,
    val newFormat: Boolean,
)
