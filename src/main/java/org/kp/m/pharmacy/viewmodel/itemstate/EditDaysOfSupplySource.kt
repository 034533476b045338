/*
 * Two-value enum telling a CHECKOUT origin apart from a MEDICATION_LIST origin.
 */
package org.kp.m.pharmacy.viewmodel.itemstate

enum class EditDaysOfSupplySource {
    CHECKOUT, MEDICATION_LIST
}
