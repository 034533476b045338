package com.brivitra.patientengagement.core.utilities

import android.text.Html
import android.text.Spanned

abstract class StyledStringHelper {
    companion object {
        const val PLACEHOLDER = "@StringUtilsPlaceholder@"

        /**
         * Returns the string resource with PLACEHOLDER ("@StringUtilsPlaceholder@") replaced by the parameter, together with the start and end index of the parameter inside it.
         */
        private fun replacePlaceholder(getStringResourceWithPlaceholder: (placeHolder: String) -> String, parameter: String): Triple<String, Int, Int> {
            val stringResource: String = getStringResourceWithPlaceholder(PLACEHOLDER)
            // The resource must contain PLACEHOLDER. Otherwise this is -1 and the tag insert below
            // throws. Only the first occurrence is tracked, but replace substitutes every
            // occurrence.
            val startIndex = stringResource.indexOf(PLACEHOLDER)
            // Example: "Hi @StringUtilsPlaceholder@!" with "Ann" gives ("Hi Ann!", 3, 6).
            return Triple(stringResource.replace(PLACEHOLDER, parameter), startIndex, startIndex + parameter.length)
        }

        /**
         * adds HTML formatting around a string inside of a resources string and inserts a parameter
         * @param getStringResourceWithPlaceholder A lambda that takes the [PLACEHOLDER] string and returns a string resource.
         * @param htmlStartTag a string of the opening tag
         * @param htmlCloseTag a string of the closing tag
         */
        fun getStringWithStyledParameterHtml(
            getStringResourceWithPlaceholder: (placeHolder: String) -> String,
            parameter: String,
            htmlStartTag: String,
            htmlCloseTag: String
        ): Spanned {
            val stringResourceAndPlaceholderIndex = replacePlaceholder(getStringResourceWithPlaceholder, parameter)

            val stringResource = stringResourceAndPlaceholderIndex.first
            val parameterStartIndex = stringResourceAndPlaceholderIndex.second
            val parameterEndIndex = stringResourceAndPlaceholderIndex.third

            // The parameter is not escaped, so any markup in it is parsed as HTML too.
            return Html.fromHtml(
                StringBuilder(stringResource)
                    .insert(parameterStartIndex, htmlStartTag)
                    .insert(parameterEndIndex + htmlStartTag.length, htmlCloseTag)
                    .toString(), Html.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
