/*
 * Holds the full render state of the contact info screen: loading and error flags, the built row
 * sections, reorder and drag flags, and the phone list as loaded.
 */
package org.kp.m.settings.contactinfo.viewmodel

import androidx.annotation.StringRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfilePhone
import org.kp.m.settings.R

data class ContactInfoViewState(
    val isLoading: Boolean,
    val userEmail: String,
    val isErrorOnGetResponse: Boolean = false,
    val sections: List<ViewTypeItem> = listOf(),
    val isDragAndDropEnabled: Boolean = false,
    @StringRes val snackBarMessage: Int = R.string.email_update_success_msg,
    val originalPhoneList: List<ProfilePhone> = listOf(),
    val isReorderingUpdate: Boolean = false,
    val itemPositionChanged:Boolean = false,
    val isPhoneNumberListUpdated: Boolean = false
)
