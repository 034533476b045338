package org.kp.m.coverageandcosts.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.coverageandcosts.databinding.HealthPaymentsAccountBottomSheetBinding

/**
 * Written from its callers (missing from the tree): the health payments account sheet that the billing and
 * claims screen opens with a title and a description in its arguments, shown in the sheet's binding; the close
 * button dismisses it.
 */
class HealthPaymentsAccountBottomSheet : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HealthPaymentsAccountBottomSheetBinding.inflate(inflater, container, false).apply {
            healthPaymentAccountHeaderTextview.text = arguments?.getString(BillingAndClaimsActivity.KEY_HPA_TITLE)
            healthPaymentAccountDescriptionTextview.text = arguments?.getString(BillingAndClaimsActivity.KEY_HPA_DESCRIPTION)
            closeButton.setOnClickListener { dismiss() }
        }.root

    companion object {
        fun newInstance() = HealthPaymentsAccountBottomSheet()
    }
}
