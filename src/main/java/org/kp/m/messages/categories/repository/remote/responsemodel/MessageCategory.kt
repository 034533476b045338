/*
 * Gson root model for message category configuration: titles and accessibility text for the
 * category and subcategory dropdowns and the recommendation screen, plus the category tree itself.
 * Categories arrive either flat in categories or grouped per recipient or speciality in
 * categoriesGroup, each group holding Category2 entries whose SubCategory items carry QuickLinks.
 * Every field is nullable, so absent keys yield null rather than empty lists.
 */
package org.kp.m.messages.categories.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class MessageCategory(
    @SerializedName("dropdownTitle") val dropdownTitle: String?,
    @SerializedName("dropdownTitleADA") val dropdownTitleADA: String?,
    @SerializedName("subCategoryDropdownTitle") val subCategoryDropdownTitle: String?,
    @SerializedName("subCategoryDropdownTitleADA") val subCategoryDropdownTitleADA: String?,
    @SerializedName("seeRecommendationTitle") val seeRecommendationTitle: String?,
    @SerializedName("recommendationTitle") val recommendationTitle: String?,
    @SerializedName("recommendationDescription") val recommendationDescription: String?,
    @SerializedName("recommendationSkipAndContinue") val recommendationSkipAndContinue: String?,
    @SerializedName("covidFaqUrl") val covidFaqUrl: String?,
    @SerializedName("recommendationSkipAndContinueAda") val recommendationSkipAndContinueAda: String?,
    @SerializedName("appointmentRecommendationAda") val appointmentRecommendationAda: String?,
    @SerializedName("covidFaqRecommendationAda") val covidFaqRecommendationAda: String?,
    @SerializedName("mmrRecommendationAda") val mmrRecommendationAda: String?,
    @SerializedName("pharmacyRecommendationAda") val pharmacyRecommendationAda: String?,
    @SerializedName("evisitRecommendationAda") val evisitRecommendationAda: String?,
    @SerializedName("categories") val categories: List<Category2>?,
    @SerializedName("categoriesGroup") val categoriesGroup: List<CategoriesGroup>?,
    @SerializedName("draftExpiryDetails") val draftExpiryDetails: List<DraftExpiryDetails>?,
    @SerializedName("kanaSubjects") val kanaSubjects : List<String>?
)
