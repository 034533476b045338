/*
 * Mutable contact holder that RxTransferSession.contactDetails refreshes in place on each read.
 */
package org.kp.m.rxtransfer.data.model

data class RxContactModel(
    var eveningPhoneNumber: String? = null,
    var dayPhoneNumber: String? = null,
    var mobilePhoneNumber: String? = null,
    var emailAddress: String? = null
)
