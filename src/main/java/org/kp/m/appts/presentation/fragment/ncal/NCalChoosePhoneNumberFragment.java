/*
 * Runs the appointment-flow step where the member picks or types a callback phone number.
 * onCreateView merges the demographic's numbers, the session user's numbers and, on reschedule,
 * the previous booking note into uniqueNumberSet and shows them in a single-choice list. When the
 * appointment is not for the signed-in user, onCreate also starts a self demographics request, and
 * onRequestSucceeded merges its numbers into the same set. Picking a row stores the number on the
 * parent at once. A typed number is formatted as it is entered and is stored only when
 * takeNextButtonAction finds no row checked; that method then returns REMINDER or REVIEW.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appts.AppointmentsModule;
import org.kp.m.appts.R;
import org.kp.m.appts.base.ncal.NCalNewAppointmentState;
import org.kp.m.appts.data.http.ncal.AppointmentsNCALGetDemographicTask;
import org.kp.m.appts.di.AppointmentsComponentResolver;
import org.kp.m.appts.model.appointments.ncal.AppointmentDetails;
import org.kp.m.appts.model.appointments.ncal.NCalAppointment;
import org.kp.m.appts.model.appointments.ncal.NcalAppointmentContext;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.activity.BaseActivity;
import org.kp.m.commons.fragment.ProgressDialogFragment;
import org.kp.m.commons.util.PhoneNumberFormatter;
import org.kp.m.core.util.AccessibilityLinkUtils;
import org.kp.m.domain.TextUtils2;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Acts as the callback for the self demographics request and as the cancel listener of its loading
 * dialog.
 */
