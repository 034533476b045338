/*
 * Immutable state for the reply-message screen; outOfOfficeDate has no default, so every
 * construction must pass it, even as null.
 */
package org.kp.m.messages.replymessage.viewmodel

import org.kp.m.commons.model.Message
import org.kp.m.messages.repository.remote.responsemodels.SaveDraftMessageResponse

data class ReplyMessageViewState(
    val isLoading: Boolean = false,
    val isDoctorOutOfOffice: Boolean = false,
    val outOfOfficeDate: String?,
    val loggedInUserRegion: String? = null,
    val outOfOfficeBannerText: String? = null,
    val message: Message? = null,
    val draftResponse: SaveDraftMessageResponse? = null)
