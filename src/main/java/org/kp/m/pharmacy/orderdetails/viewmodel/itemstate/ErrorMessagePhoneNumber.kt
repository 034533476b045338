package org.kp.m.pharmacy.orderdetails.viewmodel.itemstate

/**
 * Written from RxDetailItemState, whose error message is made clickable (to call the pharmacy)
 * when it holds a phone number: a US number of ten digits, optionally with the area code in
 * parentheses and the groups separated by a dash, dot or space ("(800) 555-0100", "800-555-0100",
 * "8005550100"). A null or blank message holds none.
 */
private val errorMessagePhoneNumber = Regex("""\(?\d{3}\)?[-.\s]?\d{3}[-.\s]?\d{4}""")

fun String?.isErrorMessageContainsPhoneNumber(): Boolean =
    !isNullOrBlank() && errorMessagePhoneNumber.containsMatchIn(this)
