/*
 * Holds the screen's display strings, each paired with an ADA variant.
 */
package org.kp.m.pharmacy.rxappearance.viewmodel.model

/**
 * ContentValuesUtil builds this from the prescription details for the viewmodel.
 */
data class RxAppearanceContentModel(
    val screenTitle: String,
    val screenTitleADA: String,
    val closeTitle: String,
    val closeTitleADA: String,
    val form: String,
    val formADA: String,
    val color: String,
    val colorADA: String,
    val coating: String,
    val coatingADA: String,
    val imprintOne: String,
    val imprintTwo: String,
    val imprintOneADA: String,
    val imprintTwoADA: String,
    val shape: String,
    val shapeADA: String,
    val disclaimerText: String,
    val disclaimerTextADA: String,
)
