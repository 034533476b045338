/*
 * Fixed copay sheet text, bound to the layout as one object.
 */
package org.kp.m.pharmacy.copay.viewmodel

data class CopayCalculationDetailsViewState(
    val screenTitle: String,
    val title: String,
    val desc: String,
    val descAda: String
)
