package org.kp.m.login.memberaccessblocker.viewmodel

import androidx.annotation.StringRes

/**
 * The blocker screen's error: its header and the text below it, as string resources.
 */
data class MemberAccessBlockerErrorUiModel(
    @StringRes val errorHeaderText: Int,
    @StringRes val errorSubHeaderText: Int
)
