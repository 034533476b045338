/*
 * Type ids stored in phone rows, which isPhoneNumberAllowedToDisplay compares against.
 */
package org.kp.m.contactus.info.repository.local.model

enum class PhoneNumberType(val id: Int) {
    PRIMARY_PHONE_NUM(0),
    GENERAL_PHONE_NUM(1),
    SPECIAL_PHONE_NUM(2)
}
