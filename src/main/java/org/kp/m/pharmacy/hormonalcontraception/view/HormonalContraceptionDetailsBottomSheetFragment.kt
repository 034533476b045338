/*
 * Full-height bottom sheet that shows hormonal contraception details. It takes its text from
 * HormonalContraceptionViewModel's viewState and closes when the confirm button is tapped. The
 * style is set and the component injected in onCreate, before the dialog is built in
 * onCreateDialog. The binding is inflated in onCreateView and is observed only from onViewCreated,
 * so it is always initialised before any state reaches it.
 */
package org.kp.m.pharmacy.hormonalcontraception.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.HormonalContraceptionDetailsBottomSheetBinding
import org.kp.m.pharmacy.di.PharmacyComponentResolver.providePharmacyComponent
import org.kp.m.pharmacy.hormonalcontraception.viewmodel.HormonalContraceptionViewModel
import org.kp.m.widget.setBottomSheetToFullScreenHeight

class HormonalContraceptionDetailsBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var hormonalContraceptionDetailsBottomSheetFragmentViewModel: HormonalContraceptionViewModel
    /**
     * Assigned in onCreateView and used from onViewCreated on.
     */
    lateinit var binding: HormonalContraceptionDetailsBottomSheetBinding

    companion object {
        fun newInstance() = HormonalContraceptionDetailsBottomSheetFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, or the bottom sheet theme is
        // not applied.
        setStyle(STYLE_NORMAL, CoreR.style.Kp_BottomSheetDialogTheme)
        providePharmacyComponent(activity).inject(this)
        // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
        // configuration changes while the fragment stays.
        hormonalContraceptionDetailsBottomSheetFragmentViewModel =
            ViewModelProvider(this).get(HormonalContraceptionViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The content view is set first so the full-height sizing applies to the sheet that holds
        // this layout.
        dialog.setContentView(R.layout.fragment_hormonal_contraception_details_bottom_sheet)
        dialog.apply {
            setBottomSheetToFullScreenHeight()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            HormonalContraceptionDetailsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each viewState emission is bound into the layout, and binding expressions fill the text
        // from it.
        hormonalContraceptionDetailsBottomSheetFragmentViewModel.viewState.observe(this) {
            binding.setHormonalContraceptionViewState(it)
        }
        // Confirm only dismisses; no result is passed back.
        binding.confirmButton.setOnClickListener { dismiss() }
    }
}
