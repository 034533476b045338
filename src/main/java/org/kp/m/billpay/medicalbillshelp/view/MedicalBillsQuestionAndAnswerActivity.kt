/*
 * Shows one medical-bills question and its answer, and opens a web view when the view model asks
 * for one. The companion launcher packs category, question and answer into intent extras. onCreate
 * reads them back and passes them to the view model once the layout is inflated, dependencies are
 * injected and the view model is bound. The view model replies through one-off view events, and
 * this activity turns them into analytics flow records and a web view launch. Back taps are
 * recorded too, then handled as a normal back press.
 */
package org.kp.m.billpay.medicalbillshelp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.R
import org.kp.m.billpay.databinding.MedicalBillsHelpBaseBinding
import org.kp.m.billpay.di.BillPayComponent
import org.kp.m.billpay.di.BillPayComponentBuilder
import org.kp.m.billpay.di.BillPayComponentProvider
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewEvent
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsQuestionAndAnswerViewModel
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.IntentFactory
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.app.navigation.NavigationDestination.AppointmentDestination.LaunchMedicalBillsQuestionAndAnswerScreen
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher

class MedicalBillsQuestionAndAnswerActivity : AppBaseActivity(), BillPayComponentProvider {

    /**
     * The component is built on first access from the application-wide core and navigation
     * components, so it does not hold onto this activity; its first use is the inject call in
     * onCreate.
     */
    override val billPayComponent: BillPayComponent by lazy {
        BillPayComponentBuilder.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(
                NavigationComponentLookup.provideNavigationComponent(
                    applicationContext
                )
            )
            .build()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    @Inject
    lateinit var appFlow: AppFlow
    lateinit var medicalBillsQuestionAndAnswerViewModel: MedicalBillsQuestionAndAnswerViewModel
    lateinit var binding: MedicalBillsHelpBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_medical_bills_question_and_answer
        )
        // This must run before the next lines, because viewModelFactory and appFlow are lateinit
        // and reading either before injection throws UninitializedPropertyAccessException.
        billPayComponent.inject(this)
        medicalBillsQuestionAndAnswerViewModel =
                ViewModelProvider(this, viewModelFactory).get(
                        MedicalBillsQuestionAndAnswerViewModel::class.java
                )
        // Binding the view model lets the layout's expressions read its state and call it
        // directly, so the question, answer and link handling need no view code here.
        binding.setViewModel(medicalBillsQuestionAndAnswerViewModel)

        appFlow.recordFlow(
                "MedicalBillHelpQnA", "MedicalBillHelpQnA",
                "On create called"
        )
        setupToolbar()
        // This runs after the view model is bound, so values set in the view model's onCreate
        // reach the layout through the binding.
        loadQnaFromIntent()
        observeViewEvents()
    }

    private fun loadQnaFromIntent() {
        // With no extras at all, the view model's onCreate is never called; when an extras bundle
        // exists, any missing key is read as an empty string instead.
        intent.extras?.apply {
            val category = getString("category", "")
            val question = getString("question", "")
            val answer = getString("answer", "")
            medicalBillsQuestionAndAnswerViewModel.onCreate(category, question, answer)
        }
    }

    private fun observeViewEvents() {
        // The observer follows this activity's lifecycle, and events that give null content here
        // are skipped, so an event that was already handled does not open the web view again.
        medicalBillsQuestionAndAnswerViewModel.viewEvents.observe(this) {
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is MedicalBillsHelpViewEvent.NavigateToWebView -> {
                        val navigatorMessage =
                                String.format("Navigator to -> %s", "MedicalBillHelpWebV")
                        appFlow.recordFlow(
                                "MedicalBillHelpQnA",
                                "MedicalBillHelpWebV",
                                navigatorMessage
                        )
                        // The web view page title comes from the medical_bills_help string, not
                        // from the question.
                        openWebView(event.url, getString(R.string.medical_bills_help))
                    }
                }.exhaustive
            }
        }
    }

    private fun setupToolbar() {
        // Clearing the state list animator stops the app bar from animating its elevation, so it
        // stays flat against the content.
        binding.appBar.stateListAnimator = null
        binding.toolbar.apply {
            navigationContentDescription = context.getString(org.kp.m.commons.R.string.back)
            setNavigationOnClickListener { onBackClick(it) }
        }
    }

    /**
     * The flow record names the category screen as the destination before the normal back press
     * runs.
     */
    private fun onBackClick(it: View) {
        appFlow.recordFlow("MedicalBillHelpQnA",
                "MedicalBillHelpCat", "Back button tapped")
        onBackPressed()
    }

    private fun openWebView(url: String,title:String?) {
        startActivity(
                IntentFactory.buildIntentForGenericWebView(
                        this,
                        url,
                        title,
                        true,
                        false,
                        false,
                        true,
                        true
                )
        )
    }

    /**
     * The navigation layer uses this launcher for the question-and-answer destination; it starts
     * the activity with startActivity, so requestCode is not used.
     */
    companion object : NavigationLauncher<LaunchMedicalBillsQuestionAndAnswerScreen> {
        override fun navigate(
                context: FragmentActivity,
                key: LaunchMedicalBillsQuestionAndAnswerScreen,
                requestCode: Int?
        ) {
            context.startActivity(Intent(
                    context, MedicalBillsQuestionAndAnswerActivity::class.java
            ).apply {
                // These keys must match the ones read in loadQnaFromIntent, or the screen opens
                // with empty text.
                putExtra("category", key.category)
                putExtra("question", key.question)
                putExtra("answer", key.answer)
            })
        }
    }
}
