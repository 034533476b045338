/*
 * Holds the result of a find-by-Rx lookup: either loaded medication data with tracking and
 * auto-refill details, or an empty state.
 */
package org.kp.m.pharmacy.findByRx.usecase

import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.pharmacy.repository.local.model.AutoRefillLocalModel

sealed class FindByRxState {
    /**
     * Callers must pass prescriptionDetails and trackingInfo. The other fields default to an empty
     * list, false or null.
     */
    data class HasMedicationsData(
        val prescriptionDetails: PrescriptionDetails?,
        val trackingInfo: kotlin.Pair<String, String>,
        val autoRefillStatus: List<AutoRefillLocalModel> = emptyList(),
        val shouldNotAllowToNavigateOnDetailPage: Boolean = false,
        val autoRefillEntitlement: Boolean = false ,
        val isGetProfileAPISuccess: Boolean = false,
        val shipToState:String?= null,
    ) : FindByRxState()
    class EmptyState : FindByRxState() {
        companion object {
            /**
             * One shared instance. EmptyState is a plain class, so two instances are equal only if
             * they are the same object.
             */
            val EMPTY = EmptyState()
        }
    }
}
