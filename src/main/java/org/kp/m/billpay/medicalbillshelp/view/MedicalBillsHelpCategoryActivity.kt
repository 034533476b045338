/*
 * Shows the list of help questions for one medical-bill category and sends taps on them to other
 * screens. The companion launcher puts the category into the intent, and onCreate reads it back
 * from there. onCreate injects the dependencies, builds the view model, passes it the category and
 * fills a RecyclerView from the view model's view state. One-time view events from the view model
 * become navigator calls. Each step and each navigation is recorded through AppFlow.
 */
package org.kp.m.billpay.medicalbillshelp.view

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.MedicalBillsHelpBinding2
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.billpay.di.BillPayComponentProvider
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryNavigation
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewModel
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewState
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.R as CommonsR
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.provideCoreComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mobile.core.BindingViewHolder
import org.kp.app.navigation.NavigationDestination.AppointmentDestination
import org.kp.app.navigation.NavigationDestination.AppointmentDestination.LaunchMedicalBillsQuestionAndAnswerScreen
import org.kp.app.navigation.NavigationDestination.ClaimsDestination.LaunchContactUs
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.navigation.di.provideNavigationComponent

class MedicalBillsHelpCategoryActivity : AppBaseActivity(), BillPayComponentProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var appFlow: AppFlow

    lateinit var medicalBillsHelpCategoryViewModel: MedicalBillsHelpCategoryViewModel

    protected lateinit var binding: MedicalBillsHelpBinding2

    private lateinit var medicalBillsHelpCategoryAdapter: ViewHolderListAdapter

    /**
     * This component is built lazily, the first time inject is called in onCreate. It uses the
     * core component and navigation component from the application context.
     */
    override val billPayComponent: BillPayComponent by lazy {
        BillPayComponentBuilder.builder().coreComponent(provideCoreComponent(applicationContext))
            .navigationComponent(provideNavigationComponent(applicationContext)).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medical_bills_help_category)
        // Injection must come before the ViewModelProvider line, because that line reads
        // viewModelFactory.
        billPayComponent.inject(this)
        medicalBillsHelpCategoryViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[MedicalBillsHelpCategoryViewModel::class.java]
        binding.setViewModel(medicalBillsHelpCategoryViewModel)
        // This record and the later flow records all use "MedicalBillHelpCat" as their source
        // screen.
        appFlow.recordFlow("MedicalBillHelpCat", "MedicalBillHelpCat", "On create called")
        setUpToolbar()
        // loadCategory must run before observeViewState. The adapter that the observer submits to
        // is only assigned inside loadCategory, when the intent carries extras.
        loadCategory()
        observeViewState()
        observeViewEvents()
    }

    private fun setUpToolbar() {
        // Clears the app bar's state list animator, so its state changes are not animated.
        binding.appBar.stateListAnimator = null
        with(binding.toolbar) {
            setNavigationContentDescription(context.getString(CommonsR.string.back))
            setNavigationOnClickListener {
                appFlow.recordFlow(
                    "MedicalBillHelpCat",
                    "MedicalBillHelp",
                    "Back button tapped"
                )
                onBackPressed()
            }
        }
    }

    private fun loadCategory() {
        // The key "category" must match the extra written by the companion's navigate. If the
        // extras exist but have no such key, the default given here is passed on instead.
        intent.extras?.getString("category", "")?.let {
            medicalBillsHelpCategoryViewModel.onCreate(it)
            setUpRecyclerView()
        }
    }

    private fun observeViewState() {
        medicalBillsHelpCategoryViewModel.viewState.observe(this) { viewState: MedicalBillsHelpCategoryViewState ->
            medicalBillsHelpCategoryAdapter.submitList(viewState.questions)
        }
    }

    private fun setUpRecyclerView() {
        // The two lambdas pair up through the enum ordinal. The second lambda turns an item's view
        // type into its ordinal, and the first uses that number to index values(). For example,
        // MEDICAL_BILLS_HELP_CATEGORY has ordinal 0, so values()[0] creates its view holder. Any
        // item whose view type is not a MedicalBillsHelpCategoryViewType fails the cast.
        medicalBillsHelpCategoryAdapter =
            ViewHolderListAdapter({ parent, viewType ->
                MedicalBillsHelpCategoryViewType.values()[viewType].createViewHolder(
                    parent,
                    medicalBillsHelpCategoryViewModel
                ) as BindingViewHolder<ViewTypeItem>
            },
                { viewState: ViewTypeItem -> (viewState.viewType as MedicalBillsHelpCategoryViewType).ordinal })
        binding.faqRecyclerView.layoutManager = LinearLayoutManager(this)
        // With no item animator, list updates from submitList are drawn without change animations.
        binding.faqRecyclerView.itemAnimator = null
        binding.faqRecyclerView.adapter = medicalBillsHelpCategoryAdapter
    }

    private fun observeViewEvents() {
        medicalBillsHelpCategoryViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let {
                appFlow.recordFlow(
                    "MedicalBillHelpCat",
                    "MedicalBillHelpCat",
                    "ProcessViewEvent - ${it.javaClass.simpleName}"
                )
                // Declared without a value: each branch of the when below must assign it before it
                // is used after the when.
                val destination: String
                when (it) {
                    is MedicalBillsHelpCategoryNavigation.NavigateToQuestionAndAnswer -> {
                        navigateToQnA(
                            it.category,
                            it.question,
                            it.answer
                        )
                        destination = "MedicalBillHelpQnA"
                    }
                    is MedicalBillsHelpCategoryNavigation.NavigateToContactMemberServices -> {
                        navigateToContactInfo()
                        destination = "ContactInfo"
                    }
                }.exhaustive
                // For example, the contact branch gives "Navigator to -> ContactInfo", recorded
                // with "ContactInfo" as the destination.
                val flowName =
                    String.format("Navigator to -> %s", destination)
                appFlow.recordFlow("MedicalBillHelpCat", destination, flowName)
            }
        }
    }

    private fun navigateToQnA(
        category: String,
        question: String,
        answer: String
    ) {
        // The category, question and answer are passed unchanged into the destination.
        navigator.performNavigation(
            this,
            LaunchMedicalBillsQuestionAndAnswerScreen(category, question, answer)
        )
    }

    private fun navigateToContactInfo() {
        navigator.performNavigation(
            this,
            LaunchContactUs(false)
        )
    }

    // Opens this screen for the category carried by the destination
    companion object CategoryNavigationHandler :
        NavigationLauncher<AppointmentDestination.LaunchMedicalBillsHelpCategoryScreen> {
        /**
         * flags is not read here. The activity is started with only the "category" extra taken
         * from the destination key.
         */
        override fun navigate(
            context: FragmentActivity,
            key: AppointmentDestination.LaunchMedicalBillsHelpCategoryScreen,
            flags: Int?
        ) {
            val intent =
                Intent(
                    context,
                    MedicalBillsHelpCategoryActivity::class.java
                )
            intent.putExtra(
                "category",
                key.category
            )
            context.startActivity(intent)
        }
    }
}
