/*
 * Bundles the goToCart and goToCartADA text with a flag that decides whether the cart button is
 * shown.
 */
package org.kp.m.pharmacy.data.model

data class GoToCartButtonData(
    val goToCart: String,
    val goToCartADA: String,
    val isToShowButton: Boolean
)
