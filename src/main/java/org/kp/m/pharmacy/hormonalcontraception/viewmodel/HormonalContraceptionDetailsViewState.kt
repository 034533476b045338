/*
 * Display text for the details bottom sheet, built from the content model.
 */
package org.kp.m.pharmacy.hormonalcontraception.viewmodel

data class HormonalContraceptionDetailsViewState(
    val screenTitle: String,
    val title: String,
    val description: String,
    val close: String
)
