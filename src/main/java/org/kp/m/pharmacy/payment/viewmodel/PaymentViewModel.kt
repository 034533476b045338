/*
 * Drives the payment screen. getPaymentInfo subscribes to pharmacyUseCase.fetchPaymentDetails,
 * turns the loading flag in viewState on when the subscription starts, and turns it off when a
 * result or error arrives. Each outcome then sends one PaymentViewEvent to viewEvents, wrapped in
 * SingleEvent. Subscriptions go into disposables from DisposableViewModel. Because the constructor
 * is private, instances come from create.
 */
package org.kp.m.pharmacy.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.getExhaustive
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.pharmacy.usecase.PharmacyUseCases

class PaymentViewModel private constructor(private val pharmacyUseCase: PharmacyUseCases) : DisposableViewModel() {
    val viewState: LiveData<PaymentViewState>
        get() = mutableViewState

    private val mutableViewState = MutableLiveData<PaymentViewState>(PaymentViewState(false))

    val viewEvents: LiveData<SingleEvent<PaymentViewEvent>>
        get() = mutableViewEvents
    private val mutableViewEvents = MutableLiveData<SingleEvent<PaymentViewEvent>>()

    fun getPaymentInfo(forceGetAllPrescriptions: Boolean) {
        disposables.add(
            pharmacyUseCase.fetchPaymentDetails(forceGetAllPrescriptions)
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe { mutableViewState.value = mutableViewState.value?.copy(true) }
                .subscribe(

                    ::handleResult,
                    ::handleError
                )
        )
    }

    private fun handleError(exception: Throwable? = null) {
        mutableViewState.value = mutableViewState.value?.copy(false)
        val event =
            if (exception is RemoteApiException && exception.remoteApiError == RemoteApiError.NO_INTERNET
            )
                PaymentViewEvent.NoInternetError
            else PaymentViewEvent.GeneralError
        mutableViewEvents.value = SingleEvent(event)
    }

    private fun handleResult(result: DataResult<*>) {
        when (result) {
            is DataResult.Success<*> -> {
                mutableViewState.value = mutableViewState.value?.copy(false)
                // Success ends loading and sends LoadingStarted. That is the only event emitted on
                // success.
                mutableViewEvents.value = SingleEvent(PaymentViewEvent.LoadingStarted)
            }
            is DataResult.Partial<*> -> {
                // A Partial result is treated as a failure and classified by its attached
                // exception.
                handleError(result.exception)
            }
            is DataResult.AccessDenied<*> -> {
                mutableViewState.value = mutableViewState.value?.copy(false)
                // AccessDenied ends loading and asks the view to retry through RetryPayment
                // instead of showing an error.
                mutableViewEvents.value = SingleEvent(PaymentViewEvent.RetryPayment)
            }
            else -> {
                handleError()
            }
        }.getExhaustive
    }

    companion object {
        fun create(pharmacyUseCase: PharmacyUseCases): PaymentViewModel {
            return PaymentViewModel(pharmacyUseCase)
        }
    }
}
