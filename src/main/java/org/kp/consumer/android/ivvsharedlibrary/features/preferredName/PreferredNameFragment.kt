/*
 * Lets the user enter an optional preferred name and phone number, saves them on the
 * activity-scoped ConferenceViewModel, and reports the outcome by posting Event2(true) on submit
 * or Event2(false) on cancel to _leavePreferredNameEvent. onAttach keeps the host Activity and
 * onCreateView obtains the view model. onViewCreated wires the clear buttons and their watchers.
 * onActivityCreated then runs setupViews, which styles the labels, adds phone formatting and may
 * prefill both fields, and attaches the Submit and Cancel listeners. onResume can hide the phone
 * inputs based on server config. Both listeners track analytics through trackPreferredNameEvents
 * before posting their event.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.preferredName

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dynatrace.android.callback.Callback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.databinding.PreferredNameFragmentBinding
import org.kp.consumer.android.ivvsharedlibrary.features.ConferenceViewModel
import org.kp.consumer.android.ivvsharedlibrary.util.BlueTrinagleEnums
import org.kp.consumer.android.ivvsharedlibrary.util.CustomTypefaceSpan
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class PreferredNameFragment : Fragment() {

    companion object {
        val TAG: String = PreferredNameFragment::class.java.simpleName

        /**
         * Takes no arguments and sets no arguments Bundle, so the fragment reads everything it
         * needs from the shared view model.
         */
        fun newInstance(): PreferredNameFragment {
            return PreferredNameFragment()
        }
    }

    /**
     * Assigned in onCreateView, so reading it earlier, for example in onCreate, throws
     * UninitializedPropertyAccessException; setupViews, onResume and both click listeners depend
     * on it being set.
     */
    private lateinit var viewModel: ConferenceViewModel
    /**
     * Shadows Fragment's own activity property and is set in onAttach by casting the context,
     * which throws ClassCastException if the host context is not an Activity; used for drawables,
     * fonts, text and the input method service.
     */
    private lateinit var activity: Activity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked once per fragment creation; if vvEventHandler is null nothing is recorded.
        VideoVisitSessionController.vvEventHandler?.trackPageName("IVVR-Preferences", "IVVR")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val preferredNameFragmentView = inflater.inflate(
            R.layout.preferred_name_fragment,
            container, false
        )
        PreferredNameFragmentBinding.bind(preferredNameFragmentView)
        // The provider is scoped to the host activity, so any other caller using the same
        // activity's provider receives this same ConferenceViewModel instance and can observe the
        // events posted here.
        viewModel = activity!!.run {
            ViewModelProvider(
                requireActivity(),
                ViewModelFactory2.getInstance(activity.application)
            ).get(ConferenceViewModel::class.java)
        }
        return preferredNameFragmentView
    }


    /**
     * Undoes what SubmitClickListener does on an invalid number: removes the layout's error text
     * and swaps the errorborder background back to the normal border.
     */
    private fun clearPhoneNumberError() {
        val etPhoneNumberLayout = requireView().findViewById<TextInputLayout>(R.id.preferred_number_edittext_layout)
        val myDrawable: Drawable? = ContextCompat.getDrawable(activity, R.drawable.border)
        etPhoneNumberLayout.error = null
        requireView().findViewById<TextInputEditText>(R.id.preferred_number_edittext).background =
                myDrawable
    }

    /**
     * Cancel path: hides the keyboard, tracks both fields with code 2, logs steps for non-empty
     * fields, then posts Event2(false); typed values are never written to the view model here.
     */
    class CancelClickListener(private val fragment: PreferredNameFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The enter/exit pair brackets the handler, and the finally block makes exit run even
            // if a view lookup throws.
            Callback.onClick_enter(v)
            try {
                fragment.hideKeyboard()
                fragment.trackPreferredNameEvents(true)
                val preferredName =
                    fragment.requireView().findViewById<EditText>(R.id.preferred_name_edittext)
                if (!preferredName.text.toString().isNullOrEmpty()) {
                    /** A11y Logging */
                    Logger2.step { "Enter a preferred name in the preferred name field" }
                }
                val mNumberEt =
                    fragment.requireView().findViewById<EditText>(R.id.preferred_number_edittext)
                if (!mNumberEt.text.toString().isNullOrEmpty()) {
                    /** A11y Logging */
                    Logger2.step { "Enter a phone number in the phone number field" }
                }
                Logger2.step {
                    "Tap the \"${fragment.requireView()
                        .findViewById<Button>(R.id.preferred_cancel).text}\" button"
                }
                // postValue hands the event to the main thread asynchronously, and false
                // distinguishes cancel from the true posted by submit.
                fragment.viewModel._leavePreferredNameEvent.postValue(Event2(false))
            } finally {
                Callback.onClick_exit()
            }

        }

    }

    /**
     * Submit path: logs steps, validates the number, and only on success stores values, tracks
     * analytics and posts Event2(true).
     */
    class SubmitClickListener(private val fragment: PreferredNameFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            Callback.onClick_enter(v)
            try {
                fragment.hideKeyboard()

                val preferredName = fragment.requireView().findViewById<EditText>(R.id.preferred_name_edittext)
                if (preferredName.text.toString().isNotEmpty()) {
                    /** A11y Logging */
                    Logger2.step { "Enter a preferred name in the preferred name field" }
                }
                val mNumberEt = fragment.requireView().findViewById<TextInputEditText>(R.id.preferred_number_edittext)
                if (mNumberEt.text.toString().isNotEmpty()) {
                    /** A11y Logging */
                    Logger2.step { "Enter a phone number in the phone number field" }
                }
                /** A11y Logging */
                Logger2.step { "Tap the \"${fragment.requireView().findViewById<Button>(R.id.preferred_enter).text}\" button" }

                // Non-digits are stripped so formatting characters are ignored: "(555) 123-4567"
                // gives "5551234567", 10 digits, which passes; "555-1234" gives 7 and fails; "+1
                // 555 123 4567" gives 11 and fails; an empty field passes because the number is
                // optional.
                val justTheDigits = mNumberEt.text.toString().filter { it in '0'..'9' }
                if (justTheDigits.isNotEmpty() && justTheDigits.length != 10) {
                    val invalidstring = fragment.resources.getString(R.string.kp_invalid_phone_number)
                    // Upper-cases the first letter of each space-separated word of the error
                    // string before showing it on the layout.
                    val capinvalidstring = invalidstring.split(" ").joinToString(" ") { it.capitalize() }
                    val ws = fragment.requireView().findViewById<TextInputLayout>(R.id.preferred_number_edittext_layout)
                    ws.error = capinvalidstring
                    var myDrawable: Drawable? = ContextCompat.getDrawable(fragment.activity, R.drawable.errorborder)
                    fragment.requireView().findViewById<TextInputEditText>(R.id.preferred_number_edittext).background = myDrawable
                    // The early return leaves the view model untouched, sends no analytics and
                    // posts no event, so the screen stays open; the finally block still runs
                    // onClick_exit.
                    return
                }

                // Only non-empty fields overwrite the view model, so an empty field keeps whatever
                // value it already held; the number is stored as typed, formatting included, not
                // as justTheDigits.
                if (preferredName.text.toString().isNotEmpty()) {
                    fragment.viewModel.usersPreferredName = preferredName.text.toString()
                }
                if (mNumberEt.text.toString().isNotEmpty()) {
                    fragment.viewModel.usersPreferredNumber = mNumberEt.text.toString()
                }
                // Runs only after validation passes, so rejected submits are never reported.
                fragment.trackPreferredNameEvents()
                fragment.viewModel._leavePreferredNameEvent.postValue(Event2(true))
            } finally {
                Callback.onClick_exit()
            }
        }
    }

    /**
     * Codes sent: 2 for both fields on cancel; otherwise 1 if the field has any characters and 0
     * if empty. For example, a submit with only a name sends 1 for preferredName and 0 for
     * phoneNumber.
     */
    private fun trackPreferredNameEvents(cancelClicked: Boolean = false) {
        var preferredName = 0
        var preferredNumber = 0
        if (cancelClicked) {
            preferredName = 2
            preferredNumber = 2
        } else {
            preferredName =
                if (requireView().findViewById<EditText>(R.id.preferred_name_edittext).length() > 0) 1 else 0
            preferredNumber =
                if (requireView().findViewById<TextInputEditText>(R.id.preferred_number_edittext).length() > 0) 1 else 0
        }
        VideoVisitSessionController.vvEventHandler?.trackEventsWithInt(
            BlueTrinagleEnums.preferredName.toString(),
            preferredName
        )
        VideoVisitSessionController.vvEventHandler?.trackEventsWithInt(
            BlueTrinagleEnums.phoneNumber.toString(),
            preferredNumber
        )
        Logger2.info { "PrefrredNameFragment Submitting BT logs" }
        // Called after both values are tracked, so the two tracked values come before this one
        // submission.
        VideoVisitSessionController.vvEventHandler?.submitLogEvents()
    }

    /**
     * Needs the view and viewModel in place, which is why it runs from onActivityCreated, after
     * onCreateView and onViewCreated.
     */
    private fun setupViews() {
        //Setup Preferred Name Text Spannable with Custom Typefaces
        val preferredNameBuilder = SpannableStringBuilder(activity.getText(R.string.kp_preferred_name_optional))
        val parenthesisTypeface = activity.let { ResourcesCompat.getFont(it, R.font.roboto_bold) }
        val customParenthesisSpan = parenthesisTypeface?.let { CustomTypefaceSpan("", it) }
        // The last space-separated word gets roboto_regular and everything before it gets
        // roboto_bold. For a label like "Preferred name (optional)", 25 chars with last word 10
        // long, bold covers 0..15 and regular covers 15..25.
        preferredNameBuilder.setSpan(
            customParenthesisSpan,
            0,
            preferredNameBuilder.length - preferredNameBuilder.split(" ").last().length,
            0
        )
        val boldTypeface = activity.let { ResourcesCompat.getFont(it, R.font.roboto_regular) }
        val customFontSpan = boldTypeface?.let { CustomTypefaceSpan("", it) }
        preferredNameBuilder.setSpan(
            customFontSpan, preferredNameBuilder.length - preferredNameBuilder.split(" ").last().length,
            preferredNameBuilder.length, 0
        )
        requireView().findViewById<TextView>(R.id.preferred_name_text).text = preferredNameBuilder

        //Setup Preferred Number Text Spannable with Custom Typefaces
        val phoneNumberBuilder = SpannableStringBuilder(activity.getText(R.string.kp_phone_number_optional))
        val phoneParenthesisTypeface = activity.let { ResourcesCompat.getFont(it, R.font.roboto_bold) }
        val customPhoneParenthesisSpan = phoneParenthesisTypeface?.let { CustomTypefaceSpan("", it) }
        // The same split as the name label: roboto_bold up to the last word, roboto_regular for
        // the last word.
        phoneNumberBuilder.setSpan(
            customPhoneParenthesisSpan,
            0,
            phoneNumberBuilder.length - phoneNumberBuilder.split(" ").last().length,
            0
        )
        val phoneNumberTypeface = activity.let { ResourcesCompat.getFont(it, R.font.roboto_regular) }
        val customPhoneNumberTfSpan = phoneNumberTypeface?.let { CustomTypefaceSpan("", it) }
        phoneNumberBuilder.setSpan(
            customPhoneNumberTfSpan, phoneNumberBuilder.length - phoneNumberBuilder.split(" ").last().length,
            phoneNumberBuilder.length, 0
        )
        requireView().findViewById<TextView>(R.id.preferred_number_text).text = phoneNumberBuilder
        // The watcher formats the number as it is typed and clears any submit error on the first
        // edit; super is called last so the inherited formatting still runs.
        requireView().findViewById<TextInputEditText>(R.id.preferred_number_edittext)
                .addTextChangedListener(
                        object : PhoneNumberFormattingTextWatcher() {
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                val etPhoneNumberLayout = requireView().findViewById<TextInputLayout>(R.id.preferred_number_edittext_layout)
                                if (etPhoneNumberLayout.error != null) {
                                    clearPhoneNumberError()
                                }
                                super.onTextChanged(s, start, before, count)
                            }
                        })

        // Prefill happens only when isEpppPreferencesEnabled passes. Because onViewCreated already
        // attached the text watchers, setText here also updates the clear buttons and applies
        // phone formatting.
        if(this.isEpppPreferencesEnabled())
        {
            val preferredName = requireView().findViewById<EditText>(R.id.preferred_name_edittext)
            // A null value in the chain gives TextView.setText(null), which leaves the field
            // empty.
            preferredName.setText(this.viewModel.conferenceResponse?.appointment?.patient?.memberPreferences?.preferredName)
            val mNumberEt = requireView().findViewById<TextInputEditText>(R.id.preferred_number_edittext)
            mNumberEt.setText(this.viewModel.conferenceResponse?.appointment?.patient?.memberPreferences?.phoneNumber)

            // The disclaimers are shown, and the default name message and phone label are hidden,
            // whenever a memberPreferences object exists, even if both of its fields are null.
            if(this.viewModel.conferenceResponse?.appointment?.patient?.memberPreferences != null)
            {
                requireView().findViewById<TextView>(R.id.tv_disclaimer_msg).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_disclaimer_msg_2).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_preferred_name_msg).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.preferred_phone_number_text).visibility = View.GONE
            }
        }
    }

    /**
     * Returns false at the first missing or failing piece: no response, no feature flags, flag
     * off, no appointment, no epppreferences config, region not listed, or visit type excluded for
     * that region. Otherwise it is true only when the signed-in role, which may be null, is in the
     * patient roles.
     */
    private fun isEpppPreferencesEnabled(): Boolean
    {
        val conferenceResponse = this.viewModel.conferenceResponse ?: return false
        val featureflag = conferenceResponse.webConfig.httpConfig.featureFlags ?: return false
        if(!featureflag.epppreferences) {
            return false
        }
        val appointment = conferenceResponse.appointment ?: return false

        val region = appointment.region
        val visitType = appointment.visitType
        val userRole = conferenceResponse.signedInUser?.role
        val eppPreferences = conferenceResponse.webConfig.httpConfig.epppreferences ?: return false

        if(eppPreferences.regions == null || !eppPreferences.regions.contains(region) )
        {
            return false
        }

        // Exclusions are keyed by region; a region with no entry excludes no visit types.
        val exclude = eppPreferences.exclusions.get(region)
        if(exclude != null && exclude.contains(visitType))
        {
            return false
        }

        return eppPreferences.patient.roles.contains(userRole)
    }

    /**
     * Uses the fragment root view's window token; view is null-safe here, and flags 0 request a
     * plain hide.
     */
    fun hideKeyboard() {
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            view?.windowToken,
            0
        )
    }

    /**
     * setupViews runs before the listeners are attached, so Submit and Cancel are only active once
     * the labels, formatter and prefill are in place.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        requireView().findViewById<Button>(R.id.preferred_enter).setOnClickListener(
            SubmitClickListener(
                this
            )
        )
        requireView().findViewById<Button>(R.id.preferred_cancel).setOnClickListener(
            CancelClickListener(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every resume. It hides the phone label, prompt and input only when
     * phoneNumber.enabled is explicitly false; a null phoneNumber or enabled leaves them visible.
     * Nothing here shows them again later.
     */
    override fun onResume() {
        super.onResume()
        val conferenceResponse = viewModel.conferenceResponse
        if (conferenceResponse != null) {
            if (conferenceResponse.webConfig.httpConfig.preferences.phoneNumber?.enabled == false) {
                requireView().findViewById<TextView>(R.id.preferred_phone_number_text).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.preferred_number_text).visibility = View.GONE
                requireView().findViewById<TextInputLayout>(R.id.preferred_number_edittext_layout).visibility = View.GONE
            }
        }
    }

    /**
     * Each field's clear button tracks its text: the name button becomes GONE when empty and
     * collapses its space, while the number button becomes INVISIBLE and keeps its space.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.preferred_name_edittext).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val clearButton = requireView().findViewById<ImageButton>(R.id.btn_clear_name)
                clearButton.visibility = if (editable.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        requireView().findViewById<TextInputEditText>(R.id.preferred_number_edittext).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val clearButton = requireView().findViewById<ImageButton>(R.id.btn_clear_number)
                clearButton.visibility = if (editable.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        requireView().findViewById<ImageButton>(R.id.btn_clear_name).setOnClickListener {
            Callback.onClick_enter(it)
            try {
                /** A11y Logging */
                Logger2.step { "Tap the clear preference name button" }
                // Clearing with setText("") fires the watcher above, which hides this button
                // again.
                requireView().findViewById<EditText>(R.id.preferred_name_edittext).setText("")
            } finally {
                Callback.onClick_exit()
            }
        }
        requireView().findViewById<ImageButton>(R.id.btn_clear_number).setOnClickListener {
            Callback.onClick_enter(it)
            try {
                /** A11y Logging */
                Logger2.step { "Tap the clear mobile number button" }
                // Besides hiding the clear button, this edit also goes through the formatting
                // watcher, which removes any phone error shown.
                requireView().findViewById<TextInputEditText>(R.id.preferred_number_edittext).setText("")
            } finally {
                Callback.onClick_exit()
            }

        }
    }
}
