/*
 * Shows a full-height bottom sheet of medical bill information and reports its load and close
 * events to analytics through a view model. onCreate injects the factory, applies the sheet theme
 * and builds the view model, so injection has to finish before the view model lookup.
 * onCreateDialog sets the dialog layout and height, and onCreateView inflates the binding.
 * onViewCreated wires the close button and records the screen load. Closing records a click event,
 * then dismisses the sheet.
 */
package org.kp.m.billpay.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.MedicalBillsBottomSheetBinding
import org.kp.m.billpay.di.BillPayComponents
import org.kp.m.billpay.viewmodel.MedicalBillsBottomSheetViewModel
import org.kp.m.widget.setBottomSheetToFullScreenHeight
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.BaseBottomSheetFragment

class MedicalBillInfoBottomSheet : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var binding: MedicalBillsBottomSheetBinding
    private lateinit var viewModel: MedicalBillsBottomSheetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call below, because reading the
        // lateinit factory while it is unset throws UninitializedPropertyAccessException.
        BillPayComponents.provideBillPayComponent(activity).inject(this)
        setStyle(STYLE_NORMAL, CoreR.style.Kp_BottomSheetDialogTheme)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[MedicalBillsBottomSheetViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast assumes the base class creates a BottomSheetDialog; any other Dialog type
        // throws ClassCastException here.
        with(dialog as BottomSheetDialog) {
            setContentView(R.layout.fragment_medical_bills_bottom_sheet)
            setBottomSheetToFullScreenHeight()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MedicalBillsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closeButton.setOnClickListener {
                recordCloseAndDismiss(it)
            }
        }
        // Runs once per view creation, so a recreated view records another load event.
        viewModel.recordScreenLoadAnalyticEvent()

    }

    private fun recordCloseAndDismiss(it: View?) {
        viewModel.recordClickEvent(
            "bill pay:medical bill information:close"
        )
        dismiss()
    }

    companion object {
        /**
         * Takes no arguments, so the sheet needs no Bundle and every instance shows the same
         * content.
         */
        fun newInstance() = MedicalBillInfoBottomSheet()
    }
}
