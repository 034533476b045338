/*
 * Holds the title, body text and two button labels for a cancel-order dialog.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

data class CancelOrderItemState(
    val dialogTitle: String,
    val dialogContent: String,
    val buttonPositive: String,
    val buttonNegative: String
)
