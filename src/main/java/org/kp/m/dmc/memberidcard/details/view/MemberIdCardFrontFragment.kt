/*
 * Shows the front of a member ID card for one relId: on view creation it wires two recycler
 * adapters, asks the fragment-scoped view model for card data, then renders each view state and
 * reacts to one-shot view events. A successful state fills the footer list and the horizontal
 * co-brand logo list, sets an accessibility description on the top app bar once it is laid out,
 * and marks the activity result OK. An error state goes to the error view. When created with the
 * screenshot flag, it also draws the logo and the scroll view into bitmaps, stacks them and hands
 * the result to the activity-scoped email card view model. Events open dialogs or a tooltip sheet,
 * cache analytics or change orientation.
 */
package org.kp.m.dmc.memberidcard.details.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.R
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.BaseFragment
import org.kp.m.dmc.databinding.FragmentDmcFrontCardBinding
import org.kp.m.dmc.di.DmcComponent2
import org.kp.m.dmc.di.DmcComponent
import org.kp.m.dmc.emailcard.view.addVertically
import org.kp.m.dmc.emailcard.viewmodel.DmcCardType
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel
import org.kp.m.dmc.memberidcard.details.view.adapter.FrontCardAdapter
import org.kp.m.dmc.memberidcard.details.view.adapter.ItemStateAdapter
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewEvent
import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel
import org.kp.m.dmc.memberidcard.details.viewmodel.setMiddleCardContainerContentDescription
import org.kp.m.dmc.memberidcard.tooltip.view.ToolTipBottomSheetFragment
import org.kp.m.dmc.memberidcard.usecase.MemberIDCardErrorState
import org.kp.m.dmc.memberidcard.view.showErrorDialog
import org.kp.m.dmc.memberidcard.viewmodel.MemberIdCardViewModel
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Create it through newInstance so that onCreate finds relId and the screenshot flag in the
 * arguments before onViewCreated uses them.
 */
class MemberIdCardFrontFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentDmcFrontCardBinding

    /**
     * Read from arguments in onCreate and used for the data request, the screenshot upload and
     * nothing else shown here.
     */
    private lateinit var relId: String
    /**
     * When true, onViewCreated captures and sends a bitmap of the card after layout.
     */
    private var isAddedForScreenshot = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var logger: KaiserDeviceLog

    /**
     * Lazy because requireContext only works once the fragment is attached, which holds by the
     * time onCreate injects.
     */
    private val diComponent: DmcComponent by lazy {
        val applicationContext = requireContext().applicationContext
        DmcComponent2.builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get this instance; here it
     * only caches member photo analytics.
     */
    private val memberIdCardViewModel: MemberIdCardViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(MemberIdCardViewModel::class.java)
    }

    /**
     * Scoped to this fragment; it supplies viewState and viewEvents and is bound into the layout.
     */
    private val detailsViewModel: DmcFrontCardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DmcFrontCardViewModel::class.java)
    }

    /**
     * Activity-scoped so the screenshot bitmap reaches whoever shares that activity's instance.
     */
    private val emailCardViewModel: EmailCardViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(EmailCardViewModel::class.java)
    }

    private val footerAdapter by lazy { FrontCardAdapter(detailsViewModel) }

    private val coBrandAdapter by lazy { ItemStateAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any lazy view model is touched, since they all read the injected
        // viewModelFactory.
        diComponent.inject(this)
        arguments?.let {
            // A missing key gives an empty relId rather than null.
            relId = it.getString("rel_id").orEmpty()
            isAddedForScreenshot = it.getBoolean("is_added_for_screenshot")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentDmcFrontCardBinding.inflate(inflater, container, false)
        binding.setViewModel(detailsViewModel)
        // Lets LiveData expressions in the layout follow the view lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        appFlow.recordFlow("DMC Card", "DMC Card", "On Resume")
        // Returns to the top on every resume; scrollView is nullable in the binding, so nothing
        // happens when it is absent.
        binding.scrollView?.smoothScrollTo(0, 0)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footerRecycler.adapter = footerAdapter
        binding.footerRecycler.layoutManager = LinearLayoutManager(requireContext())

        binding.frontCardMiddle.recyclerView.adapter = coBrandAdapter
        binding.frontCardMiddle.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        AccessibilityUtils.modifyRecyclerviewHeaderText(requireContext(), binding.footerRecycler, 0, 0, false)
        AccessibilityUtils.modifyRecyclerviewHeaderText(
            requireContext(),
            binding.frontCardMiddle.recyclerView,
            0,
            0,
            false
        )

        // Runs before data loads so landscape shows the card without status or navigation bars.
        hideSystemBarsIfLandscape()

        if (isAddedForScreenshot) {
            // Tied to the view lifecycle, so the capture is cancelled if the view is destroyed
            // while waiting for layout.
            viewLifecycleOwner.lifecycleScope.launch {
                // Each capture suspends until its view has a valid size; the logo comes first,
                // then the scroll view.
                val kpLogoBitmap = captureViewBitmap(binding.kpLogo)
                val footerBitmap = binding.scrollView?.let { captureViewBitmap(it) }
                val combinedBitmap = kpLogoBitmap.addVertically(footerBitmap)

                // Nothing is sent when combining yields null.
                combinedBitmap?.let { bitmap ->
                    emailCardViewModel.onCaptureScreenshot(bitmap, DmcCardType.DMC_FRONT_CARD, relId)
                }
            }
        }

        observeViewModel()
        // Passes the screen density in dpi, for example 480 on an xxhdpi device, along with relId.
        detailsViewModel.getMemberCardData(
            relId,
            requireActivity().applicationContext.resources.displayMetrics.densityDpi
        )
    }

    @Suppress("DEPRECATION")
    private fun hideSystemBarsIfLandscape() {
        // Portrait leaves the system bars untouched.
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // API 30 and later use the insets controller; older versions fall back to the
            // deprecated window flags, hence the suppression.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window.insetsController?.hide(
                    WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
                )
            } else {
                val window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // FLAG_FORCE_NOT_FULLSCREEN would override FLAG_FULLSCREEN and keep the bars
                // shown, so it is cleared.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }
    }

    private fun observeViewModel() {

        detailsViewModel.viewState.observe(
            viewLifecycleOwner
        ) {
            when (it.errorState) {

                MemberIDCardErrorState.NONE -> {
                    logger.i("dmc:DmcFrontCardFragment", "View State Change Observed With No Errors.")

                    // submitList diffs against the current list, so repeated identical states do
                    // not rebuild rows.
                    footerAdapter.submitList(it.footerItemStates)

                    coBrandAdapter.submitList(it.coBrandLogos)

                    val layout = binding.frontCardTop.appBar

                    // The description is built from laid-out child views; if the bar is not ready,
                    // it is deferred to its next layout, and the listener removes itself so it
                    // runs only once per state.
                    if (layout.isLaidOut && !layout.isLayoutRequested) {
                        layout.contentDescription = setMiddleCardContainerContentDescription(
                            binding,
                            it.memberPhoto,
                            it.formattedFullName
                        )
                    } else {
                        layout.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                layout.removeOnLayoutChangeListener(this)
                                layout.contentDescription = setMiddleCardContainerContentDescription(
                                    binding,
                                    it.memberPhoto,
                                    it.formattedFullName
                                )
                            }
                        })
                    }

                    // Set on every successful state so the launching activity sees RESULT_OK.
                    requireActivity().setResult(Activity.RESULT_OK)
                }
                else -> {
                    logger.e("dmc:DmcFrontCardFragment", "View State Change Observed With Error: ${it.errorState}.")

                    // Any non-NONE error state is handed straight to the error view to render.
                    binding.errorView.setState(it.errorState)
                }
            }.exhaustive
        }

        detailsViewModel.viewEvents.observe(
            viewLifecycleOwner
        ) {
            // contentIfNotHandled returns null once an event is consumed, so a re-observed
            // LiveData does not replay dialogs or orientation changes.
            val event = it.contentIfNotHandled ?: return@observe

            when (event) {

                is BackCardViewEvent.DismissEvent -> {

                    logger.e("dmc:DmcFrontCardFragment", "Error Dialog Launched.")

                    val context = requireContext()

                    showErrorDialog(context)
                }
                is BackCardViewEvent.ResetEvent -> {

                    logger.i("dmc:DmcFrontCardFragment", "Quick Tip Dialog Launched.")

                    showQuickTipDialog()
                }
                is BackCardViewEvent.CacheAnalyticsEvent -> {

                    logger.i("dmc:DmcFrontCardFragment", "Analytics Event Cached.")

                    memberIdCardViewModel.cacheMemberPhotoAnalytics(event.relId, event.event)
                }
                is BackCardViewEvent.RefreshEvent -> {

                    logger.i("dmc:DmcFrontCardFragment", "Screen Orientation Changed.")

                    toggleOrientationLock()
                }
                is BackCardViewEvent.LaunchToolTip -> {

                    logger.i("dmc:DmcFrontCardFragment", "Tool Tip Launched.")

                    // Shown on the activity's fragment manager with the event's identifier, so the
                    // sheet is not tied to this fragment's child manager.
                    ToolTipBottomSheetFragment.newInstance(event.identifier)
                        .show(
                            requireActivity().supportFragmentManager, "BaseMemberIDCardDetailsFront_Fragment"
                        )
                }
            }.exhaustive
        }
    }

    @Suppress("DEPRECATION")
    private fun showQuickTipDialog() {
        appFlow.recordFlow("DMC Card", "DMC Card", "Display DMC Launch Tip")

        // Only shown in portrait; the current rotation is locked while the dialog is up.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)

            val contextThemeWrapper: Context =
                ContextThemeWrapper(context, R.style.GlobalAlertDialogStyle)
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(contextThemeWrapper)
                    .setTitle(org.kp.m.dmc.R.string.dmc_alert_quick_tip_title)
                    .setMessage(org.kp.m.dmc.R.string.dmc_alert_quick_tip_message)
                    .setCancelable(false)
                    .setPositiveButton(
                        R.string.ok
                    ) { dialog, which -> onQuickTipConfirmed(dialog, which) }

            // The dialog is not cancelable, so the orientation lock is released only through the
            // OK button.
            builder.create().show()
        }
    }

    private fun onQuickTipConfirmed(dialog: DialogInterface, which: Int) {
        // Hands rotation back to the sensor, subject to the user's rotation setting.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER)

        dialog.dismiss()
    }

    @Suppress("DEPRECATION")
    private fun toggleOrientationLock() {
        // In portrait it forces landscape and then locks; otherwise it forces portrait and then
        // releases to full user. In each branch the second request replaces the first.
        when (requireActivity().resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
            }
            else -> {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER)
            }
        }.exhaustive
    }

    // Renders the view into a bitmap, waiting for the next layout pass if it has not been laid out yet.
    private suspend fun captureViewBitmap(view: View?): Bitmap = suspendCoroutine { continuation ->
        view?.let {
            // A view that is laid out with no pending layout request already has a usable width.
            if (it.isLaidOut && !it.isLayoutRequested) {
                // Exact width with unspecified height lets the view report its full natural
                // height, which for a scroll view can exceed the visible screen.
                it.measure(
                    View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                // ARGB_8888 uses four bytes per pixel, so a 1080 by 2400 view needs about 10.4 MB.
                val bitmap = Bitmap.createBitmap(it.width, it.measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                // Lays the view out at the origin with its measured size so that draw covers the
                // whole measured height.
                it.layout(0, 0, it.measuredWidth, it.measuredHeight)

                it.draw(canvas)

                continuation.resume(bitmap)
            } else {
                // Otherwise the capture waits for the next layout pass before measuring and
                // drawing.
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                        // Removing the listener first keeps later layouts from calling resume
                        // again, which a continuation does not allow.
                        v?.removeOnLayoutChangeListener(this)

                        it.measure(
                            View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )

                        // Sizes are read from the view that reported the change, after it has been
                        // measured.
                        val bitmap = Bitmap.createBitmap(v!!.width, v.measuredHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)

                        it.layout(0, 0, v.measuredWidth, v.measuredHeight)

                        it.draw(canvas)

                        continuation.resume(bitmap)
                    }
                })
            }
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones onCreate reads.
         */
        fun newInstance(relId: String, isAddedForScreenshot: Boolean): MemberIdCardFrontFragment = MemberIdCardFrontFragment().apply {
            arguments = Bundle().apply {
                putString("rel_id", relId)
                putBoolean("is_added_for_screenshot", isAddedForScreenshot)
            }
        }
    }
}
