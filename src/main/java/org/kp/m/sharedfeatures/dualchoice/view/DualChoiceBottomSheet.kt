/*
 * Shows a bottom sheet at full screen height whose one wired action is a cancel button that
 * dismisses it. Android calls onCreate, onCreateDialog, onCreateView and onViewCreated in that
 * order. The style is set first, then the dialog gets its content, height and sensitive-data
 * handling, and finally the binding is inflated and the cancel listener is attached.
 */
package org.kp.m.sharedfeatures.dualchoice.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.sharedfeatures.R
import org.kp.m.sharedfeatures.databinding.DualChoiceBaseBinding
import org.kp.m.widget.setBottomSheetToFullScreenHeight

class DualChoiceBottomSheet(
    private val buildConfiguration: BuildConfiguration,
    private val sessionManager: UserSessionManager
) : BaseBottomSheetFragment() {

    /**
     * This is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DualChoiceBaseBinding

    companion object Factory {
        fun newInstance(buildConfiguration: BuildConfiguration, sessionManager: UserSessionManager) =
            DualChoiceBottomSheet(buildConfiguration, sessionManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before onCreateDialog builds the dialog, or the theme is not applied.
        setStyle(STYLE_NORMAL, org.kp.mobile.core.R.style.Kp_BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.apply {
            setContentView(R.layout.fragment_dual_choice)
            setBottomSheetToFullScreenHeight()
            // The build configuration, session manager, activity and this dialog are passed along,
            // and the helper decides whether to secure anything.
            secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), this)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DualChoiceBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
