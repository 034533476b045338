/*
 * Shows the back of a member ID card as a RecyclerView list, filled by BackCardViewModel for the
 * relationship ID passed in the arguments. The fragment is either shown to the user, in which case
 * it locks the activity to portrait, or added only to draw the list into a bitmap that goes to the
 * activity-scoped EmailCardViewModel. BackCardViewModel's view state feeds the adapter, and its
 * events open a phone dialog, a web view or an exit-app dialog. Injection in onCreate must come
 * before any lazy view model is touched, since both use the injected factory.
 */
package org.kp.m.dmc.memberidcard.details.view

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.commons.IntentFactory
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.m.dmc.R
import org.kp.m.dmc.databinding.FragmentDmcBackCardBinding
import org.kp.m.dmc.di.DmcComponent
import org.kp.m.dmc.di.DmcComponent2
import org.kp.m.dmc.emailcard.viewmodel.DmcCardType
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel
import org.kp.m.dmc.memberidcard.details.view.adapter.BackCardAdapter
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardEvent
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.BaseFragment

class DmcBackCardFragment : BaseFragment() {

    /**
     * Stores the two arguments under the same keys that onCreate reads back, "rel_id" and
     * "is_added_for_screenshot".
     */
    companion object FragmentFactory {
        fun newInstance(relId: String, isAddedForScreenshot: Boolean) =
            DmcBackCardFragment().apply {
                arguments = Bundle().apply {
                    putString("rel_id", relId)
                    putBoolean("is_added_for_screenshot", isAddedForScreenshot)
                }
            }
    }

