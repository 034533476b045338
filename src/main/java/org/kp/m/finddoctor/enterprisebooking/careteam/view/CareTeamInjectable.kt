/*
 * Shows a full-height bottom-sheet list of proxy entries and reports the one the user picks.
 * newInstance stores the proxy id in the arguments and keeps the listener in a field. onCreate
 * injects dependencies and gets the view model, and onViewCreated starts the view model with the
 * id and feeds its view state into the binding and a list adapter. A GetSelectedProxy action from
 * viewEvents goes to the listener, or to the host activity, and then the sheet closes. When the
 * dialog is shown, the sheet opens expanded, and a later collapse hides it instead.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.R
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.ScreenUtils.getScreenHeightInPixel
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.finddoctor.databinding.ProxyPickerBottomSheetBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingCareTeamAction
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.EnterpriseBookingViewModel
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent

class CareTeamInjectable : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var navigationComponent: Navigator
    @Inject
    lateinit var buildConfiguration: BuildConfiguration
    @Inject
    lateinit var sessionManager: UserSessionManager

    private lateinit var updateProxyMemberClickListener: ProxyMemberClickListener
    lateinit var binding: ProxyPickerBottomSheetBinding
    private lateinit var proxyPickerViewModel: EnterpriseBookingViewModel
    /**
     * Resolves to an empty string when there are no arguments or the "proxyID" key is absent, so
     * initViewModel always receives a non-null id.
     */
    private val proxyId: String
        get() = arguments?.getString("proxyID", "") ?: ""

    /**
     * Lazy because requireContext() throws until the fragment is attached; it is first touched in
     * onCreate, after attachment.
     */
    val appointmentsComponent by lazy {
        FindDoctorComponent.builder()
            .coreComponent(provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(provideNavigationComponent(requireContext().applicationContext))
            .build()
    }

    private lateinit var proxyPickerBottomSheetAdapter: ViewHolderListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Kp_BottomSheetDialogTheme)
        // Must run before the next line, since viewModelFactory is lateinit and reading it before
        // injection throws UninitializedPropertyAccessException.
        appointmentsComponent.inject(this)
        proxyPickerViewModel = ViewModelProvider(this, viewModelFactory)[EnterpriseBookingViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns anything other than a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di: DialogInterface -> expandBottomSheet(di) }
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), dialog)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProxyPickerBottomSheetBinding.inflate(inflater, container, false)
        // Sets the root's height to the screen height, so the expanded sheet fills the screen
        // instead of wrapping its content.
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, getScreenHeightInPixel()
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view type is the enum ordinal, and buildViewHolder maps it back with
        // values()[viewType]. For example, an item whose type has ordinal 2 reports 2 and is built
        // by the entry at index 2. Reordering the enum keeps this consistent, but a non-enum
        // viewType fails the cast in itemState.
        proxyPickerBottomSheetAdapter = ViewHolderListAdapter(
            buildViewHolder = { parent, viewType ->
                EnterPriseBookingBottomSheetProxyPickerViewType.values()[viewType].createViewHolder(
                    parent, proxyPickerViewModel)
            },
            itemState = {
                (it.viewType as EnterPriseBookingBottomSheetProxyPickerViewType).ordinal
            }
        )

        binding.setViewModel(proxyPickerViewModel)

        // The binding and observers depend on the view model, so it is started here, before the
        // list is wired and observed.
        proxyPickerViewModel.initViewModel(proxyId)

        // Turns off nested scrolling so the list does not pass its scrolls on to the enclosing
        // bottom sheet.
        binding.list.isNestedScrollingEnabled = false
        binding.list.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        binding.list.adapter = proxyPickerBottomSheetAdapter

        proxyPickerViewModel.viewState.observe(this) { viewState ->
            binding.setProxyPicker(viewState.proxyPicker)
            binding.setCommon((viewState).enterpriseBookingCommon)
            proxyPickerBottomSheetAdapter.submitList(viewState.proxyPickerItems)
        }

        proxyPickerViewModel.viewEvents.observe(this) {
            // An action is handled only when contentIfNotHandled returns it. A null or
            // non-matching result does nothing, and the sheet stays open.
            val action = it.contentIfNotHandled
            if (action is EnterpriseBookingCareTeamAction.GetSelectedProxy) {
                // The listener is only assigned in newInstance; a fragment recreated by the
                // framework has none, and its host activity is the listener.
                if (::updateProxyMemberClickListener.isInitialized) {
                    updateProxyMemberClickListener.onProxyMemberClicked(action.proxy)
                } else {
                    (activity as? ProxyMemberClickListener)?.onProxyMemberClicked(action.proxy)
                }
                // Runs only after the selection has been delivered. If neither a listener nor a
                // listening activity exists, the sheet still closes.
                dismiss()
            }
        }

        // Closes the sheet without reporting any selection.
        binding.actionButton.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(proxyId: String, updateProxyMemberClickListener: ProxyMemberClickListener): CareTeamInjectable {
            val fragment = CareTeamInjectable()
            val bundle = Bundle()
            // The key must match the one read by the proxyId getter, or the id silently becomes
            // empty.
            bundle.putString("proxyID", proxyId)
            fragment.arguments = bundle
            fragment.updateProxyMemberClickListener = updateProxyMemberClickListener
            return fragment
        }

        // Shows the sheet fully expanded and hides it instead of letting it collapse.
        private fun expandBottomSheet(di: DialogInterface) {
            (di as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.run {
                val bottomSheetBehavior = BottomSheetBehavior.from(this)
                // Overrides the behaviour's initial state so the sheet does not open at its peek
                // height.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.addBottomSheetCallback(
                    object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Only the collapsed state is redirected. Dragged, settling and
                            // expanded states pass through unchanged.
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                            }
                        }

                        // Left empty because BottomSheetCallback requires both methods to be
                        // overridden, and slide progress is not used.
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    }
                )
            }
        }
    }
}
