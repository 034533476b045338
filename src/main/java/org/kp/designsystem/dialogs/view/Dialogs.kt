/*
 * Names the sample dialogs the dialogs screen offers, each with a label string.
 */
package org.kp.designsystem.dialogs.view

import androidx.annotation.StringRes
import org.kp.designsystem.R

enum class Dialogs(@StringRes val stringNameId: Int) {
    ERROR(R.string.error)
}
