/*
 * Accepts a feature only when isNotKpBlank holds for both featureName and featureDescription.
 */
package org.kp.m.coverageandcosts.repository.remote.responsemodels

import org.kp.m.domain.isNotKpBlank

fun CoverageAndCostFeature.isValidResponse(): Boolean {
    return featureName.isNotKpBlank()
        && featureDescription.isNotKpBlank()
}
