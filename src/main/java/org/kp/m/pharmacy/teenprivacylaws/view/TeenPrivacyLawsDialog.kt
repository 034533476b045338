/*
 * Shows a bottom sheet that fills the screen height, binds a TeenPrivacyLawState to its layout and
 * closes when the accept button is tapped. The state arrives through the constructor, which
 * newInstance calls. onCreate sets the theme, onCreateDialog sizes the sheet, onCreateView
 * inflates and binds, and onViewCreated wires the button.
 */
package org.kp.m.pharmacy.teenprivacylaws.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kp.mobile.core.R
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.pharmacy.databinding.TeenPrivacyBottomSheetBinding
import org.kp.m.pharmacy.teenprivacylaws.itemstate.TeenPrivacyLawState
import org.kp.m.widget.setBottomSheetToFullScreenHeight

class TeenPrivacyLawsDialog(
    private val teenPrivacyLawState: TeenPrivacyLawState
) : BaseBottomSheetFragment() {
    private lateinit var binding: TeenPrivacyBottomSheetBinding

    companion object TeenPrivacyLawsDialogFactory {
        fun newInstance(teenPrivacyLawState: TeenPrivacyLawState): TeenPrivacyLawsDialog {
            return TeenPrivacyLawsDialog(teenPrivacyLawState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before onCreateDialog builds the dialog from
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Kp_BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass returns any Dialog other than a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setBottomSheetToFullScreenHeight()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here so that onViewCreated, which runs after onCreateView, can reach
        // the button.
        binding = TeenPrivacyBottomSheetBinding.inflate(inflater, container, false)
        binding.setItemState(teenPrivacyLawState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Accept only dismisses the sheet and passes no result back.
        binding.acceptButton.setOnClickListener { dismiss() }
    }
}
