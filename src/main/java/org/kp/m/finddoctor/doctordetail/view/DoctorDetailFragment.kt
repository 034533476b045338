/*
 * Shows one provider's details as one page of a paged host screen, backed by two view models.
 * DoctorDetailViewModel is activity-scoped and shared by every page. ProviderDetailViewModel
 * belongs to this fragment alone. When the shared state names this fragment's page, the fragment
 * asks its own view model to load the provider. It then renders the resulting state into the
 * adapter and binding, and turns one-shot actions into navigation, dialogs, intents, scrolling and
 * accessibility focus. Injection must come first in onCreate, then the binding in onCreateView,
 * then the adapter before the observers in onViewCreated.
 */
package org.kp.m.finddoctor.doctordetail.view

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.mobile.commons.extensions.updateProgressIndicator
import org.kp.m.commons.util.AccessibilityUtils
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.R
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.intents.IntentSupport
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.BaseFragment
import org.kp.m.core.view.dialogs.ErrorDialogHelper
import org.kp.m.finddoctor.FindDoctorIntents
import org.kp.m.finddoctor.IntentFactory
import org.kp.m.finddoctor.databinding.DoctorDetailFragmentBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.doctordetail.view.viewholder.ContactInformationViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.DoctorDetailSectionViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.ExtendedHoursViewHolder
import org.kp.m.finddoctor.doctordetail.view.viewholder.FocusableViewHolder
import org.kp.m.finddoctor.doctordetail.viewmodel.DoctorDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.DoctorDetailViewState
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailAction
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailsViewState
import org.kp.m.finddoctor.presentation.activity.FindDoctorBaseActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.Navigator
import org.kp.mdk.log.KaiserDeviceLog

class DoctorDetailFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every page shares this instance. It is lazy because
     * viewModelFactory only exists after inject in onCreate.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DoctorDetailViewModel::class.java)
    }
    /**
     * These three keep their defaults unless onCreate finds arguments.
     */
    var isSingleProfile = false
    var currentPosition = 0
    var isAfterLogin = false

    /**
     * Scoped to this fragment, so each page holds its own provider state.
     */
    private val doctorDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProviderDetailViewModel::class.java)
    }
    /**
     * Built on first use in onCreate from application-level components, so it does not hold on to
     * the fragment's context.
     */
    private val findDoctorComponent by lazy {
        val context = requireContext().applicationContext
        FindDoctorComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(context))
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(context))
            .build()
    }

    /**
     * Assigned in setupRecyclerView. The state observer calls submitList on it, so setup must run
     * before observeViewModel.
     */
    private lateinit var doctorDetailsAdapter: DoctorDetailsAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var appFlow: AppFlow

    /**
     * Assigned in onCreateView. Touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DoctorDetailFragmentBinding

    private fun updateRecyclerHeader() {
        AccessibilityUtils.modifyRecyclerviewHeaderText(requireActivity(), binding.doctorDetailList, 0, 0, false)
    }

    private fun observeViewModel() {
        activityViewModel.viewState.observe(
            viewLifecycleOwner,
            Observer { doctorDetailViewState: DoctorDetailViewState ->
                // fromViewMyLocationDetails should be set irrespective of currentPage and other conditions
                doctorDetailsViewModel.setFromViewMyLocationDetails(doctorDetailViewState.fromViewMyLocationDetails)
                // Only the page whose position equals the shared current page reacts. Every other
                // page ignores the update apart from the flag forwarded above.
                if (doctorDetailViewState.currentPage == currentPosition) {
                    activityViewModel.resetPageSelection()
                    // The id stored for this position wins. The view state's providerId is the
                    // fallback, and if both are null no request is made.
                    val providerId = doctorDetailsViewModel.getProviderIdFromSingleton(currentPosition)
                        ?: doctorDetailViewState.providerId
                    providerId?.let { doctorDetailsViewModel.spoolOffProviderDetailsBFFCall(it, currentPosition) }
                }
            }
        )

        doctorDetailsViewModel.viewState.observe(viewLifecycleOwner,
            Observer { providerDetailsViewState: ProviderDetailsViewState ->
                val progress = providerDetailsViewState.showNoData && providerDetailsViewState.isNoError
                requireContext().updateProgressIndicator(progress)
                val providerId = activityViewModel.getProviderIdFromSingleton(currentPosition)
                val updateProviderDetailsViewState: ProviderDetailsViewState
                // Kotlin's nullable contentEquals treats two nulls as equal, so a null stored id
                // matches a null state id. A state for another provider clears the list and shows
                // the no-data state instead. The non-null assertion throws if getNoDataItemState
                // returns null.
                if (isSingleProfile || providerId.contentEquals(providerDetailsViewState.providerId)) {
                    updateProviderDetailsViewState = providerDetailsViewState
                    doctorDetailsAdapter.submitList(providerDetailsViewState.providerDetailsUIElementList)
                } else {
                    doctorDetailsAdapter.submitList(null)
                    updateProviderDetailsViewState = doctorDetailsViewModel.getNoDataItemState()!!
                }
                // executePendingBindings applies the new item state at once instead of on the next
                // frame.
                binding.setItemState(updateProviderDetailsViewState)
                binding.executePendingBindings()
            })

        doctorDetailsViewModel.viewEvents.observe(viewLifecycleOwner,
            Observer { providerDetailAction: SingleEvent<ProviderDetailAction> ->
                providerDetailAction.contentIfNotHandled?.let {
                    when (it) {
                        is ProviderDetailAction.LaunchFrontDoor -> {
                            // Refreshes the static selection-flow flag from the view model before
                            // leaving. The same step precedes each hand-off to another selection
                            // screen below.
                            FindDoctorBaseActivity.isDoctorSelectionFlow = doctorDetailsViewModel.getInterimSignedIn(
                                FindDoctorBaseActivity.isDoctorSelectionFlow
                            )
                            // Opens the front door flow with the provider id stored for this page.
                            navigator.performNavigation(requireActivity(),
                                NavigationDestination.AccountCommand.LaunchFrontDoorTransparent(
                                    null,
                                    true,
                                    doctorDetailsViewModel.getProviderIdFromSingleton(currentPosition),
                                    false
                                )
                            )
                        }
                        is ProviderDetailAction.Back -> {
                            ErrorDialogHelper(requireActivity()).showErrorDialog(
                                getString(org.kp.m.network.R.string.http_no_internet_connection),
                                getString(org.kp.m.commons.R.string.error_please_check_network)
                            )
                        }

                        is ProviderDetailAction.Close -> {
                            DialogUtils.showErrorDialog(requireActivity(), false)
                        }

                        is ProviderDetailAction.Retry -> {
                            DialogUtils.showErrorDialog(
                                requireContext(),
                                getString(R.string.killswitch_title),
                                getString(R.string.killswitch_message),
                                getString(R.string.OK), null,
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.blue_mild_kp
                                )
                            )
                        }
                        is ProviderDetailAction.GoToDoctorSelectionActivity -> {
                            FindDoctorBaseActivity.isDoctorSelectionFlow = doctorDetailsViewModel.getInterimSignedIn(
                                FindDoctorBaseActivity.isDoctorSelectionFlow
                            )

                            // Hands the doctor selection screen the fixed mode string
                            // "LINK_DOCTOR" and the action's provider id.
                            navigator.performNavigation(requireActivity(),
                                NavigationDestination.BalanceDestination.LaunchDoctorSelectionActivity(
                                    "LINK_DOCTOR", it.providerID
                                )
                            )
                        }
                        is ProviderDetailAction.GoToChooseDoctorScreen -> {
                            FindDoctorBaseActivity.isDoctorSelectionFlow = doctorDetailsViewModel.getInterimSignedIn(
                                FindDoctorBaseActivity.isDoctorSelectionFlow
                            )
                            val intent = IntentFactory.buildIntentForChooseDoctor(requireContext())
                            // The receiving screen must read the provider name under the key
                            // "ChooseDoctor".
                            intent.putExtra("ChooseDoctor", it.providerName)
                            startActivity(intent)
                        }
                        is ProviderDetailAction.OnRatingsClick -> {
                            // isAfterLogin comes from the fragment arguments, not from the action.
                            startActivity(
                                FindDoctorIntents.buildIntentForRatingsAndReviews(
                                    requireActivity(),
                                    isAfterLogin,
                                    it.providerID,
                                    it.photoUri,
                                    it.name,
                                    it.speciality
                                )
                            )
                        }
                        is ProviderDetailAction.OpenDirectionInGoogleMap -> openMapsNavigation(it.address)
                        is ProviderDetailAction.OpenFacilityDetails ->
                            navigator.performNavigation(
                                requireActivity(),
                                NavigationDestination.InsuranceDestination.LaunchFacilityDetail(
                                    isAfterLogin,
                                    null,
                                    it.facilityId.toInt()
                                )
                            )
                        is ProviderDetailAction.GoToMedicalGroupsPlans -> {
                            // Scrolls after a 1000 ms delay. It then clears
                            // fromViewMyLocationDetails in the shared view model, which the first
                            // observer forwards to this fragment's view model on the next shared
                            // state.
                            scrollToPositionDelayed(it.itemPosition, 1000)
                            activityViewModel.updateFromViewMyLocationDetails(false)
                        }
                        is ProviderDetailAction.ShowFacilityDetailsError ->
                            ErrorDialogHelper(requireActivity()).showErrorDialog(
                                it.errorHeader, it.errorText
                            )
                        is ProviderDetailAction.OpenPhoneDialer ->
                            showCallDialog(it.phoneNumber)
                        is ProviderDetailAction.ADAFocus -> requestFocusAt(it.itemPosition)
                        is ProviderDetailAction.ShowPdf -> openUrl(it.pdfUrl)
                        // A delay of zero still posts, so the jump to the top happens on a later
                        // pass of the main loop.
                        ProviderDetailAction.Dismiss -> scrollToPositionDelayed(0, 0)
                        is ProviderDetailAction.OnUrlClicked -> {
                            // The link goes through the app's exit dialog intent rather than
                            // straight to a browser.
                            org.kp.m.commons.IntentFactory.buildIntentForExitAppDialog(
                                requireActivity(), it.spanTextUrl
                            ).launch()
                        }
                    }.exhaustive
                }
            }
        )
    }

    private fun setupRecyclerView() {
        val doctorRecyclerView = binding.doctorDetailList
        // The adapter gets this page's own view model, not the shared one.
        doctorDetailsAdapter = DoctorDetailsAdapter(
            doctorDetailsViewModel
        )
        doctorRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // With no item animator, lists submitted by the state observer swap in without change
        // animations.
        doctorRecyclerView.itemAnimator = null
        doctorRecyclerView.adapter = doctorDetailsAdapter
    }

    private fun showCallDialog(phoneNumber: String) {
        // The dialog shows the phone number with an empty title. Call is the positive button and
        // cancel the negative one.
        val alertDialog = DialogUtils.createAlertDialog(requireContext(), "", phoneNumber,
            getString(org.kp.m.commons.R.string.call),
            getString(org.kp.m.commons.R.string.cancel),
            "",
            DialogInterface.OnClickListener { dialogInterface, buttonId ->
                when (buttonId) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val callIntent = Intent(Intent.ACTION_DIAL)
                        // ACTION_DIAL only fills in the dialer. It places no call and needs no
                        // call permission.
                        callIntent.data = Uri.parse("tel:$phoneNumber")
                        startActivity(callIntent)
                    }
                    DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
                }
            },
            null
        )
        alertDialog.show()
        // AlertDialog.getButton returns null until the dialog is shown, so the colors are set
        // after show().
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(ContextCompat.getColor(alertDialog.context, org.kp.m.commons.R.color.kp_interactive_blue))
        val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(alertDialog.context, org.kp.m.commons.R.color.kp_interactive_blue))
    }

    private fun openMapsNavigation(address: String) {
        val navigationIntent = org.kp.m.commons.IntentFactory.buildIntentForNavigation(address)
        // The intent starts only if some activity can resolve it. Otherwise nothing happens.
        if (IntentSupport.isIntentSupported(requireActivity(), navigationIntent)) {
            startActivity(navigationIntent)
        }
    }

    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        // Passing the package name as EXTRA_APPLICATION_ID lets the browser reuse one window for
        // links from this app. If context is null, nothing is started.
        val userAgent = context?.packageName
        browserIntent.putExtra(Browser.EXTRA_APPLICATION_ID, userAgent)
        try {
            context?.startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            // A missing browser is only logged, and the user sees nothing.
            kaiserDeviceLog.e(TAG, "Activity was not found for intent, $browserIntent")
        }
    }

    private fun scrollToPositionDelayed(position: Int, delay: Long) {
        binding.doctorDetailList.apply {
            // The runnable is posted to the RecyclerView and runs on the main thread after the
            // delay.
            postDelayed({ scrollToPositionAndFocus(position) }, delay)
        }
    }

    private fun RecyclerView.scrollToPositionAndFocus(position: Int) {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // Right after a scroll request the item may not be laid out yet, in which case this
        // returns null and focus is skipped.
        val viewHolder = binding.doctorDetailList.findViewHolderForAdapterPosition(position)
        if (AccessibilityLinkUtils.isAccessibilityEnabled(context) &&
            viewHolder is DoctorDetailSectionViewHolder
        ) {
            // Focus is moved only when accessibility is on and the row is a section header.
            viewHolder.itemView.requestFocus()
        }
    }

    private fun requestFocusAt(itemPosition: Int) {
        // ADA Focus
        if (!AccessibilityLinkUtils.isAccessibilityEnabled(context)) return
        // Waits 100 ms before looking up the row.
        binding.doctorDetailList.postDelayed(
            { focusAccessibleItem(itemPosition) },
            100
        )
    }

    private fun focusAccessibleItem(itemPosition: Int) {
        // A contact row records a flow event and moves focus to its next phone number. Focusable
        // and extended-hours rows run their own accessibility action, and any other holder,
        // including null, is ignored.
        when (val viewHolder = binding.doctorDetailList.findViewHolderForAdapterPosition(itemPosition)) {
            is ContactInformationViewHolder -> {
                appFlow.recordFlow(
                    "DoctorSearchResultActivity", "DoctorSearchResultActivity",
                    "On Click on Set focus on Phone Number Clicked in Doctor Search Result"
                )
                viewHolder.setFocusToNextPhoneNumber()
            }
            is FocusableViewHolder -> {
                viewHolder.performAccessibilityAction()
            }
            is ExtendedHoursViewHolder -> {
                viewHolder.performAccessibilityAction()
            }
            else -> Unit
        }.exhaustive
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any lazy view model is touched, because both read
        // viewModelFactory.
        findDoctorComponent.inject(this)
        //If there are arguments, then we need to know the selected page
        arguments?.let { bundle ->
            currentPosition = bundle.getInt("DoctorDetailsActivity.CURRENT_POSITION")
            isSingleProfile = bundle.getBoolean("Is Single Profile")
            isAfterLogin = bundle.getBoolean("isAfterLogin")
        }
        // Runs after the arguments are read, so the view model receives this page's position and
        // flags.
        doctorDetailsViewModel.initialized(
            isSingleProfile, currentPosition,
            FindDoctorBaseActivity.isDoctorSelectionFlow
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DoctorDetailFragmentBinding.inflate(inflater, container, false)
        // The layout binds the shared view model. Setting lifecycleOwner lets LiveData-backed
        // expressions update on their own.
        binding.setViewModel(activityViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observeViewModel attaches observers that submit lists to
        // it.
        setupRecyclerView()
        observeViewModel()
        // Runs last, once the list has its adapter and layout manager.
        updateRecyclerHeader()
    }


    companion object {
        /**
         * Tag for the device log entry written when no browser is found.
         */
        private const val TAG = "FindDoctor:DoctorDetailFragment"
    }
}
