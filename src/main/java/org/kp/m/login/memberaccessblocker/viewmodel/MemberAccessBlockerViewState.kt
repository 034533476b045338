/*
 * Immutable snapshot of the blocker screen that the view model replaces whole on each change. The
 * defaults describe an idle screen with no content and no error, and toString prints every field
 * under the ViewState label.
 */
package org.kp.m.login.memberaccessblocker.viewmodel

import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.FormerMemberAccess

data class MemberAccessBlockerViewState(
    val isLoading: Boolean = false,
    val isErrorScreenToBeDisplayed: Boolean = false,
    val memberAccessBlockerContentDataModel: FormerMemberAccess? = null,
    val errorUiDataModel: MemberAccessBlockerErrorUiModel? = null
) {
    override fun toString(): String {
        return "ViewState(isLoading=$isLoading, isErrorScreenToBeDisplayed=$isErrorScreenToBeDisplayed" +
            ", memberAccessBlockerContentDataModel=$memberAccessBlockerContentDataModel" +
            ", errorUiDataModel=$errorUiDataModel)"
    }
}
