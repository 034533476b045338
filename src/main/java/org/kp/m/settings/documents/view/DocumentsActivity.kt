/*
 * Shows a documents screen whose list content comes from DocumentsViewModel, and routes the user's
 * choices to other screens. In onCreate the activity inflates the binding, injects its
 * dependencies, obtains the view model, wires the toolbar and list, starts observing, and only
 * then asks the view model to fetch content. View state updates the progress indicator, the
 * binding and the adapter, while one-off events open error dialogs, the my-documents screen or an
 * external document hub. The activity also acts as the DeepLinkHandler passed to the feature
 * loader when that hub is opened.
 */
package org.kp.m.settings.documents.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.feature.DeepLinkHandler
import org.kp.m.epicmychart.feature.FeatureLoader
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.settings.R as SettingsR
import org.kp.m.settings.databinding.DocumentsActivityBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.documents.viewmodel.DocumentsAdapter
import org.kp.m.settings.documents.viewmodel.DocumentsEvent
import org.kp.m.settings.documents.viewmodel.DocumentsViewModel
import org.kp.m.settings.documents.viewmodel.DocumentsViewState
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Documents Activity
 */
class DocumentsActivity : AppBaseActivity(), DeepLinkHandler {

    /**
     * Supplies the view model in onCreate, so injection must happen before the ViewModelProvider
     * call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    /**
     * Opens the document hub deep link; it may throw MyChartError, which openDocumentHub catches.
     */
    @Inject
    lateinit var kPMyChartFeatureManager: FeatureLoader

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    // Launches this screen for the documents navigation key
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.Documents> {
        /**
         * Starts this activity through startForResultIfPossible, falling back to request code 0
         * when none is given.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.Documents,
            requestCode: Int?
        ) {
            val intent = Intent(context, DocumentsActivity::class.java)
            context.startForResultIfPossible(intent, requestCode ?: 0)
        }
    }

    /**
     * Built on first access, which is the inject call in onCreate; application and
     * applicationContext are available by then.
     */
    val settingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(provideCoreComponent(application))
            .navigationComponent(provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    private lateinit var binding: DocumentsActivityBinding
    private lateinit var documentsViewModel: DocumentsViewModel
    private lateinit var documentsAdapter: DocumentsAdapter
    private lateinit var documentsRecyclerview: RecyclerView
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the content view through data binding so that binding.recyclerView and the view
        // state variable exist before the UI is initialized.
        binding = DataBindingUtil.setContentView(this, SettingsR.layout.activity_documents)
        // Fills every @Inject field; any use of them before this line would throw an uninitialized
        // lateinit error.
        settingsComponent.inject(this)
        documentsViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(DocumentsViewModel::class.java)

        appFlow.recordFlow("DocumentActivity", "DocumentActivity", "OnCreate called")

        // The adapter is created with the view model, so initializeUI must follow the view model
        // lookup, and observing must precede the fetch so the first emitted state is rendered.
        setupToolbar()
        initializeUI()
        observeViewModel()
        documentsViewModel.fetchDocumentsAemContent()
    }

    private fun renderViewState(viewState: DocumentsViewState) {
        // Shows or hides the shared progress indicator from the loading flag; the list is still
        // submitted while loading.
        updateProgressIndicator(viewState.isLoading)
        binding.setViewState(viewState)
        // Replaces the adapter contents with the current feature list each time a new state
        // arrives.
        documentsAdapter.submitList(viewState.featureList)
    }

    private fun setupToolbar() {
        toolbar = findViewById(SettingsR.id.toolbar)
        setSupportActionBar(toolbar)
        // The toolbar's navigation icon follows the same path as the system back action.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        supportActionBar?.setHomeActionContentDescription(org.kp.m.commons.R.string.back)
    }

    fun initializeUI() {
        documentsRecyclerview = binding.recyclerView
        // Lets LiveData values referenced in the layout update the views while this activity is
        // active.
        binding.setLifecycleOwner(this)
        documentsRecyclerview.layoutManager = LinearLayoutManager(this)
        documentsAdapter = DocumentsAdapter(documentsViewModel)
        binding.recyclerView.adapter = documentsAdapter
    }

    private fun observeViewModel() {
        documentsViewModel.viewState.observe(this) { renderViewState(it) }
        // Events arrive wrapped, and only non-null contentIfNotHandled values are acted on, so a
        // wrapper whose content returns null does nothing.
        documentsViewModel.viewEvents.observe(this, Observer { singleEvent ->
            singleEvent.contentIfNotHandled?.let { viewEvent ->
                when (viewEvent) {
                    is DocumentsEvent.ShowError -> showErrorDialog()
                    is DocumentsEvent.ShowNoInternetError -> ErrorDialogHelper(this).showErrorDialog(
                        getString(org.kp.m.network.R.string.http_no_internet_connection),
                        getString(R.string.error_please_check_network)
                    ) { finish() }
                    is DocumentsEvent.OpenMyDocuments -> {
                        // Hands navigation to the injected navigator, then records the flow step.
                        navigator.performNavigation(this, NavigationDestination.ScreenAction.MyDocuments())
                        appFlow.recordFlow("DocumentActivity", "MyDocument", "Navigate to my document")

                    }
                    is DocumentsEvent.OpenAdditionalDocuments -> {
                        openDocumentHub()
                    }
                    else -> {
                    }
                }.exhaustive
            }
        })
    }

    private fun openDocumentHub() {
        // The hub identifier may yield no URL; in that case only a log line is written and nothing
        // opens.
        val deepLink = WPAPIActivityIdentifier.DocumentHub().deepLinkUrl()
        if (deepLink != null) {
            try {
                // Passes this activity as the deep link handler, so the overrides below decide
                // whether links raised inside the hub run.
                kPMyChartFeatureManager.load(this, deepLink, this)
                appFlow.recordFlow(
                    "DocumentActivity",
                    "MyDocument",
                    "NavigateToAdditionalDocuments"
                )
            } catch (e: MyChartError) {
                // A failed load is only logged; the user stays on this screen with no dialog.
                kaiserDeviceLog.d(
                    source(),
                    "document hub deep link opening failed with ${e.msg}"
                )
            }
        } else {
            kaiserDeviceLog.d(
                source(),
                "document hub deep link opening failed"
            )
        }
    }

    /**
     * Generic error dialog whose single positive button closes the activity; both extra button
     * labels are empty.
     */
    private fun showErrorDialog() {
        val dialog = DialogUtils.createAlertDialog(
            this,
            getString(R.string.error_title),
            getString(R.string.error_content),
            getString(org.kp.m.widget.R.string.okay), "", "",
            { _, _ ->
                finish()
            },
            null
        )
        // Tapping outside does not dismiss it, so the user has to use the button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // Buttons of an AlertDialog exist only after show, so the color is applied after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(
                dialog.context,
                org.kp.m.commons.R.color.kp_interactive_blue
            )
        )
    }

    /**
     * Fixed identifier for the target feature, part of the DeepLinkHandler contract.
     */
    override fun destination(): String {
        return "KPMyChart:DocumentHub"
    }

    /**
     * Also used as the log source tag in openDocumentHub.
     */
    override fun source(): String {
        return "Settings:DocumentsActivity"
    }

    /**
     * Returning false on every link means no link is handled here.
     */
    override fun onDeepLinkInvoked(deepLink: IWPDeepLink, map: MutableMap<String, String>): Boolean {
        return false
    }

    /**
     * Always returns false, declining to run any deep link whatever the person.
     */
    override fun shouldExecuteDeepLink(deepLink: IWPDeepLink, person: IWPPerson): Boolean {
        return false
    }
}
