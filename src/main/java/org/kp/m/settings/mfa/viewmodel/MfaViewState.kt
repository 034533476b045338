/*
 * Holds the loading flag, error flag and row items for one MFA screen.
 */
package org.kp.m.settings.mfa.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class MfaViewState(
    val isLoading: Boolean,
    val isError: Boolean,
    val sectionList: List<ViewTypeItem>
)
