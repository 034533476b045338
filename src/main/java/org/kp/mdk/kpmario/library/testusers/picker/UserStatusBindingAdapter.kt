/*
 * Lets layouts set a userStatus attribute on a TextView, tinting its background with the status's
 * badge color. @JvmStatic gives data binding the static method it calls, and the view must have a
 * background to tint.
 */
package org.kp.mdk.kpmario.library.testusers.picker

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter

object UserStatusBindingAdapter {
    @BindingAdapter("userStatus")
    @JvmStatic
    fun setUserStatus(textView: TextView, environmentStatus: TestUserPickerContract.UserStatus) {
        val color = ContextCompat.getColor(textView.context, environmentStatus.badgeColor)
        DrawableCompat.setTint(textView.background, color)
    }
}
