/*
 * Serializable button settings: title, click action, optional corner radius and border width.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class ButtonConfig(
    val localizedTitle: String,
    val onClicked: () -> Unit,
    val secondaryButtonCornerRadius: Int?,
    val borderWidth: Int?,
): Serializable
