/*
 * Serializable pairing of a drawable resource with an optional description.
 */
package org.kp.mdk.kpconsumerauth.model

import androidx.annotation.DrawableRes
import java.io.Serializable

data class AccessibleImage(
    @DrawableRes val imageRes: Int,
    val imageDescription: String?,
) : Serializable
