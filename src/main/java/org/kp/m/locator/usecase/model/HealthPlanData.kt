/*
 * Pairs all health plans with the selected ones; both lists may be null.
 */
package org.kp.m.locator.usecase.model

import java.io.Serializable

data class HealthPlanData(val healthPlanList: List<String>?, val selectedHealthPlanList: List<String>?) : Serializable
