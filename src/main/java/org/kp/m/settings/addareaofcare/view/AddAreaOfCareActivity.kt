/*
 * Screen for choosing an area of care from a spinner, backed by AddAreaOfCareViewModel. The
 * activity injects its dependencies, observes the view model's viewState to fill the spinner and
 * its viewEvents to navigate or show an error, then asks the view model to fetch regions. Spinner
 * selections go back to the view model by position, and a Continue event opens the confirmation
 * screen and closes this one. Most user steps are also recorded through appFlow.
 */
package org.kp.m.settings.addareaofcare.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.DialogUtils
import org.kp.m.commons.util.ProgressDialogHandler
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.asString
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.settings.R
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareAction
import org.kp.m.settings.addareaofcare.viewmodel.AddAreaOfCareViewModel
import org.kp.m.settings.addareaofcare.viewmodel.itemstate.AreaOfCareItemState
import org.kp.m.settings.base.SettingsBaseActivity
import org.kp.m.settings.databinding.ActivityAddAreaOfCareBinding
import org.kp.m.settings.di.DaggerSettingsComponent
import org.kp.m.settings.di.SettingsComponent
import org.kp.mdk.log.KaiserDeviceLog

class AddAreaOfCareActivity : SettingsBaseActivity(), ViewBindingInflater {

    /**
     * Built on first access, which happens at the start of onCreate through inject(this).
     */
    val settingsComponent: SettingsComponent by lazy {
        DaggerSettingsComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.application))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .build()
    }

    /**
     * Launcher for the Refresh destination; it only starts this activity and never uses
     * requestCode, so no result is expected.
     */
    companion object : NavigationLauncher<NavigationDestination.ScreenAction.Refresh> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenAction.Refresh,
            requestCode: Int?
        ) {
            context.startActivity(Intent(context, AddAreaOfCareActivity::class.java))
        }
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var addAreaOfCareViewModel: AddAreaOfCareViewModel

    @Inject
    lateinit var appFlow: AppFlow

    private lateinit var binding: ActivityAddAreaOfCareBinding

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Order matters here: injection must run before viewModelFactory is read, and the view model
     * must be assigned before setupBinding reads it. Observers are attached before
     * fetchCurrentRegions so the first state it posts is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        settingsComponent.inject(this)
        addAreaOfCareViewModel = ViewModelProvider(this, viewModelFactory)[AddAreaOfCareViewModel::class.java]
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_area_of_care)
        // binding is lateinit and is assigned in setupBinding; it must be set by this point or the
        // toolbar access throws.
        setupToolbarAndButtons()
        setupActionBar()
        observeViewModel()
        addAreaOfCareViewModel.fetchCurrentRegions()
        appFlow.recordFlow("AddAreaOfCare", "AddAreaOfCare", "OnCreate called")
    }

    private fun setupToolbarAndButtons() {
        binding.toolbar.apply {
            navigationContentDescription = context.getString(org.kp.m.commons.R.string.back)
            setNavigationOnClickListener {
                onNavigateToAreaOfCareClicked()
            }
        }

        binding.headerTextView.setOnClickListener {
            onCancelButtonClicked()
        }
    }

    /**
     * Binds the view model to the layout and makes this activity the lifecycle owner so LiveData
     * bindings in the layout update while it is active.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ActivityAddAreaOfCareBinding.inflate(layoutInflater, rootViewGroup, attachToRoot).apply {
            setViewModel(addAreaOfCareViewModel)
            lifecycleOwner = this@AddAreaOfCareActivity
        }
    }

    private fun setupActionBar() {
        // Hide the default action bar and use the layout's toolbar instead
        supportActionBar?.hide()
        // The layout's toolbar becomes the support action bar so its back arrow acts as the
        // screen's navigation.
        setSupportActionBar(binding.toolbar)
    }

    private fun observeViewModel() {
        addAreaOfCareViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let {
                handleViewEvent(it)
            }
        }

        addAreaOfCareViewModel.viewState.observe(this) {
            showAreaOfCareList(it.areaOfCareList)
        }
    }

    /**
     * Turns each view model action into a screen effect; exhaustive makes the when cover every
     * AddAreaOfCareAction subtype.
     */
    private fun handleViewEvent(event: AddAreaOfCareAction) {
        when (event) {
            is AddAreaOfCareAction.OnCareAwayClicked -> {
                navigateToWebView(event)
            }

            is AddAreaOfCareAction.ContinueButtonClicked -> {
                appFlow.recordFlow(
                    "AddAreaOfCare",
                    "ConfirmAddAreaOfCare",
                    "Navigate to Confirm Screen"
                )
                navigator.performNavigation(
                    this,
                    NavigationDestination.ScreenAction.AreaOfCareAction(
                        event.selectedAreaOfCare,
                        event.regionCode,
                        event.isKPWASelected
                    )
                )
                // Finishing after navigation keeps this screen off the back stack, so Back from
                // the confirmation screen does not return here.
                finish()
            }

            is AddAreaOfCareAction.Dismissed -> {
                // The pair holds a string resource id for the title and an already resolved
                // description string.
                showErrorDialog(R.string.something_went_wrong to getString(R.string.error_description))
            }
        }.exhaustive
    }

    private fun navigateToWebView(action: AddAreaOfCareAction.OnCareAwayClicked) {
        appFlow.recordFlow(
            "AddAreaOfCare",
            "WebView",
            "Open webView"
        )
        // The title is a text resource and is resolved against this activity's resources before it
        // is passed on.
        val title = action.title.asString(resources)
        navigator.performNavigation(
            this,
            NavigationDestination.AccountCommand.LaunchGenericWebview(
                action.urlToLoad, title,
                genericUrl = action.isGenericUrl
            )
        )
    }

    private fun onNavigateToAreaOfCareClicked() {
        appFlow.recordFlow(
            "AddAreaOfCare",
            "AreaOfCare",
            "Navigate to AreaOfCare"
        )
        // Unlike cancel, the flow is recorded before going back.
        onBackPressed()
    }

    private fun onCancelButtonClicked() {
        // Goes back first, then records the cancel click and the flow step.
        onBackPressed()
        addAreaOfCareViewModel.recordCancelClickEvent()
        appFlow.recordFlow(
            "AddAreaOfCare",
            "AreaOfCare",
            "Navigate to AreaOfCare"
        )
    }

    private fun showAreaOfCareList(items: List<AreaOfCareItemState>) {
        val spinnerView: AppCompatSpinner = binding.addAreaOfCareContent.regionSpinner
        // Only rebuild the adapter when the list size changed
        if (items.isEmpty() || (spinnerView.adapter != null && spinnerView.adapter.count == items.size)) {
            return
        }
        spinnerView.adapter = AreaOfCareAdapter(items)
        spinnerView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position is an index into the items list used to build the adapter, so the view
                // model must resolve it against that same list.
                addAreaOfCareViewModel.updateSelectedItem(position)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun showErrorDialog(error: Pair<Int, String>) {
        // Any busy overlay is removed first so it does not cover the dialog.
        ProgressDialogHandler.hideBusyScreen(kaiserDeviceLog)
        appFlow.recordFlow("AddAreaOfCare", "AddAreaOfCare", "Show error dialog")
        val alertDialog = DialogUtils.createAlertDialog(
            this,
            error.first,
            error.second,
            org.kp.m.widget.R.string.button_ok,
            0
        ) { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog?.dismiss()
            }
        }
        alertDialog.apply {
            // The dialog can't be cancelled by Back or an outside tap, so the OK button is the
            // only way to close it.
            setCancelable(false)
            show()
        }
    }
}
