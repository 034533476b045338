/*
 * Immutable dashboard state in which every section model is nullable and defaults to null.
 */
package org.kp.m.login.pemdashboard.usecase.models

import org.kp.m.core.access.FeatureAccessLevel

/**
 * With the defaults, gmw loading and the new hub design are off and access is GRANTED, so callers
 * set only the sections they have and use copy() to change single fields.
 */
data class PEMDashboardModel(
    val errorModel: ErrorModel? = null,
    val greetingModel: GreetingModel? = null,
    val coverageModel: CoverageModel? = null,
    val gmwIncompleteModel: GMWIncompleteModel? = null,
    val gmwCompleteModel: GMWCompleteModel? = null,
    val showGmwLoading: Boolean = false,
    val featureAccessLevel: FeatureAccessLevel = FeatureAccessLevel.GRANTED,
    val gmwErrorModel: ErrorModel? = null,
    val medicalRecordModel: MedicalRecordModel? = null,
    val isNewGMWHubDesignActive: Boolean = false,
)
