/*
 * Shows the medical bills help screen: a toolbar with back navigation and a RecyclerView of FAQ
 * categories fed by the view model's view state. onCreate builds the DI component lazily, injects
 * the fields, gets the view model, binds it to the layout, and only then sets up the list and the
 * observers. View events are mapped to a category screen, the contact-us screen, or a no-internet
 * dialog whose OK button closes this screen. Each step is recorded through AppFlow.
 */
package org.kp.m.billpay.medicalbillshelp.view

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mobile.core.BindingViewHolder
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.MedicalBillsHelpBinding
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.billpay.di.BillPayComponentProvider
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpNavigation
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.util.DialogUtils.createAlertDialog
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent
import org.kp.m.commons.R as CommonsR
import org.kp.m.network.R as NetworkR
import org.kp.m.widget.R as WidgetR

class MedicalBillsHelpActivity : AppBaseActivity(), BillPayComponentProvider {

    /**
     * Built on first access, which is the inject call in onCreate.
     */
    override val billPayComponent: BillPayComponent by lazy {
        BillPayComponentBuilder.builder()
            .coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(provideNavigationComponent(applicationContext))
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    private lateinit var binding: MedicalBillsHelpBinding
    private lateinit var medicalBillsHelpViewModel: MedicalBillsHelpViewModel
    private lateinit var medicalBillsHelpCategoryAdapter: ViewHolderListAdapter

    /**
     * Launcher for LaunchMedicalBillsHelpScreen; the key carries nothing used here and requestCode
     * is ignored, so the screen is always started with a plain startActivity.
     */
    companion object : NavigationLauncher<NavigationDestination.AppointmentDestination.LaunchMedicalBillsHelpScreen> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AppointmentDestination.LaunchMedicalBillsHelpScreen,
            requestCode: Int?
        ) {
            context.startActivity(Intent(context, MedicalBillsHelpActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medical_bills_help)
        // Must come before the next line, because viewModelFactory is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        billPayComponent.inject(this)
        medicalBillsHelpViewModel = ViewModelProvider(this, viewModelFactory).get(MedicalBillsHelpViewModel::class.java)
        setupToolbar()
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views while the Activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(medicalBillsHelpViewModel)
        appFlow.recordFlow("MedicalBillHelp", "MedicalBillHelp", "On create called")
        medicalBillsHelpViewModel.onCreate()
        // The adapter is created before observers are registered, because the view state observer
        // calls submitList on this lateinit adapter.
        setupRecyclerView()
        observeViewState()
        observeViewEvents()
    }

    private fun onBackButtonClick(view: View) {
        appFlow.recordFlow("MedicalBillHelp", "MedicalBillHelp", "Back button tapped")
        onBackPressed()
    }

    private fun observeViewState() {
        medicalBillsHelpViewModel.viewState.observe(this, Observer {
            medicalBillsHelpCategoryAdapter.submitList(it.faqCategories)
        })
    }

    private fun observeViewEvents() {
        medicalBillsHelpViewModel.viewEvents.observe(this, Observer {
            // Only content not yet handled is processed; a null result skips both logging and
            // navigation.
            it.getContentIfNotHandled()?.let { medicalBillsHelpNavigation ->
                appFlow.recordFlow(
                    "MedicalBillHelp",
                    "MedicalBillHelp",
                    "ProcessViewEvent - ${medicalBillsHelpNavigation::class.java.simpleName}"
                )

                // The returned tag is both the step name and the text of the second record, e.g.
                // NavigateToCategory records step MedicalBillHelpCat with "Navigator to ->
                // MedicalBillHelpCat".
                val loggingTag = processViewEvent(medicalBillsHelpNavigation)
                appFlow.recordFlow(
                    "MedicalBillHelp", loggingTag,
                    String.format("Navigator to -> %s", loggingTag)
                )
            }
        })
    }

    // Handles the event and returns the flow step name to log for it.
    private fun processViewEvent(navigation: MedicalBillsHelpNavigation): String {
        // Declared as a val and assigned in every branch; using the when as an expression through
        // exhaustive makes the compiler require a branch for each navigation subtype.
        val loggingTag: String
        when (navigation) {
            is MedicalBillsHelpNavigation.NavigateToCategory -> {
                navigateToCategory(navigation.category)
                loggingTag = "MedicalBillHelpCat"
            }
            is MedicalBillsHelpNavigation.NavigateToContactMemberServices -> {
                navigateToContactInfo()
                loggingTag = "ContactInfo"
            }

            is MedicalBillsHelpNavigation.NavigateToNoInternetError -> {
                appFlow.recordFlow(
                    "MedicalBillHelp",
                    "MedicalBillHelp",
                    "Show error dialog"
                )
                showErrorDialog(
                    NetworkR.string.http_no_internet_connection,
                    CommonsR.string.error_please_check_network
                )
                // The no-internet case keeps the screen's own tag because it opens a dialog
                // instead of navigating away.
                loggingTag = "MedicalBillHelp"
            }
        }.exhaustive
        return loggingTag
    }

    private fun navigateToCategory(category: String) {
        navigator.performNavigation(
            this,
            NavigationDestination.AppointmentDestination.LaunchMedicalBillsHelpCategoryScreen(category)
        )
    }

    private fun navigateToContactInfo() {
        navigator.performNavigation(this, NavigationDestination.ClaimsDestination.LaunchContactUs(false))
    }

    private fun setupRecyclerView() {
        // View types are enum ordinals: the second lambda turns an item's MedicalBillsHelpViewType
        // into its ordinal and the first maps that int back with values()[viewType], so every item
        // must carry a MedicalBillsHelpViewType for the cast and lookup to line up.
        medicalBillsHelpCategoryAdapter = ViewHolderListAdapter(
            { parent, viewType ->
                val medicalBillsHelpViewType = MedicalBillsHelpViewType.values()[viewType]
                medicalBillsHelpViewType.createViewHolder(parent, medicalBillsHelpViewModel) as BindingViewHolder<ViewTypeItem>
            },
            { item -> (item.viewType as MedicalBillsHelpViewType).ordinal }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // With no item animator, rows replaced by submitList change without animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = medicalBillsHelpCategoryAdapter
    }

    private fun setupToolbar() {
        // Clearing the state list animator stops the app bar from animating its elevation on state
        // changes.
        binding.appBarLayout.stateListAnimator = null
        val toolbar = binding.toolbar
        // Gives the navigation icon a spoken label for accessibility services.
        toolbar.navigationContentDescription = toolbar.context.getString(CommonsR.string.back)
        toolbar.setNavigationOnClickListener { onBackButtonClick(it) }
    }

    private fun showErrorDialog(@StringRes title: Int, @StringRes message: Int) {
        createAlertDialog(
            this,
            title,
            this.getString(message),
            WidgetR.string.okay,
            0
        ) { dialogInterface: DialogInterface, _: Int ->
            onErrorDialogOkClicked(dialogInterface)
        }.apply {
            // Touching outside the dialog does not close it, so the user has to press OK, which
            // also finishes the Activity.
            setCanceledOnTouchOutside(false)
            show()
            // getButton returns the button only after show has created the dialog's views, so the
            // recolor must come after show.
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
        }
    }

    private fun onErrorDialogOkClicked(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        // Closes the help screen too, so acknowledging the no-internet error also leaves this
        // screen.
        finish()
    }
}
