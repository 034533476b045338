/*
 * UI copy of a rollup category; id starts at -1 until setId assigns one.
 */
package org.kp.m.finddoctor.model.ratings

data class ProviderRollupCategoryUiModel(
    val category: String,
    val ctgScore: String,
    var id: Int = -1
)
