/*
 * Turns a profile response into the ordered list of rows for the contact info screen. The rows run
 * email first, then a phone count header, then either the phone rows or an empty placeholder, and
 * last an add-number button. Phone rows are sorted and styled by their displayOrder. Helper
 * functions build each row type and pick its string or drawable resource from the phone count or
 * display order.
 */
package org.kp.m.settings.contactinfo.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfilePhone
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.ProfileResponse
import org.kp.m.settings.R
import org.kp.m.settings.addSpaceBetweenDigitsOfPhoneNumber
import org.kp.m.settings.contactinfo.viewmodel.itemstate.AddNumberItemState
import org.kp.m.settings.contactinfo.viewmodel.itemstate.EmailItemState
import org.kp.m.settings.contactinfo.viewmodel.itemstate.EmptyItemState
import org.kp.m.settings.contactinfo.viewmodel.itemstate.HeaderItemState
import org.kp.m.settings.contactinfo.viewmodel.itemstate.PhoneNumberItemState
import org.kp.m.settings.phoneNumberInUsFormat
import org.kp.m.settings.viewmodel.ContactMethodType

fun createAddPhoneItem(numberOfPhoneNumbers: Int): AddNumberItemState =
    AddNumberItemState(
        numberOfPhoneNumbers,
        // adding is enabled while fewer than 10 numbers exist
        numberOfPhoneNumbers < 10,
        buttonText = getAddPhoneButtonTextRes(numberOfPhoneNumbers),
        buttonAdaText = getAddPhoneTitleRes(numberOfPhoneNumbers)
    )

fun createEmailItem(email: String): EmailItemState =
    EmailItemState(emailAddress = email)

fun getAddPhoneButtonTextRes(numberOfPhoneNumbers: Int): Int =
    if (numberOfPhoneNumbers == 0) {
        // With zero numbers the button reads as adding a first number; any other count uses the
        // "another" wording.
        R.string.add_a_number
    } else {
        R.string.add_another_mobile_number
    }

fun getAddPhoneTitleRes(numberOfPhoneNumbers: Int): Int =
    if (numberOfPhoneNumbers == 0) {
        R.string.add_a_number
    } else {
        R.string.add_another_mobile_number
    }

fun buildContactInfoList(
    contactInformation: ProfileResponse
): MutableList<ViewTypeItem> {
    // Null entries are dropped and the list is sorted by displayOrder. Only entries that have a
    // number and whose contactMethod matches the PHONE type are kept, so the count below covers
    // only these phones.
    val listPhoneNumbers =
        contactInformation.phone.filterNotNull().sortedBy { it.displayOrder }.filter {
            it.phoneNumber != null && it.contactMethod == ContactMethodType.PHONE.type
        }
    val numberOfPhoneNumbers = listPhoneNumbers.size
    val item = mutableListOf<ViewTypeItem>()
    // A missing address still yields an email row with an empty string, so the email row is always
    // the first item.
    contactInformation.email.address?.let { item.add(createEmailItem(it)) } ?: item.add(createEmailItem(""))
    item.add(createPhoneCountItem(numberOfPhoneNumbers))
    if (numberOfPhoneNumbers > 0) {
        item.addAll(
            listPhoneNumbers.filter { it.phoneNumber != null }
                .mapIndexed { index, phoneNumber -> createPhoneItem(phoneNumber, numberOfPhoneNumbers, index) }
        )
    } else {
        item.add(createNoPhonesItem())
    }
    // The add row is always appended last and gets the same count used for the header.
    item.add(createAddPhoneItem(numberOfPhoneNumbers))
    return item
}

fun createNoPhonesItem(): EmptyItemState =
    EmptyItemState(true)

fun createPhoneCountItem(numberOfPhones: Int): HeaderItemState =
    HeaderItemState(false, isReorderEnabled = (numberOfPhones > 1), itemCount = numberOfPhones, isDescriptionEnabled = false)

fun createPhoneItem(phone: ProfilePhone, totalPhones: Int, position: Int): PhoneNumberItemState =
    PhoneNumberItemState(
        displayOrder = phone.displayOrder,
        isPrimaryNumber = (phone.displayOrder == 1),
        phoneNumber = phone.phoneNumber?.phoneNumberInUsFormat().orEmpty(),
        phoneNumberContentDesc = phone.phoneNumber?.addSpaceBetweenDigitsOfPhoneNumber().orEmpty(),
        isInEditMode = true,
        isInReorderMode = false,
        totalCount = totalPhones,
        groupGuId = phone.groupGuid.orEmpty(),
        showDividerLine = (position != totalPhones - 1),
        phoneNumberBackground = updateDrawableBasedOnTheDisplayOrder(phone.displayOrder),
        isSlideUp = false
    )

/**
 * Only displayOrder 1 gets top-rounded corners, so the first card looks capped. Every other order
 * gets a plain rectangle.
 */
fun updateDrawableBasedOnTheDisplayOrder(displayOrder: Int): Int {
    return if (displayOrder == 1) {
        R.drawable.background_top_rounded_corner_white
    } else {
        R.drawable.background_rectangle_white_no_rounded_corners
    }
}
