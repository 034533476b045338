/*
 * Marks the feature as not available for the current proxy. Unlike the error item, its error data
 * and sub-text are nullable, so either may be absent. Its view type defaults to match.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mobile.core.aem.ErrorData
import org.kp.m.core.view.itemstate.ViewTypeItem

data class HowCanWeHelpYouFeatureNotAvailableItemState(
    override val viewType: HowCanWeHelpYouViewType = HowCanWeHelpYouViewType.FEATURE_NOT_AVAILABLE_VIEW,
    val proxy: Proxy?,
    val errorData: ErrorData?,
    val featureNotAvailableSubText: String?
) : ViewTypeItem
