/*
 * On success, stores the CheckoutMailError in a caller-owned Ref and lets the view model reset
 * fulfilment from it. It then copies the special instructions from the view model's view state.
 * Other results are ignored.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel

import kotlin.jvm.internal.Ref
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutMailError

internal class SpecialInstructionsSyncConsumer(
    private val checkoutMailError: Ref.ObjectRef<CheckoutMailError?>,
    private val viewModel: CheckoutFlowViewModel
) : (DataResult<*>) -> Unit {
    override fun invoke(result: DataResult<*>) {
        when (result) {
            is DataResult.Success -> {
                // Success data that is null, or not a CheckoutMailError, makes this cast throw.
                val error = result.data as CheckoutMailError
                checkoutMailError.element = error
                viewModel.resetFulfilmentIfUnavailable(error)
                // Carry the special instructions from the current view state over to the result
                checkoutMailError.element?.let {
                    // A null view state or a null value overwrites both instruction fields with
                    // null.
                    it.specialInstructions =
                        viewModel.mutableViewState?.value?.specialInstructionForNdd
                    it.specialInstructionsForSDD =
                        viewModel.mutableViewState?.value?.specialInstructionSDD
                }
            }
            else -> Unit
        }.exhaustive
    }
}
