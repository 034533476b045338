package org.kp.m.settings.emailchannel.viewmodel

/**
 * Sealed, so a when expression over these events needs no else branch; every new event must be
 * handled there.
 */
sealed class EmailChannelEvent {
    /**
     * Event for email category
     */
    data class EmailCategorySelected(val category: String) : EmailChannelEvent()

    /**
     * Event for clearing email category
     */
    object ClearCategory : EmailChannelEvent()

    /**
     * Event for sending email
     */
    object SendEmail : EmailChannelEvent()

    /**
     * Event for navigateBack to previous fragment
     */
    object NavigateBack : EmailChannelEvent()

    /**
     * Event for retry send email
     */
    object RetryEmail : EmailChannelEvent()
}
