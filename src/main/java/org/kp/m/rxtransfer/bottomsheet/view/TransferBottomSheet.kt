/*
 * Bottom sheet fragment that takes its instruction type from the arguments bundle newInstance
 * writes. onCreate must inject before it reads viewModelFactory to get the view model.
 * onViewCreated then wires the views, observes viewState and asks the view model to load the type.
 * Each RxTransferBottomSheetViewState it receives sets both texts and submits the section list to
 * the adapter.
 */
package org.kp.m.rxtransfer.bottomsheet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.rxtransfer.R
import org.kp.m.rxtransfer.bottomsheet.view.viewholder.RxTransferInfoAdapter
import org.kp.m.rxtransfer.bottomsheet.viewmodel.RxTransferBottomSheetViewModel
import org.kp.m.rxtransfer.bottomsheet.viewmodel.itemstate.RxTransferBottomSheetViewState
import org.kp.m.rxtransfer.di.RxTransferComponentLocator

/**
 * The sheet the transfer landing screen opens (newInstance with the instruction type, e.g.
 * TRANSFER_TO_KP_BENEFITS): its view model loads the content for that type and the sheet shows
 * the title, the description rows and a close button. Written from its callers (the landing
 * screen, the component's inject and TransferBottomSheetInjector).
 */
class TransferBottomSheet : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var viewModel: RxTransferBottomSheetViewModel

    companion object {
        private const val INSTRUCTION_TYPE = "kp.intent.extra.rx.transfer.instruction_type"

        /**
         * Passing the type through arguments rather than a constructor lets it survive the
         * fragment being recreated by the system.
         */
        fun newInstance(instructionType: String): TransferBottomSheet =
            TransferBottomSheet().apply { arguments = Bundle().apply { putString(INSTRUCTION_TYPE, instructionType) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the viewModelFactory read below, because reading the lateinit field
        // before injection throws UninitializedPropertyAccessException.
        RxTransferComponentLocator.provideRxTransferComponent(requireActivity()).inject(this)
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model survives configuration changes and lives
        // until the sheet is finally destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RxTransferBottomSheetViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_rx_transfer_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.screen_title_textview)
        val close = view.findViewById<TextView>(R.id.close_button)
        val adapter = RxTransferInfoAdapter(viewModel)
        view.findViewById<RecyclerView>(R.id.why_transfer_rx_recyclerview).adapter = adapter
        close.setOnClickListener { dismiss() }
        // Tied to the view's lifecycle, so the observer is dropped when the view is destroyed and
        // a later view registers a fresh one.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            (state as? RxTransferBottomSheetViewState)?.let {
                title.text = it.screenTitle
                title.contentDescription = it.screenTitleAda
                close.text = it.closeButton
                close.contentDescription = it.closeButtonAda
                adapter.submitList(it.sectionsList)
            }
        }
        // Runs on every view creation, so a recreated view asks for the data again. A bundle
        // without the key sends an empty string, while a fragment with no arguments bundle at all
        // makes requireArguments throw.
        viewModel.getInstructionsData(requireArguments().getString(INSTRUCTION_TYPE).orEmpty())
    }
}
