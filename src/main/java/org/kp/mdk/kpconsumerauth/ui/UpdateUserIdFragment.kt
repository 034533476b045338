/*
 * Lets the user replace the current user ID, which arrives in the fragment arguments under
 * "USER_ID", with a new one. Each edit copies the text into viewModel.newUserId and clears
 * newUserIdError. checkUserIdForError checks length here and leaves the other rules to the view
 * model. Its result goes into newUserIdError, and the observer on that value shows or hides the
 * error container and turns the save button on or off. The view model's closePageFlag and the
 * toolbar's back button both finish the host activity, and analytics entries record the start and
 * the cancel.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaUpdateUserIdFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdErrorType
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class UpdateUserIdFragment : Fragment() {
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var binding: KpcaUpdateUserIdFragmentBinding? = null
    internal lateinit var networkUtils: NetworkUtils
    internal lateinit var viewModel: UpdateUserIdViewModel
    internal var dynaTraceUtil: DynaTraceUtil? = null
    /**
     * Kept so that onStart can remove the listener it added last time before adding a new one, so
     * repeated starts do not stack listeners.
     */
    private var typingListener: TypingListener? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logs the start event each time the view is created, but only while the fragment has a
        // context.
        context?.let {
            val updateUserIdEvent = "Update User ID Started"
            val libUtil = DaggerWrapper.getComponent(it).libUtil
            libUtil.createAnalyticsEntry(it, updateUserIdEvent, null, KPAnalytics.EventType.VIEW)
        }
        binding = KpcaUpdateUserIdFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        typingListener?.let { binding?.kpcaNewUseridEdittext?.removeTextChangedListener(it) }
        binding?.kpcaNewUseridEdittext?.addTextChangedListener(
            TypingListener { hasFocus ->
                if (!hasFocus) {
                    checkUserIdForError()
                }
                // While the error text is visible, labelFor links it to the new user ID field for
                // accessibility.
                if (binding?.kpcaUpdateUseridErrorTv != null) {
                    if (binding?.kpcaUpdateUseridErrorTv?.visibility == View.VISIBLE) {
                        binding?.kpcaUpdateUseridErrorTv?.labelFor = R.id.kpca_new_userid_edittext
                    }
                }
            }.also { typingListener = it }
        )
    }

    @Suppress("GetContextFromCachedInstance")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        networkUtils = DaggerWrapper.getComponent(requireContext()).networkUtils
        viewModel = ViewModelProvider(this).get(UpdateUserIdViewModel::class.java)
        // requireArguments throws if the fragment has no arguments, and a missing key leaves the
        // text null.
        binding?.kpcaCurrentUserid?.text = requireArguments().getString("USER_ID")
        setObservers()
        viewModel.closePageFlag.observe(viewLifecycleOwner, {
            if (it) activity?.finish()
        })
        // Cancelling logs a tap event, pops this fragment, hides the progress bar, tells the
        // handler if there is one, and finishes the activity.
        binding?.updateUserIdAppbar?.setNavigationOnClickListener {
            context?.let {
                val updateUserIdEvent = "Update User ID Cancelled"
                val libUtil = DaggerWrapper.getComponent(it).libUtil
                libUtil.createAnalyticsEntry(it, updateUserIdEvent, null, KPAnalytics.EventType.TAP)
            }
            parentFragmentManager.popBackStack()
            ProgressHandler.hideProgressBar()
            viewModel.updateUserId?.handler?.onCanceled()
            activity?.finish()
        }
        makeTitleMultiLine()

        // The click listener is attached only if the button is enabled when the view is created.
        if (binding?.kpcaUpdateUseridSaveButton?.isEnabled == true) {
            binding?.kpcaUpdateUseridSaveButton?.setOnClickListener {
                checkUserIdForError()
            }
        }

        binding?.kpcaNewUseridEdittext?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                s?.let {
                    viewModel.newUserId = it.toString()
                }
                // Clearing the error makes the newUserIdError observer hide the error container as
                // soon as the user types.
                viewModel.newUserIdError.value = null
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Checks length before the view model's rules. For example, "abc" (3 characters) gives
     * SHORT_LENGTH_USER_ID, an empty field gives EMPTY_USER_ID, and 51 or more characters give
     * LONG_LENGTH_USER_ID. Only lengths from 6 to 50 reach checkIfUserIdMeetsRequirements, whose
     * result may be an error type or null.
     */
    internal fun checkUserIdForError() {
        val userIdText: String = (binding?.kpcaNewUseridEdittext?.text ?: "").toString()
        val errorType =
            userIdText.run {
                if (userIdText.isEmpty()) {
                    UpdateUserIdErrorType.EMPTY_USER_ID
                } else if (userIdText.length < 6) {
                    UpdateUserIdErrorType.SHORT_LENGTH_USER_ID
                } else if (userIdText.length > 50) {
                    UpdateUserIdErrorType.LONG_LENGTH_USER_ID
                } else {
                    viewModel.checkIfUserIdMeetsRequirements(userIdText)
                }
            }
        viewModel.newUserIdError.value = errorType
        // A null result enables saving. Otherwise the error is shown here, and the observer also
        // disables the save button.
        if (viewModel.newUserIdError.value == null) {
            binding?.kpcaUpdateUseridSaveButton?.isEnabled = true
        }
        viewModel.newUserIdError.value?.let {
            showNewUserIdError(it)
        }
    }

    private fun setObservers() {
        viewModel.closePageFlag.observe(viewLifecycleOwner) { goBack ->
            if (goBack) {
                activity?.finish()
            }
        }
        // Reads the LiveData's current value rather than the value passed to the lambda, then
        // shows the error and disables saving, or hides the error when the value is null.
        viewModel.newUserIdError.observe(viewLifecycleOwner) {
            viewModel.newUserIdError.value?.let {
                showNewUserIdError(it)
                binding?.kpcaUpdateUseridSaveButton?.isEnabled = false
            }
            if (viewModel.newUserIdError.value == null) {
                hideUserIDError()
            }
        }
    }

    internal fun showNewUserIdError(updateUserIdErrorType: UpdateUserIdErrorType) {
        binding?.kpcaUpdateUseridErrorTv?.let {
            // The message comes from the view model for the given error type.
            it.text = viewModel.setErrorMessage(updateUserIdErrorType, requireContext())
        }
        binding?.kpcaUpdateUseridErrorContainer?.visibility = View.VISIBLE
    }

    internal fun hideUserIDError() {
        binding?.kpcaUpdateUseridErrorContainer?.visibility = View.GONE
    }

    /**
     * Turns off single-line mode on the toolbar's TextView children so a long title can wrap.
     */
    private fun makeTitleMultiLine() {
        if (binding != null) {
            binding!!.updateUserIdAppbar.let {
                for (i in 0..it.childCount) {
                    val child = it.getChildAt(i)
                    when (child) {
                        is TextView -> {
                            child.isSingleLine = false
                        }
                    }
                }
            }
        }
    }


}
