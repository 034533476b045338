/*
 * Binding adapter for the adaIcon attribute: sets a view's content description to the minus text
 * when the message is expanded and the plus text otherwise.
 */
package org.kp.m.finddoctor.searchDoctor.view

import android.view.View
import androidx.databinding.BindingAdapter
import org.kp.m.finddoctor.searchDoctor.usecase.RegionalMessageContent

object SearchDoctorBindingAdapters {

    @JvmStatic
    @BindingAdapter("adaIcon")
    fun setAdaIcon(view: View, regionalMessage: RegionalMessageContent?) {
        // A null message clears the description.
        view.contentDescription =
            regionalMessage?.let {
                if (it.expandView) it.minusIconAda else it.plusIconAda
            }
    }
}
