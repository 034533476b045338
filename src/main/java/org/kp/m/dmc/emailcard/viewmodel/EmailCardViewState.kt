/*
 * Holds the email-card screen state, made of proxy rows, the two email fields, card detail and
 * screenshot cards, and derives from it whether sending is allowed and which rows are chosen.
 */
package org.kp.m.dmc.emailcard.viewmodel

import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail
import org.kp.m.dmc.emailcard.viewmodel.itemstates.EmailCardItemState

data class EmailCardViewState(val proxies: List<EmailCardItemState>, val emailText: String = "", val emailConfirmationText: String = "",
                              val emailCardDetail: EmailCardDetail = EmailCardDetail("", "", "", "", ""),
                              val screenshotCards: List<ScreenshotCard> = listOf()) {
    /**
     * True only if at least one row is checked and both email fields are non-empty; the two fields
     * are never compared.
     */
    val buttonEnabled: Boolean
        get() = proxies.any { it.checked } && emailText.isNotEmpty() && emailConfirmationText.isNotEmpty()

    val selectedProxies: List<EmailCardItemState>
        get() = proxies.filter {
            it.checked
        }
}
