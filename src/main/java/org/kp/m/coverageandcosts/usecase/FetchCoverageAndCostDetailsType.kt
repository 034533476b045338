/*
 * A Gson TypeToken subclass that captures CoverageAndCostsResponseModel, so its full type is
 * available at runtime for deserialization.
 */
package org.kp.m.coverageandcosts.usecase

import com.google.gson.reflect.TypeToken

import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostsResponseModel

class FetchCoverageAndCostDetailsType : TypeToken<CoverageAndCostsResponseModel>()
