/*
 * Shows a full-screen bottom-sheet survey built from a GmwSurveyData parcelable that newInstance
 * places in the arguments. onCreate builds the Dagger component and injects the factory and
 * AppFlow, then onCreateDialog sets the sheet layout and full height. onCreateView creates the
 * binding, links it to the view model, requests the survey state, starts observing one-shot view
 * events and fades in the animation. onViewCreated then passes every view state into the binding.
 * Events either record a flow step and show a no-internet alert, or record a step and dismiss the
 * sheet.
 */
package org.kp.m.gmw.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.BaseBottomSheetFragment
import org.kp.m.gmw.R
import org.kp.m.gmw.databinding.SurveyBottomSheetBinding
import org.kp.m.gmw.di.DaggerGmwComponent
import org.kp.m.gmw.di.GmwComponent
import org.kp.m.gmw.di.GmwComponentProvider
import org.kp.m.gmw.viewmodel.GmwHubSurveyViewModel
import org.kp.m.gmw.viewmodel.GmwViewEvent
import org.kp.m.gmw.viewmodel.itemstate.GmwSurveyData
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.widget.setBottomSheetToFullScreenHeight
import org.kp.m.commons.R as CommonsR
import org.kp.mobile.core.R as CoreR
import org.kp.m.network.R as NetworkR

class GmwAppFlowFragment : BaseBottomSheetFragment(), GmwComponentProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var appFlow: AppFlow

    private lateinit var binding: SurveyBottomSheetBinding

    /**
     * Built once, on first access, from application-level core and navigation components; it needs
     * an attached context, and onCreate reads it first so injection runs before anything uses the
     * injected fields.
     */
    private val lazyGmwComponent: GmwComponent by lazy {
        DaggerGmwComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(requireContext().applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().applicationContext))
            .build()
    }

    /**
     * Returns the same lazily built instance used for this fragment's own injection, so every
     * caller shares one graph.
     */
    override fun getGmwComponent(): GmwComponent = lazyGmwComponent

    /**
     * Fades the animation view from fully transparent to opaque over 400 ms, starting 300 ms
     * later, and then calls playAnimation on the same view.
     */
    private fun playIntroAnimation() {
        val animationSet = AnimationSet(true)
        val alphaAnimation: Animation = AlphaAnimation(0.00f, 1.00f)
        alphaAnimation.setDuration(400)
        animationSet.addAnimation(alphaAnimation)
        animationSet.startOffset = 300
        animationSet.repeatMode = Animation.RESTART
        binding.animationView.setAnimation(animationSet)

        binding.animationView.playAnimation()
    }

    private fun showNoInternetDialog(context: Context) {
        val appDialog = DialogUtils.createAlertDialog(context, NetworkR.string.http_no_internet_connection, context.getString(CommonsR.string.error_please_check_network), CoreR.string.OK, 0, null)
        appDialog.show()
        // The positive button is tinted only after show(), because an AlertDialog creates its
        // buttons when it is shown and getButton returns null before that.
        appDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
    }

    /**
     * Scoped to this fragment; lazy so that viewModelFactory, injected in onCreate, is already set
     * when onCreateView first reads it.
     */
    private val surveyViewModel: GmwHubSurveyViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(GmwHubSurveyViewModel::class.java)
    }

    private fun observeViewEvents() {
        // The fragment itself is the owner here, not viewLifecycleOwner; any event whose
        // getContentIfNotHandled returns null is ignored, and event types other than the two below
        // do nothing.
        surveyViewModel.viewEvents.observe(this, Observer {
            it.getContentIfNotHandled()?.let { viewEvent ->
                when (viewEvent) {
                    is GmwViewEvent.Continue -> {
                        // A Continue event records this step and shows the no-internet alert with
                        // the binding root's context.
                        appFlow.recordFlow("GMW Member Survey", "GMW Member Survey", "Show No Internet Dialog")
                        showNoInternetDialog(binding.root.context)
                    }
                    is GmwViewEvent.Collapse -> {
                        appFlow.recordFlow("GMW Member Survey", "GMW Member Survey", "On close clicked")
                        dismiss()
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the recordFlow call below and before surveyViewModel is first read,
        // since reading either lateinit field earlier throws.
        lazyGmwComponent.inject(this)
        // Set in onCreate so the theme is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, CoreR.style.Kp_BottomSheetDialogTheme)
        appFlow.recordFlow("GMW Member Survey", "GMW Member Survey", "On create called")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).setContentView(R.layout.fragment_survey_bottom_sheet)
        // Full-screen height is applied after the content view is set, on the dialog returned to
        // the framework.
        dialog.setBottomSheetToFullScreenHeight()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SurveyBottomSheetBinding.inflate(inflater, container, false)
        binding.setGmwSurveyViewModel(surveyViewModel)
        // The root height is the screen height in pixels; for example, a 2340 px screen gives a
        // 2340 px tall root, matching the full-height sheet.
        val screenHeight = ScreenUtils.getScreenHeightInPixel()
        binding.root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight)
        // The lifecycle owner is set before executePendingBindings, so LiveData-bound expressions
        // follow the view lifecycle from the first bind.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        // If there are no arguments or the key is absent, null is passed to the view model.
        surveyViewModel.getGMWSurveyState(arguments?.getParcelable<GmwSurveyData>("GmwSurveyData"))
        observeViewEvents()

        // Runs last because it needs binding.animationView, which exists only after inflation
        // above.
        playIntroAnimation()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted state replaces the binding's view state; the fragment, not the view
        // lifecycle, owns this observer.
        surveyViewModel.viewState.observe(this@GmwAppFlowFragment, Observer {
            binding.setGmwSurveyViewState(it)
        })
    }

    companion object {
        /**
         * Stores the data under "GmwSurveyData", the key onCreateView reads back with
         * getParcelable.
         */
        fun newInstance(gmwSurveyData: Parcelable): GmwAppFlowFragment {
            val gmwAppFlowFragment = GmwAppFlowFragment()
            val bundle = Bundle()
            bundle.putParcelable("GmwSurveyData", gmwSurveyData)
            gmwAppFlowFragment.arguments = bundle
            return gmwAppFlowFragment
        }
    }
}
