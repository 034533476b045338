/*
 * Shows the prescriptions queued for transfer in RxTransferSession, either as a RecyclerView list
 * or, when there are none, as an attention card and an add card. The host activity must implement
 * RxTransferFragmentCallback, which receives analytics calls, the screen title and the
 * continue-button state. Each resume rereads the session list and builds a new adapter, so changes
 * made in the form activity show up on return. Taps from the adapter or the add card go through
 * navigateToRxForm, which records an analytics event and then opens the form activity with an
 * update flag and a prescription index.
 */
package org.kp.m.rxtransfer.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import org.kp.m.core.view.BaseFragment
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.RxTransferIntentFactory
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionModel
import org.kp.m.rxtransfer.databinding.RxConfirmationContentBinding as FragmentRxPrescriptionTransferListBinding
import org.kp.m.rxtransfer.presentation.adapter.RxReviewAdapter
import org.kp.m.rxtransfer.utils.RxTransferScreenCallback as RxTransferFragmentCallback

class RxTransferListFragment : BaseFragment() {

    private lateinit var binding: FragmentRxPrescriptionTransferListBinding
    private val content = RxTransferContentProvider().prescriptionListContent
    private var listener: RxTransferFragmentCallback? = null
    /**
     * Starts empty so that the adapter created in onCreateView has a list before onResume loads
     * the session data.
     */
    private var prescriptions: List<RxTransferPrescriptionModel> = ArrayList()
    /**
     * Passed to each RxReviewAdapter, which calls it with (isUpdate, index) to open the form for a
     * row.
     */
    private var navigateCallback = NavigateCallback()

    companion object {
        fun getInstance(): RxTransferListFragment = RxTransferListFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws ClassCastException if the host activity does not implement the callback
        // interface.
        listener = activity as RxTransferFragmentCallback
        listener?.recordAnalyticsScreenView("transfer rx list")
        // Runs after onCreateView, so binding is already set when bindContent reads it.
        bindContent()
    }

    private inner class NavigateCallback : Function2<Boolean, Int, Unit> {
        override fun invoke(isUpdateOperation: Boolean, index: Int) {
            navigateToRxForm(
                isUpdateOperation, index
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_rx_prescription_transfer_list,
            container,
            false
        )

        binding.prescriptionList.layoutManager = LinearLayoutManager(activity)
        binding.prescriptionList.adapter =
            RxReviewAdapter(prescriptions, navigateCallback)
        return binding.root
    }

    private fun bindContent() {
        // When the view or content is null, no text is bound and the screen title is not updated.
        if (view != null && content != null) {
            binding.addPrescriptionCardview.attentionText.text = content.attention
            // Screen readers hear the access label directly followed by the attention text, with
            // no separator added, so the label must carry its own spacing.
            binding.addPrescriptionCardview.attentionText.contentDescription =
                content.attentionAccessLabel + content.attention
            binding.attentionCardview.addPrescriptionText.text = content.addAnRxButtonTitle
            binding.attentionCardview.addPrescriptionText.contentDescription = content.addAnRxButtonTitleADA
            binding.prescriptionSubText.text = content.subHeader
            listener?.updateScreenTitle(content.screenTitle)
        }
    }

    /**
     * isUpdateOperation chooses the analytics event and is passed with rxIndex to the form intent;
     * the add card passes false and 0.
     */
    private fun navigateToRxForm(isUpdateOperation: Boolean, rxIndex: Int) {
        listener?.apply {
            if (isUpdateOperation) {
                recordAnalyticsEvent("pharmacy:transfer rx list:update rx")
            } else {
                recordAnalyticsEvent("pharmacy:transfer rx list:add a prescription to transfer")
            }
        }
        // activity is null once the fragment is detached, and then no form is opened.
        activity?.let {
            it.startActivity(
                RxTransferIntentFactory.getRxTransferFormActivityIntent(
                    it, isUpdateOperation, rxIndex
                )
            )
        }

    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }

    /**
     * Public so the host can trigger a refresh, and also called on every resume.
     */
    fun updateUI() {
        prescriptions = RxTransferSession.getInstance().rxTransferPrescriptionList
        // Continue is enabled only when the session holds at least one prescription, and the same
        // text is passed for both text arguments.
        listener?.updateContinueButtonStatus(
            prescriptions.isNotEmpty(),
            content?.continueButtonText,
            content?.continueButtonText
        )
        // Without a view only the list and the button state update, and visibility is left
        // unchanged.
        if (view != null) {
            if (prescriptions.isEmpty()) {
                binding.attentionCardview.root.visibility = View.VISIBLE
                binding.addPrescriptionCardview.root.visibility = View.VISIBLE
                binding.prescriptionList.visibility = View.GONE
                // The attention card opens the form in add mode, with index 0 as the unused
                // placeholder index.
                binding.attentionCardview.root.setOnClickListener {
                    navigateToRxForm(
                        false, 0
                    )
                }
            } else {
                binding.attentionCardview.root.visibility = View.GONE
                binding.addPrescriptionCardview.root.visibility = View.GONE
                binding.prescriptionList.visibility = View.VISIBLE
                // Builds a new adapter rather than notifying the old one, so the adapter holds the
                // list just read from the session.
                binding.prescriptionList.adapter =
                    RxReviewAdapter(prescriptions, navigateCallback)
            }
        }
    }

}
