/*
 * Predicate telling whether a list of last-dispensed prescription entries is non-empty.
 */
package org.kp.m.pharmacy.prescriptiondetails.viewmodel

import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo

object LastDispensedRxNotEmptyFilter : (List<LastDispensedRxInfo?>) -> Boolean {
    /**
     * Null entries still count, so a list holding only null passes.
     */
    override fun invoke(it: List<LastDispensedRxInfo?>) = it.isNotEmpty()
}