public class NCalChoosePhoneNumberFragment extends NCalAppointmentBaseFragment implements RequestCallback,
        ProgressDialogFragment.CancelListener {
    public ListView phoneNumberListView;
    public ArrayAdapter phoneNumberAdapter;
    public TextView phoneNumberLabel;
    public EditText phoneNumberEditText;
    public TextView instructionsText;
    public ImageButton clearButton;
    public String phoneNumber;
    /**
     * Set when an edit shortens the text and cleared only by the default branch of the text
     * watcher, so a backspace is not undone by the watcher adding punctuation back.
     */
    public boolean isDeleting = false;
    public String noPhoneNumbersInstructions;
    public String phoneNumbersInstructions;

    public AppointmentsNCALGetDemographicTask selfDemographicsTask = null;

    /**
     * pnumbers come from the session user, dnumbers from the appointment's demographic and
     * snumbers from the self demographics response; uniqueNumberSet drops exact duplicate strings,
     * and its iteration order, not the source order, sets the list order.
     */
    public List pnumbers = new ArrayList();
    public List dnumbers = new ArrayList();
    public List snumbers = new ArrayList();
    public Set uniqueNumberSet = new HashSet();

    // the booking note from the previous booking, null if no previous booking
    public String previousBookingNote = null;

    @Inject
    public KaiserDeviceLog logger;

    public static String logTag = "Appointments:NCalAppointmentFragment_ChoosePhoneNumber";

    public static NCalChoosePhoneNumberFragment newInstance(NCalAppointmentFragment parentFragment) {
        NCalChoosePhoneNumberFragment fragment = new NCalChoosePhoneNumberFragment();
        fragment.setParentFragment(parentFragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before fetchSelfDemographics because the request task is given the
        // injected logger.
        AppointmentsComponentResolver.provideAppointmentsComponent(getActivity()).inject(this);
        // only fetch demographics if the appointment is not for self
        if (!getNCalCreateFragment().getUserIdentity().equals(KpSessionManager.getInstance().getGuId())) {
            fetchSelfDemographics();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {

        //Grab the view and set the correct title
        View view = inflator.inflate(R.layout.appts_activity_fragment__ncal_choose_phone_number, container, false);
        if (isAdded()) {
            getActivity().setTitle(R.string.appts_new_appointment_choose_phone_number_title);
            // Instruction strings must be resolved here, before showMemberCallbackNumbers puts
            // them on screen.
            updateInstructions();

            if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
                container.announceForAccessibility(getResources().getString(R.string.appts_new_appointment_choose_phone_number_title));
            }
        }
        //track the screen view
        trackScreenView();

        phoneNumberListView = (ListView) view.findViewById(R.id.new_appointment_choose_phone_number_list_view);
        phoneNumberEditText = (EditText) view.findViewById(R.id.new_appointment_enter_phone_number);
        instructionsText = (TextView)view.findViewById(R.id.new_appointment_phone_number_instructions);
        phoneNumberLabel = (TextView) view.findViewById(R.id.phone_number_text);
        clearButton = (ImageButton) view.findViewById(R.id.new_appointment_phone_number_clear);

        // Single choice keeps getCheckedItemCount at 0 or 1, which the clear button and
        // takeNextButtonAction rely on.
        phoneNumberListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        phoneNumberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
                phoneNumberListView.requestFocus();
                phoneNumberListView.setItemChecked(position, true);
                // A tapped row is committed to the parent immediately; the typed field's
                // phoneNumber is left untouched.
                selectCallBackNumber((String) phoneNumberAdapter.getItem(position));
            }
        });

        phoneNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    // Focusing the text field drops any checked row but does not clear the
                    // callback number already stored on the parent.
                    clearPhoneNumberSelection();

                    if (!PhoneNumberFormatter.isAValidUSPhoneNumber(phoneNumberEditText.getText().toString())) {
                        disableNextButton();
                    }
                }
            }
        });

        phoneNumberEditText.addTextChangedListener(new TextWatcher() {
            private int previousLength;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Captures the length before every change so afterTextChanged can tell a deletion
                // from an insertion.
                previousLength = s.length();
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public String digitsOnly(CharSequence text) {
                return text.toString().replaceAll("[^0-9]", "");
            }

            @Override
            public synchronized void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                }
                if(s.length() < previousLength) {
                    isDeleting = true;
                }
                // Counts only digits, so the punctuation the watcher inserts does not shift the
                // switch cases.
                String currentText = "";
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if (Character.isDigit(c))
                        currentText = currentText + c;
                }
                // The current text is compared with the formatted text before setText, because
                // setText fires this watcher again; skipping an equal value ends that re-entry.
                String pNumber = getPhoneNumberEditText().getText().toString();
                // Reformats at 3, 6 and 10 digits, e.g. typing 1,2,3 gives "(123) ", then 4,5,6
                // gives "(123) 456-"; when deleting, the trailing ") " or "-" is left off.
                switch (currentText.length()) {
                    case 0://no details
                        if (clearButton.getVisibility() == View.VISIBLE) {
                            clearButton.setVisibility(View.GONE);
                        }
                        disableNextButton();
                        break;
                    case 3:
                        setPhoneNumber(digitsOnly(s.toString()));
                        String areaCode;
                        if (!isDeleting) {
                            areaCode = "(" + phoneNumber + ") ";
                        } else {
                            // On deletion, "(123) 4" becoming "(123) " rewrites the field to the
                            // bare "123".
                            areaCode = phoneNumber;
                        }
                        if (!pNumber.equals(areaCode)) {
                            getPhoneNumberEditText().setText(areaCode);
                        }
                        getPhoneNumberEditText().setSelection(areaCode.length());
                        disableNextButton();
                        break;
                    case 6:
                        setPhoneNumber(digitsOnly(s.toString()));
                        String internalExchange;
                        if (!isDeleting) {
                            internalExchange = "(" + phoneNumber.substring(0, 3) + ") " + phoneNumber.substring(3, 6) + "-";
                        } else {
                            internalExchange = "(" + phoneNumber.substring(0, 3) + ") " + phoneNumber.substring(3, 6);
                        }
                        if (!pNumber.equals(internalExchange)) {
                            getPhoneNumberEditText().setText(internalExchange);
                        }
                        getPhoneNumberEditText().setSelection(internalExchange.length());
                        disableNextButton();
                        break;
                    case 10:
                        // phoneNumber holds digits here and is replaced by the formatted string
                        // only if the number validates; if it does not, nothing in the field or
                        // the Next button changes.
                        setPhoneNumber(digitsOnly(s.toString()));
                        if (PhoneNumberFormatter.isAValidUSPhoneNumber(phoneNumber)) {
                            String extension = PhoneNumberFormatter.formatUSPhoneNumber(phoneNumber, logger);
                            if (!pNumber.equals(extension)) {
                                getPhoneNumberEditText().setText(extension);
                            }
                            getPhoneNumberEditText().setSelection(extension.length());
                            setPhoneNumber(extension);
                            enableNextButton();
                        }
                        break;
                    default:
                        // Every other digit count, including more than 10, disables Next and ends
                        // deletion mode.
                        disableNextButton();
                        isDeleting = false;
                        break;
                }
            }

        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNumberEditText.getText() != null) {
                    // Clearing the text runs the watcher's zero-digit case, which disables Next;
                    // the checked-row test afterwards turns Next back on when a list choice still
                    // stands.
                    TextKeyListener.clear(phoneNumberEditText.getText());
                    clearButton.setVisibility(View.GONE);

                    if(phoneNumberListView.getCheckedItemCount() > 0) {
                        enableNextButton();
                    }
                }
            }
        });

        // get the phone numbers for the selected demographic appointment
        dnumbers = PhoneNumberFormatter.getPhoneNumbersToDisplay(getNCalCreateFragment().getDemographic().getPhoneNumbers(), logger);
        // The demographic and session lists are read here, and the self demographics numbers may
        // already be in uniqueNumberSet if that request finished first.
        pnumbers = KpSessionManager.getInstance().getUser().getUserPhoneNumbers();

        if (getNCalCreateFragment().isReschedule()) {
            // On reschedule the previous booking note is read as the old callback number, because
            // selectCallBackNumber stores the number as the booking reason note.
            previousBookingNote = getNCalCreateFragment().getPreviousAppointment().getBookingReasonNote();
        }
        showMemberCallbackNumbers();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (AccessibilityLinkUtils.isAccessibilityEnabled(getActivity())) {
            // Passes 1200 to the parent so it can move accessibility focus to the back button.
            getNCalCreateFragment().forceAccessibilityFocusToBackButton(1200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On returning to this step, Next stays usable when the parent already holds a callback
        // number.
        if (getNCalCreateFragment().getCallBackNumber() != null) {
            //a callback number is already known, so the next button can be enabled
            enableNextButton();
        } else {
            disableNextButton();
        }

        FragmentActivity activity = getActivity();
        if (activity != null && AccessibilityLinkUtils.isAccessibilityEnabled(activity)) {
            // With accessibility on, the keyboard starts hidden and the window resizes rather than
            // being covered.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Records the screen view as "Phone Number" under the appointments funnel with the step
     * labelled "date and time".
     */
    public final void trackScreenView() {
        HashMap<String, String> trackMap = new HashMap<>();
        trackMap.put("page_category_primaryCategory", "appointments");
        trackMap.put("funnel_name", "appointments");
        trackMap.put("funnel_step", "date and time");
        AnalyticsManager.INSTANCE.recordScreenView("Phone Number", trackMap);
    }

    /**
     * This method sets the fragment instruction text based on the flow the member is in and
     * the reason they are scheduling.
     */
    public final void updateInstructions() {
        // Returns early when detached, leaving both instruction strings as they were.
        if(getActivity() == null || getActivity().getResources() == null) return;

        NCalAppointmentFragment fragmentParent = getNCalCreateFragment();
        Resources resources = getActivity().getResources();
        boolean isVLReason = false;

        // A reschedule takes the video flag from the previous appointment, while a new booking
        // takes it from the selected reason; with no parent, the non-video texts are used.
        if (fragmentParent != null && fragmentParent.isReschedule()) {
            NCalAppointment ncalAppt = fragmentParent.getPreviousAppointment();
            if (ncalAppt != null && ncalAppt.getIsVideoAppointment()) {
                isVLReason = true;
            }
        } else if (fragmentParent != null) {
            if (fragmentParent.getSelectedReason() != null && fragmentParent.getSelectedReason().getIsVideoAppt()) {
                isVLReason = true;
            }
        }

        if (isVLReason) {
            noPhoneNumbersInstructions =  resources.getString(R.string.appts_new_appointment_no_phone_numbers_video_instructions);
            phoneNumbersInstructions = resources.getString(R.string.appts_new_appointment_phone_numbers_video_instructions);
        } else {
            noPhoneNumbersInstructions = resources.getString(R.string.appts_new_appointment_no_phone_numbers_instructions);
            phoneNumbersInstructions = resources.getString(R.string.appts_new_appointment_phone_numbers_instructions);
        }
    }

    /**
     * Update the call back number and associated booking reason note
     * @param phoneNumber
     */
    public final void selectCallBackNumber(String phoneNumber) {
        // The same number becomes both the callback number and the booking reason note; a null
        // number only disables Next.
        if(phoneNumber != null) {
            getNCalCreateFragment().setCallBackNumber(phoneNumber);
            getNCalCreateFragment().setBookingReasonNote(phoneNumber);
            enableNextButton();
        } else {
            disableNextButton();
        }
    }

    public void disableNextButton() {
        getNCalCreateFragment().disableNextButton();
    }

    public void enableNextButton() {
        getNCalCreateFragment().enableNextButton();
    }

    public EditText getPhoneNumberEditText() {
        return phoneNumberEditText;
    }

    public final void clearPhoneNumberSelection() {
        // Redraws the rows after clearing so no row still appears checked.
        phoneNumberListView.clearChoices();
        phoneNumberAdapter.notifyDataSetChanged();
    }

    @Override
    public NCalNewAppointmentState takeNextButtonAction() {
        NCalAppointmentFragment fragmentParent = getNCalCreateFragment();

        // If the user didn't specify any number but typed one then register it here
        if (phoneNumberListView.getCheckedItemCount() == 0) {
            if (phoneNumber != null) {
                selectCallBackNumber(phoneNumber);
            }
        }

        AppointmentDetails apptDetails = fragmentParent.getSlot().getAppointmentDetails();
        // If no email, phone, text or mail reminders go directly to Review otherwise go to Reminder options
        if(!apptDetails.getEmailReminderAvailable() && !apptDetails.getTextReminderAvailable() &&
                !apptDetails.getMailReminderAvailable() && !apptDetails.getPhoneReminderAvailable()) {
            return NCalNewAppointmentState.REVIEW;
        } else {
            return NCalNewAppointmentState.REMINDER;
        }
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public ImageButton getClearButton() {
        return clearButton;
    }

    public boolean isDeleting() {
        return isDeleting;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setDeleting(boolean deleting) {
        isDeleting = deleting;
    }

    public final void fetchSelfDemographics() {
        // Next stays disabled while the request runs; the loading box is closed again by each of
        // the three RequestCallback methods.
        showLoadingBox();
        disableNextButton();

        // Requests the signed-in member's own demographics with CHANGE and SELF headers, reporting
        // back to this fragment.
        selfDemographicsTask = new AppointmentsNCALGetDemographicTask(getActivity(), getNCalCreateFragment().getSessionInfo(), AppointmentsModule.NcalApptFlowHeader.CHANGE,
                AppointmentsModule.NcalApptForWhoHeader.SELF, getNCalCreateFragment().getUserIdentity(), this, buildConfiguration.getEnvironmentConfiguration(), logger);
        selfDemographicsTask.executeOnThreadPool();
    }

    public void showLoadingBox() {
        // Looks up the dialog by tag so a second call does not stack another loading dialog.
        DialogFragment dialogFrag = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("NCalAppointmentFragment_ChoosePhoneNumber:LOADING");
        if (dialogFrag == null) {
            dialogFrag = ProgressDialogFragment.newInstance(R.string.appts_loading_phone_numbers, true);
            // Targets this fragment, which implements the dialog's CancelListener.
            dialogFrag.setTargetFragment(this, 0);
            dialogFrag.show(requireActivity().getSupportFragmentManager(), "NCalAppointmentFragment_ChoosePhoneNumber:LOADING");
        }
    }

    public void dismissLoadingBox() {
        DialogFragment loadingFrag = (DialogFragment) requireActivity().getSupportFragmentManager().findFragmentByTag("NCalAppointmentFragment_ChoosePhoneNumber:LOADING");
        if(loadingFrag != null) {
            // Allows state loss so the dialog can still be closed from onPause after state has
            // been saved.
            loadingFrag.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onRequestSucceeded(Object object) {
        dismissLoadingBox();

        //grab the an NcalAppointmentContext object from the result of the http response
        if (object != null && object instanceof NcalAppointmentContext) {
            NcalAppointmentContext ac = (NcalAppointmentContext) object;

            //can the user book an appointment
            if (ac != null && ac.canBook()) {
                snumbers = PhoneNumberFormatter.getPhoneNumbersToDisplay(ac.getDemographic().getPhoneNumbers(), logger);

                String snumbersToString = snumbers.toString();
                logger.v(logTag, "Phone numbers from self demographics call: " + snumbersToString);
            }
        }

        // merge the snumbers into the known numbers before updating the list of phonenumber
        uniqueNumberSet.addAll(snumbers);

        // Without a view the numbers wait in uniqueNumberSet for showMemberCallbackNumbers; with
        // one, the adapter's list is refilled from the whole set.
        if (phoneNumberListView != null && !uniqueNumberSet.isEmpty()) {
            phoneNumberAdapter.clear();
            phoneNumberAdapter.addAll(uniqueNumberSet);
            phoneNumberAdapter.notifyDataSetChanged();
            phoneNumberLabel.setText(R.string.appts_enter_another_phone_number);
            instructionsText.setText(phoneNumbersInstructions);

            // re-apply check if previous booking note present in finalized phone number list
            if (!TextUtils2.isKpBlank(previousBookingNote)) {
                int position = phoneNumberAdapter.getPosition(previousBookingNote);
                phoneNumberListView.setItemChecked(position, true);
            }
        }
    }

    @Override
    public void onRequestFailed(HttpError error) {
        dismissLoadingBox();
        if (getActivity() instanceof BaseActivity) {
            // Any error other than NO_INTERNET is shown as a generic system error; NO_INTERNET is
            // shown as received. Nothing is shown outside a BaseActivity.
            if (error.getCode() != HttpErrorCode.NO_INTERNET) {
                HttpError httpError = new HttpError(HttpErrorCode.SYSTEM_ERROR, getString(org.kp.m.commons.R.string.general_service_error_body));
                ((BaseActivity) getActivity()).displayErrorDialog(httpError);
            } else {
                ((BaseActivity) getActivity()).displayErrorDialog(error);
            }
        }

    }

    @Override
    public void onKpErrorResponse(KpError error) {
        dismissLoadingBox();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).displayErrorDialog(error);
        }
    }

    @Override
    public void onCancel() {
        try {
            if (selfDemographicsTask != null) {
                selfDemographicsTask.cancel(true);
            }
        } catch (Exception e) {
            logger.d(logTag, "Failed to get self demographics: " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoadingBox();

        try {
            if(selfDemographicsTask != null) {
                selfDemographicsTask.cancel(true);
            }
        } catch (Exception e) {
            logger.d(logTag, "Failed to get self demographics: " + e.getLocalizedMessage());
        }

        //make sure the keyboard is removed
        hideKeyboard();
    }

    /**
     * Uses the text field's window token, so it needs the view to have been created.
     */
    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(phoneNumberEditText.getWindowToken(),0);
    }

    /**
     * Adds demographic numbers, then session numbers, then on reschedule the previous note if it
     * is new, e.g. dnumbers {A, B} and pnumbers {B, C} give three rows.
     */
    public void showMemberCallbackNumbers() {
        if (dnumbers != null) {
            uniqueNumberSet.addAll(dnumbers);
        }

        if (pnumbers != null) {
            uniqueNumberSet.addAll(pnumbers);
        }

        // If this is a reschedule and the previous callback number is not in any of the lists above
        // then it may have been manually overridden by the member so add it to the list
        if (getNCalCreateFragment().isReschedule() && !TextUtils2.isKpBlank(previousBookingNote) &&
                !uniqueNumberSet.contains(previousBookingNote)) {
            uniqueNumberSet.add(previousBookingNote);
        }
        List<String> uniquenumbers = new ArrayList<String>(uniqueNumberSet);

        logger.v(logTag, "Unique Phone numbers from Demographics(Self and Proxy) and Phone API: " + uniquenumbers.toString());

        //if no numbers are known the member is asked to enter one
        if (uniquenumbers.isEmpty()) {
            phoneNumberLabel.setText(R.string.appts_enter_a_phone_number);
            instructionsText.setText(noPhoneNumbersInstructions);
        } else {
            phoneNumberLabel.setText(R.string.appts_enter_another_phone_number);
            instructionsText.setText(phoneNumbersInstructions);
        }

        // Closes the loading dialog opened by fetchSelfDemographics; the request keeps running and
        // its numbers arrive later through onRequestSucceeded.
        dismissLoadingBox();

        // The adapter wraps this new list copy, so the later clear and addAll in
        // onRequestSucceeded change that copy and not the set.
        phoneNumberAdapter = new ArrayAdapter(getActivity(), R.layout.appts_list_row_single_check, uniquenumbers);
        if (phoneNumberListView != null) {
            phoneNumberListView.setAdapter(phoneNumberAdapter);
            phoneNumberAdapter.notifyDataSetChanged();

            // On reschedule the old number is pre-checked and committed, which also enables Next.
            if (!TextUtils2.isKpBlank(previousBookingNote)) {
                int position = phoneNumberAdapter.getPosition(previousBookingNote);
                phoneNumberListView.setItemChecked(position, true);
                selectCallBackNumber(previousBookingNote);
            }
        }
    }

}
