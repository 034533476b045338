/*
 * Shows a bottom sheet whose body text is the patient_friendly_name argument and whose root is
 * sized to the full screen height. onCreate injects dependencies, applies the bottom-sheet dialog
 * style and obtains a SurgeryCancelViewModel. onCreateView inflates the layout and fills the text.
 * onViewCreated binds the view model and closes the sheet when the view model emits DismissEvent.
 * The order matters because each step reads what an earlier one assigned: onViewCreated uses the
 * view model from onCreate and the binding from onCreateView.
 */
package org.kp.m.appts.surgicalprocedure.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.databinding.PatientFriendlyNameBottomSheetBinding
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.surgicalprocedure.viewmodel.SurgeryCancelViewModel
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.R
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.mobile.core.ScreenUtils.getScreenHeightInPixel
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class ProcedureTimeBottomSheet : BaseBottomSheetFragment() {

    /**
     * viewModelFactory, configuration and userSessionUseCase are filled by
     * appointmentsComponent.inject in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var configuration: BuildConfiguration

    @Inject
    lateinit var userSessionUseCase: UserSessionManager

    // Built lazily because the context is only available once the fragment is attached
    val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent = provideCoreComponent(requireContext().applicationContext)
        DaggerAppointmentsComponent.builder()
                .coreComponent(provideCoreComponent(requireContext().applicationContext))
                .myChartComponent(DaggerMyChartComponent.factory().create())
                .navigationComponent(provideNavigationComponent(requireContext().applicationContext))
                .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent))
                .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
                .build()
    }

    private lateinit var procedureTimeViewModel: SurgeryCancelViewModel

    private lateinit var binding: PatientFriendlyNameBottomSheetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs after super.onCreate. By then the fragment is attached, so requireContext
        // in the lazy component succeeds.
        appointmentsComponent.inject(this@ProcedureTimeBottomSheet)

        // DialogFragment reads the style when it builds its dialog, so it is set here, before that
        // happens.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Kp_BottomSheetDialogTheme)

        procedureTimeViewModel = ViewModelProvider(this, viewModelFactory).get(SurgeryCancelViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PatientFriendlyNameBottomSheetBinding.inflate(layoutInflater, container, false)
        // The root gets full width and the screen height in pixels. This replaces whatever layout
        // params inflation produced.
        val screenHeightInPixel = getScreenHeightInPixel()
        binding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, screenHeightInPixel)
        // A missing key gives the empty default, and missing arguments give null. Both end as an
        // empty body, as with an instance from newInstance.
        val friendlyName = arguments?.getString("patient_friendly_name", "") ?: ""
        binding.bodyText.text = friendlyName
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(procedureTimeViewModel)

        // Events that were already handled come back as null and are skipped. DismissEvent closes
        // the sheet.
        procedureTimeViewModel.viewEvents.observe(this) {
            it.getContentIfNotHandled()?.let { mEvent ->
                when (mEvent) {
                    is ProcedureTimeViewEvent.DismissEvent -> {
                        dismiss()
                    }
                }.exhaustive
            }
        }
    }

    companion object {
        /**
         * Sets no arguments, so the body text stays empty unless a caller adds a
         * patient_friendly_name argument before the sheet is shown.
         */
        fun newInstance(): ProcedureTimeBottomSheet {
            return ProcedureTimeBottomSheet()
        }
    }
}
