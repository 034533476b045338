/*
 * A bottom-sheet dialog that lists proxy members and reports the one the user chooses. onCreate
 * sets the theme, injects dependencies through a lazily built component and obtains the view
 * model. onViewCreated passes the proxy id from the arguments to the view model, feeds its item
 * list into a RecyclerView and waits for a selection event. When one arrives, the selected proxy
 * goes to a ProxyMemberClickListener and the sheet dismisses itself. The listener is the one given
 * to newInstance, or the host activity if none was set.
 */
package org.kp.m.coverageandcosts.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.mobile.core.R
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.coverageandcosts.databinding.ProxyPickerBottomSheetBinding
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent
import org.kp.m.coverageandcosts.di.CoverageAndCostsComponent2
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetViewModel
import org.kp.m.coverageandcosts.viewmodel.ProxyUserEvent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator

class ProxyPickerBottomSheetFragment : BaseBottomSheetFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var buildConfiguration: org.kp.m.configuration.BuildConfiguration

    @Inject
    lateinit var sessionManager: UserSessionManager

    lateinit var binding: ProxyPickerBottomSheetBinding
    lateinit var proxyPickerBottomSheetAdapter: ViewHolderListAdapter
    /**
     * Set only by newInstance, so it may be uninitialized after the system re-creates the
     * fragment; the event handler checks it with isInitialized.
     */
    private lateinit var proxyMemberClickListener: ProxyMemberClickListener

    private lateinit var proxyPickerViewModel: ProxyPickerBottomSheetViewModel

    /**
     * Falls back to an empty string when there are no arguments or no stored id.
     */
    private fun proxyId() = arguments?.getString(PROXY_ID, "") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, because onCreateDialog builds it
        // with this theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Kp_BottomSheetDialogTheme)
        // Injection has to come before the ViewModelProvider call, which needs viewModelFactory.
        coverageAndCostsComponent.inject(this)
        proxyPickerViewModel = ViewModelProvider(this, viewModelFactory).get(ProxyPickerBottomSheetViewModel::class.java)
    }

    /**
     * Needs an attached context, so it is first touched in onCreate and not at construction.
     */
    val coverageAndCostsComponent: CoverageAndCostsComponent by lazy {
        CoverageAndCostsComponent2.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast depends on the base class's dialog being a BottomSheetDialog; anything else
        // throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        // Passes the dialog along with the build configuration and session to the core helper,
        // which decides whether the dialog needs protecting.
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, requireActivity(), dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProxyPickerBottomSheetBinding.inflate(inflater, container, false)
        // Sizing the root to the full screen height lets the expanded sheet take the whole screen.
        val screenHeight = ScreenUtils.getScreenHeightInPixel()
        binding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, screenHeight)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        proxyPickerBottomSheetAdapter = ViewHolderListAdapter(
            { parent, viewTypeId ->
                val proxyPickerViewType = ProxyPickerViewType.values()[viewTypeId]
                proxyPickerViewType.createViewHolder(parent, proxyPickerViewModel) as org.kp.mobile.core.BindingViewHolder<org.kp.m.core.view.itemstate.ViewTypeItem>
            },
            { itemState ->
                (itemState.viewType as ProxyPickerViewType).ordinal
            }
        )
        binding.apply {
            setViewModel(proxyPickerViewModel)
            // Hands the proxy id to the view model, whose viewState then supplies the list
            // observed below.
            proxyPickerViewModel.onCreate(proxyId())
            proxyRecyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            proxyRecyclerView.adapter = proxyPickerBottomSheetAdapter
        }
        proxyPickerViewModel.viewState.observe(this, {
            proxyPickerBottomSheetAdapter.submitList(it.proxyPickerItemList)
        })
        proxyPickerViewModel.viewEvents.observe(this, {
            // contentIfNotHandled makes each event act only once, so a re-delivered event does not
            // notify the listener again or dismiss twice.
            it.contentIfNotHandled?.run {
                when (this) {
                    is ProxyUserEvent.GetSelectedProxyUser -> {
                        // The listener receives the chosen proxy before the sheet closes. A sheet
                        // re-created by the system has none set; its host activity is the listener.
                        if (this@ProxyPickerBottomSheetFragment::proxyMemberClickListener.isInitialized) {
                            proxyMemberClickListener.onProxyMemberClick(proxy)
                        } else {
                            (this@ProxyPickerBottomSheetFragment.activity as? ProxyMemberClickListener)?.onProxyMemberClick(proxy)
                        }
                        // Dismisses only after the listener has been called, so the selection goes
                        // out before the sheet closes.
                        dismiss()
                    }
                }.exhaustive
            }
        })

        binding.doneButton.setOnClickListener {
            // Lets the view model react to the close before the sheet goes away.
            proxyPickerViewModel.onCloseButtonClick()
            dismiss()
        }
    }

    companion object {
        private const val PROXY_ID = "proxyID"

        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            (dialogInterface as? BottomSheetDialog)?.apply {
                // Looks up the Material sheet container by its library id; if it is missing, the
                // sheet keeps its default state.
                val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Collapsing the sheet hides it instead of leaving it half-open
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                // Moving to hidden makes the bottom-sheet dialog close, so a drag
                                // down dismisses the picker.
                                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
            }
        }

        /**
         * The id goes into the arguments so it survives re-creation, while the listener is held
         * only in memory.
         */
        fun newInstance(proxyId: String, proxyMemberClickListener: ProxyMemberClickListener) =
            ProxyPickerBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(PROXY_ID, proxyId)
                }
                this.proxyMemberClickListener = proxyMemberClickListener
            }
    }
}
