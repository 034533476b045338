/*
 * Shows a screen where the user confirms an email address and a mobile phone number, then sends
 * them back through the interrupt callback as a JSON array. onCreateView records an analytics
 * event and inflates the binding. onViewCreated then gets its helpers from DaggerWrapper, sets up
 * the toolbar, wires the inputs and registers back handling, in that order, because the later
 * steps use the helpers and the binding. Text watchers keep the phone field in a dashed 3-3-rest
 * form and re-check the confirm button after every edit. On confirm, updateContactInformation
 * checks connectivity, builds a "newEmail" entry and optionally a "phone" entry from getPhoneBody,
 * and hands the Gson tree to interruptDoneCallback on the main dispatcher.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentStayInTouchV2Binding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseDetail
import org.kp.mdk.kpconsumerauth.model.InterruptResponseBooleanDetail
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils

class StayInTouchInterruptFragmentV2 : InterruptFragment() {
    /**
     * Assigned in onViewCreated before setupToolbar and handleOnBackPressed run, so both the
     * toolbar navigation and the system back press reach it already initialised.
     */
    private lateinit var fragmentHelper: FragmentHelper

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var binding: KpcaFragmentStayInTouchV2Binding? = null
    /**
     * These lateinit fields are filled in onViewCreated and initializeViews. Reading any of them
     * earlier throws UninitializedPropertyAccessException, and each input is taken from the
     * binding.
     */
    internal lateinit var mNetworkUtil: NetworkUtils
    internal lateinit var mPhoneInput: EditText

    internal lateinit var mEmailInput: EditText
    internal lateinit var mConfirmButton: Button

    override fun onCreateView (
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Record event for Stay in Touch page loaded.
        context?.let {
            // The map carries a single "interrupt" key naming this screen, recorded under the
            // event name "interrupt" whenever a context is attached.
            val eventMap = mutableMapOf<String, String>()
            eventMap["interrupt"] = "Stay in Touch"
            DaggerWrapper.getComponent(it).getKPAnalytics().recordEvent("interrupt", eventMap)
        }

        // Inflate the layout for this fragment
        binding = KpcaFragmentStayInTouchV2Binding.inflate(inflater, container,
            false)
        return binding?.root
    }

    private fun handleOnBackPressed(activity: FragmentActivity){
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It is
        // created enabled, so it takes over back presses and routes them to the same helper logic
        // as the toolbar navigation icon.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    fragmentHelper.interruptFragmentOnBackPressedLogic()
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        try {
            // The elvis binds tighter than the comparison, so this reads as (length or 0) > 9 and
            // only runs with ten or more characters. For example, "5551234567" becomes
            // "555-123-4567". Setting the text here also fires the phone watchers attached in
            // initializeViews.
            if (binding?.stayInTouchPhoneInput?.text?.length ?: 0 > 9) {
                val phoneNumber: String = binding?.stayInTouchPhoneInput?.text.toString().replace("-", "")
                val correctFormattedPhoneNumber = phoneNumber.substring(0, 3) + "-" +
                        phoneNumber.substring(3, 6) + "-" +
                        phoneNumber.substring(6)
                binding?.stayInTouchPhoneInput?.setText(correctFormattedPhoneNumber)
                enableConfirmButton(binding?.stayInTouchEmailInput?.text ?: "", binding?.stayInTouchPhoneInput?.text ?: "")
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers must exist before setupToolbar and handleOnBackPressed, which install
        // listeners that call fragmentHelper.
        mNetworkUtil = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        setupToolbar()
        initializeViews()
        activity?.let { handleOnBackPressed(it) }
    }

    private fun initializeViews() {
        // The email is prefilled before its watcher is attached, so the prefill does not call
        // enableConfirmButton while mPhoneInput is still unassigned.
        binding?.stayInTouchEmailInput?.let { mEmailInput = it }
        authInterrupt.user?.email?.let { mEmailInput.setText(it) }
        mEmailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }
            override fun afterTextChanged(editable: Editable) {
                // Each email edit re-evaluates the confirm button against both fields.
                enableConfirmButton(mEmailInput.text, mPhoneInput.text)
            }
        })
        // Announce the entered email and whether it is valid to accessibility services
        ViewCompat.setAccessibilityDelegate(mEmailInput, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // This moves the cursor to the end of the email each time accessibility node info
                // is built.
                mEmailInput.setSelection(mEmailInput.text.length)
                // A valid email gets the "currently entered" prefix. An invalid, non-empty email
                // also gets the "not valid" suffix. An empty field keeps the default node text.
                if(StringUtils.isEmailValid(mEmailInput.text, requireContext())) {
                    info.text = (getString(R.string.kpca_email_currently_entered) + info.text)
                }
                else if(!StringUtils.isEmailValid(mEmailInput.text, requireContext())) {
                    if(!mEmailInput.text.isNullOrEmpty()) {
                        info.text = (getString(R.string.kpca_email_currently_entered) + info.text + getString(R.string.kpca_email_not_valid))
                    }
                }
                // Hint and class name are blanked so they are not offered to accessibility
                // services alongside the composed text.
                info.hintText = ""
                info.className = ""
            }
        })
        binding?.stayInTouchPhoneInput?.let { mPhoneInput = it }
        // PhoneNumberFormattingTextWatcher is attached only when the user has a stored mobile
        // number. The prefill happens before the custom watcher below is added, so that watcher
        // does not run on it.
        authInterrupt.user?.mobilePhone?.let {
            val textWatcher: TextWatcher = PhoneNumberFormattingTextWatcher()
            mPhoneInput.addTextChangedListener(textWatcher)
            mPhoneInput.setText(it)
        }
        mPhoneInput.addTextChangedListener(object : TextWatcher {
            // backspacingFlag marks a deletion, editedFlag marks the re-entrant call caused by
            // this watcher's own setText, and cursorComplement is how many characters sat after
            // the cursor.
            private var backspacingFlag = false
            private var editedFlag = false
            private var cursorComplement = 0
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Keeping the distance from the end, rather than from the start, lets the cursor
                // stay in place after dashes are inserted before it.
                cursorComplement = charSequence.length - mPhoneInput.selectionStart
                // we've just deleted chars
                backspacingFlag = i1 > i2
            }
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }
            override fun afterTextChanged(editable: Editable) {
                var string = editable.toString()
                // Only digits are kept, so existing dashes or other characters do not affect the
                // 3-digit and 6-digit thresholds.
                val phone = string.replace("[^\\d]".toRegex(), "")
                // skip the change made by our own setText below
                if (!editedFlag) {
                    // Typing the sixth digit turns "555123" into "555-123-", and seven digits give
                    // "555-123-4". When backspacing, neither branch reformats, so the user can
                    // delete dashes.
                    if (phone.length >= 6 && !backspacingFlag) {
                        // we just finished an area code or exchange
                        editedFlag = true
                        val ans = phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-" +
                                phone.substring(6)
                        mPhoneInput.setText(ans)
                        mPhoneInput.setSelection(mPhoneInput.text.length - cursorComplement)
                    } else if (phone.length >= 3 && !backspacingFlag) {
                        // we just finished an area code
                        editedFlag = true
                        // With three to five digits, only the area-code dash is inserted, for
                        // example "555" becomes "555-" and "5551" becomes "555-1".
                        val ans = phone.substring(
                            0, 3
                        ) + "-" + phone.substring(3)
                        mPhoneInput.setText(ans)
                        mPhoneInput.setSelection(mPhoneInput.text.length - cursorComplement)
                    }
                } else {
                    editedFlag = false
                }
                // This runs on every change, including the nested one after reformatting, so the
                // button reflects the final text.
                enableConfirmButton(mEmailInput.text, mPhoneInput.text)
            }
        })
        // Announce the entered phone number and whether it is valid to accessibility services
        ViewCompat.setAccessibilityDelegate(mPhoneInput, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Unlike the email delegate, the invalid branch does not check for empty text, so
                // an empty field that fails isPhoneValid still gets the "not valid" suffix.
                if(!StringUtils.isPhoneValid(mPhoneInput.text)) {
                    info.text = (getString(R.string.kpca_phone_entered) + info.text + getString(R.string.kpca_phone_not_valid))
                }
                else if(!mPhoneInput.text.isNullOrEmpty() && StringUtils.isPhoneValid(mPhoneInput.text)) {
                    info.text = (getString(R.string.kpca_phone_entered) + info.text)
                }
                info.hintText = ""
                info.className = ""
            }
        })
        binding?.confirmContactInfoButton?.let { mConfirmButton = it }
        // The initial button state comes from the prefilled values, since prefills happened before
        // any watcher could update it.
        enableConfirmButton(mEmailInput.text, mPhoneInput.text)
        mConfirmButton.setOnClickListener {
            updateContactInformation()
        }
    }

    private fun setupToolbar() {
        // The navigation icon is tinted white with SRC_IN, and tapping it runs the same logic as
        // the back press.
        binding?.toolbar?.apply {
            title = getString(R.string.kpca_stay_in_touch_toolbar_label)
            navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_IN)
            setNavigationOnClickListener {
               fragmentHelper.interruptFragmentOnBackPressedLogic()
            }
        }
    }

    private val TAG = StayInTouchInterruptFragmentV2::class.java.simpleName
    private val LOG_ERR_MSG = "Unable to format phone number"

     internal fun updateContactInformation() {
        // Without a network connection, show an error dialog and stop.
        if (!mNetworkUtil.isNetworkAvailable()) {
            val errorDisplayText: String = requireContext().getString(R.string.kpca_error_no_internet_connection)
            val popoverText: String = requireContext().getString(R.string.kpca_error_please_check_network)
            SessionController.showDialog(errorDisplayText, popoverText)
            // The progress bar is hidden on the offline path before returning, so no payload is
            // built and no callback is made.
            ProgressHandler.hideProgressBar()
            return
        }

         // The button is disabled before building the payload so a second tap cannot submit again.
         // Nothing in this method re-enables it; only a later enableConfirmButton call does.
         mConfirmButton.isEnabled = false

        // The email is always sent as a "newEmail" entry holding one "emailAddress" detail,
        // whether or not it changed.
        val newEmail: String = mEmailInput.text.toString()
        val interruptResponseArray: MutableList<InterruptResponseArray> = ArrayList()
        val setNewEmail = InterruptResponseStringDetail("emailAddress", newEmail)
        val emailInterruptResponseList: MutableList<InterruptResponseStringDetail> =
            ArrayList()
        emailInterruptResponseList.add(setNewEmail)
        val interruptEmailList = InterruptResponseArray("newEmail", emailInterruptResponseList)
        interruptResponseArray.add(interruptEmailList)

        if (!mPhoneInput.text.isNullOrEmpty()) {
            // Only dashes are stripped. A phone entry is added only when more than six characters
            // remain. For example, "555-123-4567" yields area code "555", exchange "123" and
            // subscriber "4567".
            val newPhoneNumber: String = mPhoneInput.text.toString().replace("-", "")
            if (newPhoneNumber.length > 6) {
                interruptResponseArray.add(
                    getPhoneBody(
                        "mobile",
                        "SMS",
                        "Y",
                        "1",
                        newPhoneNumber.substring(0, 3),
                        newPhoneNumber.substring(3, 6),
                        newPhoneNumber.substring(6),
                        "KP_EBIZ",
                        false
                    ))
                /**
                 * This code is designed to add a phone number to the `interruptResponseArray`.
                 * The phone number is added with the following details:
                 * - Type: mobile
                 * - Label: SMS
                 * - Primary Indicator: Y
                 * - Country Code: 1
                 * - Area Code: First 3 digits of the phone number
                 * - Exchange: Next 3 digits of the phone number
                 * - Subscriber: Remaining digits of the phone number
                 * - Source System: KP_EBIZ
                 * - Delete Phone: false
                 *
                 * The function `getPhoneBody` is used to create the phone number object.
                 * The `add` function is used to add the phone number to the `interruptResponseArray`.
                 */
            }
        }

            // The array goes out as a Gson JsonArray. If interruptDoneCallback is null, the safe
            // call skips it and nothing is sent.
            CoroutineScope(Dispatchers.Main).launch {
                interruptDoneCallback
                    ?.processInterrupt(
                        authInterrupt,
                        Gson().toJsonTree(interruptResponseArray).asJsonArray
                    )
            }

    }

    /**
     * The button is enabled only when both the email check and the phone check pass.
     */
    internal fun enableConfirmButton(email: CharSequence, phone: CharSequence) {
        mConfirmButton.isEnabled = StringUtils.isEmailValid(email,requireContext()) && StringUtils.isPhoneValid(phone)
    }

    /**
     * The method builds nine string details in fixed order, with "extension" always empty, then
     * appends the boolean "deletePhone". The string list is copied into an InterruptResponseDetail
     * list so the boolean detail can share it, and the whole is wrapped under "phone".
     */
    internal fun getPhoneBody(
        type: String = "mobile",
        label: String = "SMS",
        primaryInd: String = "Y",
        countryCode: String = "1",
        areaCode: String,
        exchange: String,
        subscriber: String,
        sourceSystem: String = "KP_EBIZ",
        deletePhone: Boolean = false
    ): InterruptResponseArray {
        val interruptResponseStringDetailList: MutableList<InterruptResponseStringDetail> =
            ArrayList()
        interruptResponseStringDetailList.add(
            InterruptResponseStringDetail(
                "type",
                type
            )
        )
        interruptResponseStringDetailList.add(
            InterruptResponseStringDetail(
                "label",
                label
            )
        )
        interruptResponseStringDetailList.add(
            InterruptResponseStringDetail(
                "primaryInd",
                primaryInd
            )
        )
        interruptResponseStringDetailList.add(
            InterruptResponseStringDetail(
                "country",
                countryCode
            )
        )
        interruptResponseStringDetailList.add(
            InterruptResponseStringDetail(
                "areaCode",
                areaCode
            )
        )
        interruptResponseStringDetailList.add(
            InterruptResponseStringDetail(
                "exchange",
                exchange
            )
        )
        interruptResponseStringDetailList.add(
            InterruptResponseStringDetail(
                "subscriber",
                subscriber
            )
        )
        interruptResponseStringDetailList.add(
            InterruptResponseStringDetail(
                "sourceSystem",
                sourceSystem
            )
        )
        interruptResponseStringDetailList.add(
            InterruptResponseStringDetail(
                "extension",
                ""
            )
        )
        val bodyDetails: MutableList<InterruptResponseDetail> = ArrayList(interruptResponseStringDetailList)
        bodyDetails.add(
            InterruptResponseBooleanDetail(
                "deletePhone",
                deletePhone
            )
        )

        return InterruptResponseArray("phone", bodyDetails)
    }

    companion object {
        /**
         * The method creates the fragment and passes the interrupt to setAuthInterruptArg before
         * returning it. initializeViews later reads authInterrupt.user to prefill the fields.
         */
        fun newInstance(authInterrupt: AuthInterrupt): StayInTouchInterruptFragmentV2 {
            val fragment = StayInTouchInterruptFragmentV2()
            fragment.setAuthInterruptArg(authInterrupt)
            return fragment
        }
    }
}
