/*
 * Lists the one-off events the payment view model sends to its view.
 */
package org.kp.m.pharmacy.payment.viewmodel

sealed class PaymentViewEvent {
    object LoadingStarted : PaymentViewEvent()
    object GeneralError : PaymentViewEvent()
    object NoInternetError : PaymentViewEvent()
    object RetryPayment : PaymentViewEvent()
}
