/*
 * Checks on a section's feature list: one reports whether any feature id is exactly
 * medicalCostEstimator or drugCostEstimator, the other requires a non-empty list in which every
 * feature is valid.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

internal fun CoverageAndCostSection.hasSubHeaderForEstimatorFeatures(): Boolean =
    features.any { it.featureId == "medicalCostEstimator" || it.featureId == "drugCostEstimator" }

internal fun CoverageAndCostSection.isValidResponse() =
    features.isNotEmpty() && features.all { it.isValidResponse() }
