/*
 * Shows the dual-choice legal disclaimer as a full-height bottom sheet that the user closes with
 * its cancel button. A lazily built Dagger component injects buildConfiguration and sessionManager
 * in onCreate. That injection must finish before onCreateDialog passes both fields to
 * secureSensitiveDataIfRequired along with the dialog. The content comes from view binding in
 * onCreateView, and onViewCreated wires the only action, dismissal.
 */
package org.kp.m.appts.dualchoice.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.databinding.FragmentDualchoiceLegalDisclaimerBottomsheetBinding
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.widget.setBottomSheetToFullScreenHeight

class LegalDisclaimerBottomSheet : BaseBottomSheetFragment() {

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    private lateinit var binding: FragmentDualchoiceLegalDisclaimerBottomsheetBinding

    /**
     * Lazy, so requireContext first runs in onCreate, when the fragment is attached. Any use
     * before attach would throw IllegalStateException.
     */
    val appointmentsComponent: AppointmentsComponent by lazy {
        // A single core component instance feeds both the builder and the Qualtrics component
        // factory.
        val coreComponent = CoreComponentProviders.provideCoreComponent(requireContext().applicationContext)
        DaggerAppointmentsComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because the dialog is created later, in onCreateDialog.
        setStyle(STYLE_NORMAL, CoreR.style.Kp_BottomSheetDialogTheme)
        // This fills the lateinit fields before onCreateDialog reads them. Reading either one
        // earlier throws UninitializedPropertyAccessException.
        appointmentsComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to create a BottomSheetDialog, which
        // setBottomSheetToFullScreenHeight needs.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_dualchoice_legal_disclaimer_bottomsheet)
        dialog.setBottomSheetToFullScreenHeight()
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding must be assigned here, because onViewCreated reads it to attach the cancel
        // listener.
        binding = FragmentDualchoiceLegalDisclaimerBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun newInstance(): LegalDisclaimerBottomSheet = LegalDisclaimerBottomSheet()
    }
}
