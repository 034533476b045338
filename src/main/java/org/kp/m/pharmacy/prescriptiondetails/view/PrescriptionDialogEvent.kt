/*
 * Four dialog events: access denied, shopping cart full, and adding to or removing from the cart.
 */
package org.kp.m.pharmacy.prescriptiondetails.view

enum class PrescriptionDialogEvent {
    ACCESS_DENIED,
    SHOPPING_CART_FULL,
    ADD_TO_CART,
    REMOVE_FROM_CART
}
