/*
 * Shows a bottom sheet with the time details of a surgical procedure. onCreate first injects
 * dependencies from the lazily built component, then uses the injected factory to get
 * ProcedureTimeViewModel; this order matters because the factory is lateinit. onCreateView
 * inflates the binding and stretches the sheet to full screen height. onViewCreated copies the
 * argument bundle into the string and flag fields, binds the view model, and passes those values
 * to fetchProcedureDetails. The close button records analytics through the view model before it
 * dismisses the sheet.
 */
package org.kp.m.appts.surgicalprocedure.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appts.R
import org.kp.m.appts.databinding.SurgicalProcedureBinding
import org.kp.m.appts.di.AppointmentsComponent
import org.kp.m.appts.di.DaggerAppointmentsComponent
import org.kp.m.appts.surgicalprocedure.viewmodel.ProcedureTimeViewModel
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.R as CoreR
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

public class ProcedureTimeBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    public lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    public lateinit var configuration: BuildConfiguration

    @Inject
    public lateinit var userSessionUseCase: UserSessionManager

    private lateinit var binding: SurgicalProcedureBinding

    /**
     * Defaults to false, and getBoolean also gives false when the "isIn48Hours" key is absent.
     */
    private var is48Hours = false

    /**
     * Built on first access, which is the inject call in onCreate; requireContext throws if this
     * is read before the fragment is attached. The Qualtrics component is built from the same core
     * component as the local value.
     */
    public val appointmentsComponent: AppointmentsComponent by lazy {
        val coreComponent = CoreComponentProviders.provideCoreComponent(requireContext().applicationContext)
        DaggerAppointmentsComponent
            .builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .qualtricsComponent(
                QualtricsDaggerComponent
                    .factory()
                    .create(coreComponent)
            )
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .build()
    }

    private lateinit var procedureTimeViewModel: ProcedureTimeViewModel
    /**
     * These fields stay empty when their argument keys are missing. An empty appointmentDateTime
     * makes fetchProcedureDetails leave the view state unchanged.
     */
    private var appointmentDateTime = ""
    private var arrivalTime = ""
    private var contentDesc = ""
    private var providerTimezone = ""

    public companion object Factory {
        public fun newInstance(): ProcedureTimeBottomSheetFragment {
            return ProcedureTimeBottomSheetFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appointmentsComponent.inject(this)
        setStyle(STYLE_NORMAL, CoreR.style.Kp_BottomSheetDialogTheme)
        // Scoped to this fragment, so the same view model instance is returned as long as this
        // fragment's view model store lives.
        procedureTimeViewModel = ViewModelProvider(this, viewModelFactory)[ProcedureTimeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_procedure_time_bottom_sheet, container, false)
        // Width matches the parent and height is the full screen height in pixels, so the sheet
        // spans the screen instead of wrapping its content.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeightInPixel())
        binding.root.layoutParams = layoutParams
        return binding.root
    }

    /**
     * Click target for actionButton: the close analytics are recorded first, then the sheet is
     * dismissed.
     */
    private fun onCloseClick(view: View){
        procedureTimeViewModel.recordCloseAnalytics()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments bundle, every field keeps its default value, including is48Hours as
        // false.
        arguments?.let {
            appointmentDateTime = it.getString("datetime", "")
            is48Hours = it.getBoolean("isIn48Hours")
            arrivalTime = it.getString("arrivaltime", "")
            contentDesc = it.getString("description", "")
            providerTimezone = it.getString("providerTimezone" , "")
        }

        with(binding) {
            // Gives the layout's binding expressions access to the view model whose state the
            // fetch below replaces.
            setViewModel(procedureTimeViewModel)
            actionButton.setOnClickListener(::onCloseClick)
        }
        // Runs each time a view is created, so a recreated view sends the same arguments to the
        // fetch again.
        procedureTimeViewModel.fetchProcedureDetails(is48Hours, appointmentDateTime, arrivalTime,  contentDesc , providerTimezone )
    }
}
