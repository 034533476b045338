/*
 * Immutable snapshot of the Contact Us screen; the view model replaces it with copies.
 * selectedRegionIndex is the only field without a default.
 */
package org.kp.m.contactus.info.viewmodel

import org.kp.m.contactus.info.repository.remote.responsemodel.ChatSection
import org.kp.m.contactus.info.viewmodel.ContactUsScreenState.LOADING
import org.kp.m.contactus.info.viewmodel.ContactUsScreenState.NO_NETWORK
import org.kp.m.contactus.info.viewmodel.ContactUsScreenState.SERVER_ERROR

data class ContactUsViewState(val showChatWithMemberServices: Boolean = false,
                              val showChatIcon: Boolean = false,
                              val chatSection: ChatSection? = null,
                              val selectedRegionIndex: Int,
                              val isUserNeedingToSelectRegion: Boolean = false,
                              val showMemberServiceUnReadMessageIcon: Boolean = false,
                              val state: ContactUsScreenState? = null) {
    /**
     * Only NO_NETWORK and SERVER_ERROR count as errors; a null state means loaded content or idle.
     */
    val hasError: Boolean
        get() = (state == NO_NETWORK || state == SERVER_ERROR)

    val isLoading: Boolean
        get() = (state == LOADING)
}
