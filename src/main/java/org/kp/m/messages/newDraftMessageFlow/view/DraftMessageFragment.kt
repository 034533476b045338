/*
 * Shows a bottom sheet as tall as the screen, with its layout data-bound to a LearnMoreViewModel,
 * and closes the sheet when that view model emits a close event. onCreate builds the Dagger graph,
 * injects the factory and then gets the view model. onCreateView reads that view model, so it
 * relies on onCreate having run first. onViewCreated then starts observing events. On a close, the
 * listener supplied through newInstance is told first, if one was set, and then the dialog is
 * dismissed.
 */
package org.kp.m.messages.newDraftMessageFlow.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.mobile.core.ScreenUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.view.KpBottomSheetDialogFragment
import org.kp.m.messages.categories.view.CloseClickListener
import org.kp.m.messages.databinding.MyChartTransitionInfoBottomSheetBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.newDraftMessageFlow.viewmodel.DraftExpiryEvent
import org.kp.m.messages.newDraftMessageFlow.viewmodel.LearnMoreViewModel
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class DraftMessageFragment : KpBottomSheetDialogFragment() {
    private lateinit var binding: MyChartTransitionInfoBottomSheetBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    /**
     * Built lazily on first access, which is the inject call in onCreate. requireContext throws if
     * the fragment is not attached by then.
     */
    private val messagesComponent: MessagesComponent2 by lazy {
        val applicationContext = requireContext().applicationContext
        val coreComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
        MessagesComponent.builder().coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent)).build()
    }

    companion object Factory {
        /**
         * Creates the sheet and stores the listener that is told when the sheet closes.
         */
        fun newInstance(
            listener: CloseClickListener
        ) = DraftMessageFragment().apply {
            this.messageMyChartBottomSheetCloseListener = listener
        }
    }

    /**
     * Only newInstance assigns this. A fragment built any other way, including by the framework's
     * no-arg constructor, leaves it unset, and a close then only dismisses the sheet.
     */
    lateinit var messageMyChartBottomSheetCloseListener: CloseClickListener

    private lateinit var myChartTransitionViewModel: LearnMoreViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because viewModelFactory is a lateinit field
        // that only this call fills.
        messagesComponent.inject(this)
        myChartTransitionViewModel = ViewModelProvider(this, viewModelFactory).get(LearnMoreViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MyChartTransitionInfoBottomSheetBinding.inflate(inflater, container, false)
        // The root gets the full parent width and a height equal to the screen height in pixels,
        // so the sheet is as tall as the screen.
        val bottomSheetHeight = ScreenUtils.getScreenHeightInPixel()
        binding.root.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            bottomSheetHeight)
        // The binding needs a lifecycle owner before the view model is bound, so that LiveData
        // values in the layout refresh while the fragment is active.
        binding.lifecycleOwner = this
        binding.setViewModel(myChartTransitionViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeMyChartTransitionEvents()
        // Sends a focus event from the description, so accessibility services start at that text
        // when the sheet opens.
        binding.descriptionTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun observeMyChartTransitionEvents() =
        myChartTransitionViewModel.viewEvents.observe(this, {
            // Acts only when getContentIfNotHandled returns non-null, so an event that returns
            // nothing causes no action.
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is DraftExpiryEvent.DraftExpiryCloseEvent -> {
                        // The guard is needed because the listener is lateinit, and reading it
                        // while unset would throw.
                        if (::messageMyChartBottomSheetCloseListener.isInitialized) {
                            messageMyChartBottomSheetCloseListener.onCloseClicked()
                        }
                        // The listener is called before the dismissal. The dialog is null-checked,
                        // so when there is no dialog the dismiss is skipped.
                        dialog?.dismiss()
                    }
                }
            }
        })
}
