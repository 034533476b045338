/*
 * Pairs a payment list with start and end dates kept as strings; all fields are mutable.
 */
package org.kp.m.billpay.paymenthistory.viewmodel

import org.kp.m.billpay.repository.remote.responsemodel.PaymentResponse

data class FilteredPaymentHistory(
    var payments: List<PaymentResponse>,
    var startDate: String,
    var endDate: String
)
