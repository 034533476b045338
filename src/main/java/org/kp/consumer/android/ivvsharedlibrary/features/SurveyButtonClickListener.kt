/*
 * On a click, logs a step with the skip survey button's label and tracks the survey page. It then
 * sets common analytics fields and submits logged events. Finally it shows the thanks alert and
 * marks the view model as no longer inside the survey.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import android.view.View

import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class SurveyButtonClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        Logger2.step(SkipSurveyButtonText(fragment))
        VideoVisitSessionController.vvEventHandler?.trackPageName("IVVR-Survey", "IVVR")
        VideoAnalytics.setCommonFields()
        VideoVisitSessionController.vvEventHandler?.submitLogEvents()
        fragment.showThanksAlert()
        // Cleared last; with a null view model the flag stays as it was.
        fragment.viewModel?.insideTheSurvey = false
    }
}
