/*
 * A closed set of three singleton screen states (empty, loading, error), which a when over them
 * can cover exhaustively.
 */
package org.kp.m.pharmacy.newmobilenumber.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class NewMobileNumberState : ViewModelMarker {
    object NewMobileNumberEmptyState : NewMobileNumberState()
    object NewMobileNumberLoadingState : NewMobileNumberState()
    object NewMobileNumberErrorState : NewMobileNumberState()
}
