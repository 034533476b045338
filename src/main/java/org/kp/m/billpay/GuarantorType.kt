/*
 * Six guarantor categories, with no data or behavior attached.
 */
package org.kp.m.billpay

enum class GuarantorType {
    INTERNAL,
    NAME,
    GUARANTOR,
    NEW_GUARANTOR,
    NON_GUARANTOR,
    NOT_AUTHORIZED
}
