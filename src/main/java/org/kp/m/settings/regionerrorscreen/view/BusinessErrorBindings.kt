/*
 * Data-binding adapter that sets a TextView's text and content description from the business-error
 * view state.
 */
package org.kp.m.settings.regionerrorscreen.view

import android.widget.TextView
import androidx.databinding.BindingAdapter
import org.kp.mobile.core.exhaustive
import org.kp.m.settings.R
import org.kp.m.settings.regionerrorscreen.viewmodel.BusinessErrorViewState
import org.kp.m.settings.viewmodel.ErrorScreenStates

object BusinessErrorBindings {
    @JvmStatic
    @BindingAdapter("businessErrorTitle")
    fun setBusinessErrorTitle(textView: TextView, viewState: BusinessErrorViewState) {
        // One adapter serves two views: the view with id tv_business_error gets the state's title,
        // and any other view gets its subtitle.
        val titleId = if (textView.id == R.id.tv_business_error) viewState.errorType.title else viewState.errorType.subTitle
        val text = when (viewState.errorType) {
            ErrorScreenStates.BUSINESS_ERROR -> {
                textView.context.getString(titleId)
            }
            ErrorScreenStates.DELAY_SCREEN -> {
                textView.context.getString(titleId)
            }
            ErrorScreenStates.EXISTING_REGION,
            ErrorScreenStates.FAILED_ADDING,
            ErrorScreenStates.EXISTING_REGION_WASHINGTON,
            ErrorScreenStates.FAILED_ADDING_WASHINGTON -> {
                // For region states, the chosen string is a format string filled with the selected
                // region's text; a "%s" placeholder, for example, becomes the region name.
                String.format(
                    textView.context.getString(titleId), textView.context.getString(
                    viewState.selectedRegion))
            }
        }.exhaustive
        textView.text = text
        // The content description repeats the text, so screen readers announce the same words that
        // are shown.
        textView.contentDescription = text
    }
}