    /**
     * Scoped to the activity, not this fragment, so the bitmap goes to the one instance that every
     * fragment of that activity gets from the provider.
     */
    private val cardViewModel: EmailCardViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(EmailCardViewModel::class.java)
    }

    private var addedForScreenshot: Boolean = false
    /**
     * Set only from arguments in onCreate; without arguments it stays uninitialized and the read
     * in onViewCreated throws, so the fragment should be built through newInstance.
     */
    private lateinit var relId: String
    /**
     * Scoped to this fragment; being lazy, it is first created in onViewCreated, after
     * component.inject has set viewModelFactory.
     */
    private val viewModel: BackCardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BackCardViewModel::class.java)
    }
    private lateinit var binding: FragmentDmcBackCardBinding
    private val cardAdapter: BackCardAdapter by lazy { BackCardAdapter(viewModel) }

    @Inject
    lateinit var logger: KaiserDeviceLog

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    /**
     * Built from the application's core and navigation components; requireActivity means it can
     * only be used once the fragment is attached, as it is in onCreate.
     */
    private val component: DmcComponent by lazy {
        DmcComponent2.builder()
                .coreComponent(provideCoreComponent(requireActivity().application))
                .navigationComponent(provideNavigationComponent(requireActivity().application))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills logger, viewModelFactory and navigator, which are lateinit, so this must run
        // before anything else uses them.
        component.inject(this)
        arguments?.apply {
            // A missing rel_id becomes an empty string, not null.
            relId = this.getString("rel_id").orEmpty()
            addedForScreenshot = this.getBoolean("is_added_for_screenshot")
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.recordScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDmcBackCardBinding.inflate(inflater, container, false)
        // Only a visible card locks orientation; a screenshot instance leaves the activity's
        // orientation alone.
        if (!addedForScreenshot) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Lets binding expressions in the layout observe LiveData against the view's lifecycle
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the portrait lock from onCreateView by handing orientation back to the user's
        // setting.
        if (!addedForScreenshot) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardsRecyclerView.apply {
            adapter = cardAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // When added only for a screenshot, the whole list is drawn into a bitmap once it is laid out.
        if (ViewCompat.isLaidOut(binding.cardsRecyclerView) && !binding.cardsRecyclerView.isLayoutRequested) {
            // The list is already laid out, so the capture runs at once; a visible card does
            // nothing here.
            if (addedForScreenshot) {
                with(binding.cardsRecyclerView) {
                    // The width is fixed to the current width and the height is UNSPECIFIED, so
                    // measuredHeight becomes the full content height, even past the screen, and
                    // the bitmap holds every item.
                    this.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val recyclerViewBitmap = Bitmap.createBitmap(binding.cardsRecyclerView.width, binding.cardsRecyclerView.measuredHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(recyclerViewBitmap)
                    // Lays the list out at its measured size so that draw renders all of it onto
                    // the bitmap's canvas.
                    this.layout(0, 0, this.measuredWidth, this.measuredHeight)
                    this.draw(canvas)
                    cardViewModel.onCaptureScreenshot(recyclerViewBitmap, DmcCardType.DMC_BACK_CARD, relId)
                }
            }
        } else {
            // Not laid out yet: wait for the first layout pass and capture then.
            binding.cardsRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(currentView: View, left: Int, top: Int,
                                            right: Int, bottom: Int, oldLeft: Int,
                                            oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed on its first call, so the capture happens at most once even if
                    // layout changes again.
                    currentView.removeOnLayoutChangeListener(this)
                    if (addedForScreenshot) {
                        with(binding.cardsRecyclerView) {
                            this.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                            // Same steps as the immediate path, sized from currentView, which is
                            // the RecyclerView this listener was added to.
                            val recyclerViewBitmap = Bitmap.createBitmap(currentView.width, currentView.measuredHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(recyclerViewBitmap)
                            this.layout(0, 0, currentView.measuredWidth, currentView.measuredHeight)
                            this.draw(canvas)
                            cardViewModel.onCaptureScreenshot(recyclerViewBitmap, DmcCardType.DMC_BACK_CARD, relId)
                        }
                    }
                }
            })
        }
        AccessibilityUtils.modifyRecyclerviewHeaderText(requireContext(),
                binding.cardsRecyclerView,
                0,
                0,
                false)
        viewModel.viewState.observe(viewLifecycleOwner, FunctionObserver {
            // Every view state update sets the activity's result to RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK)
            logger.i("dmc:DmcBackCardFragment", "View State Change Observed.")
            logger.i("dmc:DmcBackCardFragment", "Back Card List Content Updated.")
            cardAdapter.submitList(it.content)
        })

        viewModel.viewEvents.observe(viewLifecycleOwner, FunctionObserver {
            // Acts only when contentIfNotHandled returns content; a null result skips the event.
            it.contentIfNotHandled?.apply {
                when (this) {
                    is BackCardEvent.ShowPhoneDialog -> {
                        logger.i("dmc:DmcBackCardFragment", "Phone Dialog Launched.")
                        // The message is the call label, a space, then the number from the event.
                        val msg = "${getString(R.string.dmc_call)} ${this.phoneNumber}"
                        DialogUtils.buildPhoneCallDialog(requireActivity(),
                                "",
                                msg,
                                this.phoneNumber,
                                getString(R.string.dmc_call),
                                getString(R.string.dmc_cancel),
                                getString(R.string.dmc_call),
                                getString(R.string.dmc_cancel))
                    }

                    is BackCardEvent.LaunchCareTravel -> {
                        logger.i("dmc:DmcBackCardFragment", "Navigated To Care While Traveling.")
                        // Opens the event's travel URL in a generic web view titled with the
                        // care-while-traveling string.
                        navigator.performNavigation(requireActivity(), NavigationDestination.AccountCommand.LaunchGenericWebview(this.travelUrl, getString(R.string.care_while_traveling), false, false))
                    }
                    is BackCardEvent.LaunchExitAppDialog -> {
                        logger.i("dmc:DmcBackCardFragment", "Exit App Dialog Launched.")
                        IntentFactory.buildIntentForExitAppDialog(requireActivity(), this.url).launch()
                    }
                }.exhaustive
            }
        })
        // Runs on every view creation, after both observers are registered; isVisible carries the
        // screenshot flag, and historicLogo receives the screen density in dpi.
        viewModel.setContent(relId = relId,
                pcpLabel = getString(R.string.dmc_PCP_Info_Label),
                cardIssued = getString(R.string.dmc_card_issued_title),
                historicLogo = requireContext().applicationContext.resources.displayMetrics.densityDpi,
                isVisible = addedForScreenshot)
    }
}
