/*
 * Data-binding adapters that fill TextViews and a CheckBox on the contact info screens from
 * view-state objects. The binding framework calls each adapter when its bound attribute's value
 * changes, and the adapters only read that state. Each text adapter writes the same string to both
 * text and contentDescription, so screen readers announce exactly what is shown.
 */
package org.kp.m.settings.contactinfo.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.m.settings.R
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewState
import org.kp.m.settings.contactinfo.viewmodel.UpdatePhoneNumberViewState
import org.kp.m.settings.contactinfo.viewmodel.itemstate.HeaderItemState

object ContactInfoBindingAdapters {

    @JvmStatic
    @BindingAdapter("blockedRegions")
    fun setBlockedRegions(
        textView: TextView,
        blockedRegions: List<Int>
    ) {
        // Each entry is a string resource id resolved against the view's context and joined with
        // the default ", " separator. An empty list puts an empty string into the format slot.
        val joinToString:String = blockedRegions.joinToString { textView.context.getString(it) }
        textView.text = String.format(
            textView.context.getString(R.string.access_to_following_regions),
            joinToString
        )
        textView.contentDescription = String.format(
            textView.context.getString(R.string.access_to_following_regions),
            joinToString
        )
    }

    @JvmStatic
    @BindingAdapter("checkBoxHiddenOrDisable")
    fun setCheckboxHiddenOrDisable(checkBox: CheckBox, viewState: UpdatePhoneNumberViewState) {
        // GONE rather than INVISIBLE, so a hidden checkbox takes no layout space. The enabled flag
        // is applied separately, even while the checkbox is hidden.
        checkBox.visibility =
            if (viewState.screenState.isCheckBoxHidden) View.GONE else View.VISIBLE

        checkBox.isEnabled = viewState.screenState.isCheckBoxEnabled
    }

    @JvmStatic
    @BindingAdapter("mobileNumberCount")
    fun setMobileNumberCount(textView: TextView, itemState: HeaderItemState) {
        // A positive count fills the count-bearing format. For example, itemCount 2 is substituted
        // into mobile_numbers. A count of zero or below falls back to the plain heading with no
        // number.
        if (itemState.itemCount > 0) {
            textView.text = String.format(
                textView.context.getString(R.string.mobile_numbers),
                itemState.itemCount
            )
            textView.contentDescription = String.format(
                textView.context.getString(R.string.mobile_numbers),
                itemState.itemCount
            )
        } else {
            textView.text = textView.context.getString(R.string.mobile_number_heading)
            textView.contentDescription = textView.context.getString(R.string.mobile_number_heading)
        }
    }

    @JvmStatic
    @BindingAdapter("snackBarMessage")
    fun setSnackBarMessage(textView: TextView, contactInfoViewState: ContactInfoViewState) {
        // The resolved message text is followed directly by the user's email, with no separator
        // added here.
        textView.text = textView.resources?.getString(
            contactInfoViewState.snackBarMessage) + contactInfoViewState.userEmail
        textView.contentDescription = textView.resources?.getString(
            contactInfoViewState.snackBarMessage) + contactInfoViewState.userEmail
    }
}
