/*
 * Exposes the terms screen state as LiveData and fills it from the use case.
 * loadTermsAndConditions marks the state as loading and subscribes to the use case's Single. When
 * the Single finishes, it posts a copy of the current state with loading cleared and either the
 * terms or an error category. The subscription is kept in the inherited disposables.
 */
package org.kp.m.commons.termsandconditions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.observers.DisposableSingleObserver
import org.kp.m.commons.termsandconditions.repository.remote.responsemodels.TermsAndConditions
import org.kp.m.commons.termsandconditions.repository.remote.responsemodels.isValidResponse
import org.kp.m.commons.termsandconditions.usecase.TermsAndConditionsUseCase
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel

class TermsAndConditionsViewModel private constructor(
    private val termsAndConditionsUseCase: TermsAndConditionsUseCase,
    private val logger: KaiserDeviceLog
) : DisposableViewModel() {

    companion object {
        const val TAG: String = "Commons:TermsAndConditionsInfoViewModel"
        fun create(
            termsAndConditionsUseCase: TermsAndConditionsUseCase,
            logger: KaiserDeviceLog
        ): TermsAndConditionsViewModel {
            return TermsAndConditionsViewModel(
                termsAndConditionsUseCase, logger
            )
        }
    }

    /**
     * Starts from the default state, so the copy calls below have a value to copy.
     */
    private val mutableViewState = MutableLiveData(TermsAndConditionsInfoViewState())
    val viewState: LiveData<TermsAndConditionsInfoViewState>
        get() = mutableViewState

    fun loadTermsAndConditions() {
        // This is set with value, which LiveData allows only on the main thread. The callbacks use
        // postValue so they can run on any thread.
        mutableViewState.value = mutableViewState.value?.copy(isLoading = true)

        disposables.add(
            termsAndConditionsUseCase.fetchTermsAndConditions().subscribeWith(object :
                    DisposableSingleObserver<DataResult<TermsAndConditions>>() {
                override fun onSuccess(result: DataResult<TermsAndConditions>) {
                    // Validity is checked again even though the use case validates. A Success with
                    // a blank body or version becomes InvalidResponse, and so does any
                    // DataResult.Error.
                    if (result is DataResult.Success && result.data.isValidResponse()) {
                        mutableViewState.postValue(
                            mutableViewState.value?.copy(
                                isLoading = false,
                                termsAndConditions = result.data,
                                error = TermsAndConditionsInfoViewState.ViewStateError.NoError
                            )
                        )
                    } else {
                        // Keeps any previously loaded terms; only the loading flag and the error
                        // change.
                        mutableViewState.postValue(
                            mutableViewState.value?.copy(
                                isLoading = false,
                                error = TermsAndConditionsInfoViewState.ViewStateError.InvalidResponse
                            )
                        )
                    }
                }

                // Only a failure of the Single itself reaches here and is mapped to ServiceError.
                // Error results from the use case arrive in onSuccess.
                override fun onError(e: Throwable) {
                    logger.e(TAG, "Error while loading terms and conditions: ${e.message}")
                    mutableViewState.postValue(
                        mutableViewState.value?.copy(
                            isLoading = false,
                            error = TermsAndConditionsInfoViewState.ViewStateError.ServiceError
                        )
                    )
                }
            })
        )
    }
}
