/*
 * Collects a ten-digit phone number, typed or picked from the device contacts, and submits it to a
 * shared DialOutViewModel as a dial-out invitation. The activity reference is set in onAttach and
 * cleared in onDetach, and most helpers do nothing when it is null. onCreateView gets the
 * activity-scoped view model and observes dialoutResult to show a success or failure dialog.
 * onResume wires this view's buttons and the parent fragment's back and reset controls, and
 * registers a layout listener that onPause removes. Picking a contact runs a READ_CONTACTS check,
 * then startActivityForResult, then onActivityResult passes the returned Intent to the view model,
 * which resolves the number.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.dialout

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.provider.ContactsContract
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import org.kp.consumer.android.ivvsharedlibrary.Event2
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.ViewModelFactory2
import org.kp.consumer.android.ivvsharedlibrary.databinding.DialoutFragmentBinding
import org.kp.consumer.android.ivvsharedlibrary.features.VideoFragment
import org.kp.consumer.android.ivvsharedlibrary.model.DialOut
import org.kp.consumer.android.ivvsharedlibrary.util.AccessibilityUtil2
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class DialOutFragment : Fragment() {

    /**
     * Set from the context in onAttach and nulled in onDetach; every block guarded by
     * activity?.let is skipped outside that window.
     */
    private var activity: Activity? = null
    /**
     * Filled in onCreateView from a ViewModelProvider bound to requireActivity(), so other
     * fragments of the same activity asking for DialOutViewModel get this same instance; stays
     * null if activity was null at that point.
     */
    var viewModel: DialOutViewModel? = null

    /**
     * Used both as the permission request code and as the contact picker's request code.
     */
    private val contactsRequestCode = 1

    // In portrait, hides the invite button and the parent's tabs while the soft keyboard
    // covers more than a quarter of the screen; in sensor landscape the keyboard is hidden.
    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                val root = view?.findViewById<ConstraintLayout>(R.id.dialout_root_view)
                root?.let {
                    val r = Rect()
                    root.getWindowVisibleDisplayFrame(r)
                    val screenHeight = root.rootView.height
                    // Example: screen height 2000 px with a visible frame from top 0 to bottom
                    // 1200 gives 800, which is above 2000 / 4 = 500, so the keyboard counts as
                    // open.
                    val keypadHeight = screenHeight - (r.bottom - r.top)

                    if (keypadHeight > screenHeight / 4) {
                        requireView().findViewById<Button>(R.id.invite_btn).visibility = View.GONE
                        // The tabs live in the parent fragment's view, so requireView on the
                        // parent throws if that view does not exist.
                        parentFragment?.let { parent -> parent.requireView().findViewById<RadioGroup>(R.id.tabs).visibility = View.GONE }
                    } else {
                        requireView().findViewById<Button>(R.id.invite_btn).visibility = View.VISIBLE
                        parentFragment?.let { parent -> parent.requireView().findViewById<RadioGroup>(R.id.tabs).visibility = View.VISIBLE }
                    }
                }
            } else if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                hideKeyboard()
            }
        }

    /**
     * Without the permission this only asks for it, and the granted branch of
     * onRequestPermissionsResult is empty, so the user must tap again to open the picker.
     */
    fun pickContact() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it, Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), contactsRequestCode)
            } else {
                // Picking from the Phone content URI with the Phone content type limits the picker
                // to phone-number rows, so the returned Intent points at a number rather than a
                // whole contact.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                startActivityForResult(intent, contactsRequestCode)
            }
        }
    }

    /**
     * Undoes the three error markers the invite handler sets: the layout's error text, the
     * errorborder background and the inline error icon; the background and icon are reset only
     * while activity is non-null.
     */
    fun clearInputError() {
        requireView().findViewById<TextInputLayout>(R.id.add_number_layout).error = null
        activity?.let {
            requireView().findViewById<TextInputEditText>(R.id.add_number).background = ContextCompat.getDrawable(it, R.drawable.border)
            requireView().findViewById<ImageView>(R.id.inline_error).visibility = View.GONE
        }
    }

    /**
     * Called on every onResume and undone in onPause, so the listener is attached only while the
     * fragment is resumed.
     */
    fun registerLayoutListener() {
        val root = requireView().findViewById<ConstraintLayout>(R.id.dialout_root_view)
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun resetInput() {
        // Clearing the text goes through the formatting watcher added in onViewCreated like any
        // other edit.
        requireView().findViewById<TextInputEditText>(R.id.add_number)?.setText(null)
        clearInputError()
    }

    /**
     * Asked up front from onViewCreated; does nothing when the permission is already granted.
     */
    fun requestContactsPermission() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it, Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), contactsRequestCode)
            }
        }
    }

    fun callToast(message: String) {
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    fun hideKeyboard() {
        activity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The add_number field's window token names the window whose keyboard is hidden.
            imm.hideSoftInputFromWindow(requireView().findViewById<TextInputEditText>(R.id.add_number).windowToken, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the field as it was.
        if (resultCode == Activity.RESULT_OK) {
            Logger2.info({ data.toString() })
            requireView().findViewById<TextInputEditText>(R.id.add_number).setText("")
            activity?.let { currentActivity ->
                viewModel?.let { dialOutViewModel ->
                    dialOutViewModel.getContact(currentActivity.contentResolver, data!!) {
                        Logger2.info({ it })
                        // Writes through the activity's hierarchy rather than this fragment's
                        // view, so the first add_number found in the activity receives the number.
                        currentActivity.findViewById<TextInputEditText>(R.id.add_number).setText(it)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialout_fragment, container, false)
        // The binding is discarded; every view in this class is looked up with findViewById
        // instead.
        DialoutFragmentBinding.bind(view)
        viewModel = activity?.let { ViewModelProvider(requireActivity(), ViewModelFactory2.getInstance(it.application)).get(DialOutViewModel::class.java) }
        viewModel?.dialoutResult?.observe(
            viewLifecycleOwner,
            Observer<Event2<Any>> {
                // Nothing is shown when getContentIfNotHandled returns null; a non-null result
                // equal to the view model's SUCCESS shows the success dialog, and any other value,
                // including when viewModel is null, shows the failure dialog.
                it?.getContentIfNotHandled()?.let { result ->
                    if (result == viewModel?.SUCCESS) {
                        activity?.let {
                            val title = null
                            val message = resources.getString(R.string.kp_invitation_success)
                            DialogHelper.showOkDialog(it, title, message, false)
                            // The input is cleared only on success, so after a failure the number
                            // stays for another try.
                            resetInput()
                        }
                    } else {
                        activity?.let {
                            val title = null
                            val message = resources.getString(R.string.kp_invitation_failed)
                            DialogHelper.showOkDialog(it, title, message, false)
                        }
                    }
                }
            }
        )
        return view
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<ConstraintLayout>(R.id.dialout_root_view).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        activity?.let {
            when (requestCode) {
                contactsRequestCode -> {
                    // If the request was interrupted and both arrays are empty, getOrNull gives
                    // null, the equals test fails before grantResults[0] is read, and the denial
                    // dialog is shown.
                    if (permissions.getOrNull(0).equals(Manifest.permission.READ_CONTACTS) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    } else {
                        val title = getString(R.string.kp_access_denied)
                        val message = getString(R.string.kp_contacts_permissions_denied)
                        DialogHelper.showOkDialog(it, title, message, false)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The parent's back and reset buttons are wired again on each resume; setOnClickListener
        // keeps one listener, so the earlier one is replaced.
        parentFragment?.let { parent ->
            parent.requireView().findViewById<ImageView>(R.id.fragment_back_button)?.let { backButton ->
                backButton.setOnClickListener {
                    Logger2.step(TapBackButtonHint)
                    hideKeyboard()
                    switchToParticipants()
                }
            }

            parent.requireView().findViewById<TextView>(R.id.reset)?.let { resetView ->
                resetView.setOnClickListener {
                    Logger2.step({ "Tap the \"${parent.requireView().findViewById<TextView>(R.id.reset).text}\" button" })
                    resetInput()
                }
            }
        }

        requireView().findViewById<Button>(R.id.invite_btn).setOnClickListener {
            Logger2.step({ "Tap the \"${requireView().findViewById<Button>(R.id.invite_btn).text}\" button" })
            // Keeps digits only: "(555) 123-4567" becomes "5551234567", length 10, and is
            // accepted, while "+1 555 123 4567" yields 11 digits and is rejected.
            val phoneNumber = requireView().findViewById<TextInputEditText>(R.id.add_number).text.toString().filter { c -> c in '0'..'9' }
            if (phoneNumber.length != 10) {
                requireView().findViewById<TextInputLayout>(R.id.add_number_layout).error = resources.getString(R.string.kp_invalid_phone_number)
                requireView().findViewById<ImageView>(R.id.inline_error).visibility = View.VISIBLE
                activity?.let { requireView().findViewById<TextInputEditText>(R.id.add_number).background = ContextCompat.getDrawable(it, R.drawable.errorborder) }
                val message = resources.getString(R.string.kp_phone_number_needs_to_be_exactly_10_digits)
                callToast(message)
            } else {
                requireView().findViewById<TextInputEditText>(R.id.add_number).error = null
                val dialOut = DialOut(phoneNumber, resources.getString(R.string.kp_dialout_member), resources.getString(R.string.kp_dialout))
                // The outcome arrives later through the dialoutResult observer set up in
                // onCreateView.
                viewModel?.addDialOut(dialOut)
            }
        }
        requireView().findViewById<ImageView>(R.id.add_number_directory).setOnClickListener {
            Logger2.step({ "Tap the \"${resources.getString(R.string.kp_add_from_contacts)}\" button" })
            (parentFragment as VideoFragment).shouldHoldMessageNotDisplay = false
            pickContact()
        }
        // The listener is registered before the keyboard is hidden, so it sees the layout change
        // that follows.
        registerLayoutListener()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requestContactsPermission()
        // Accessibility focus goes to the title and phone-number labels.
        val viewsToFocus = arrayOf<View>(requireView().findViewById<TextView>(R.id.add_participants_text), requireView().findViewById<TextView>(R.id.phone_number_text))
        AccessibilityUtil2.setFocusToAccessibility(*viewsToFocus)

        requireView().findViewById<TextInputEditText>(R.id.add_number).addTextChangedListener(
            object : PhoneNumberFormattingTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // After an error, the first edit clears the error styling; both branches call
                    // super, so number formatting runs on every change.
                    requireView().findViewById<TextInputLayout>(R.id.add_number_layout).error?.let {
                        clearInputError()
                        super.onTextChanged(s, start, before, count)
                    } ?: super.onTextChanged(s, start, before, count)
                }
            }
        )
    }

    /**
     * Restores the parent's participants header by hiding back and reset, setting the title and
     * showing add_participants, then pops the top entry of the parent's child back stack.
     */
    fun switchToParticipants() {
        parentFragment?.let { parent ->
            parent.requireView().findViewById<ImageView>(R.id.fragment_back_button)?.let {
                it.visibility = View.GONE
            }
            parent.requireView().findViewById<TextView>(R.id.fragment_title)?.let {
                it.text = parent.resources.getString(R.string.kp_participants)
            }
            parent.requireView().findViewById<TextView>(R.id.reset)?.let {
                it.visibility = View.GONE
            }
            parent.requireView().findViewById<ImageView>(R.id.add_participants)?.let {
                it.visibility = View.VISIBLE
            }
        }
        parentFragment?.let {
            it.childFragmentManager.popBackStack()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from holding the activity after it detaches.
        activity = null
    }
}
