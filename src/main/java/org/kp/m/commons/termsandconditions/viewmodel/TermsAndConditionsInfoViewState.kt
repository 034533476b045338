/*
 * Immutable screen state holding a loading flag, an error category and the loaded terms. By
 * default it is not loading, has no error, and has an empty body and version.
 */
package org.kp.m.commons.termsandconditions.viewmodel

import org.kp.m.commons.termsandconditions.repository.remote.responsemodels.TermsAndConditions

data class TermsAndConditionsInfoViewState(
    val isLoading: Boolean = false,
    val error: ViewStateError = ViewStateError.NoError,
    val termsAndConditions: TermsAndConditions = TermsAndConditions("", "")
) {
    sealed class ViewStateError {
        object InvalidResponse : ViewStateError()
        object NoError : ViewStateError()
        object ServiceError : ViewStateError()
    }
}
