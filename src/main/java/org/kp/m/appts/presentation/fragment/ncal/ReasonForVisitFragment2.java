/*
 * Shows the visit reasons from the "REASONS_KEY" argument as a single-choice list and passes the
 * chosen reason to the parent ReasonForVisitFragment. onCreateView sorts each reason by its
 * next-action code. T adds a nurse-call script that opens a confirm dialog and then a phone-call
 * intent. A adds script text whose links open an eVisit flow or an exit-app dialog. H shows a
 * footer text, P is dropped, and codes in AppointmentConstant.typeCodes become list rows. The
 * chosen row index is kept in selectedPosition, saved across recreation, and used by onResume to
 * reapply the choice or disable Next.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appts.AppointmentConstant;
import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.R;
import org.kp.m.appts.AppointmentIntents;
import org.kp.m.appts.base.ncal.NCalReasonAdapter;
import org.kp.m.appts.di.AppointmentsComponent;
import org.kp.m.appts.di.DaggerAppointmentsComponent;
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentReason;
import org.kp.m.appts.presentation.AppointmentChildFragment;
import org.kp.m.appts.presentation.BaseAppointmentCreateFragment;
import org.kp.m.commons.IntentFactory;
import org.kp.m.commons.fragment.ConfirmDialogFragment;
import org.kp.m.commons.util.PhoneNumberFormatter;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.commons.util.DialogUtils;
import org.kp.m.commons.util.AccessibilityUtils;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.CoreComponentProviders;
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent;
import org.kp.m.core.extensions.SpannableStringsKt;
import org.kp.m.core.extensions.UrlClickListener;
import org.kp.m.domain.entitlements.EntitlementStore;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent;
import org.kp.m.navigation.di.NavigationComponentLookup;
import org.kp.m.qualtrics.di.QualtricsDaggerComponent;
import org.kp.mdk.log.KaiserDeviceLog;

public class ReasonForVisitFragment2 extends AppointmentChildFragment implements
		ConfirmDialogFragment.ConfirmActionHandler {

	public ListView reasonListView;

	/**
	 * A list position, where -1 means no choice.
	 */
	public int selectedPosition = -1;
	/**
	 * Each T reason overwrites this, so a tap on any T script dials the number from the last T
	 * reason processed.
	 */
	public String callPhoneNumber;

	@Inject
	public KaiserDeviceLog deviceLog;

	/**
	 * Passed to getSpannableStringClickable so links in A scripts reach handleLinkClick.
	 */
	public UrlClickListener linkClickHandler = (this::handleLinkClick);

	/**
	 * Matches by substring, and "evisits" is tested first, so a URL with both words goes to
	 * eVisit. The pregnancy and flu URLs are logged before the exit dialog; other URLs open it
	 * without a click event.
	 */
	private void handleLinkClick(String url) {
		if (url.contains("evisits")) {
			recordReasonClick("appointment center:reason for visit:evisits");
			navigateToEVisit();
		} else {
			if (url.contains("pregnancy")) {
				recordReasonClick("appointment center:reason for visit :kp.org/mydoctor/pregnancy");
			} else if (url.contains("flu")) {
				recordReasonClick("appointment center :reason for visit :kp.org/mydoctor/flu");
			}
			IntentFactory.buildIntentForExitAppDialog(getContext(), url).launch();
		}
	}

	/**
	 * The footer was added without data, so its item is null and the parent's reason stays
	 * unchanged, though the row is still checked and its position stored.
	 */
	private void selectReason(AdapterView<?> adapterView, View view, int position, long l) {
		NCalAppointmentReason reason = (NCalAppointmentReason)
				reasonListView.getAdapter().getItem(position);
		ReasonForVisitFragment reasonFragment = (ReasonForVisitFragment) getParentFragment();
		if (reason != null) {
			reasonFragment.setSelectedReason(reason);
		}
		reasonListView.setItemChecked(position, true);
		selectedPosition = position;
	}

	private void onDialNumberClick(View view) {
		displayCallDialog();
	}

	/**
	 * Setting this listener makes the H text clickable; the click itself does nothing.
	 */
	public static void noOpClick(View view) {
		//Not Handled
	}

	/**
	 * Returns the preferred facility's appointment phone, trimmed and formatted. It returns null
	 * if the parent is not a ReasonForVisitFragment, if there is no create fragment or preferred
	 * facility, or if StringUtil2.isKpNull accepts the phone.
	 */
	public final String getPreferredFacilityPhone() {
		String phone = null;
		if (getParentFragment() instanceof ReasonForVisitFragment) {
			ReasonForVisitFragment fragment = (ReasonForVisitFragment) getParentFragment();
			BaseAppointmentCreateFragment parentFragment = fragment.getNCalCreateFragment();
			if (parentFragment != null && parentFragment.getPreferredFacility() != null) {
				String appointmentPhone = parentFragment.getPreferredFacility().getAppointmentPhoneNume();
				if (!StringUtil2.isKpNull(appointmentPhone)) {
					phone = appointmentPhone.trim();
					phone = PhoneNumberFormatter.formatPhoneNumber(phone);
				}
			}
		}

		return phone;
	}

	// This method is used to check the eligibility of patient for EVisit functionality.
	public final boolean isEVisitEligible() {

		// True when an identity exists, eVisit 3.0 is enabled and entitled, and HCO_FEATURES is
		// held, or whenever shouldNavigateToEVisit10 is true by itself. It is false under any
		// other parent type.
		if (getParentFragment() instanceof ReasonForVisitFragment) {
			ReasonForVisitFragment fragment = (ReasonForVisitFragment) getParentFragment();
			BaseAppointmentCreateFragment parentFragment = fragment.getNCalCreateFragment();
			String patientIdentity = parentFragment.getUserIdentity();
			if ((patientIdentity != null && AppointmentsModule.getInstance(deviceLog).getIsEVisit30Enabled()
					&& AppointmentsModule.getInstance(deviceLog).isEVisit30Entitled(patientIdentity)
					&& EntitlementStore.getInstance().hasEntitlement(patientIdentity, Entitlement.HCO_FEATURES))
					|| AppointmentsModule.getInstance(deviceLog).shouldNavigateToEVisit10()) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Ineligible users get the entitlement-denied dialog instead of the proxy chooser.
	 */
	public final void navigateToEVisit() {
		if (isEVisitEligible()) {
			startActivity(AppointmentIntents.buildIntentForChooseProxyActivity(getActivity(), "apptevisit"));
		} else {
			showEntitlementDenied();
		}
	}

	public final void recordReasonClick(String analyticId) {
		AnalyticsManager.INSTANCE.recordClickEvent(analyticId);
	}

	public final void trackReasonScreenView() {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("page_category_primaryCategory", "appointments");
		data.put("funnel_name", "appointments");
		data.put("funnel_step", "reason for visit");
		AnalyticsManager.INSTANCE.recordScreenView("Reason for Visit", data);
	}

	public final void showEntitlementDenied() {
		DialogUtils.showEntitlementDeniedDialog(requireContext());
	}

	/**
	 * requestCode is ignored; the call always goes to callPhoneNumber.
	 */
	@Override
	public void alertConfirmed(int requestCode) {
		startActivity(AppointmentIntents.buildIntentForPhoneCall(callPhoneNumber));
	}

	@Override
	public void alertDenied() {
		//Nothing happens.
	}

	/**
	 * The confirm handler is this fragment, so a confirmation reaches alertConfirmed here, while
	 * the target fragment is the create fragment with request code 1.
	 */
	public void displayCallDialog() {
		String callText = getResources().getString(R.string.appts_call);
		callText = callText + " " + callPhoneNumber;
		ConfirmDialogFragment callDialog = ConfirmDialogFragment
				.newInstance(
						R.string.appts_appointment_call_action_code_button_text,
						callText, 0);
		callDialog.setTargetFragment(getParentAppointmentCreateFragment(), 1);
		callDialog.setConfirmActionHandler(this);
		callDialog.show(getActivity().getSupportFragmentManager(),
				"ALERT_CONFIRM_DIALOG_FRAGMENT_KEY");
	}

	/**
	 * Builds a new component graph from application-level providers on each call; onCreate uses it
	 * once to inject deviceLog.
	 */
	public final AppointmentsComponent getAppointmentsComponent() {
		CoreComponent coreComponent =  CoreComponentProviders.provideCoreComponent(requireContext().getApplicationContext());
		return DaggerAppointmentsComponent.builder().coreComponent(coreComponent).myChartComponent(DaggerMyChartComponent.factory().create()).navigationComponent(NavigationComponentLookup.provideNavigationComponent(requireContext().getApplicationContext())).memberChatProviderComponent(UnreadNotifierComponent.factory().create()).qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponent)).build();
	}

	/**
	 * Does nothing once the view is gone.
	 */
	public void loadingCanceled() {
		View view = getView();
		if (view != null) {
			TextView emptyView = (TextView)
					view.findViewById(R.id.empty_text_view);
			emptyView.setText(R.string.appts_canceled_reasons_load);
			view.findViewById(R.id.empty_text_view).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getAppointmentsComponent().inject(this);
		if (savedInstanceState != null) {
			selectedPosition = savedInstanceState.getInt("lastSelectedItemposition");
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			// The default of -1 keeps "no choice" when the key is missing.
			selectedPosition = savedInstanceState.getInt("lastSelectedItemposition", -1);
		}

		View rootView = inflater.inflate(R.layout.appts_activity_fragment__ncal_reason_for_visit__reason_list, container, false);
		// Inflated with no parent because it becomes a list footer, not a child of container.
		View convertView = inflater.inflate(R.layout.appts_reason_list_footer, null, false);
		TextView textH = convertView.findViewById(R.id.new_appointment_reason_for_visit_h_text);
		LinearLayout textTLayout = convertView.findViewById(R.id.new_appointment_reason_for_visit_t_layout);
		LinearLayout textALayout = convertView.findViewById(R.id.new_appointment_reason_for_visit_a_layout);
		reasonListView = rootView.findViewById(R.id.new_appointment_reason_for_visit_list_view);
		reasonListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		reasonListView.addFooterView(convertView);
		reasonListView.setOnItemClickListener(
				(adapterView, view, position, id) -> selectReason(adapterView, view, position, id));
		if (getArguments() != null) {
			List<NCalAppointmentReason> tmpReasons = getArguments().getParcelableArrayList("REASONS_KEY");
			String[] typeCodes = AppointmentConstant.typeCodes;
			boolean atLeastOneReason = false;
			// Copied into a list so contains can test each code, case-sensitively, unlike the T,
			// A, H and P tests.
			List<String> validTypeCodes = new ArrayList<>(typeCodes.length);
			Collections.addAll(validTypeCodes, typeCodes);
			NCalAppointmentReason reason;
			NCalAppointmentReason reason1;

			List<NCalAppointmentReason> reasons = new ArrayList<>();
			for (NCalAppointmentReason reason2 : tmpReasons) {
				if (reason2.getNextActionCode().equalsIgnoreCase("T")) {
					// Without a contact number the reason falls back to the preferred facility's
					// phone, which may be null.
					if (StringUtil2.isKpNull(reason2.getContactPhoneNumber())) {
						callPhoneNumber = getPreferredFacilityPhone();
					} else {
						callPhoneNumber = reason2.getContactPhoneNumber().trim();
						callPhoneNumber = PhoneNumberFormatter.formatPhoneNumber(callPhoneNumber);
					}
					String textT = reason2.getScriptText().trim();
					TextView textTView = (TextView) inflater.inflate(R.layout
							.appts_ncal_new_appointment_reason_script, container, false);
					// Drops one trailing period or comma before the nurse text is added, so "Call
					// us." becomes "Call us" plus the dial text.
					if (!textT.isEmpty() && (textT.charAt(textT.length() - 1) == '.' || textT.charAt(textT.length() - 1) == ',')) {
						textT = textT.substring(0, textT.length() - 1);
					}
					// A KP-null number fills the format argument with an empty string.
					String tTxt = getString(R.string.dial_advice_nurse, (StringUtil2.isKpNull(callPhoneNumber) ? "" : callPhoneNumber));
					textT = textT + tTxt;
					textTView.setText(textT);
					textTView.setVisibility(View.VISIBLE);
					// Only a non-null number gets the dial listener; otherwise the text is only
					// made focusable in touch mode.
					if (callPhoneNumber != null) {
						textTView.setOnClickListener(v -> onDialNumberClick(v));
					} else {
						textTView.setFocusableInTouchMode(true);
					}
					textTLayout.addView(textTView);
				} else if (reason2.getNextActionCode().equalsIgnoreCase("A")) {
					String textA = reason2.getScriptText().trim();
					TextView textAView = (TextView) inflater.inflate(R.layout
							.appts_ncal_new_appointment_reason_script, container, false);
					// LinkMovementMethod is what lets the clickable spans receive taps.
					textAView.setMovementMethod(LinkMovementMethod.getInstance());
					textAView.setText(SpannableStringsKt.getSpannableStringClickable(textA, linkClickHandler),
							TextView.BufferType.SPANNABLE);
					textAView.setBackground(null);
					textAView.setCompoundDrawables(null, null, null, null);
					textAView.setVisibility(View.VISIBLE);
					textALayout.addView(textAView);
				} else if (reason2.getNextActionCode().equalsIgnoreCase("H")) {
					textH.setVisibility(View.VISIBLE);
					textH.setOnClickListener(v -> noOpClick(v));
				} else if (reason2.getNextActionCode().equalsIgnoreCase("P")) {
					// P reasons are skipped before the type-code test, so they never become rows.
					continue;
				} else if (validTypeCodes.contains(reason2.getNextActionCode())) {
					atLeastOneReason = true;
					reasons.add(reason2);
				}
			}
			// With no list rows there is nothing to pick, so Next is turned off.
			if (!atLeastOneReason) {
				((ReasonForVisitFragment) getParentFragment()).disableNextButton();
			}
			ListAdapter adapter = new NCalReasonAdapter(getActivity(), reasons);
			reasonListView.setAdapter(adapter);
			AccessibilityUtils.modifyListviewHeaderText(getActivity(), reasonListView, reasons.size(), 0);
			// Assumes the parent is a ReasonForVisitFragment nested inside an
			// NCalAppointmentFragment; any other chain throws ClassCastException.
			ReasonForVisitFragment reasonForVisitFragment = (ReasonForVisitFragment) getParentFragment();
			NCalAppointmentFragment appointmentFragment = (NCalAppointmentFragment) reasonForVisitFragment.getParentFragment();
			// Re-checks the reason held by the grandparent by equals. Its index in reasons equals
			// its list position because the list has no header views. A match also enables Next.
			reason = appointmentFragment.getSelectedReason();
			if (reason != null) {
				int index = 0;
				for (NCalAppointmentReason reason2 : reasons) {
					reason1 = reason2;
					if (reason.equals(reason1)) {
						reasonListView.setItemChecked(index, true);
						reasonForVisitFragment.setSelectedReason(reason1);
						reasonForVisitFragment.enableNextButton();
						selectedPosition = index;
						break;
					}
					index++;
				}
			}
		}
		trackReasonScreenView();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		ReasonForVisitFragment reasonForVisitFragment = (ReasonForVisitFragment) getParentFragment();
		// Runs after onViewStateRestored, so a restored position is reapplied here, and -1 turns
		// Next off.
		if (selectedPosition >= 0) {
			NCalAppointmentReason reason = (NCalAppointmentReason) reasonListView.getAdapter().getItem(selectedPosition);
			if (reason != null) {
				reasonForVisitFragment.setSelectedReason(reason);
			}
		} else {
			reasonForVisitFragment.disableNextButton();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate, onCreateView and onViewStateRestored.
		outState.putInt("lastSelectedItemposition", selectedPosition);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null) {
			selectedPosition = savedInstanceState.getInt("lastSelectedItemposition", -1);
		}
	}

}
