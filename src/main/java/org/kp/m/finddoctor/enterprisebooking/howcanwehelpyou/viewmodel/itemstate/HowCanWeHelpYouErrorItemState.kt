/*
 * Describes the care-team error item: the error content, page text and refresh label to show, plus
 * the proxy in effect. Its view type defaults to the care-team error view.
 */
package org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.view.HowCanWeHelpYouViewType
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mobile.core.aem.ErrorData
import org.kp.mobile.core.aem.HowCanWeHelpYouPage
import org.kp.m.core.view.itemstate.ViewTypeItem

data class HowCanWeHelpYouErrorItemState(
    override val viewType: HowCanWeHelpYouViewType = HowCanWeHelpYouViewType.CARE_TEAM_ERROR_VIEW,
    val proxy: Proxy?,
    val errorData: ErrorData,
    val howCanWeHelpYouPage: HowCanWeHelpYouPage,
    val refreshText: String,
) : ViewTypeItem
