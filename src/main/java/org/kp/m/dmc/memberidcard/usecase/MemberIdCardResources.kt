package org.kp.m.dmc.memberidcard.usecase

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Each property is an Android resource id, not text or a drawable, so callers must resolve it
 * through a Context.
 */
interface MemberIdCardResources {

    /** Resource id for the title. */
    @get:StringRes
    val titleRes: Int

    /** Resource id for the message. */
    @get:StringRes
    val messageRes: Int

    /** Resource id for the image. */
    @get:DrawableRes
    val imageRes: Int

    /** Resource id for the action text. */
    @get:StringRes
    val actionTextRes: Int
}
