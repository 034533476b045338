/*
 * Runs a post-visit survey screen where the user gives a star rating, may tick three concern
 * checkboxes, and then submits or skips. A two-minute CountDownTimer restarts on every unconsumed
 * touch, rating change or checkbox toggle, and when it runs out it asks the shared
 * ConferenceViewModel to leave the survey. Submit reports the rating and each concern as 1 or 0 to
 * the session event handler, then sends a Survey request through the view model. Skip only tracks
 * the page and shows the thanks dialog. onCreateView must fetch the view model before
 * onActivityCreated wires the listeners, fills in the help-desk text, observes the new-visit event
 * and starts the timer.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.survey

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.kp.consumer.android.ivvsharedlibrary.analytics.VideoAnalytics
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.databinding.SurveyFragmentBinding
import org.kp.consumer.android.ivvsharedlibrary.features.ConferenceViewModel
import org.kp.consumer.android.ivvsharedlibrary.model.Survey
import org.kp.consumer.android.ivvsharedlibrary.util.BlueTrinagleEnums
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class SurveyFragment : Fragment() {

    private var activity: Activity? = null
    private var viewModel: ConferenceViewModel? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Set only by the rating bar listener. The submit button is enabled only when this is at least
     * 1.0, so a rating of 0.5 leaves it disabled.
     */
    var rating: Float = 0.0f
    /**
     * Filled at submit time with the tags of the checked boxes and sent as the concerns list of
     * the Survey.
     */
    private var selectedConcerns = arrayListOf<String>()

    /**
     * 2 * 60 * 1000 = 120000 ms, so the survey closes after two minutes without any reset.
     */
    companion object {
        // Default time to automatically exit survey
        const val DEFAULT_TIME_TO_EXIT_SURVEY: Long = 2 * 60 * 1000
    }

    /**
     * Ticks every 1000 ms, but only onFinish does anything, after 120000 ms with no reset.
     */
    private val inactivityTimer = object : CountDownTimer(DEFAULT_TIME_TO_EXIT_SURVEY, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // do nothing
        }

        override fun onFinish() {
            onInactivityTimeout()
        }
    }

    /**
     * Shared by all three checkboxes. It re-evaluates submit, although the result depends only on
     * rating.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, _ ->
        Logger2.step { "Tap the \"" + buttonView.text.toString() + "\" checkbox" }
        resetInactivityTimer()
        view!!.findViewById<Button>(R.id.submit_quality).isEnabled = shouldSubmitBeEnabled()
    }

    /**
     * Cancelling first makes start() count the full two minutes again from now.
     */
    private fun resetInactivityTimer() {
        inactivityTimer.cancel()
        inactivityTimer.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting context is not an Activity.
        activity = context as Activity
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_survey, container, false)
        // Returning false leaves the touch unconsumed, so it only restarts the timer and does not
        // block normal handling.
        root.setOnTouchListener {_: View, _: MotionEvent ->
            resetInactivityTimer()
            false
        }
        SurveyFragmentBinding.bind(root)
        // Scoped to the hosting activity, so this fragment shares one ConferenceViewModel with the
        // activity's other screens. It stays null if no activity is attached.
        viewModel = activity?.run {
            ViewModelProvider(requireActivity(), ViewModelFactory2.getInstance(activity!!.application)).get(ConferenceViewModel::class.java)
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!
            .findViewById<CheckBox>(R.id.audio_quality).typeface = Typeface.create("roboto-medium", Typeface.NORMAL)
        view!!.findViewById<CheckBox>(R.id.video_quality).typeface = Typeface.create("roboto-medium", Typeface.NORMAL)
        view!!.findViewById<CheckBox>(R.id.ease_quality).typeface = Typeface.create("roboto-medium", Typeface.NORMAL)
        // Starts disabled, because rating is still 0.
        view!!.findViewById<Button>(R.id.submit_quality).isEnabled = shouldSubmitBeEnabled()
        view!!.findViewById<Button>(R.id.submit_quality).setOnClickListener {
            Logger2.step { "Tap the \"" + view!!.findViewById<Button>(R.id.submit_quality).text.toString() + "\" button" }
            // Clears the survey flag, stops the timer and disables the button. A second tap
            // therefore cannot append the concern tags again.
            viewModel?.insideTheSurvey = false
            inactivityTimer.cancel()
            view!!.findViewById<Button>(R.id.submit_quality).isEnabled = false

            VideoVisitSessionController.vvEventHandler?.trackPageName("IVVR-Survey", "IVVR")
            VideoAnalytics.setCommonFields()

            // The float rating is truncated, so 3.5 stars is reported as 3.
            VideoVisitSessionController.vvEventHandler?.trackEventsWithInt(BlueTrinagleEnums.surveryRating.toString(), rating.toInt())

            // Each concern is reported as 1 when checked and 0 otherwise, so all three events are
            // always sent.
            if (view!!.findViewById<CheckBox>(R.id.audio_quality).isChecked) {
                selectedConcerns.add(view!!.findViewById<CheckBox>(R.id.audio_quality).tag.toString())
                VideoVisitSessionController.vvEventHandler?.trackEventsWithInt(BlueTrinagleEnums.surveyConcernAudio.toString(), 1)
            } else {
                VideoVisitSessionController.vvEventHandler?.trackEventsWithInt(BlueTrinagleEnums.surveyConcernAudio.toString(), 0)
            }
            if (view!!.findViewById<CheckBox>(R.id.video_quality).isChecked) {
                selectedConcerns.add(view!!.findViewById<CheckBox>(R.id.video_quality).tag.toString())
                VideoVisitSessionController.vvEventHandler?.trackEventsWithInt(BlueTrinagleEnums.surveyConcernVideo.toString(), 1)
            } else {
                VideoVisitSessionController.vvEventHandler?.trackEventsWithInt(BlueTrinagleEnums.surveyConcernVideo.toString(), 0)
            }
            if (view!!.findViewById<CheckBox>(R.id.ease_quality).isChecked) {
                selectedConcerns.add(view!!.findViewById<CheckBox>(R.id.ease_quality).tag.toString())
                VideoVisitSessionController.vvEventHandler?.trackEventsWithInt(BlueTrinagleEnums.surveyConcernEaseOfUse.toString(), 1)
            } else {
                VideoVisitSessionController.vvEventHandler?.trackEventsWithInt(BlueTrinagleEnums.surveyConcernEaseOfUse.toString(), 0)
            }

            VideoVisitSessionController.vvEventHandler?.submitLogEvents()


            // Reads the rating bar again and truncates it to a string, for example 4.0 becomes
            // "4". The third field is sent as an empty string.
            viewModel?.surveyRequest(Survey(Integer.toString(view!!.findViewById<RatingBar>(R.id.survey_rating).rating.toInt()), selectedConcerns, ""))

        }
        view!!.findViewById<RatingBar>(R.id.survey_rating).onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            Logger2.step { "Tap the \"RatingBar\" button with Value =  " + rating }
                resetInactivityTimer()
                this.rating = rating
                view!!.findViewById<Button>(R.id.submit_quality).isEnabled = shouldSubmitBeEnabled()
            }
        // Skip sends no rating or concern events. It only tracks the page, flushes the log events
        // and finishes the survey.
        view!!.findViewById<Button>(R.id.skip_quality).setOnClickListener {
            Logger2.step { "Tap the \"" + view!!.findViewById<Button>(R.id.skip_quality).text.toString() + "\" button" }
            VideoVisitSessionController.vvEventHandler?.trackPageName("IVVR-Survey", "IVVR")
            VideoAnalytics.setCommonFields()


            VideoVisitSessionController.vvEventHandler?.submitLogEvents()
            finishSurvey()
        }

        view!!
            .findViewById<CheckBox>(R.id.audio_quality)
            .setOnCheckedChangeListener(checkedChangeListener)

        view!!
            .findViewById<CheckBox>(R.id.video_quality)
            .setOnCheckedChangeListener(checkedChangeListener)

        view!!
            .findViewById<CheckBox>(R.id.ease_quality)
            .setOnCheckedChangeListener(checkedChangeListener)

        val region =
            viewModel?.conferenceResponse?.appointment?.region //of appointment map to helpdesk number table
        // getHelpDeskNumber never returns an empty string, because an unknown region gives "N/A".
        // The toast branch is therefore reached only when the region, or the path to it, is null.
        val helpDeskNumber = region?.let { getHelpDeskNumber(it) }
        if (!helpDeskNumber.isNullOrEmpty()) {
            val helpdeskText = resources.getString(
                R.string.kp_please_tell_us_more_about_your_experience,
                helpDeskNumber
            )
            view!!.findViewById<TextView>(R.id.survey_helpdesk).text = helpdeskText
        } else {
            Toast.makeText(
                requireContext(),
                "No helpDesk number found",
                Toast.LENGTH_SHORT
            ).show()
            Logger2.error { "No helpDesk number found" }
        }
        // contentIfNotHandled makes each event show the dialog only once. Observing with
        // viewLifecycleOwner stops delivery after the view is destroyed.
        viewModel?.showSubmitOrSkipSurveyDialog?.observe(
            viewLifecycleOwner,
            Observer<Event2<Unit?>>
            { event ->
                event?.contentIfNotHandled?.let {
                    showNewVisitInvitation()
                }
            })
        activity?.run {
            // Locks the activity to portrait while still allowing sensor-driven flipping.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // The timer starts only after all listeners are in place.
        inactivityTimer.start()
    }

    /**
     * Used to find the region-specific helpDesk number
     * @param region region code of the appointment
     *
     */
    fun getHelpDeskNumber(region: String): String {
        // Exact match on the region code. Any other code, including a lowercase one, falls through
        // to "N/A".
        val helpDeskNumber = when (region) {
            "WA" -> {
                "555-010-0101"
            }
            "COL" -> {
                "555-010-0102"
            }
            "GGA" -> {
                "555-010-0103"
            }
            "HAW" -> {
                "555-010-0104"
            }
            "KNW" -> {
                "555-010-0105"
            }
            "MID" -> {
                "555-010-0106"
            }
            "NCA" -> {
                "555-010-0107"
            }
            "SCA" -> {
                "555-010-0108"
            }
            else -> "N/A"
        }
        return helpDeskNumber
    }

    /**
     * Checks for whether the submit button to be enabled or not.
     *
     * @return true when a rating of at least one star was given
     */
    fun shouldSubmitBeEnabled() =
        rating >= 1.0f

    /**
     * Hides the tabs on every resume, not just on first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.hideTabs()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.info { "onDestroy Called" }
    }

    /**
     * Cancels before the view is torn down, so onFinish cannot fire leaveFromSurvey for a screen
     * that is gone.
     */
    override fun onDestroyView() {
        inactivityTimer.cancel()
        super.onDestroyView()
    }

    /**
     * Stops the timer so no timeout follows the skip. It then shows the thanks dialog and clears
     * the survey flag.
     */
    private fun finishSurvey() {
        inactivityTimer.cancel()
        viewModel?.showThanksAlertDialog()
        viewModel?.insideTheSurvey = false
    }

    private fun showNewVisitInvitation() {
        // Dismisses any earlier invitation dialog first, so repeated events never stack dialogs.
        alertDialog?.dismiss()
        context?.let {
            alertDialog = DialogHelper.showOkDialog(
                it,
                resources.getString(R.string.survey_room_new_visit_invitation_title),
                resources.getString(R.string.survey_room_new_visit_invitation_text),
                false
            )
        }
    }

    /**
     * Called from the timer's onFinish. It cancels the timer and leaves the survey through the
     * view model, sending no survey data.
     */
    private fun onInactivityTimeout() {
        Logger2.info { "User has been inactive in Survey screen. Closing Survey screen." }
        inactivityTimer.cancel()
        viewModel?.leaveFromSurvey()
    }
}
