/*
 * Shows the appointment confirmation screen. The companion launcher packs the booking details into
 * intent extras, and onCreate reads them back under the same keys to initialize
 * AppointmentConfirmationViewModel. The view model's state list feeds
 * AppointmentConfirmationAdapter through the RecyclerView. Its events drive the screen's actions:
 * adding a calendar entry, opening the maps app, showing cost bottom sheets, or finishing with a
 * result. Dependencies come from FindDoctorComponent and are injected before the view model is
 * built, and observation starts only after initialization.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import javax.inject.Inject
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppBaseActivity
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.finddoctor.BindingVariables
import org.kp.m.finddoctor.R
import org.kp.m.finddoctor.databinding.AppointmentConfirmationBinding
import org.kp.m.finddoctor.di.FindDoctorComponent
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationData
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationEvent
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewModel
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewmodel.AppointmentConfirmationViewState
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.ReviewAndBookFragment
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.ReviewAndBookInjectable
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CostEstimateItemResponse

class AppointmentConfirmationActivity : AppBaseActivity() {
	@Inject
	lateinit var viewModelFactory: ViewModelFactory2

	@Inject
	lateinit var kpSessionManager: SessionManager

	@Inject
	lateinit var appFlow: AppFlow

	lateinit var activityAppointmentConfirmationBinding: AppointmentConfirmationBinding
	lateinit var appointmentConfirmationViewModel: AppointmentConfirmationViewModel
	lateinit var appointmentConfirmationAdapter: AppointmentConfirmationAdapter

	/**
	 * Built lazily on first access, which is the inject call at the start of onCreate; it wires in
	 * the application's core and navigation components.
	 */
	val findDoctorComponent: FindDoctorComponent by lazy {
		FindDoctorComponent.builder()
			.coreComponent(CoreComponentProviders.provideCoreComponent(application))
			.navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
			.build()
	}

	/**
	 * Extra keys written here must match the strings that onCreate and the helper methods read,
	 * down to their exact spelling; a mismatch yields the null or false defaults there.
	 */
	companion object : NavigationLauncher<NavigationDestination.BalanceDestination.LaunchAppointmentConfirmationPageActivity> {
		override fun navigate(context: FragmentActivity, key: NavigationDestination.BalanceDestination.LaunchAppointmentConfirmationPageActivity, fragmentContainerViewId: Int?) {
			val intent = Intent(context, AppointmentConfirmationActivity::class.java)
				.putExtra("CARE_TEAM_INFO", key.careTeamMemberItem)
				.putExtra("SELECTED_PROXY", key.proxyName)
				.putExtra("ARG_COMMENTS", key.comments)
				.putExtra("ARG_PATIENT_INSTRUCTIONS", key.patientInstructions)
				.putExtra("ARG_ADDRESS", key.address)
				.putExtra("ZIP_CODE", key.zipCode)
				.putExtra("ARG_APPOINTMENT_REMINDER", key.appointmentReminderTxt)
				.putExtra("ARG_CONFIRM_APPOINTMENT", key.confirmAppointmentData)
				.putExtra("isRescheduleFlow", key.isRescheduleFlow)
				.putExtra("isConfirmationFlow", key.isConfirmationFlow)
				.putExtra("confirmationTitle", key.confirmationTitle)
				.putExtra("confirmationDesc", key.confirmationDesc)
				.putExtra("confirmationAdaLebel", key.confirmationAdaLabel)

			// The flags set in the Back and Close branches travel back through setResult, which
			// only reaches a caller that started this activity for a result.
			context.startForResultIfPossible(intent, fragmentContainerViewId)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so the lateinit @Inject fields are set before
		// anything below reads them.
		findDoctorComponent.inject(this)
		super.onCreate(savedInstanceState)
		val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_appointment_confirmation)
		// The cast holds only while this layout's generated binding class stays
		// AppointmentConfirmationBinding.
		activityAppointmentConfirmationBinding = binding as AppointmentConfirmationBinding

		appFlow.recordFlow("ConfirmationPage", "ConfirmationPage", "On create called")

		val zipCode = getIntent().getStringExtra("ZIP_CODE")

		val _kpSessionManager = kpSessionManager

		(_kpSessionManager.loggedInUserRegion.kpRegionCode)

		// Scoped to this activity, so the same view model instance survives configuration changes
		// while the activity itself is recreated.
		appointmentConfirmationViewModel =
			ViewModelProvider(this, viewModelFactory).get(AppointmentConfirmationViewModel::class.java)

		// The adapter hands the view model on to each view holder it creates.
		appointmentConfirmationAdapter = AppointmentConfirmationAdapter(appointmentConfirmationViewModel)

		val _activityAppointmentConfirmationBinding = activityAppointmentConfirmationBinding
		val adapter = _activityAppointmentConfirmationBinding.recyclerView
		val adapter2 = appointmentConfirmationAdapter
		adapter.setAdapter(adapter2)
		// executePendingBindings below applies the viewModel variable immediately rather than on
		// the next frame.
		val variableId = BindingVariables.viewModel
		(_activityAppointmentConfirmationBinding
			.setVariable(variableId, appointmentConfirmationViewModel))
		(_activityAppointmentConfirmationBinding.executePendingBindings())

		val careTeamMemberItem =
			getIntent().getParcelableExtra<AppointmentData>("CARE_TEAM_INFO")
		// The non-null cast means callers must supply ARG_CONFIRM_APPOINTMENT; without it this
		// line throws before the screen is initialized, and the value is passed on as
		// costEstimateItemResponse.
		val confirmAppointmentData =
			getIntent().getSerializableExtra("ARG_CONFIRM_APPOINTMENT")
				as AppointmentConfirmationData

		// Without CARE_TEAM_INFO the view model is not initialized; otherwise missing string
		// extras fall back to empty strings and missing flags to false.
		if (careTeamMemberItem != null) {
			(appointmentConfirmationViewModel
				.initializeViewModel(
					careTeamMemberItem = careTeamMemberItem,
					pcpAddress = (getIntent().getStringExtra("ARG_ADDRESS") ?: ""),
					additionalComments = (getIntent().getStringExtra("ARG_COMMENTS") ?: ""),
					patientInstructions = (getIntent().getStringExtra("ARG_PATIENT_INSTRUCTIONS") ?: ""),
					appointmentReminderTxt = (getIntent().getStringExtra("ARG_APPOINTMENT_REMINDER") ?: ""),
					costEstimateItemResponse = confirmAppointmentData,
					isReSchedule = getIntent().getBooleanExtra("isRescheduleFlow", false),
					isConfirmationFlow = getIntent().getBooleanExtra("isConfirmationFlow", false),
					confirmationTitle = (getIntent().getStringExtra("confirmationTitle") ?: ""),
					confirmationDesc = (getIntent().getStringExtra("confirmationDesc") ?: ""),
					confirmationAdaLabel = (getIntent().getStringExtra("confirmationAdaLebel") ?: "")
				))
		}

		// Observers are attached with this activity as lifecycle owner, so delivery follows its
		// started state and ends when it is destroyed.
		observeViewModel()
	}

	fun observeViewModel() {
		val viewEvents = appointmentConfirmationViewModel.viewEvents
		// Only event content not yet handled is dispatched; a null from contentIfNotHandled skips
		// the when entirely.
		val consumer = fun(t: SingleEvent<AppointmentConfirmationEvent>) {
			t.contentIfNotHandled?.let { value ->
				when (value) {
					is AppointmentConfirmationEvent.LaunchAddToCalender -> addToCalendar(
						value.title.orEmpty(),
						value.startTime,
						value.endTime,
						value.address.orEmpty()
					)
					is AppointmentConfirmationEvent.Back -> {
						// Back and Close both finish with RESULT_OK; Back sets only the
						// dismissConfirmationPage flag, while Close also sets editReminderPage,
						// which lets the caller tell the two exits apart.
						val intent = Intent()
						intent.putExtra("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage", true)
						setResult(Activity.RESULT_OK, intent)
						finish()
					}
					is AppointmentConfirmationEvent.Close -> {
						val intent = Intent()
						intent.putExtra("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.editReminderPage", true)
						intent.putExtra("org.kp.m.finddoctor.enterprisebooking.appointmentslotting.view.AppointmentSlottingPageActivity.dismissConfirmationPage", true)
						setResult(Activity.RESULT_OK, intent)
						finish()
					}
					is AppointmentConfirmationEvent.LaunchMap -> openGoogleMaps(value.mapUrl.orEmpty())
					is AppointmentConfirmationEvent.NavigateToDeductibleDetailScreen -> showDeductibleBottomSheet(value.costEstimateItemResponse!!)
					is AppointmentConfirmationEvent.NavigateToDisclaimerScreen -> showDisclaimerBottomSheet(value.costEstimateItemResponse!!)
				}.exhaustive
			}
		}
		viewEvents.observe(this, Observer(consumer))
		val viewState = appointmentConfirmationViewModel.viewState
		val consumer1 = fun(t: AppointmentConfirmationViewState) {
				// Each new state replaces the adapter's list, which is diffed against the previous
				// one, and the whole state is also bound to the layout's state variable.
				appointmentConfirmationAdapter.submitList(t.confirmationStateList)
				(activityAppointmentConfirmationBinding.setVariable(BindingVariables.state, t))
		}
		viewState.observe(this, Observer(consumer1))
	}

	/**
	 * Left empty, so the system back action does nothing; the screen closes only through the Back
	 * or Close events.
	 */
	override fun onBackPressed() {
	}

	/**
	 * Both bottom-sheet helpers record the step with appFlow and then show a fragment built from
	 * the given cost estimate on supportFragmentManager, using the same tag.
	 */
	fun showDeductibleBottomSheet(costEstimateItemResponse: CostEstimateItemResponse) {
		appFlow.recordFlow("ConfirmationPage", "ConfirmationPage", "Open DeductibleCardBottomSheetFragment")
		val deductibleCardBottomSheetFragment = ReviewAndBookInjectable.newInstance(costEstimateItemResponse)
		val fragmentManager = supportFragmentManager
		deductibleCardBottomSheetFragment.show(fragmentManager, "Core:BitmapUtil")
	}

	fun showDisclaimerBottomSheet(costEstimateItemResponse: CostEstimateItemResponse) {
		appFlow.recordFlow("ConfirmationPage", "ConfirmationPage", "Open DisclaimerCardBottomSheetFragment")
		val disclaimerCardBottomSheetFragment =
			ReviewAndBookFragment.newInstance(costEstimateItemResponse)
		val fragmentManager = supportFragmentManager
		disclaimerCardBottomSheetFragment.show(fragmentManager, "Core:BitmapUtil")
	}

	/**
	 * The destination comes from the ARG_ADDRESS extra, or an empty string if it is absent. It is
	 * URL-encoded and appended to the navigation string resource, so "1 Main St" becomes
	 * "1%20Main%20St".
	 */
	fun openGoogleMaps(mapUrl: String) {
		appFlow.recordFlow("ConfirmationPage", "ConfirmationPage", "Open google maps")
		val destination = intent.getStringExtra("ARG_ADDRESS")
		var res: String? = destination
		if (destination == null) res = ""

		val url = String.format(Locale.ENGLISH, getString(R.string.confirm_appointment_facility_navigation))
		val address: Any? = res
		val format = String.format("%s", address)
		val requiredUrl = url + Uri.encode(format, "UTF-8")
		val uri = Uri.parse(requiredUrl)

		val mapIntent = Intent(Intent.ACTION_VIEW, uri)
		mapIntent.setPackage("com.google.android.apps.maps")

		// The intent is limited to the Google Maps package, so when no activity resolves it, the
		// call does nothing instead of starting an activity.
		if (mapIntent.resolveActivity(getPackageManager()) != null) startActivity(mapIntent)
	}

	/**
	 * Opens the calendar insert screen prefilled with the event. startTime and endTime go into the
	 * CalendarContract begin and end extras as epoch milliseconds. The patient instructions, or an
	 * empty string when absent, go under the description key.
	 */
	fun addToCalendar(title: String, startTime: Long, endTime: Long, address: String) {
		appFlow.recordFlow("ConfirmationPage", "ConfirmationPage", "Open calender picker")
		intent.getStringExtra("ARG_ADDRESS")

		var instructions = intent.getStringExtra("ARG_PATIENT_INSTRUCTIONS")

		if (instructions == null) instructions = ""

		val instructionString: String = instructions

		val description: String = "description"
		val eventUri: Uri = CalendarContract.Events.CONTENT_URI
		val calIntent = Intent("android.intent.action.INSERT").setData(eventUri)
			.putExtra("title", title)
			.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
			.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
			.putExtra(CalendarContract.Events.EVENT_LOCATION, address)
			.putExtra(description, instructionString)
			.putExtra(CalendarContract.Events.ACCESS_LEVEL, 2)
			.putExtra(CalendarContract.Events.AVAILABILITY, 1)

		startActivity(calIntent)
	}
}
