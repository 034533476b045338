/*
 * Holds the help screen title, which may be null, and its expandable help items.
 */
package org.kp.m.settings.mfahelp.viewmodel

import org.kp.m.settings.mfa.view.itemstate.MfaHelpItemState

data class MfaHelpViewState(
    val title: String?,
    val mfaHelpList: List<MfaHelpItemState>
)
