/*
 * Predicate object that returns true only when the given LastDispensedRxInfo list has at least one
 * entry.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel

import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo

internal object NonEmptyListPredicate : (List<LastDispensedRxInfo>) -> Boolean {
    override fun invoke(it: List<LastDispensedRxInfo>): Boolean {
        return it.isNotEmpty()
    }
}
