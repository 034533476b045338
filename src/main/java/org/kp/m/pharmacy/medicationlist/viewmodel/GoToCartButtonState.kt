/*
 * Holds the go-to-cart button's two text values and whether the floating button shows.
 */
package org.kp.m.pharmacy.medicationlist.viewmodel

data class GoToCartButtonState(
    val buttonTextGoToCart: String,
    val buttonTextGoToCartAda: String,
    val floatingButtonVisibility: Boolean
)
