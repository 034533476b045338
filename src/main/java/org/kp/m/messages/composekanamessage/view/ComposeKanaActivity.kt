/*
 * Screen for composing a message. It injects its dependencies from a Dagger component built on
 * first use, inflates the data-bound layout, and attaches a ComposeKanaViewModel. One-shot view
 * events from the model either open a web view for the code of conduct, navigate to chat home, or
 * show a bottom sheet of subject reasons. The sheet reports back through onReasonSelected, which
 * remembers the chosen index and pushes the subject string into the view model. The resulting view
 * state is then copied into the binding.
 */
package org.kp.m.messages.composekanamessage.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as commonsR
import org.kp.mobile.core.R as coreR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.app.messages.R
import org.kp.m.messages.databinding.ComposeKanaMessageBinding
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewEvent
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.qualtrics.di.QualtricsDaggerComponent

class ComposeKanaActivity : AppBaseActivity(), ComposeKanaReasonListener {
    private lateinit var composeKanaViewModel: ComposeKanaViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: ComposeKanaMessageBinding
    /**
     * -1 means no reason has been picked yet. It is handed to the bottom sheet as the current
     * index and is not saved in the instance state.
     */
    private var selectedReasonIndex = -1

    /**
     * Built on first access, which happens in inject during onCreate, once applicationContext is
     * available.
     */
    private val messagesComponent: MessagesComponent2 by lazy {
        val coreComponent = provideCoreComponent(applicationContext)
        MessagesComponent.builder()
            .coreComponent(coreComponent)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent)).build()
    }

    /**
     * The destination key is not read, and the optional request code is passed through to
     * startForResultIfPossible.
     */
    companion object : NavigationLauncher<NavigationDestination.MessageDestination.MessageScreenBase> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.MessageDestination.MessageScreenBase,
            requestCode: Int?
        ) {
            val intent = Intent(context, ComposeKanaActivity::class.java)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    private fun observeViewEvents() {
        composeKanaViewModel.viewEvents.observe(this, {
            // Events are handled only when contentIfNotHandled is non-null. Inside run, this
            // refers to the event, so the activity's members need the qualified this.
            it.contentIfNotHandled?.run {
                when (this) {
                    is ComposeKanaViewEvent.ReasonsClicked -> {
                        // The same kana_subjects array is indexed in onReasonSelected, so an index
                        // returned from the sheet maps back to the entry that was shown.
                        showReasonsBottomSheet(
                            this@ComposeKanaActivity.selectedReasonIndex,
                            this@ComposeKanaActivity.resources.getStringArray(R.array.kana_subjects)
                        )
                    }
                    is ComposeKanaViewEvent.CodeOfConductClicked -> {
                        navigator.performNavigation(
                            this@ComposeKanaActivity,
                            NavigationDestination.BillingCommand.LaunchCodeOfConductWebViewActivity(
                                title,
                                url,
                                false
                            )
                        )
                    }
                    is ComposeKanaViewEvent.RiskMitigationClicked -> {
                        navigator.performNavigation(
                            this@ComposeKanaActivity,
                            NavigationDestination.ChatRoute.ChatHome
                        )
                    }
                }.exhaustive
            }
        })
    }

    private fun observeViewState() {
        composeKanaViewModel.viewState.observe(this, {
            // Only subject is copied, and only when the binding already holds a viewState; if
            // viewState is null, the update is dropped.
            binding.viewState?.subject = it.subject
        })
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(coreR.drawable.ic_back_button_blue)
        binding.toolbar.setNavigationContentDescription(commonsR.string.back)
        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run instead of
            // finishing the activity directly.
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.title = getString(R.string.menu_compose)
    }

    fun showReasonsBottomSheet(
        currentSelectedSubjectIndex: Int,
        subjects: Array<String>
    ) {

        val bundle = Bundle()
        bundle.putStringArray("keySubject", subjects)
        bundle.putInt("currentSubjectIndex", currentSelectedSubjectIndex)
        // The activity itself is passed as the ComposeKanaReasonListener that later receives
        // onReasonSelected.
        ComposeKanaFragment.newInstance(bundle, this)
            .show(supportFragmentManager, "KanaMessageReasonsBottomSheetFragment")
    }

    private fun initializeUI() {
        binding.lifecycleOwner = this
        binding.setViewModel(composeKanaViewModel)
        observeViewEvents()
        observeViewState()
        // Seeds the subject with the placeholder title before any reason is chosen, while
        // selectedReasonIndex is still -1.
        composeKanaViewModel.updateSubjectSelected(getString(R.string.message_subject_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messagesComponent.inject(this)
        // The binding must exist before setupToolbar and initializeUI, since both dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose_kana)
        supportActionBar?.hide()
        setupToolbar()
        // The view model must be assigned before initializeUI, which binds it and starts observing
        // it.
        composeKanaViewModel =
            ViewModelProvider(this, viewModelFactory)[ComposeKanaViewModel::class.java]
        initializeUI()
    }

    override fun onReasonSelected(selectedIndex: Int) {
        val kanaSubjects = this.resources.getStringArray(R.array.kana_subjects)
        selectedReasonIndex = selectedIndex
        // selectedIndex must lie inside kana_subjects, or the array access throws. For example,
        // index 2 sets the subject to the third entry, and the next sheet opens with 2
        // preselected.
        composeKanaViewModel.updateSubjectSelected(kanaSubjects[selectedIndex])

    }
}
