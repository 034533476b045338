/*
 * Describes a user's plan from snake_case JSON keys that Gson maps to camelCase properties. It
 * covers whether the plan is tiered or self only, its product code, phase and plan name, and
 * deductible and moop objects for individual, self-only and family coverage.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * The self-only and family deductibles reuse the DeductibleIndividualMed type, and every moop
 * field reuses MoopIndividualMed. Fields that default to null may be left out by Kotlin callers.
 */
data class HypwUserTypeResponse(
        @SerializedName("isTieredPlan")
        val isTieredPlan: Boolean?,
        @SerializedName("product_code")
        val productCode: String?,
        @SerializedName("phase")
        val phase: String?,
        @SerializedName("isSelfOnly")
        val isSelfOnly: Boolean?,
        @SerializedName("deductible_individual_med")
        val deductibleIndividualMed: DeductibleIndividualMed?,
        @SerializedName("deductible_self_only_med")
        val deductibleSelfOnlyMed: DeductibleIndividualMed? = null,
        @SerializedName("moop_individual_med")
        val moopIndividualMed: MoopIndividualMed?,
        @SerializedName("plan_name")
        val planName: String? = null,
        @SerializedName("moop_self_only_med")
        val moopSelfOnlyMed: MoopIndividualMed? = null,
        @SerializedName("deductible_family_med")
        val deductibleFamilyMed: DeductibleIndividualMed?,
        @SerializedName("moop_family_med")
        val moopFamilyMed: MoopIndividualMed? = null,
        @SerializedName("service_category_details")
        val serviceCategoryDetails: List<Any>? = null
)
