/*
 * Shows tooltip content in a full-height bottom sheet dialog, with the topic chosen by a string
 * identifier passed to newInstance. onCreate injects dependencies, builds the view model and
 * reports the screen load. onCreateView inflates the binding and subscribes to the view model.
 * Each view state names static content, which is read, Base64-encoded and loaded into the WebView.
 * The close button reports to the view model, which answers with a CloseEvent that dismisses the
 * sheet.
 */
package org.kp.m.dmc.memberidcard.tooltip.view

import android.app.Dialog
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.commons.util.CommonsUtil
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dmc.R
import org.kp.m.dmc.databinding.ToolTipBottomSheetBinding
import org.kp.m.dmc.di.DmcComponent
import org.kp.m.dmc.di.DmcComponent2
import org.kp.m.dmc.memberidcard.tooltip.viewmodel.ToolTipBottomSheetViewModel
import org.kp.m.dmc.memberidcard.tooltip.viewmodel.ToolTipEvent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.widget.setBottomSheetToFullScreenHeight
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment

private const val ID = "ToolTipBottomSheetFragment.ID"
private const val TAG = "dmc:ToolTipBottomSheetFragment"

class ToolTipBottomSheetFragment : BaseBottomSheetFragment() {

    private lateinit var binding: ToolTipBottomSheetBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var logger: KaiserDeviceLog

    @Inject
    lateinit var buildConfiguration: BuildConfiguration
    @Inject
    lateinit var sessionManager: UserSessionManager

    private lateinit var viewModel: ToolTipBottomSheetViewModel

    companion object {

        /**
         * Held in the companion, so one value is shared by every instance; onCreate sets it from
         * the arguments, and the title and close button read it later.
         */
        private lateinit var identifier: String

        /**
         * The identifier travels in the arguments Bundle under ID, so it is restored with the
         * fragment; for example, newInstance("DEDUCTIBLE") later yields the deductible title.
         */
        fun newInstance(identifier: String): ToolTipBottomSheetFragment {
            val fragment = ToolTipBottomSheetFragment()
            val args = Bundle()
            args.putString(ID, identifier)
            fragment.arguments = args
            return fragment
        }
    }

    private fun injectDependencies() {
        buildComponent().inject(this)
    }

    /**
     * Builds the component from the core and navigation components; injectDependencies must run
     * before any injected field is read.
     */
    private fun buildComponent(): DmcComponent {
        return DmcComponent2.builder()
                .coreComponent(CoreComponentProviders.provideCoreComponent(requireActivity().applicationContext))
                .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireActivity().applicationContext))
                .build()
    }

    private fun observeViewModel() {
        // state.raw names a static content file, and a null result becomes an empty string, so the
        // WebView then shows a blank page.
        viewModel.viewState.observe(this, Observer { state ->
            logger.i(TAG, "View State Change Observed, WebView Loaded.")
            loadHtml(CommonsUtil.loadStaticContentFromFileID(requireContext(), state.raw).orEmpty())
        })
        // contentIfNotHandled returns the event only the first time, so a redelivered CloseEvent
        // does not dismiss the sheet again.
        viewModel.viewEvents.observe(this, Observer { event: SingleEvent<ToolTipEvent> ->
            event.contentIfNotHandled?.let { viewEvent ->
                logger.i(TAG, "View Event Change Observed.")
                when (viewEvent) {
                    is ToolTipEvent.CloseEvent -> {
                        logger.i(TAG, "Bottom Sheet Dismissed.")
                        dismiss()
                    }
                }.exhaustive
            }
        })
    }

    private fun loadHtml(value: String) {
        // The HTML is sent Base64-encoded and loadData is told the encoding is "base64", so
        // characters such as # or % are not read as URL syntax; padding is left off.
        val byteArray = value.toByteArray()
        val base64Value = Base64.encodeToString(byteArray, Base64.NO_PADDING)
        binding.webView.loadData(base64Value, "text/html", "base64")
    }

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, org.kp.mobile.core.R.style.Kp_BottomSheetDialogTheme)
        // Injection comes first because the view model factory on the next line is an injected
        // lateinit field.
        injectDependencies()
        viewModel = ViewModelProvider(this, viewModelFactory)[ToolTipBottomSheetViewModel::class.java]
        // A missing argument becomes an empty string, which is still recorded and leads to a blank
        // title.
        identifier = (requireArguments().getString(ID) ?: "")
        viewModel.recordScreenLoad(identifier)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_tool_tip_bottom_sheet)
        dialog.setBottomSheetToFullScreenHeight()
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ToolTipBottomSheetBinding.inflate(inflater, container, false)

        // Observing starts only after the binding is inflated, because the state observer writes
        // into binding.webView.
        observeViewModel()

        return binding.root
    }


    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only these two exact identifiers get a title; any other value, including an empty one,
        // leaves the title blank.
        binding.titleText.text = when (identifier) {
            "DEDUCTIBLE" -> getString(R.string.deductible_label)
            "OUT-OF-POCKET MAX" -> getString(R.string.out_of_pocket_max_label)
            else -> ""
        }
        // The click only reports the close; the sheet is dismissed once the view model sends back
        // a CloseEvent.
        binding.actionButton.setOnClickListener { viewModel.recordClose(identifier) }
    }

}
