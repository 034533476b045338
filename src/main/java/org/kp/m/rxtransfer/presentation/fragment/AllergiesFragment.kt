/*
 * Shows the allergies step of a prescription transfer form as a RecyclerView list. The list holds
 * either a single no-known-allergies row plus a divider, or allergy rows supplied by the injected
 * RxTransferManager. The choice and the Continue button state follow RxTransferSession: the
 * checkbox callback writes isNoKnownAllergiesChecked there, and onResume reads it back alongside
 * the stored rxAllergies. allergiesItems is one shared list: onStop clears it and onResume refills
 * it, while the checkbox callback clears it, refills it and hands it to a new adapter. The
 * fragment passes itself to RxAllergiesAdapter as the RxTransferFormListener, whose callbacks
 * apply input filters and character-count errors to the allergy text fields.
 */
package org.kp.m.rxtransfer.presentation.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.BaseFragment
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.RxTransferFormListener
import org.kp.m.rxtransfer.business.RxTransferManager
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.data.model.RxAllergiesModel as RxDividerModel
import org.kp.m.rxtransfer.data.model.RxNoAllergiesModel
import org.kp.m.rxtransfer.databinding.RxTransferListBinding as FragmentRxTransferAllergiesBinding
import org.kp.m.rxtransfer.di.RxTransferComponentLocator
import org.kp.m.rxtransfer.presentation.adapter.RxAllergiesAdapter
import org.kp.m.rxtransfer.presentation.showCharacterCountErrorAndSetValidText
import org.kp.m.rxtransfer.utils.RxTransferScreenCallback as RxTransferFragmentCallback
import org.kp.m.rxtransfer.utils.RxTransferUtil
import org.kp.m.rxtransfer.utils.RxTransferViewUtils
import org.kp.m.widget.KPEditText

class AllergiesFragment : BaseFragment(), RxTransferFormListener {

    companion object {
        fun getInstance(): AllergiesFragment {
            return AllergiesFragment()
        }
    }

    /**
     * Filled by the component injection in onCreate; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var configurationManager: BuildConfiguration
    @Inject
    lateinit var rxTransferDelegate: RxTransferManager

    private val allergiesContent = RxTransferContentProvider().getAllergiesContent()
    private val formContent = RxTransferContentProvider().getFormContent()
    private lateinit var binding: FragmentRxTransferAllergiesBinding
    /**
     * Set from the host activity in onActivityCreated; while it is null, title and Continue button
     * updates are silently skipped.
     */
    private var fragmentCallback: RxTransferFragmentCallback? = null
    private var hasNoKnownAllergies = true
    /**
     * Backs every RxAllergiesAdapter this fragment creates, so clearing or refilling it changes
     * what the attached adapter shows.
     */
    private val allergiesItems = ArrayList<Any>()
    private val invalidCharacterErrorMessage = allergiesContent?.invalidCharacterErrorMessage
    /**
     * Appending "+" makes the pattern require one or more allowed characters; a content regex of
     * "[a-z]" becomes "[a-z]+".
     */
    private val allowedCharactersRegex = allergiesContent?.allowedCharactersRegEx + "+"
    private val allowedCharactersPattern = RxTransferUtil.getMatchingPattern(allowedCharactersRegex)

    private fun setupScreen() {
        fragmentCallback?.updateScreenTitle(allergiesContent?.screenTitle)
        // Skips the list setup when onCreateView has not yet produced a view, since binding would
        // not be set.
        if (view != null) {
            binding.prescriptionListView.layoutManager = LinearLayoutManager(activity)
            binding.prescriptionListView.adapter = RxAllergiesAdapter(allergiesItems, this)
            binding.footerTextView.text = allergiesContent?.allergySubHeader

        }
    }

    /**
     * Picks the enabled or disabled accessibility label so that screen readers announce the
     * button's current state.
     */
    private fun getContinueButtonAccessLabel(hasToEnable: Boolean): String? {
        return if (hasToEnable) {
            allergiesContent?.continueButtonEnabledAccessLabel

        } else {
            allergiesContent?.continueButtonDisabledAccessLabel
        }
    }

