/*
 * Shows a swipeable pager of doctor detail pages and returns the outcome to the calling screen as
 * an activity result. onCreate injects dependencies, reads the launch extras, starts the view
 * model and subscribes to its state and events, then builds the pager at the requested position.
 * Page swipes tell the view model which doctor is selected. View-model events scroll the pager or
 * show error dialogs, and state updates refresh the page count, title and progress dialog. Both
 * system back and the toolbar home item go through finishWithResult, which reports the provider
 * shown on the current page.
 */
package org.kp.m.finddoctor.doctordetail.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject
import org.kp.m.commons.ProgressDialogHandler
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.commons.util.DialogUtils
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.ActivityDoctorDetailsBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.doctordetail.viewmodel.DoctorDetailEvent
import org.kp.m.finddoctor.doctordetail.viewmodel.DoctorDetailViewModel
import org.kp.m.finddoctor.presentation.activity.FindDoctorBaseActivity
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.m.network.R as NetworkR
import org.kp.mdk.log.KaiserDeviceLog

class DoctorDetailsActivity : FindDoctorBaseActivity(), ViewBindingInflater {

    lateinit var binding: ActivityDoctorDetailsBinding
        private set

    private lateinit var pagerAdapter: DoctorDetailsPagerAdapter
    /**
     * When true the pager runs in single-detail mode, and finishWithResult leaves out the provider
     * id.
     */
    private var showOneDetails = false
    /**
     * Comes from the launch extras, or is empty when the id extra is absent; finishWithResult
     * overwrites it with the current page's id unless in single-detail mode.
     */
    private lateinit var providerId: String
    private var position = 0
    /**
     * Set only from a re-delivered intent in onNewIntent, and echoed back in the result when true.
     */
    private var chooseDoctorSuccessful: Boolean = false
    private var fromViewMyLocationDetails: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigationComponent: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    /**
     * Lazy so the first access comes after injectDetailsDependencies has filled viewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DoctorDetailViewModel::class.java)
    }

    /**
     * The result must be set before the activity finishes, so finishWithResult runs ahead of the
     * default back handling.
     */
    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel, kaiserDeviceLog or navigationComponent.
        injectDetailsDependencies()
        setContentView(R.layout.activity_doctor_details)
        // With no extras, position stays 0 and both flags stay false.
        intent.extras?.let {
            position = it.getInt(EXTRAS_LIST_POSITION)
            providerId = it.getString(EXTRAS_DOCTOR_ID) ?: ""
            showOneDetails = it.getBoolean(EXTRAS_SHOW_ONE_DETAILS)
            fromViewMyLocationDetails =
                it.getBoolean(EXTRAS_FROM_VIEW_MY_LOCATION_DETAILS)
        }
        observeViewModel()
        setupPager()
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        newIntent?.let {
            chooseDoctorSuccessful =
                it.getBooleanExtra(EXTRA_CHOOSE_DOCTOR_SUCCESSFUL, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow reuses onBackPressed so the caller gets the same result as with system
        // back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun injectDetailsDependencies() {
        FindDoctorComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
            .build()
            .inject(this)
    }

    // Reports the chosen doctor and list state back to the calling screen before closing.
    private fun finishWithResult() {
        val intent = Intent()
        if (chooseDoctorSuccessful) {
            intent.putExtra(EXTRA_CHOOSE_DOCTOR_SUCCESSFUL, true)
        }
        // With no state emitted yet, the next-list flag is simply omitted.
        viewModel.viewState.value?.let {
            if (it.isNextDoctorsListAvailable) {
                intent.putExtra(EXTRA_NEXT_DOCTOR_LIST_FETCHED, true)
            }
        }
        if (!showOneDetails) {
            // Maps the visible page index to an id, so after swiping from page 2 to page 4 the
            // caller receives page 4's provider.
            providerId = viewModel.getProviderIdFromSingleton(binding.doctorDetailsPager.currentItem)
            intent.putExtra(EXTRA_DOCTOR_RESOURCE_ID, providerId)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Assigns the binding that the pager helpers and finishWithResult read.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) {
        binding = ActivityDoctorDetailsBinding.inflate(layoutInflater, parent, attachToParent)
    }

    /**
     * Public so pages can step back, while the view model drives it through ScrollBackEvent; the
     * plain setter scrolls with animation.
     */
    fun showPrevious() {
        binding.doctorDetailsPager.currentItem = binding.doctorDetailsPager.currentItem - 1
    }

    private fun setupPager() {
        // pagerCounter may still be null here; later counts arrive through updatePageCounter in
        // the state observer.
        pagerAdapter = DoctorDetailsPagerAdapter(
            this,
            showOneDetails,
            viewModel.viewState.value?.pagerCounter,
            userShouldBeLoggedIn
        )
        // The callback is registered before the adapter and the start page are set, so selections
        // made during setup also reach the view model.
        binding.doctorDetailsPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.doctorDetailsPager.adapter = pagerAdapter
        // Jumps straight to the launch position without animation.
        binding.doctorDetailsPager.setCurrentItem(position, false)
        binding.executePendingBindings()
    }

    private fun observeViewModel() {
        // The view model is configured before observation starts. The observer below uses
        // pagerAdapter, which setupPager assigns later in onCreate; LiveData delivers only once
        // the activity is started, so the adapter exists by then.
        viewModel.initialized(showOneDetails, fromViewMyLocationDetails)
        viewModel.viewState.observe(this) { doctorDetailViewState ->
            pagerAdapter.updatePageCounter(doctorDetailViewState.pagerCounter)
            supportActionBar?.apply {
                title = doctorDetailViewState.doctorDetailsTitle ?: getString(R.string.find_doctor_details_title)
                setHomeActionContentDescription(getString(R.string.ada_back))
            }
            showProgress(doctorDetailViewState.isLoading)
        }

        viewModel.viewEvents.observe(this) {
            // Events already consumed yield null and are ignored.
            it.contentIfNotHandled?.let {
                // exhaustive makes the compiler require a branch for every DoctorDetailEvent
                // subtype.
                when (it) {
                    is DoctorDetailEvent.ScrollNextEvent -> showNext()
                    is DoctorDetailEvent.ScrollBackEvent -> showPrevious()
                    is DoctorDetailEvent.NoInternetErrorEvent -> {
                        ErrorDialogHelper(this).showErrorDialog(
                            getString(NetworkR.string.http_no_internet_connection),
                            getString(CommonsR.string.error_please_check_network)
                        )
                    }
                    is DoctorDetailEvent.GenericErrorEvent -> {
                        DialogUtils.showErrorDialog(this, false)
                    }
                }.exhaustive
            }
        }
    }

    private fun showProgress(showProgress: Boolean) {
        if (!showProgress) {
            ProgressDialogHandler.hideProgressDialog(kaiserDeviceLog)
        } else {
            ProgressDialogHandler.showProgressDialog(this)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Sends the new index together with the launch provider id.
            viewModel.changeSelectedDoctor(position, providerId)
        }
    }

    private fun showNext() {
        binding.doctorDetailsPager.currentItem = binding.doctorDetailsPager.currentItem + 1
    }

    /**
     * The first four keys are read from the launch intent. The last three are written to the
     * result, and the choose-doctor flag is also read in onNewIntent.
     */
    companion object {
        private const val EXTRAS_LIST_POSITION = "POSITION"
        private const val EXTRAS_DOCTOR_ID = "PROVIDER_ID"
        private const val EXTRAS_SHOW_ONE_DETAILS = "SHOW_ONE_DETAILS"
        private const val EXTRAS_FROM_VIEW_MY_LOCATION_DETAILS = "FROM_VIEW_MY_LOCATION_DETAILS"
        private const val EXTRA_CHOOSE_DOCTOR_SUCCESSFUL = "intent_extra_choose_doctor_successful"
        private const val EXTRA_NEXT_DOCTOR_LIST_FETCHED = "intent_extra_next_doctor_list_fetched"
        private const val EXTRA_DOCTOR_RESOURCE_ID = "intent_extra_doctor_resource_id"
    }
}
