/*
 * Shows a privacy warning layout in a bottom-sheet dialog bound to PrivacyWarningViewModel.
 * onCreate injects fields through a lazily built Dagger component. Then onCreateDialog expands the
 * sheet on show and applies secureSensitiveDataIfRequired. onCreateView inflates the layout at
 * display height, and onViewCreated records a screen load and observes one-shot view events. A
 * Loading model dismisses the sheet. An Error model first notifies the host's
 * PrivacyPolicyCallback, if the host implements it, then dismisses. Once expanded, dragging the
 * sheet down to collapsed hides it.
 */
package org.kp.m.mmr.vaccinationrecord.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.medicalrecords.R
import org.kp.mmr.databinding.VaccinationRecordBinding2
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.vaccinationrecord.viewmodel.PrivacyWarningViewModel
import org.kp.m.mmr.vaccinationrecord.viewmodel.model.VaccinationRecordModel
import org.kp.m.navigation.di.NavigationComponentLookup

class VaccinationRecordInjectTarget : BaseBottomSheetFragment() {

    companion object {
        fun newInstance(): VaccinationRecordInjectTarget =
            VaccinationRecordInjectTarget()

        /**
         * Does nothing when the interface is not a BottomSheetDialog or has no design_bottom_sheet
         * view. Otherwise it expands the sheet fully and adds a callback that hides it on
         * collapse.
         */
        fun expandBottomSheet(di: DialogInterface) {
            val bottomSheetDialog = di as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.let {
                val mBehavior = BottomSheetBehavior.from(bottomSheet)
                mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                mBehavior.addBottomSheetCallback(BottomSheetHideCallback(mBehavior))
            }
        }

        internal fun onViewEvent(
            target: VaccinationRecordInjectTarget,
            event: SingleEvent<VaccinationRecordModel>,
        ) {
            // A null from getContentIfNotHandled skips the event, and models other than Loading
            // and Error leave the sheet open.
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is VaccinationRecordModel.Loading ->
                        target.dismissSheet()

                    is VaccinationRecordModel.Error -> {
                        // listener is null when the host does not implement PrivacyPolicyCallback,
                        // so the call is skipped but the sheet still closes.
                        target.listener?.onPrivacyPolicyAccepted()
                        target.dismissSheet()
                    }

                    else -> Unit
                }
            }
        }

    }

    /**
     * Set in onAttach only when the attaching context implements PrivacyPolicyCallback.
     */
    private var listener: PrivacyPolicyCallback? = null

    private fun dismissSheet() {
        dismiss()
    }

    /**
     * Filled by injector.inject in onCreate; onCreateDialog reads it, so injection must come first
     * or access throws.
     */
    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PrivacyPolicyCallback) {
            listener = context
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var sessionManager: UserSessionManager

    /**
     * Built on first access, which needs an attached context; onCreate is that first access.
     */
    private val injector: MmrComponent2 by lazy {
        val applicationContext = requireContext().applicationContext
        MmrComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * Scoped to this fragment; its first access in onCreateView relies on viewModelFactory having
     * been injected in onCreate.
     */
    private val viewModel: PrivacyWarningViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PrivacyWarningViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setStyle and before any lateinit field or the lazy viewModel is read.
        injector.inject(this)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            org.kp.mobile.core.R.style.Kp_BottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws ClassCastException if the superclass returns any other kind of dialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits for the show listener, when the dialog's content, including
        // design_bottom_sheet, is in place.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        secureSensitiveDataIfRequired(
            buildConfiguration, sessionManager, requireActivity(), dialog
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: VaccinationRecordBinding2 = DataBindingUtil.inflate(
            inflater, R.layout.fragment_privacy_sheet, container, false
        )
        binding.setViewmodel(viewModel)
        val root = binding.root
        // System resources give the whole display height, not the window's. For example, a
        // 2400-pixel display makes the root 2400 px tall, so the expanded sheet spans the screen.
        val height = Resources.getSystem().displayMetrics.heightPixels
        root.rootView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            height
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.recordScreenLoadEvent()
        // Each SingleEvent emitted goes to onViewEvent, which may notify the listener and dismiss.
        viewModel.viewEventsLiveData.observe(this, { singleEvent ->
            onViewEvent(this, singleEvent)
        })

    }

    // Hides the sheet once it is dragged down to the collapsed state.
    class BottomSheetHideCallback(private val behavior: BottomSheetBehavior<View>) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Moving collapsed to hidden makes the sheet go straight from expanded to gone instead
            // of resting at its peek height.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Not implemented
        }
    }
}
