/*
 * Reviews the transfer data gathered by RxTransferManager as sections in a RecyclerView, and
 * enables the host's submit button only when the session's contact details pass
 * RxTransferViewUtils validation. Dependencies are injected in onCreate, and the host activity
 * must implement RxTransferFragmentCallback. The section callback lives in the companion object,
 * so getInstance must run before the view is bound, and every instance uses the callback from the
 * most recent call.
 */
package org.kp.m.rxtransfer.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.view.BaseFragment
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.RxTransferScreenType
import org.kp.m.rxtransfer.RxTransferContentProvider
import org.kp.m.rxtransfer.business.RxTransferManager
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.databinding.FragmentRxTransferTransferReviewBinding
import org.kp.m.rxtransfer.di.RxTransferComponentLocator
import org.kp.m.rxtransfer.presentation.adapter.ReviewSectionAdapter
import org.kp.m.rxtransfer.utils.RxTransferScreenCallback as RxTransferFragmentCallback
import org.kp.m.rxtransfer.utils.RxTransferViewUtils

class RxTransferReviewFragment : BaseFragment() {

    private lateinit var binding: FragmentRxTransferTransferReviewBinding
    /**
     * Replaced with the manager's data on each resume or update, but bound to a new adapter only
     * in bindReviewContent.
     */
    private var reviewList: ArrayList<Any?> = arrayListOf()
    private var listener: RxTransferFragmentCallback? = null
    private val reviewContent = RxTransferContentProvider().reviewContent

    companion object {
        // Shared by all instances; set through getInstance
        lateinit var onReviewAdapterCallBack: (RxTransferScreenType) -> Unit
        fun getInstance(onReviewAdapterCallBack: (RxTransferScreenType) -> Unit): RxTransferReviewFragment {
            val fragment = RxTransferReviewFragment()
            this.onReviewAdapterCallBack = onReviewAdapterCallBack
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection sets rxDelegate, which onResume and updateUI read.
        RxTransferComponentLocator.provideRxTransferComponent(activity).inject(this)
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the host activity does not implement the callback
        // interface.
        listener = activity as RxTransferFragmentCallback
        listener?.recordAnalyticsScreenView("review rx transfer")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_rx_transfer_transfer_review, container, false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each resume so that edits made on other screens appear in the review.
        rxDelegate.getDataRxTransferData().let {
            reviewList = it
        }
        bindReviewContent()
    }

    private fun bindReviewContent() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // If getInstance has not run in this process, reading the lateinit callback throws
        // UninitializedPropertyAccessException.
        binding.recyclerView.adapter =
            ReviewSectionAdapter(reviewList, onReviewAdapterCallBack)
        listener?.apply {
            // Submit is enabled only when the contact check passes, and the same text is passed
            // for both text arguments.
            updateContinueButtonStatus(
                RxTransferViewUtils.checkValidContactInformation(RxTransferSession.getInstance().contactDetails),
                reviewContent?.submit,
                reviewContent?.submit
            )
        }

        listener?.updateScreenTitle(reviewContent?.screenTitle)
    }

    /**
     * Refreshes the button state and reviewList but does not rebind the adapter, so the shown
     * sections change only at the next onResume.
     */
    fun updateUI() {
        listener?.apply {
            updateContinueButtonStatus(
                RxTransferViewUtils.checkValidContactInformation(RxTransferSession.getInstance().contactDetails),
                reviewContent?.submit,
                reviewContent?.submit
            )
        }
        rxDelegate.getDataRxTransferData().let {
            reviewList = it
        }
    }

    @Inject
    internal lateinit var appConfig: BuildConfiguration

    /**
     * Set by injection in onCreate and used as the source of the review sections.
     */
    @Inject
    lateinit var rxDelegate: RxTransferManager
}
