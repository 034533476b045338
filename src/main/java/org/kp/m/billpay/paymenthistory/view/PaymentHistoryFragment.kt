/*
 * Shows a full-height bottom sheet bound to GetMoreInfoViewModel and turns the view model's
 * navigation events into screen changes through the injected Navigator. Setup follows the fragment
 * lifecycle: onCreate injects dependencies and builds the view model, onCreateDialog sizes the
 * sheet, onCreateView inflates the binding, and onViewCreated binds it, starts the view model and
 * subscribes to events. A premium history event opens a web view for its URL; a back event
 * launches the contact-us destination. The done button only dismisses the sheet.
 */
package org.kp.m.billpay.paymenthistory.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.FragmentGetMoreInfoBottomSheetBinding
import org.kp.m.billpay.di.BillPayComponents.provideBillPayComponent
import org.kp.m.billpay.paymenthistory.viewmodel.GetMoreInfoViewModel
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryNavigation
import org.kp.mobile.core.R.style
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.widget.setBottomSheetToFullScreenHeight

class PaymentHistoryFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var getMoreInfoBottomSheetViewModel: GetMoreInfoViewModel
    private lateinit var binding: FragmentGetMoreInfoBottomSheetBinding

    companion object {
        fun newInstance(): PaymentHistoryFragment {
            return PaymentHistoryFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model lookup below, because reading the lateinit
        // viewModelFactory earlier throws UninitializedPropertyAccessException.
        provideBillPayComponent(activity).inject(this)
        setStyle(STYLE_NORMAL, style.Kp_BottomSheetDialogTheme)
        getMoreInfoBottomSheetViewModel = ViewModelProvider(this, viewModelFactory).get(GetMoreInfoViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type fails
        // here with ClassCastException.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setContentView(R.layout.fragment_get_more_info_bottom_sheet)
        bottomSheetDialog.setBottomSheetToFullScreenHeight()
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lateinit binding is set here and first read in onViewCreated, which runs after this
        // method returns.
        binding = FragmentGetMoreInfoBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(getMoreInfoBottomSheetViewModel)
        // Gives LiveData used in layout expressions a lifecycle, so bound views update while the
        // fragment is active.
        binding.lifecycleOwner = this

        getMoreInfoBottomSheetViewModel.onCreate()
        binding.doneButton.setOnClickListener {
            dismiss()
        }
        observeViewEvents()
    }

    private fun observeViewEvents() {
        getMoreInfoBottomSheetViewModel.viewEvents.observe(this) { result ->
            val event: PaymentHistoryNavigation? = result.contentIfNotHandled
            // A null event is skipped by the safe call, so nothing navigates.
            event?.apply {
                when (this) {
                    is PaymentHistoryNavigation.NavigateToPremiumPaymentHistory -> {
                        openWebView(this.url)
                    }
                    is PaymentHistoryNavigation.NavigateBack -> navigateAway()
                }.exhaustive
            }
        }
    }

    private fun navigateAway() {
        // requireActivity throws IllegalStateException if the fragment is detached when the event
        // arrives.
        navigator.performNavigation(
            requireActivity(),
            NavigationDestination.ClaimsDestination.LaunchContactUs(false)
        )
    }

    private fun openWebView(url: String) {
        // Unlike navigateAway, a detached fragment makes this navigation a silent no-op instead of
        // throwing.
        activity?.let {
            val webViewTitle = resources.getString(R.string.premium_payment_history_webview_label)
            val swiftHealthWebViewPageName = "GetMoreInfoBottomSheetFragment"
            navigator.performNavigation(
                it,
                NavigationDestination.DocumentsDestination.LaunchFssoWebView(webViewTitle, url, "", swiftHealthWebViewPageName)
            )
        }
    }
}
