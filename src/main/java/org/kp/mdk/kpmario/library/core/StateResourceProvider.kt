/*
 * Supplies three string resource ids, for helper text, action and message, as read-only Int
 * properties.
 */
package org.kp.mdk.kpmario.library.core

import androidx.annotation.StringRes

interface StateResourceProvider {
    @get:StringRes
    val helperTextRes: Int
    @get:StringRes
    val actionRes: Int
    @get:StringRes
    val messageRes: Int
}
