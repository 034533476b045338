/*
 * Shows one appointment's clinician details in a bottom sheet. newInstance stores the
 * AppointmentData in the arguments, onCreate injects dependencies and obtains the view model, and
 * onCreateDialog hooks the show listener and applies sensitive-data protection. onViewCreated
 * wires the adapter, hands the arguments to the view model and observes its state and events. Once
 * shown, the sheet opens fully expanded and hides rather than collapsing, and a DismissEvent from
 * the view model closes it.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.finddoctor.databinding.FragmentClinicianInfoBottomSheetBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.di.FindDoctorComponent2
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoEvent
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.ClinicianInfoViewModel
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mobile.core.secureSensitiveDataIfRequired

class ClinicianInjectable : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    lateinit var binding: FragmentClinicianInfoBottomSheetBinding
    private lateinit var clinicianInfoViewModel: ClinicianInfoViewModel
    private lateinit var adapter: ClinicianInfoAdapter

    /**
     * Built on first access, which happens in onCreate, because requireContext only works once the
     * fragment is attached.
     */
    private val componentLazy: Lazy<FindDoctorComponent2> = lazy {
        FindDoctorComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .build()
    }
    private val component: FindDoctorComponent2 by componentLazy

    companion object Factory {
        fun newInstance(appointmentData: AppointmentData): ClinicianInjectable {
            val args = Bundle()
            // This key must match the one read in getClinicianInfo.
            args.putParcelable("clinicianInfo", appointmentData)
            return ClinicianInjectable().apply {
                arguments = args
            }
        }
    }

    private fun getClinicianInfo(): AppointmentData? {
        // Returns null when the fragment was created without newInstance or the key is absent, and
        // that null is passed straight to initViewModel.
        return arguments?.getParcelable("clinicianInfo")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, org.kp.mobile.core.R.style.Kp_BottomSheetDialogTheme)

        // Injection must run first, because viewModelFactory is lateinit and reading it before
        // this line throws.
        component.inject(this)

        clinicianInfoViewModel = ViewModelProvider(this, viewModelFactory)
            .get(ClinicianInfoViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Relies on the base class producing a BottomSheetDialog, and the cast throws otherwise.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { onDialogShown(it) }

        secureSensitiveDataIfRequired(
            buildConfiguration, sessionManager, requireActivity(), dialog
        )

        return dialog
    }

    private fun onDialogShown(di: DialogInterface?) {
        // If the dialog is not a BottomSheetDialog or has no design bottom sheet view, nothing is
        // changed.
        val dialog = di as? BottomSheetDialog
        val bottomSheet = dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                // Expanded at once so the sheet does not first stop at its peek height.
                state = BottomSheetBehavior.STATE_EXPANDED
                // The callback gets this same behavior so it can switch the state to hidden later.
                addBottomSheetCallback(BottomSheetStateCallback(this))
            }
        }
    }

    class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<*>) :
        BottomSheetBehavior.BottomSheetCallback() {
        // A collapsed sheet is hidden instead of staying partly visible.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) behavior.state =
                BottomSheetBehavior.STATE_HIDDEN
        }

        /**
         * Required because the base callback declares it abstract, and sliding needs no reaction
         * here.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClinicianInfoBottomSheetBinding.inflate(inflater, container, false)
        // Full width with a height that wraps the content, so the sheet is only as tall as its
        // rows.
        binding.root.layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ClinicianInfoAdapter(clinicianInfoViewModel)
        // Lets data-bound LiveData expressions in the layout follow the view's lifecycle rather
        // than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(clinicianInfoViewModel)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Passes the appointment from the arguments, possibly null, and the observers below
        // receive whatever state results.
        clinicianInfoViewModel.initViewModel(getClinicianInfo())

        with(clinicianInfoViewModel) {
            viewState.observe(viewLifecycleOwner) { viewState ->
                binding.setState(viewState)
                // The same state drives both the layout bindings and the row list, and submitList
                // diffs the new items against the previous ones.
                adapter.submitList(viewState.items)
            }

            // An event is acted on only when getContentIfNotHandled returns it, and null or any
            // other event type falls to the empty branch.
            viewEvents.observe(viewLifecycleOwner) { event ->
                when (event.getContentIfNotHandled()) {
                    is ClinicianInfoEvent.DismissEvent -> closeSheet()
                    else -> {}
                }
            }
        }
    }

    /**
     * Public so other code can close the sheet, as the DismissEvent branch does.
     */
    fun closeSheet() {
        dismiss()
    }

}
