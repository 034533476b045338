/*
 * Maps each ProviderRollupCategory to a UI model in the same order, copying category and ctgScore
 * and leaving id at -1.
 */
package org.kp.m.finddoctor.model.ratings

fun DoctorReviews.getRollupCategoryUiModelList(): List<ProviderRollupCategoryUiModel> =
    providerRollupCategory.map {
        ProviderRollupCategoryUiModel(
            category = it.category,
            ctgScore = it.ctgScore
        )
    }.toList()
