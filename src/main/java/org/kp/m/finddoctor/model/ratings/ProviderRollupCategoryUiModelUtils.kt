/*
 * Mutates id in place, which changes the model's equals and hashCode results.
 */
package org.kp.m.finddoctor.model.ratings

fun ProviderRollupCategoryUiModel.setId(id: Int) {
    this.id = id
}
