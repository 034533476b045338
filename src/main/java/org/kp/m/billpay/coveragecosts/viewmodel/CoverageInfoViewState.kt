package org.kp.m.billpay.coveragecosts.viewmodel

import org.kp.mobile.core.aem.DualChoiceMessageModel

/**
 * Snapshot the screen renders: the entitled coverage rows plus optional dual-choice content.
 */
data class CoverageInfoViewState(
    val coverageInfoOptions: List<CoverageInfoItemState>,
    val dualChoiceMessageModel: DualChoiceMessageModel?)
