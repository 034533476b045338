/*
 * Shows a screen where the user types a new email address and, once StringUtils.isEmailValid
 * accepts it, pushes ConfirmEmailInterruptFragment with that address and the same authInterrupt.
 * onCreateView records an analytics event and inflates the binding. onViewCreated then wires the
 * text watcher, clear button, toolbar and back handling, each of which reaches views through the
 * nullable binding. The change button stays disabled until the text is valid, and the click
 * handler checks again, showing an alert when the check fails. The back button and toolbar
 * navigation both pop the activity's fragment back stack.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaActivityUpdateEmailBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.ui.widget.IKPEditTextActionHandler
import org.kp.mdk.kpconsumerauth.ui.widget.KPEditText
import org.kp.mdk.kpconsumerauth.util.StringUtils

class UpdateEmailInterruptFragment : InterruptFragment() {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var binding: KpcaActivityUpdateEmailBinding? = null

    private fun handleOnBackPressed() {
        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed; passing true makes it active at once, so it intercepts back presses while the
        // view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.supportFragmentManager?.popBackStack()
            }
        })
    }

    private fun hideKeyboard() {
        // requireActivity throws when the fragment is detached; the catch retries through context,
        // and does nothing if that is null too.
        try {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                view?.windowToken,
                0
            )
        } catch (ex: Exception) {
            context?.let { (it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view?.windowToken, 0) }
        }
    }

    private fun initializeViews() {
        binding?.run {
            // Starts disabled because the watcher only enables it after an edit that yields a
            // valid address.
            changeEmailButton.isEnabled = false
            changeEmailButton.setOnClickListener { onClickAction() }
            updateEmailEdittext.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    binding?.run {
                        changeEmailButton.isEnabled =
                            StringUtils.isEmailValid(updateEmailEdittext.text, provideContext())
                    }
                }
            })
            updateEmailEdittext.setActionHandler(object : IKPEditTextActionHandler {
                override fun performNormalAction(event: MotionEvent) {}

                override fun performLeftButtonAction() {}

                // Clearing the field also disables the button directly, so an emptied field can
                // never be submitted.
                override fun performRightButtonAction(editText: KPEditText) {
                    binding?.run {
                        updateEmailEdittext.setText(null)
                        changeEmailButton.isEnabled = false
                    }
                }
            })
        }
    }

    private fun onClickAction() {
        // Validity is checked again on click rather than trusting the button's enabled state.
        if (StringUtils.isEmailValid(binding?.updateEmailEdittext?.text, provideContext())) {
            // Using add rather than replace keeps this fragment in the container, so popping the
            // confirm screen returns here with the typed text still present.
            val fragment = ConfirmEmailInterruptFragment.newInstance(binding?.updateEmailEdittext?.text?.toString() ?: "", this.authInterrupt)
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit()
        } else {
            showInvalidEmailAlert()
        }
    }

    private fun provideContext(): Context {
        // Falls back to the application context when the fragment has no context; requireActivity
        // still throws if there is no activity either.
        return context ?: requireActivity().applicationContext
    }

    private fun setupToolbar() {
        binding?.toolbar?.title = getString(R.string.kpca_update_email_title)
        binding?.toolbar?.navigationIcon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        binding?.toolbar?.setNavigationOnClickListener {
            hideKeyboard()
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context?.let {
            val analytics = DaggerWrapper.getComponent(it).getKPAnalytics()
            analytics.recordEvent("interrupt", mutableMapOf("interrupt" to "KP Email"))
        }
        binding = KpcaActivityUpdateEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The binding is released only in onDestroy; after that, every binding?.run block and
     * binding?. call does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Runs after onCreateView has set binding, which initializeViews and setupToolbar depend on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        setupToolbar()
        handleOnBackPressed()
    }

    internal fun showInvalidEmailAlert() {
        AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
            .setTitle(R.string.kpca_error_data_entry_error)
            .setMessage(resources.getString(R.string.kpca_error_change_email_invalid))
            .setCancelable(false)
            .setPositiveButton(context?.getString(R.string.kpca_dismiss_button), null)
            .show()
    }

    companion object {
        /**
         * The interrupt is stored through setAuthInterruptArg and later read back as authInterrupt
         * in onClickAction.
         */
        fun newInstance(authInterrupt: AuthInterrupt): UpdateEmailInterruptFragment {
            return UpdateEmailInterruptFragment().apply {
                this.setAuthInterruptArg(authInterrupt)
            }
        }
    }
}