    /**
     * Appends rather than replaces, so callers either clear allergiesItems first or, in onResume,
     * rely on onStop having cleared it.
     */
    private fun addAllergiesData(checked: Boolean) {
        if (rxTransferDelegate != null) allergiesItems.addAll(rxTransferDelegate.getAllergiesData(checked, allergiesContent))
    }

    /**
     * Produces exactly two rows: the checkbox row carrying its checked state, then a divider.
     */
    private fun addNoKnownAllergiesItems(checked: Boolean) {
        allergiesItems.add(RxNoAllergiesModel(checked))
        allergiesItems.add(RxDividerModel())
    }

    override fun hideKeyBoard() {
        view?.let { it.hideKeyBoard(it.context) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if the host activity does not implement
        // RxTransferScreenCallback; it must run before setupScreen so that the title update
        // reaches the activity.
        fragmentCallback = activity as RxTransferFragmentCallback
        fragmentCallback?.recordAnalyticsScreenView("allergies")
        setupScreen()
    }

    override fun onCharacterAllowedCallBack(editText: KPEditText) {
        RxTransferViewUtils.setInputFilters(
            editText,
            allowedCharactersRegex,
            allowedCharactersPattern,
            invalidCharacterErrorMessage,
            binding.invalidCharacterCounterLayout.invalidCharacterCounterView
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here so that onResume and the form callbacks can read
        // configurationManager and rxTransferDelegate.
        RxTransferComponentLocator.provideRxTransferComponent(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rx_transfer_allergies, container, false)
        return binding.root
    }

    override fun onNoKnownAllergiesCheckboxCallBack(isChecked: Boolean) {
        hasNoKnownAllergies = true
        RxTransferSession.getInstance().isNoKnownAllergiesChecked = isChecked
        // Continue is enabled when the box is checked or the session holds at least one
        // allergy.
        updateContinueButton(isChecked || RxTransferSession.getInstance().rxAllergies.isNotEmpty())
        // The list is rebuilt from scratch: when checked it shows only the no-allergies row and
        // divider, and when unchecked it asks the manager for the allergy rows.
        allergiesItems.clear()
        if (isChecked) {
            addNoKnownAllergiesItems(isChecked)
        } else {
            addAllergiesData(isChecked)
        }
        val recyclerView = binding.prescriptionListView
        // A new adapter is attached instead of notifying the old one, so every row is recreated
        // from the rebuilt list.
        recyclerView.adapter = RxAllergiesAdapter(allergiesItems, this@AllergiesFragment)
        if (AccessibilityLinkUtils.isAccessibilityEnabled(recyclerView.context)) {
            // Move accessibility focus to the first item of the rebuilt list
            val handler = Handler()
            // Posting with zero delay runs the focus request after the current callback returns,
            // giving the new adapter a chance to lay out its rows first.
            handler.postDelayed({
                recyclerView.getChildAt(0).performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
            }, 0)
        }
    }

    override fun onOtherAllergiesCallback(editText: EditText, start: Int, count: Int) {
        // Shows the character-count error on the shared counter view, using the form's input
        // validation message for the edited text range.
        showCharacterCountErrorAndSetValidText(editText, start, count, binding.invalidCharacterCounterLayout.invalidCharacterCounterView, formContent?.inputFieldValidationMessage)
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the Continue state from the session each time the screen returns, using the
        // same rule as the checkbox callback.
        updateContinueButton(RxTransferSession.getInstance().isNoKnownAllergiesChecked || RxTransferSession.getInstance().rxAllergies.isNotEmpty())
        // Refills the shared list that setupScreen handed to the adapter; passing false asks the
        // manager for the unchecked data.
        if (RxTransferSession.getInstance().isNoKnownAllergiesChecked) addNoKnownAllergiesItems(RxTransferSession.getInstance().isNoKnownAllergiesChecked)
        else addAllergiesData(false)
    }

    override fun onStop() {
        super.onStop()
        // Clearing here keeps the next onResume from appending a second copy of the rows.
        allergiesItems.clear()
        view?.let { it.hideKeyBoard(it.context) }
    }

    override fun updateContinueButton(enabled: Boolean) {
        // Passes the enabled state to the host activity together with the button title and the
        // matching accessibility label.
        fragmentCallback?.updateContinueButtonStatus(enabled, allergiesContent?.continueButtonTitle, getContinueButtonAccessLabel(enabled))
    }

}
