/*
 * Runs the screen where a patient requests refills for medications chosen on an earlier screen.
 * The medication IDs and per-medication comments arrive as intent extras. The pharmacy list then
 * loads from the service, and the patient picks a pharmacy and, when direct refills are enabled, a
 * delivery method, a pickup date and time, and a payment card. `selectedPharmacyIndex` points into
 * `visiblePharmacies` (the list filtered by delivery method) whenever that list exists, and into
 * `pharmacies` otherwise; most UI updates go through `applyDeliveryType`. The calls run in this
 * order: `restoreState2` reads the extras, `onFirstLoad` binds the views, `onContentUnavailable`
 * loads the pharmacies, `handlePreferredPharmacies` fills the state, and `onContentAvailable`
 * renders it. `refillRequest` builds the refill XML and sends it, then either opens payment
 * confirmation or returns to the medications list.
 */
package epic.mychart.android.library.medications;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.core.locales.NumberFormatUtil;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.SpecialCharacterFilter;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.billing.BillingUtils;
import epic.mychart.android.library.billing.CreditCard;
import epic.mychart.android.library.billing.PaymentConfirmationActivity;
import epic.mychart.android.library.billing.PaymentResponse;
import epic.mychart.android.library.billing.WebBillPaymentActivity;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.Category;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.customviews.CustomButton;
import epic.mychart.android.library.fragments.DatePickerFragment;
import epic.mychart.android.library.fragments.TimePickerFragment;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.medications.DeliveryMethod.DeliveryMethodType;
import epic.mychart.android.library.messages.MaxLengthFilter;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.DateUtil.DateFormatType;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * The activity also receives the results of its own date and time pickers, and uses them to chain
 * a date pick into a time pick and to re-prompt when the choice is in the past.
 */
public class MedRefillActivity extends TitledMyChartActivity implements TimePickerFragment.OnTimeSetListener, DatePickerFragment.OnDateSetListener {

    /**
     * Built once on the first `selectDeliveryMethod` call and reused afterwards, so its adapter
     * keeps the `deliveryMethods` list it was first given.
     */
    private AlertDialog deliveryDialog;
    /**
     * Rebuilt every time `selectPharmacyList` runs; the item click handler and the button handlers
     * dismiss it through this field.
     */
    private AlertDialog pharmacyDialog;
    private ArrayList<Medication> allMedications;
    private ArrayList<String> medicationIds; // IDs of the medications being refilled
    /**
     * Matched to `medicationIds` by position: `buildRefillRequest` and `populateMedicationRows`
     * read it with a running counter, so entry i is the comment for medication i.
     */
    private ArrayList<String> refillComments;
    private ArrayList<Pharmacy> pharmacies; // Original list of pharmacies
    /**
     * Refiltered by `populatePharmacyList` whenever the delivery method changes; null until the
     * first filter runs, in which case code falls back to `pharmacies` for the selected index.
     */
    private ArrayList<Pharmacy> visiblePharmacies; // List of displayed pharmacies
    private ArrayList<DeliveryMethod> deliveryMethods; //Supported delivery methods

    private PharmacyAdapter pharmacyAdapter;
    private DeliveryMethodAdapter deliveryAdapter;

    /**
     * Set only once pharmacies are in memory, either after the service response or when restored
     * from a saved bundle; it gates what `saveCustomState` writes and what `isDataPresent`
     * reports.
     */
    private boolean pharmaciesLoaded;
    private boolean allowFreeTextPharmacy;
    /**
     * True when the time picker was cancelled with invalid values, so only the date is kept;
     * `updatePickupTimeDisplay` then shows the date without a time.
     */
    private boolean dateOnlySelected;

    private int pickupTimeIndex;
    /**
     * Sent as the Date element of the refill request; empty when the patient chose no pickup time.
     */
    private String pickupDateString;
    /**
     * Sent as the Time element of the refill request; empty when the patient chose no pickup time.
     */
    private String pickupTimeString;
    /**
     * -1 means no pharmacy is selected, and every validation and request builder checks for it
     * before indexing a list.
     */
    private int selectedPharmacyIndex;
    private String cvvCode;
    /**
     * Assigned automatically when the chosen pharmacy's delivery method has exactly one payment
     * category; `hasPaymentDue` needs it to be non-null before payment fields are sent.
     */
    private Category selectedPaymentCategory;
    /**
     * Filled from the web bill payment result. A card ID of -1 marks a card entered during that
     * flow, whose full details go into the request instead of just its ID.
     */
    private CreditCard selectedCard;
    /**
     * Persisted across recreation as epoch milliseconds; it also sets the date and time the
     * pickers open with.
     */
    private Date pickupDateTime;
    /**
     * Feeds the payment-method check in `validateRefillForm`. It is set by `applyDeliveryMethod`
     * from the payment amount, and by `applyDeliveryType` when a single category is auto-selected.
     */
    private boolean paymentRequired;
    private DeliveryMethod selectedDeliveryMethod;
    /**
     * True once the Pickup delivery type has been applied. It skips the delivery and payment
     * checks in validation, and it makes `hasPaymentDue` false.
     */
    private boolean deliveryNotRequired;
    /**
     * Copied from the response's pickup-time flag; the pickup time row only appears when this is
     * true.
     */
    private boolean showAllPharmacies;
    /**
     * Shown in the delivery method dialog, with an empty string used when the response had no
     * note.
     */
    private String preferredDeliveryNote;
    /**
     * The theme's tint color, set in `onFirstLoad` before `applyThemeColors` reads it; it stays 0
     * when the organization has no theme.
     */
    private int brandedColor;
    /**
     * Captured in `restoreState2`; the pickers switch the default locale, and the dismiss handlers
     * put this value back.
     */
    private Locale originalLocale;
    /**
     * Tells the dismiss callbacks whether a picker is closing only because the next one is about
     * to open, in which case locale and orientation must not be restored yet.
     */
    private dialogDismissReason dismissReason = dialogDismissReason.CANCEL;

    /**
     * Holds the date from `onDateSet` while the time picker is open; `onTimeSet` adds the hour and
     * minute, and `launchTimePicker` reads it to choose the allowed time range.
     */
    private Calendar pickupCalendar;
    private int lastSelectedIndex = -1;

    /**
     * Evaluated once when the activity is constructed. It turns on the delivery method row, the
     * payment fields in the request, and the pickup time display.
     */
    private final boolean directRefillEnabled = SessionUtil.hasAccessTag("MEDSDIRECTREFILL");
    /**
     * When set, the single comments box is hidden, because per-medication comments from
     * `refillComments` are used instead.
     */
    private final boolean medLevelCommentsEnabled = SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.MED_LEVEL_COMMENTS);
    //Layout
    private View loadingView;
    private TextView medsHeader;
    private TextView optionsHeader;
    private TableLayout medsTable;
    private TextView pharmacyNameView;
    private TextView pickupTimeView;
    private EditText commentsInput;
    private CustomButton requestButton;
    private View bodyView;
    private TextView paymentMethodText;
    private TextView paymentAmountText;
    private TextView deliveryMethodText;
    private RelativeLayout paymentMethodLayout;
    private RelativeLayout pickupTimeLayout;
    private RelativeLayout deliveryMethodLayout;
    private RelativeLayout paymentAmountLayout;
    private View deliverySeparator;
    private View paymentAmountSeparator;
    private View paymentMethodSeparator;
    private View pickupTimeSeparator;

    /**
     * Null until the payment-information call returns. Code throughout treats null as "no
     * payment", for example by hiding the payment rows and showing rows without prices.
     */
    private MedRefillPaymentInfoResponse paymentInfo;
    /**
     * Kept after a successful submit so that `openPaymentConfirmation` can pass it on to the
     * confirmation screen.
     */
    private MedicationRefillResponse refillResponse;

    /**
     * Builds one combined list of delivery methods across all pharmacies, with at most one entry
     * per type, and appends to any list already present. A non-Pickup method is skipped while
     * payments are unavailable, but its type is still removed, so no other pharmacy can add it
     * later. Example: pharmacy A offers Pickup and Mail and pharmacy B offers Mail and Courier,
     * with payments unavailable. The result is just Pickup from A, because Mail and Courier are
     * each seen once and dropped.
     */
    private void populateDeliveryMethods(List<Pharmacy> pharmacyList) {
        if (deliveryMethods == null) {
            deliveryMethods = new ArrayList<>();
        }

        // Delivery types not yet added to the supported list
        List<DeliveryMethodType> remainingTypes = new ArrayList<>(Arrays.asList(DeliveryMethodType.values()));
        // Free-text pharmacies can only be used for pickup, so a generic Pickup entry is added
        // before any pharmacy's own methods are considered.
        if (allowFreeTextPharmacy) {
            DeliveryMethodType pickupType = DeliveryMethodType.Pickup;
            deliveryMethods.add(new DeliveryMethod(pickupType));
            remainingTypes.remove(pickupType);
        }

        for (Pharmacy p : pharmacyList) {
            for (DeliveryMethod method : p.getDeliveryMethods()) {
                if (remainingTypes.contains(method.getType())) {
                    // Mail and Courier need a payment flow, so they are offered only while
                    // payments are available.
                    if (method.getType() == DeliveryMethodType.Pickup || !BillingUtils.isPaymentUnavailable()) {
                        deliveryMethods.add(method);
                    }
                    remainingTypes.remove(method.getType());
                }
                // Once every enum type has been found, further pharmacies cannot add anything, so
                // the loop exits early but still sorts.
                if (remainingTypes.size() == 0) {
                    sortDeliveryMethods();
                    return;
                }
            }
        }
        sortDeliveryMethods();
    }

    /**
     * Without direct refills there is no delivery choice: the row is hidden and the payment and
     * pickup selections are cleared through `resetRefillSelections`.
     */
    private void updateDeliveryForPharmacy(Pharmacy p) {
        if (directRefillEnabled) {
            updateDeliveryMethodOptions(p);
        } else {
            deliveryMethodLayout.setVisibility(View.GONE);
            deliverySeparator.setVisibility(View.GONE);
            selectedDeliveryMethod = null;
            resetRefillSelections();
        }
    }

    @Override
    public boolean shouldHandleResult(Object response) {
        return false;
    }

    /**
     * Resets selection defaults before reading the intent. The extras must hold both string lists,
     * and the rest of the screen assumes `refillComments` has one entry per medication ID.
     */
    @Override
    public void restoreState2(Bundle savedInstanceState) {
        super.restoreState2(savedInstanceState);

        selectedPharmacyIndex = -1;
        pickupDateString = "";
        pickupTimeString = "";

        // Get the list of medications
        allMedications = SessionUtil.getMedications();

        // Get the list of medication IDs for the medications being refilled.
        Bundle bundle = getIntent().getExtras();
        medicationIds = bundle.getStringArrayList("MedicationIDsList");
        refillComments = bundle.getStringArrayList("RefillCommentsList");

        originalLocale = Locale.getDefault();
    }

    /**
     * Shows or hides the pickup, payment-amount and payment-method rows for a delivery type, and
     * redraws the medication rows with or without prices. Pickup clears the payment rows and marks
     * delivery as not required. Mail and Courier show payment rows only when the chosen pharmacy's
     * own method has payment categories and the authorization amount is positive.
     */
    private void applyDeliveryType(@NonNull DeliveryMethodType type) {
        switch(type) {
            case Pickup:
                paymentMethodLayout.setVisibility(View.GONE);
                paymentMethodSeparator.setVisibility(View.GONE);
                paymentAmountLayout.setVisibility(View.GONE);
                paymentAmountSeparator.setVisibility(View.GONE);

                Pharmacy p = null;
                // Resolves the selected pharmacy from the filtered list when it exists, and from
                // the full list otherwise, matching how `selectedPharmacyIndex` is kept.
                if (selectedPharmacyIndex != -1) {
                    if (visiblePharmacies != null) {
                        p = visiblePharmacies.get (selectedPharmacyIndex);
                    }
                    else if (pharmacies.size() > 0) {
                        p = pharmacies.get(selectedPharmacyIndex);
                    }
                }

                // The pickup time row needs all of three things: a selected pharmacy, pickup times
                // enabled for the organization, and support for pickup times at that pharmacy.
                if(selectedPharmacyIndex != -1 && showAllPharmacies && p != null && p.isPickupTimeSupported()){
                    pickupTimeLayout.setVisibility(View.VISIBLE);
                    pickupTimeSeparator.setVisibility(View.VISIBLE);
                }else{
                    pickupTimeLayout.setVisibility(View.GONE);
                    pickupTimeSeparator.setVisibility(View.GONE);
                }

                populateMedicationRows(false);

                updatePickupTimeDisplay();

                deliveryNotRequired = true;
                setRequestButtonEnabled(validateRefillForm(false));
                break;
            case Courier:
            case Mail:
                pickupTimeLayout.setVisibility(View.GONE);
                pickupTimeSeparator.setVisibility(View.GONE);
                deliveryNotRequired = false;

                // Without a method, payment info or pharmacy, no price can be shown yet, so only
                // the plain rows are redrawn. `requestPaymentInfo` later calls back into this
                // method through `showSelectedPharmacy`.
                if (selectedDeliveryMethod == null || paymentInfo == null || selectedPharmacyIndex == -1) {
                    populateMedicationRows(false);
                    return;
                }

                // Looks up the pharmacy's own copy of the method, because payment categories are
                // kept per pharmacy while `selectedDeliveryMethod` may be the entry from the
                // combined list.
                DeliveryMethod method = findDeliveryMethod(selectedDeliveryMethod.getType(), visiblePharmacies.get(selectedPharmacyIndex));
                List<Category> methodCategories = method.getPaymentCategories();
                // Nothing is charged when there are no categories or the authorization amount is
                // missing, zero or negative. Example: an amount of 0.00 hides both payment rows
                // and enables the request button directly.
                if (methodCategories == null || methodCategories.size() <= 0 || paymentInfo.getAuthorizationAmount() == null || paymentInfo.getAuthorizationAmount().compareTo(BigDecimal.ZERO) <= 0){
                    paymentAmountLayout.setVisibility(View.GONE);
                    paymentAmountSeparator.setVisibility(View.GONE);
                    paymentMethodLayout.setVisibility(View.GONE);
                    paymentMethodSeparator.setVisibility(View.GONE);
                    populateMedicationRows(false);
                    setRequestButtonEnabled(true);
                    break;
                }

                paymentAmountLayout.setVisibility(View.VISIBLE);
                paymentAmountSeparator.setVisibility(View.VISIBLE);
                setTextWithTypeface(paymentAmountText, NumberFormatUtil.getFormattedCurrency(paymentInfo.getAuthorizationAmount()));
                paymentMethodLayout.setVisibility(View.VISIBLE);
                paymentMethodSeparator.setVisibility(View.VISIBLE);

                // If there is only one category for payment, automatically select it.
                if (methodCategories.size() == 1) {
                    selectedPaymentCategory = methodCategories.get(0);
                    populateMedicationRows(true);
                    paymentRequired = true;
                }
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP returns to an existing medications screen in the task and closes the
     * activities above it, including this one.
     */
    private void openMedicationsScreen(){
        Intent medicationsIntent = new Intent(this, MedicationsActivity.class);
        medicationsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(medicationsIntent);
    }

    /**
     * Binds every view field used elsewhere and tints them when a theme exists, so it must run
     * before any method that touches those fields. It reads `brandedColor`, which `onFirstLoad`
     * sets first.
     */
    private void applyThemeColors() {
        // Apply theming colors to our components.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // Without a theme no theme colors are applied, but the view fields below are still bound.
        int backgroundColor = 0;
        if (theme != null) {
            backgroundColor = theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR);
            findViewById(R.id.medicationRefillRoot).setBackgroundColor(backgroundColor);
        }

        // Set the color on the headers
        medsHeader = (TextView) findViewById(R.id.medicationrefill_medsheader);
        // Headers are tinted only with a theme; without one `backgroundColor` stays 0 and is never
        // applied.
        if (medsHeader != null && theme != null) {
            medsHeader.setBackgroundColor(backgroundColor);
            medsHeader.setTextColor(brandedColor);
        }

        optionsHeader = (TextView) findViewById(R.id.medicationrefill_optionsheader);
        if (optionsHeader != null && theme != null) {
            optionsHeader.setBackgroundColor(backgroundColor);
            optionsHeader.setTextColor(brandedColor);
        }

        loadingView = findViewById(R.id.medicationrefill_loading);
        medsTable = (TableLayout) findViewById(R.id.medicationrefill_medsTable);
        pharmacyNameView =(TextView)findViewById(R.id.medicationrefill_pharmacyName);
        if (pharmacyNameView != null && theme != null) {
            pharmacyNameView.setTextColor(brandedColor);
        }

        pickupTimeView =(TextView)findViewById(R.id.medicationrefill_refillPickupTime);
        if (pickupTimeView != null && theme != null) {
            pickupTimeView.setTextColor(brandedColor);
        }

        commentsInput = (EditText)findViewById(R.id.medicationrefill_comments);

        requestButton = (CustomButton)findViewById(R.id.medicationrefill_requestButton);
        // The request button is wired in code to `refillRequest`, which validates with visible
        // hints before anything is sent.
        requestButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                refillRequest(view);
            }
        });

        bodyView = findViewById(R.id.medicationrefill_body);
        paymentMethodText = (TextView)findViewById(R.id.medicationrefill_paymentMethodName);
        if (paymentMethodText != null && theme != null) {
            paymentMethodText.setTextColor(brandedColor);
        }

        paymentAmountText = (TextView)findViewById(R.id.medicationrefill_paymentAmount);
        deliveryMethodText = (TextView)findViewById(R.id.medicationrefill_refillDeliveryMethod);

        //layout
        paymentMethodLayout = (RelativeLayout)findViewById(R.id.medicationrefill_selectPaymentMethod);
        pickupTimeLayout = (RelativeLayout)findViewById(R.id.medicationrefill_selectPickupTime);
        deliveryMethodLayout = (RelativeLayout)findViewById(R.id.medicationrefill_selectDeliveryMethod);
        paymentAmountLayout = (RelativeLayout)findViewById(R.id.medicationrefill_paymentAmountLayout);

        if (paymentAmountText != null && theme != null) {
            paymentAmountText.setTextColor(brandedColor);
        }

        deliverySeparator = findViewById(R.id.medicationrefill_rowSeparatorDeliveryMethod);
        paymentAmountSeparator = findViewById(R.id.medicationrefill_rowSeparatorPaymentAmount);
        paymentMethodSeparator = findViewById(R.id.medicationrefill_rowSeparatorPaymentMethod);
        pickupTimeSeparator = findViewById(R.id.medicationrefill_rowSeparatorPickupTime);
    }

    /**
     * Builds the payment-information request XML by hand. It holds one order ID per medication, in
     * the order of `medicationIds`, and the selected pharmacy's ID, or an empty PharmacyID when
     * none is selected. Each ID must resolve in `allMedications`, because the medication is read
     * without a null check.
     */
    private String buildPaymentInfoRequest() {
        StringBuilder paymentRequestBuilder = new StringBuilder();
        paymentRequestBuilder.append(XmlParser.namespacedOpenTag("RefillPaymentInformationRequest", CustomAsyncTask.Namespace.MyChart_2012_Service));
        paymentRequestBuilder.append(XmlParser.openTag("MedicationOrders"));

        for (String medId : medicationIds) {
            Medication med = MedicationLookup.findById(medId, allMedications);
            // Each medication element uses a different service namespace from the outer request
            // element.
            paymentRequestBuilder.append(XmlParser.namespacedOpenTag("MedicationForRefill", CustomAsyncTask.Namespace.MyChart_2011_Service));
            paymentRequestBuilder.append(XmlParser.element("OrderID",med.getOrderId()));
            paymentRequestBuilder.append(XmlParser.closeTag("MedicationForRefill"));
        }

        paymentRequestBuilder.append(XmlParser.closeTag("MedicationOrders"));
        paymentRequestBuilder.append(XmlParser.element("PharmacyID", (selectedPharmacyIndex != - 1) ? visiblePharmacies.get(selectedPharmacyIndex).getId() : ""));
        paymentRequestBuilder.append(XmlParser.closeTag("RefillPaymentInformationRequest"));

        return paymentRequestBuilder.toString();

    }

    /**
     * Builds the refill submission with `XmlRequestBuilder`. Any exception is reported through
     * `handleServiceError`, and the method returns an empty string, which `submitRefillRequest`
     * treats as the signal not to send.
     */
    private String buildRefillRequest() {

        String refillRequestXml = "";
        try {
            // Build the XML request
            XmlRequestBuilder request = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2012_Service);
            request.startDocument();
            request.openTag("MedicationRefill");

            // Add information about each medication being refilled
            request.openNamespacedTag("MedicationsForRefill", CustomAsyncTask.Namespace.MyChart_2011_Service);
            Iterator i = medicationIds.iterator();
            int commentIndex=0;
            while (i.hasNext()) {
                Medication med = MedicationLookup.findById((String)i.next(), allMedications);

                request.openNamespacedTag("MedicationForRefill", CustomAsyncTask.Namespace.MyChart_2011_Service);
                request.writeNamespacedElement("OrderID", med.getOrderId(), CustomAsyncTask.Namespace.MyChart_2011_Service);
                request.writeNamespacedElement("LastUpdateInstant", med.getLastUpdateInstant(), CustomAsyncTask.Namespace.MyChart_2011_Service);
                // Pairs each medication with the comment at the same position; whitespace-only
                // comments are sent as empty elements.
                String comment = refillComments.get(commentIndex++);
                request.writeNamespacedElement("Comment", StringUtils2.isNullOrWhiteSpace(comment) ? "" : comment, CustomAsyncTask.Namespace.MyChart_2011_Service);
                request.closeNamespacedTag("MedicationForRefill", CustomAsyncTask.Namespace.MyChart_2011_Service);
            }
            request.closeNamespacedTag("MedicationsForRefill", CustomAsyncTask.Namespace.MyChart_2011_Service);

            String pharmacyId = "";
            String pharmacyName = "";
            if (selectedPharmacyIndex != -1) {
                Pharmacy pharmacy = (visiblePharmacies != null) ? visiblePharmacies.get(selectedPharmacyIndex) : pharmacies.get(selectedPharmacyIndex);
                pharmacyName = pharmacy.getName();
                // A free-text pharmacy has no service ID, so only its typed name identifies it to
                // the server.
                pharmacyId = (pharmacy.isFreeText()) ? "" : pharmacy.getId();
            }
            request.writeNamespacedElement("PharmacyID", pharmacyId, CustomAsyncTask.Namespace.MyChart_2011_Service);
            request.writeNamespacedElement("PharmacyName", pharmacyName, CustomAsyncTask.Namespace.MyChart_2011_Service);
            request.writeNamespacedElement("Date", pickupDateString, CustomAsyncTask.Namespace.MyChart_2011_Service);
            request.writeNamespacedElement("Time", pickupTimeString, CustomAsyncTask.Namespace.MyChart_2011_Service);
            request.writeNamespacedElement("Comments", commentsInput.getText().toString(), CustomAsyncTask.Namespace.MyChart_2011_Service);

            //Only send delivery and payment for direct refills
            if(directRefillEnabled) {
                // When no delivery method was chosen, the fixed ID "1" is sent in place of a
                // method's own ID.
                request.writeNamespacedElement("DeliveryMethod", (selectedDeliveryMethod!= null) ? Integer.toString(selectedDeliveryMethod.getType().getID()) : "1", CustomAsyncTask.Namespace.MyChart_2011_Service);
                // Uses the payment amount rather than the authorization amount, because the amount
                // is what is charged. Without a payment due, Amount is sent as "0" and no card
                // fields are written.
                if (hasPaymentDue(true)) {
                    request.writeNamespacedElement("PaymentMethod", selectedPaymentCategory.getValue(), CustomAsyncTask.Namespace.MyChart_2011_Service);
                    request.addElement("Amount", paymentInfo.getPaymentAmount().toString());
                    // A card ID of -1 is a newly entered card whose details are written in full
                    // with the patient's store choice. A saved card is sent by ID with StoreCard
                    // always false.
                    if (selectedCard.getCardId() == -1) {
                        selectedCard.appendTo(request);
                        request.addElement("StoreCard", Boolean.toString(selectedCard.isStoreCard()));
                    } else {
                        request.addElement("CardID", Integer.toString(selectedCard.getCardId()));
                        request.addElement("StoreCard",Boolean.toString(false));
                    }
                    request.addElement("Cvv",cvvCode);
                    // The ordinal sent here is 7, which equals the declared value of MedRefill
                    // because the enum's constants are declared in the order of their values.
                    request.addElement("Workflow", Integer.toString(PaymentWorkflow.MedRefill.ordinal()));
                    request.addElement("TransactionType", "1");
                } else {
                    request.addElement("Amount", "0");
                }
            }


            request.closeTag("MedicationRefill");
            request.endDocument();
            refillRequestXml = request.toString();
        }
        catch(Exception ex) {
            ServiceError error = new ServiceError();
            error.setException(ex);
            handleServiceError(error, false);
        }
        return refillRequestXml;
    }

    /**
     * Does nothing until at least one medication and a pharmacy are selected. When the response
     * arrives, it stores the parsed payment info and redraws the selected pharmacy, which
     * reapplies the delivery type with prices.
     */
    private void requestPaymentInfo() {

        if(medicationIds.size()==0 || selectedPharmacyIndex==-1)
            return;

        ResponseCallback<String> onPaymentInfoCompleted = new ResponseCallback<String>() {
            @Override
            public void onResponse(String response) {
                paymentInfo = XmlParser.parseResponse(response, "RefillPaymentInformationResponse", MedRefillPaymentInfoResponse.class);
                showSelectedPharmacy();
            }

            @Override
            public void onError(ServiceError serviceError) {
                MedRefillActivity.this.handleServiceError(serviceError, true);
            }
        };

        CustomAsyncTask task = new CustomAsyncTask(this, onPaymentInfoCompleted);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2012_Service);
        task.setShowProgressDialog(false);
        task.executeWithBody("medication/refillpaymentinformation", this.buildPaymentInfoRequest(), SessionUtil.getLocalUserIndex());
    }

    /**
     * The pharmacy lists, index and delivery methods are saved only after they have loaded, so a
     * recreation before loading triggers a fresh service call instead.
     */
    @Override
    public void saveCustomState(@NonNull Bundle bundle) {

        if (pharmaciesLoaded) {
            bundle.putParcelableArrayList("ParcelPharmacyList", pharmacies);
            bundle.putInt("SelectedPharmacyIndex", selectedPharmacyIndex);
            bundle.putBoolean("AllowFreeTextPharmacy", allowFreeTextPharmacy);
            bundle.putParcelableArrayList("ParcelVisiblePharmacyList", visiblePharmacies);
            bundle.putParcelableArrayList("ParcelSupportedDeliveryMethods", deliveryMethods);
        }

        // Stored as epoch milliseconds; 0 is what the reader treats as "not set".
        if(pickupDateTime!=null){
            bundle.putLong("PickupDateTime", pickupDateTime.getTime());
        }

        if(selectedDeliveryMethod != null)
            bundle.putParcelable(".medications.MedRefillActivity#selectedDeliveryMethod", selectedDeliveryMethod);
    }

    /**
     * Reads back what `saveCustomState` wrote. The presence of the pharmacy list is the marker
     * that this is a recreation rather than a first start.
     */
    @Override
    public void onSaveCustomState(@NonNull Bundle bundle) {

        // Get the list of parcel pharmacies
        java.util.ArrayList<Parcelable> dataList = bundle.getParcelableArrayList("ParcelPharmacyList");

        // If the list of parcel pharmacies is not null, we were restored from an existing instance.
        if (dataList != null) {
            // The list is cast through `Object` because a `Parcelable` list cannot be cast to a
            // `Pharmacy` list directly; the elements are not checked.
            pharmacies = (ArrayList<Pharmacy>)(Object)dataList;
            selectedPharmacyIndex = bundle.getInt("SelectedPharmacyIndex");
            allowFreeTextPharmacy = bundle.getBoolean("AllowFreeTextPharmacy");
            pharmaciesLoaded = true;
            visiblePharmacies = bundle.getParcelableArrayList("ParcelVisiblePharmacyList");
            deliveryMethods = bundle.getParcelableArrayList("ParcelSupportedDeliveryMethods");
        }

        // A missing key yields 0, which leaves `pickupDateTime` unset.
        long pickupDate = bundle.getLong("PickupDateTime");

        if(pickupDate != 0){
            pickupDateTime = new Date(pickupDate);
        }

        Parcelable delivery = bundle.getParcelable(".medications.MedRefillActivity#selectedDeliveryMethod");
        if(delivery != null && delivery instanceof DeliveryMethod)
            selectedDeliveryMethod = (DeliveryMethod)delivery;
    }

    /**
     * Checks by type only; `selectedDeliveryMethod` must be non-null because it is read without a
     * check.
     */
    private boolean pharmacyOffersSelectedMethod(Pharmacy p) {
        //check if pharmacy is capable of being delivered to using selected delivery method
        for(DeliveryMethod method: p.getDeliveryMethods()){
            if(method.getType() == selectedDeliveryMethod.getType()){
                return true;
            }
        }
        return false;
    }

    private void setRequestButtonEnabled(boolean enabled){
        requestButton.setPseudoEnabled(enabled);
    }

    /**
     * Refilters `visiblePharmacies` to pharmacies offering the given method's type, or pickup when
     * the method is null, and remaps `selectedPharmacyIndex` to the same pharmacy's new position
     * using `indexOf`. Example: pharmacy X at index 2 moves to index 0 after filtering for Mail;
     * if X offers no Mail, the index becomes -1.
     */
    private void populatePharmacyList(DeliveryMethod activeDeliveryMethod) {

        Pharmacy selectedPharmacy = null;

        // On the first call the old index refers to the full `pharmacies` list; later calls read
        // it from the previous filtered list before clearing that list.
        if(visiblePharmacies == null){
            visiblePharmacies = new ArrayList<>();

            if (selectedPharmacyIndex != -1) {
                selectedPharmacy = pharmacies.get(selectedPharmacyIndex);
            }
        }else if(!visiblePharmacies.isEmpty()){
            if (selectedPharmacyIndex != -1) {
                selectedPharmacy = visiblePharmacies.get(selectedPharmacyIndex);
            }
            visiblePharmacies.clear();
        }

        //filter pharmacy list by selected delivery method
        for(Pharmacy p : pharmacies){
            for(DeliveryMethod method : p.getDeliveryMethods()){
                if(activeDeliveryMethod != null){
                    if(activeDeliveryMethod.getType() == method.getType()){
                        visiblePharmacies.add(p);
                        break;
                    }
                }else{
                    if (DeliveryMethodType.Pickup == method.getType()){
                        visiblePharmacies.add(p);
                        break;
                    }
                }
            }
        }

        if (selectedPharmacy != null) {
            selectedPharmacyIndex = visiblePharmacies.indexOf(selectedPharmacy);
        }

        // With nothing selected and exactly one pharmacy left after filtering, that pharmacy is
        // chosen automatically.
        if(selectedPharmacyIndex == -1 && visiblePharmacies.size() == 1){
            selectedPharmacyIndex = 0;
        }
    }

    /**
     * Walks the pharmacy's methods in order and returns the first entry from the combined
     * `deliveryMethods` list with the same type, or null if none match.
     */
    private DeliveryMethod findSupportedMethod(Pharmacy p){
        for(DeliveryMethod pharmMethod : p.getDeliveryMethods()){
            for(DeliveryMethod fixedMethod : deliveryMethods){
                if(pharmMethod.getType() == fixedMethod.getType()) return fixedMethod;
            }
        }
        return null;
    }

    /**
     * When a picker closes only because the next one is opening, just the reason is reset, so the
     * picker locale and portrait lock carry over. Every other reason restores the saved locale and
     * sensor rotation, and the method always leaves the reason at CANCEL.
     */
    @Override
    public void onDialogDismissed() {
        switch (dismissReason) {
            case LAUNCHANOTHERDIALOG:
                dismissReason = dialogDismissReason.CANCEL;
                break;
            default:
                //make sure to reset the locale when dialog is dismissed
                Locale.setDefault(originalLocale);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                dismissReason = dialogDismissReason.CANCEL;
                break;
        }
    }

    /**
     * Handles the dismissal the same way as `onDialogDismissed`; the flag argument is not read.
     */
    @Override
    public void onDialogDismissedWithFlag(boolean suggestPharmacy) {
        switch (dismissReason) {
            case LAUNCHANOTHERDIALOG:
                dismissReason = dialogDismissReason.CANCEL;
                break;
            default:
                Locale.setDefault(originalLocale);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                dismissReason = dialogDismissReason.CANCEL;
                break;
        }

    }

    /**
     * Returns the pharmacy's own method of the given type, which carries that pharmacy's payment
     * categories, or null if it offers no such type.
     */
    private DeliveryMethod findDeliveryMethod(DeliveryMethodType type, Pharmacy pharmacy){
        for(DeliveryMethod method : pharmacy.getDeliveryMethods()){
            if(method.getType() == type) return method;
        }
        return null;
    }

    /**
     * Stores both the date and the time, clears the date-only state, and shows them combined in
     * one formatted string.
     */
    private void showPickupDateTime(Date datetime) {
        dateOnlySelected = false;

        pickupDateTime = datetime;
        pickupDateString = DateUtil.formatDate(this, datetime);
        pickupTimeString = DateUtil.format(this, datetime, DateFormatType.TIME);

        setTextWithTypeface(pickupTimeView, getString(R.string.wp_medicationrefill_pickupDateTime, pickupDateString, pickupTimeString));
    }

    /**
     * Builds a string with the pharmacy name and hours, and if need be, a prompt telling the user to pick a date in the future.
     * @param p the Pharmacy to build hours for
     * @param showFutureDatePrompt true if we should tell the user to pick a date in the future.
     * @return the pharmacy name and hours, with the prompt appended if requested
     */
    public CharSequence buildPharmacyHoursText(Pharmacy p, boolean showFutureDatePrompt) {
        // Produces the pharmacy name, a newline, then the hours, or a fallback message when the
        // hours are blank.
        String pharmacyHours = p.getName() + "\n";
        if (!StringUtils2.isNullOrWhiteSpace(p.getHours())) {
            pharmacyHours += p.getHours();
        } else {
            pharmacyHours += getString(R.string.wp_medicationrefill_noPharmacyHour);
        }
        if (StringUtils2.isNullOrWhiteSpace(pharmacyHours)) {
            pharmacyHours = getString(R.string.wp_medicationrefill_noPharmacyHour);
        }
        // With the prompt, the hours and a bold "pick a future date" message are merged into one
        // formatted resource string; without it the plain text is returned.
        return (showFutureDatePrompt) ?
                UiHelpers.formatStrings(this, new String[]{pharmacyHours, getString(R.string.wp_datetimepicker_errorPickFuture)}, R.string.wp_medicationrefill_datepicker_pastdateselected, new CharacterStyle[][]{null, new CharacterStyle[]{new StyleSpan(Typeface.BOLD)}}) :
                pharmacyHours;

    }


    /**
     * On a successful web payment result, stores the returned card and shows its type name with
     * the formatted expiration month and year. The form is revalidated after every result,
     * including a cancelled one.
     */
    @Override
    public void handleActivityResult(int requestCode, int responseCode, Intent data) {

        // 2 is the request code of the web bill payment screen
        if (requestCode == 2 && responseCode == RESULT_OK){

            Bundle detailBundle = data.getExtras();
            if(detailBundle.getBoolean("success")){
                selectedCard = detailBundle.getParcelable("SelectedCard");
                // The month is parsed to an int so it can be shown with the locale's number
                // formatter.
                String expirationDate = getString(R.string.wp_billing_creditcardexpirationdate, NumberFormatUtil.getEpicNumberFormatter().format(Integer.parseInt(selectedCard.getExpirationMonth())), selectedCard.getExpirationYear());
                setTextWithTypeface(paymentMethodText, getString(BillingUtils.getCardTypeNameRes(selectedCard.getCardType().getCode())) + " "+ expirationDate);
            }

        }
        setRequestButtonEnabled(validateRefillForm(false));
    }

    /**
     * Handles three cases. With no selection and no typed pharmacy, it prompts and disables the
     * button. For a listed pharmacy, it loads payment info when direct refills are enabled, and
     * otherwise shows the name. For a typed free-text pharmacy, it adds that entry to both lists.
     */
    private void selectPharmacy(int newPharmacyIndex, Pharmacy pharmacy) {

        selectedPharmacyIndex = newPharmacyIndex;

        if(selectedPharmacyIndex == -1 && pharmacy == null){
            setTextResource(pharmacyNameView, R.string.wp_medicationrefill_select);
            setRequestButtonEnabled(false);
        }else if(pharmacy == null && !visiblePharmacies.get(newPharmacyIndex).isFreeText()){
            // With direct refills the name is shown only after payment info returns, because
            // `requestPaymentInfo`'s callback calls `showSelectedPharmacy`.
            if (directRefillEnabled) {
                requestPaymentInfo();
            } else {
                showSelectedPharmacy();
                setRequestButtonEnabled(true);
            }
        }else{

            // A typed pharmacy is appended to both lists and selected at its new last position.
            // Example: with 3 visible pharmacies the new one gets index 3.
            if(pharmacy != null){
                pharmacies.add(pharmacy);
                visiblePharmacies.add(pharmacy);
                selectedPharmacyIndex = visiblePharmacies.size() - 1;
                pharmacyAdapter.setSelectedIndex(selectedPharmacyIndex);
                setTextWithTypeface(pharmacyNameView, pharmacy.getName());
            }else{
                setTextWithTypeface(pharmacyNameView, visiblePharmacies.get(newPharmacyIndex).getName());
            }
            setRequestButtonEnabled(true);
        }
    }
    /**
     * Applies a delivery method picked by the user or restored from state. The pharmacy list must
     * be refiltered before the selection is refreshed, because the refilter remaps
     * `selectedPharmacyIndex` to the new list.
     */
    private void applyDeliveryMethod(DeliveryMethod selectedMethod){

        selectedDeliveryMethod = selectedMethod;

        setTextWithTypeface(deliveryMethodText, MedicationDisplayUtil.getDeliveryMethodName(this, selectedMethod.getType()));

        //update available pharmacies
        populatePharmacyList(selectedMethod);
        refreshPharmacySelection();

        // `paymentRequired` is recomputed only for non-Pickup methods with payment categories, and
        // stays true only for a positive payment amount; otherwise the earlier value is kept.
        if (selectedMethod.getType() != DeliveryMethodType.Pickup && selectedMethod.getPaymentCategories()!=null) {
            paymentRequired = !(paymentInfo == null || paymentInfo.getPaymentAmount() == null || this.paymentInfo.getPaymentAmount().compareTo(BigDecimal.ZERO) <= 0);
        }

        applyDeliveryType(selectedMethod.getType());
        setRequestButtonEnabled(validateRefillForm(false));

    }

    /**
     * Updates the UI with delivery method information
     * - Will set delivery method if empty
     */
    private void updateDeliveryMethodOptions(Pharmacy p){

        if (deliveryMethods == null || deliveryMethods.isEmpty()){
            deliveryMethodLayout.setVisibility(View.GONE);
            deliverySeparator.setVisibility(View.GONE);

            selectedDeliveryMethod = null;
            applyDeliveryType(DeliveryMethodType.Pickup);
            return;
        }

        deliveryMethodLayout.setVisibility(View.VISIBLE);
        deliverySeparator.setVisibility(View.VISIBLE);

        deliveryMethodText.setVisibility(View.VISIBLE);

        if(deliveryMethods.size() == 1){
            setTextWithTypeface(deliveryMethodText, MedicationDisplayUtil.getDeliveryMethodName(this, deliveryMethods.get(0).getType()));
            deliveryMethodText.setTextColor(ColorUtil.getColor(this, R.color.wp_SubtleTextColor));
            selectedDeliveryMethod = deliveryMethods.get(0);
            applyDeliveryType(deliveryMethods.get(0).getType());
        }else {
            DeliveryMethod supportedMethod;
            if (p != null) {
                selectedDeliveryMethod = supportedMethod = findSupportedMethod(p);
                setTextWithTypeface(deliveryMethodText, MedicationDisplayUtil.getDeliveryMethodName(this, supportedMethod.getType()));
                deliveryMethodText.setTextColor(ColorUtil.getColor(this, R.color.wp_SubtleTextColor));
                // The theme color replaces the subtle color just set, so the subtle color shows
                // only when there is no theme.
                if (SessionManager.getThemeForCurrentOrganization() != null) {
                    deliveryMethodText.setTextColor(brandedColor);
                }
                applyDeliveryType(selectedDeliveryMethod.getType());
            } else {
                selectedDeliveryMethod = supportedMethod = deliveryMethods.get(0);
                setTextWithTypeface(deliveryMethodText, MedicationDisplayUtil.getDeliveryMethodName(this, supportedMethod.getType()));
                if (SessionManager.getThemeForCurrentOrganization() != null) {
                    deliveryMethodText.setTextColor(brandedColor);
                }
                applyDeliveryType(selectedDeliveryMethod.getType());
            }
        }
    }

    /**
     * Turns the pharmacy response into screen state and preselects a pharmacy when it can. Whether
     * or not any pharmacies came back, it marks the data loaded, hides the spinner and renders
     * through `onContentAvailable`.
     */
    private void handlePreferredPharmacies(PreferredPharmaciesResponse response) {

        ArrayList<Pharmacy> preferredPharmacies= response.getPharmacies();

        if (preferredPharmacies == null) {
            preferredPharmacies = new ArrayList<>(0);
        }

        allowFreeTextPharmacy = response.allowsFreeTextPharmacy();
        showAllPharmacies = response.isPickupTimeEnabled();

        // Fill pharmacies from the intent are merged in front of the preferred ones. Duplicates
        // are skipped, and so are pharmacies without pickup-time support when the response
        // requires it. Each is inserted at position 0, so the order reverses. Example: fills F1
        // and F2 with preferred P1 give F2, F1, P1.
        if(response.includesFillPharmacies()){
            pharmacies = (ArrayList<Pharmacy>)getIntent().getExtras().getParcelableArrayList("FillPharmacies");
            for(Pharmacy p : pharmacies){
                if((!response.requiresPickupTimeSupport() || p.isPickupTimeSupported()) && !preferredPharmacies.contains(p)){
                    preferredPharmacies.add(0, p);
                }
            }
        }

        pharmacies = preferredPharmacies;

        if(pharmacies.size() > 0 || allowFreeTextPharmacy){
            populateDeliveryMethods(pharmacies);

            Pharmacy p = null;
            String commonPharmUid = getIntent().getExtras().getString("CommonPharmacyID");
            // The pharmacy whose ID matches the intent's common pharmacy ID is selected first; if
            // there is none and only one pharmacy exists, that one is selected instead.
            if(!StringUtils2.isNullOrWhiteSpace(commonPharmUid)){
                int count = 0;
                for (Pharmacy pharm : pharmacies) {
                    if (pharm.getId().equals(commonPharmUid)) {
                        selectedPharmacyIndex = count;
                        p = pharm;
                        break;
                    }
                    count++;
                }
            }
            if (pharmacies.size() == 1 && selectedPharmacyIndex == -1) {
                selectedPharmacyIndex = 0;
                p = pharmacies.get(0);
            }

            if (p != null) {
                updateDeliveryForPharmacy(p);
                setRequestButtonEnabled(validateRefillForm(false));
            } else {
                updateDeliveryForPharmacy(null);
            }
        }

        preferredDeliveryNote = response.getDeliveryNote();
        pharmaciesLoaded = true;
        setLoadingVisible(false);
        onContentAvailable();
    }

    /**
     * Copies refill results back into the session's medication list. For each medication being
     * refilled it looks for a matching returned medication, first among refilled and then among
     * errored ones, matched by `equals`. It copies the update instant and the refill status
     * fields, and a medication whose refill was requested is no longer refillable.
     */
    private void mergeRefillMedications(ArrayList<Medication> refilledMeds, ArrayList<Medication> errorMeds) {
        ListIterator i = medicationIds.listIterator();
        while (i.hasNext()) {
            Medication med = MedicationLookup.findById((String) i.next(), allMedications);
            Medication modded = null;
            if (refilledMeds != null) {
                int temp = refilledMeds.indexOf(med);
                if (temp != -1) {
                    modded = refilledMeds.get(temp);
                }
            }
            if (modded == null && errorMeds != null) {
                int temp2 = errorMeds.indexOf(med);
                if (temp2 != -1) {
                    modded = errorMeds.get(temp2);
                }
            }
            if (modded != null && med != null) {
                med.setLastUpdateInstant(modded.getLastUpdateInstant());
                med.setRefillStatus(modded.getRefillStatus());
                med.setRefillRequested(modded.isRefillRequested());
                med.setRefillMessage(modded.getRefillMessage());

                if (med.isRefillRequested()) {
                    med.setRefillable(false);
                }
            }
        }
        SessionUtil.setMedications(allMedications);

    }

    /**
     * Opens payment confirmation with everything that screen displays, then closes this activity
     * with RESULT_OK and Success set to 1. It is called only when `hasPaymentDue(false)` is true,
     * so the authorization amount is present.
     */
    private void openPaymentConfirmation(PaymentResponse paymentResponse) {
        Intent intent = new Intent(this, PaymentConfirmationActivity.class);
        intent.putExtra("CreditCard", selectedCard);
        intent.putExtra("ConfirmationDetails", paymentResponse);
        intent.putExtra("PaymentContext", BillingUtils.PaymentContext.RX_REFILL.ordinal());
        intent.putExtra("RefillPaymentResponse", refillResponse);
        intent.putStringArrayListExtra("SelectedMeds",medicationIds);
        intent.putExtra("RefillAuthAmount", paymentInfo.getAuthorizationAmount().toString());
        startActivity(intent);

        //finish the Med Rx Refill activity and report success
        Intent finishIntent = new Intent();
        finishIntent.putExtra("Success", 1);
        finishIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(RESULT_OK, finishIntent);
        finish();
    }

    /**
     * Implemented as part of pickup time and pharmacy hours selection process to perform necessary logic such as checking that date
     * is only selected in the future, and launching the time picker.
     */
    @Override
    public boolean onDateSet(DatePickerFragment picker, int selectedYear, int selectedMonth, int selectedDay)
    {

        boolean didError = false;
        if (selectedYear < 0 || selectedMonth < 0 || selectedDay < 0)
        {
            didError = true;
        }
        else
        {
            // The calendar starts at the current moment, so it keeps today's hour and minute until
            // `onTimeSet` replaces them.
            pickupCalendar = Calendar.getInstance(LocaleUtil.getCurrentLocale());
            pickupCalendar.set(Calendar.YEAR, selectedYear);
            pickupCalendar.set(Calendar.MONTH, selectedMonth);
            pickupCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);


            //Step back one millisecond from the start of today so that any time today does not count as a past date
            Calendar currentDate = Calendar.getInstance(LocaleUtil.getCurrentLocale());
            DateUtil.setToStartOfDay(currentDate);
            currentDate.add(Calendar.MILLISECOND, -1);

            // Example: at 09:30, picking yesterday gives yesterday 09:30, which is before today
            // 00:00 minus 1 ms, so the patient is asked again; picking today gives 09:30 today,
            // which passes.
            if (pickupCalendar.before(currentDate))
            {
               dismissReason = dialogDismissReason.LAUNCHANOTHERDIALOG;
                launchDatePicker(true);
            }
            else
            {
                dismissReason = dialogDismissReason.LAUNCHANOTHERDIALOG;
                launchTimePicker(false);
            }

        }

        if (didError) {
            dismissReason = dialogDismissReason.FINISHED;
            clearPickupTime();
        }
        return true;
    }


    @Override
    public boolean onTimeSet(TimePickerFragment picker, int selectedHour, int selectedMinute)
    {
        boolean didError = false;
        if (selectedHour < 0 || selectedMinute < 0) {
            didError = true;
        } else {
            pickupCalendar.set(Calendar.HOUR_OF_DAY, selectedHour);
            pickupCalendar.set(Calendar.MINUTE, selectedMinute);
            if (pickupCalendar.before(Calendar.getInstance(LocaleUtil.getCurrentLocale()))) {
                dismissReason = dialogDismissReason.LAUNCHANOTHERDIALOG;
                launchTimePicker(true);
            }
            else{
                dismissReason = dialogDismissReason.FINISHED;
                showPickupDateTime(pickupCalendar.getTime());
            }
        }

        if (didError) {
            dismissReason = dialogDismissReason.FINISHED;
            showPickupDate(pickupCalendar.getTime());
        }
        return true;
    }

    /**
     * Marks the selection as date-only and shows just the formatted date; `pickupTimeString` is
     * not changed here.
     */
    private void showPickupDate(Date date) {
        dateOnlySelected = true;
        pickupDateTime = date;
        pickupDateString = DateUtil.formatDate(this, date);
        setTextWithTypeface(pickupTimeView, pickupDateString);
    }

    /*
     * Sets the text in the normal typeface.
     */
    private void setTextWithTypeface(TextView textView, String text) {
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setText(text);
    }

    /**
     * Only the "select" placeholder is bold, so a missing choice stands out; every other resource
     * text is normal weight.
     */
    private void setTextResource(TextView textView, int resource) {
        if(resource == R.string.wp_medicationrefill_select) {
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
        textView.setText(resource);
    }

    /**
     * Orders methods by the declaration order of their enum type, which also sets the order shown
     * in the delivery dialog.
     */
    private void sortDeliveryMethods() {
        if(deliveryMethods == null) return;

        Collections.sort(deliveryMethods,new Comparator<DeliveryMethod>() {
            @Override
            public int compare(DeliveryMethod m1, DeliveryMethod m2)
            {
                return m1.getType().compareTo(m2.getType());
            }
        });
    }

    /**
     * Starts the web based bill payment activity in order to handle credit card selection
     */
    private void startWebBillPayment(){

        // A pharmacy must be selected, since its billing ID identifies where payment is made.
        Pharmacy p = visiblePharmacies.get(selectedPharmacyIndex);

        // The current card's ID is passed as the token, or an empty token when no card has been
        // chosen yet.
        String paymentToken = selectedCard != null ? String.valueOf(selectedCard.getCardId()) : "";

        Intent intent = WebBillPaymentActivity.createIntent(this, p.getBillingId(), paymentToken);

        // Request code 2 is the one that `handleActivityResult` checks for.
        startActivityForResult(intent, 2);
    }

    /**
     * Refreshes the delivery options for the selected pharmacy, loading payment information if needed,
     * and shows the selected pharmacy's name.
     */
    private void refreshPharmacySelection() {

        if(selectedPharmacyIndex != -1){

            if(pharmacyOffersSelectedMethod(visiblePharmacies.get(selectedPharmacyIndex))){
                if (paymentInfo != null) {
                    applyDeliveryType(selectedDeliveryMethod.getType());
                }else{
                    requestPaymentInfo();
                }
            }
            setTextWithTypeface(pharmacyNameView, visiblePharmacies.get(selectedPharmacyIndex).getName());
        }else{
            setTextResource(pharmacyNameView, R.string.wp_medicationrefill_select);
        }
    }

    /**
     * `selectedPharmacyIndex` must be a valid index into `visiblePharmacies`. The delivery type is
     * reapplied so the payment rows match any newly loaded payment info.
     */
    private void showSelectedPharmacy() {
        Pharmacy pharmacy = visiblePharmacies.get(selectedPharmacyIndex);
        setTextWithTypeface(pharmacyNameView, pharmacy.getName());

        if(selectedDeliveryMethod != null)
            applyDeliveryType(selectedDeliveryMethod.getType());
    }

    /**
     * Re-formats the stored pickup moment, for example after recreation, showing the date alone or
     * the date and time according to `dateOnlySelected`.
     */
    private void updatePickupTimeDisplay() {
        // Without direct refills the pickup time is not shown.
        if (directRefillEnabled) {

            if(pickupDateTime==null)
                return;

            pickupDateString = DateUtil.formatDate(this, pickupDateTime);

            if(dateOnlySelected)
                setTextWithTypeface(pickupTimeView, pickupDateString);
            else {
                pickupTimeString = DateUtil.format(this, pickupDateTime, DateFormatType.TIME);
                setTextWithTypeface(pickupTimeView,getString(R.string.wp_medicationrefill_pickupDateTime, pickupDateString, pickupTimeString));
            }
            
        } else {
            pickupTimeLayout.setVisibility(View.GONE);
        }
    }
    
    /**
     * This method checks all user input controls/forms to ensure that the minimum necessary data has been
     * specified as appropriate.
     *
     * Displays the relevant dialog message if does not have appropriate data
     *
     * @return true if all relevant data was selected, and false otherwise.
     */
    private boolean validateRefillForm(boolean displayErrorhint)
    {
        int errorResource = -1;

        // Check each option.
        if (medicationIds.size() == 0)
            errorResource = R.string.wp_medicationrefill_noMedsSelected;
        else if (selectedPharmacyIndex == -1) {
            errorResource = R.string.wp_medicationrefill_pharmacyRequired;
        } else if(directRefillEnabled && (selectedDeliveryMethod == null && !deliveryNotRequired)) {
            errorResource = R.string.wp_medicationrefill_deliveryMethodRequired;
        } else if(directRefillEnabled && (selectedCard == null && !deliveryNotRequired && selectedDeliveryMethod.getPaymentCategories()!= null && paymentRequired)){
            //check if PM is required from user, this would be the case if
            //1. its not for pickup delivery
            //2. there is a payment amount greater than 0
            errorResource =R.string.wp_medicationrefill_paymentMethodRequired;
        }

        if(errorResource != -1) {
            if(displayErrorhint)
                showMessage(errorResource);
            setRequestButtonEnabled(false);
            return false;
        } else {
            setRequestButtonEnabled(true);
            return true;
        }
    }

    /**
     * Passing true checks the payment amount sent with the request; passing false checks the
     * authorization amount, which decides whether payment confirmation follows. Either way a
     * payment is due only for a non-Pickup method with a chosen category and an amount above zero.
     */
    private boolean hasPaymentDue(boolean isRequestPayment){

        if(paymentInfo == null)
            return false;

        BigDecimal paymentAmount = (isRequestPayment) ? paymentInfo.getPaymentAmount() : paymentInfo.getAuthorizationAmount();

        return !deliveryNotRequired && selectedPaymentCategory != null && paymentAmount != null && paymentAmount.compareTo(BigDecimal.ZERO) > 0;
    }

    private void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
            bodyView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            bodyView.setVisibility(View.VISIBLE);
        }
    }

    /** 
     * Populates the list of medications for which the user can select to refill 
     **/
     private void populateMedicationRows(boolean useCopay) {

         LayoutInflater inflater = getLayoutInflater();
         Medication med;
         TableRow medRow;
         int count = 0;

         // The table is cleared first, so when the order list is null the table stays empty.
         medsTable.removeAllViews();
        // If the payment info is null, or prices are not requested, show the rows without prices.
         if (paymentInfo == null || !useCopay) {
             for (String medId : medicationIds) {
                 med = MedicationLookup.findById(medId, allMedications);
                 medRow = (TableRow) inflater.inflate(R.layout.wp_med_name_with_price, medsTable, false);
                 TextView nameView = (TextView) medRow.findViewById(R.id.medname);
                 TextView commonView = (TextView) medRow.findViewById(R.id.medcommonname);

                 setTextWithTypeface(nameView, MedicationDisplayUtil.getDisplayName(med, this));

                 TextView commentsView = (TextView)medRow.findViewById(R.id.medcomment);
                 String commentsString = refillComments.get(count++);
                 if (TextHelper.isEmpty(commentsString)) {
                     commentsView.setVisibility(View.GONE);
                 }
                 else {
                     setTextWithTypeface(commentsView, getString(R.string.wp_medicationrefill_commentText, commentsString));
                     commentsView.setTypeface(null, Typeface.ITALIC);
                     commentsView.setVisibility(View.VISIBLE);
                 }

                 String medicationSubtextString = MedicationDisplayUtil.getSubtext(med, this);
                 if(!(StringUtils2.isNullOrWhiteSpace(medicationSubtextString))){
                     commonView.setVisibility(View.VISIBLE);
                     setTextWithTypeface(commonView, medicationSubtextString);
                 } else{
                     commonView.setVisibility(View.GONE);
                 }

                 medsTable.addView(medRow);
             }
         } else {
             // We have a list of prices, so create the new UI.
             ArrayList<MedRefillOrder> orders = paymentInfo.getOrders();
             if (orders == null) {
                 return;
             }

             // Loop through list and determine whether any of the amounts are set. If not, don't set the text of the currency view.
             boolean amountSet = false;
             Iterator<MedRefillOrder> iter = orders.iterator();
             while (iter.hasNext()) {
                 MedRefillOrder order = iter.next();
                 if (order.getAmount() != null) {
                     amountSet = true;
                     break;
                 }
             }
             count = 0;

             for (MedRefillOrder mro : orders) {
                 med = MedicationLookup.findById(mro.getMedicationId(), allMedications);
                 medRow = (TableRow) inflater.inflate(R.layout.wp_med_name_with_price, medsTable, false);
                 TextView nameView = (TextView) medRow.findViewById(R.id.medname);
                 TextView commonView = (TextView) medRow.findViewById(R.id.medcommonname);
                 TextView amountView = (TextView)medRow.findViewById(R.id.medprice);

                 setTextWithTypeface(nameView, MedicationDisplayUtil.getDisplayName(med, this));

                 TextView commentsView = (TextView)medRow.findViewById(R.id.medcomment);
                 String commentsString = refillComments.get(count++);
                 if (TextHelper.isEmpty(commentsString)) {
                     commentsView.setVisibility(View.GONE);
                 }
                 else {
                     setTextWithTypeface(commentsView, getString(R.string.wp_medicationrefill_commentText, commentsString));
                     commentsView.setTypeface(null, Typeface.ITALIC);
                     commentsView.setVisibility(View.VISIBLE);
                 }

                 String medicationSubtextString = MedicationDisplayUtil.getSubtext(med, this);
                 if(!(StringUtils2.isNullOrWhiteSpace(medicationSubtextString))){
                     commonView.setVisibility(View.VISIBLE);
                     setTextWithTypeface(commonView, medicationSubtextString);
                 }else{
                     commonView.setVisibility(View.GONE);
                 }

                 if (amountSet) {
                     if (mro.getAmount() != null) {
                         setTextWithTypeface(amountView, NumberFormatUtil.getFormattedCurrency(mro.getAmount()));
                     } else {
                         setTextWithTypeface(amountView, getString(R.string.wp_billing_accountsummarynoamount));
                     }
                 }

                 medsTable.addView(medRow);
             }
         }
     }

    /**
     * Shows the loading view and fetches the pharmacies for the selected medications. The request
     * object chooses the namespace, and one namespace is called with a body while the others are
     * called with the path alone.
     */
    private void requestPreferredPharmacies() {
        setLoadingVisible(true);
        CustomAsyncTask task = new CustomAsyncTask(this, new ResponseCallback<String>()
        {
            @Override
            public void onResponse(String response)
            {
                PreferredPharmaciesResponse ppharmResponse = XmlParser.parseResponse(response, "PreferredPharmaciesResponse", PreferredPharmaciesResponse.class);
                handlePreferredPharmacies(ppharmResponse);
            }

            @Override
            public void onError(ServiceError error)
            {
                MedRefillActivity.this.handleServiceError(error, true);
            }

        });
        task.setShowProgressDialog(false);
        
        PreferredPharmaciesRequest preferredPharmaciesRequest = new PreferredPharmaciesRequest(medicationIds);
        task.setNamespace(preferredPharmaciesRequest.getNamespace());

        if (preferredPharmaciesRequest.getNamespace().equals(CustomAsyncTask.Namespace.MyChart_2018_Service)) {
            task.executeWithBody(preferredPharmaciesRequest.getPath(), preferredPharmaciesRequest.getBody(), SessionUtil.getLocalUserIndex());
        } else {
            task.execute(preferredPharmaciesRequest.getPath(), SessionUtil.getLocalUserIndex());
        }
    }

    /**
     * Hides the pickup and payment rows and clears delivery, category, card and payment flags,
     * then revalidates so the request button reflects the cleared state.
     */
    private void resetRefillSelections() {
        pickupTimeLayout.setVisibility(View.GONE);
        paymentMethodLayout.setVisibility(View.GONE);
        paymentAmountLayout.setVisibility(View.GONE);
        paymentMethodSeparator.setVisibility(View.GONE);
        paymentAmountSeparator.setVisibility(View.GONE);
        pickupTimeSeparator.setVisibility(View.GONE);
        
        // Reset selections etc.
        pickupTimeIndex = 0;
        lastSelectedIndex = -1;
        deliveryNotRequired = false;
        setTextResource(paymentMethodText, R.string.wp_medicationrefill_select);
        selectedDeliveryMethod = null;
        selectedPaymentCategory = null;
        selectedCard = null;
        paymentRequired = false;

        validateRefillForm(false);
    }

    /**
     * Sends the refill request and handles the response. A null parse is reported as a network
     * error. When a payment was due, the payment result status decides success or failure;
     * otherwise the text status decides. Medications are merged whenever a response was parsed,
     * even when an error is then shown.
     */
    private void submitRefillRequest() {
        CustomAsyncTask task = new CustomAsyncTask(this, getString(R.string.wp_medicationrefill_sendingRequest), new ResponseCallback<String>()
        {
            @Override
            public void onResponse(String response)
            {
                refillResponse = XmlParser.parseResponse(response, "MedicationRefillResponse", MedicationRefillResponse.class);
                int errorResource;
                if (refillResponse == null) {
                    errorResource = R.string.wp_medications_refill_network_error;
                } else {
                    errorResource = -1;
                }

                if (errorResource < 0) {
                    PaymentResponse paymentResponse = refillResponse.getPaymentResponse();
                    // With a payment due, only Declined and Undefined payment results count as
                    // failures; any other result status passes without reading the text status.
                    if (directRefillEnabled && paymentResponse != null && hasPaymentDue(true)) {
                        if (paymentResponse.getResultStatus() == PaymentResponse.ResultStatus.Declined) {
                            errorResource = R.string.wp_billing_paymentdeclined;
                        } else if (paymentResponse.getResultStatus() == PaymentResponse.ResultStatus.Undefined) {
                            errorResource = R.string.wp_medications_refill_error;
                        }
                    } else {
                        String status = refillResponse.getStatus();
                        if (status != null) {
                            // Example: the status "PickupTimeTooSoon" shows its own message, and
                            // any status other than Success shows the generic refill error.
                            if (status.equalsIgnoreCase("PickupTimeTooSoon")) {
                                errorResource = R.string.wp_medications_pickup_time_too_soon_error;
                            } else if (status.equalsIgnoreCase("PickupTimeOutsideWorkingHours")) {
                                errorResource = R.string.wp_medications_pickup_time_outside_hours_error;
                            } else if (!status.equalsIgnoreCase("Success")) {
                                errorResource = R.string.wp_medications_refill_error;
                            }
                        } else {
                            errorResource = R.string.wp_medications_refill_error;
                        }
                    }
                }

                if (refillResponse != null) {
                    mergeRefillMedications(refillResponse.getRefilledMedications(), refillResponse.getErroredMedications());
                }

                // On success a positive authorization amount leads to payment confirmation;
                // otherwise a toast is shown and the medications screen is opened.
                if (errorResource > 0) {
                    showMessage(errorResource);
                } else if (directRefillEnabled && hasPaymentDue(false)) {
                    openPaymentConfirmation(refillResponse.getPaymentResponse());
                } else {
                    setRequestButtonEnabled(false);
                    String successMessage = CustomStrings.getString(MedRefillActivity.this, CustomStrings.StringType.RX_REFILL_REQUEST_SUCCESS);
                    Toast.makeText(MedRefillActivity.this, successMessage, Toast.LENGTH_LONG).show();
                    openMedicationsScreen();
                }
                setRequestButtonEnabled(true);
            }

            @Override
            public void onError(ServiceError error)
            {
                MedRefillActivity.this.handleServiceError(error, true);
            }
        });
        // The body is built after the callback is created; an empty body means the builder already
        // reported an error, so nothing is sent.
        String requestBody = buildRefillRequest();
        if (requestBody.isEmpty()) {
            return;
        }
        task.setShowProgressDialog(true);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2012_Service);
        task.executeWithBody("medication/refillRequest", requestBody, SessionUtil.getLocalUserIndex());
    }

    /**
     * Clears every piece of pickup state, including the calendar used between pickers, and shows
     * the "no time selected" placeholder.
     */
    public void clearPickupTime(){
        pickupDateTime = null;
        pickupDateString = "";
        pickupTimeString = "";
        pickupCalendar = null;
        setTextResource(pickupTimeView, R.string.wp_medicationrefill_notimeselect);
    }

    /**
     * The pharmacy list is not part of the saved state on a first start, so it is fetched here.
     */
    @Override
    public void onContentUnavailable() {
        requestPreferredPharmacies();
    }

    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    /**
     * Reports data as present once the pharmacies have loaded or been restored.
     */
    @Override
    public boolean isDataPresent() {
        return pharmaciesLoaded;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    /**
     * Renders the loaded state, both after the service response and after recreation. With no
     * pharmacies and no free text, it swaps the form for an empty message. Otherwise it shows the
     * selected pharmacy and reapplies any delivery method, which rebuilds the payment and pickup
     * rows.
     */
    @Override
    public void onContentAvailable() {
        // If the pharmacies have been loaded, show the selected pharmacy. Show an empty message if there are no pharmacies and no free text.
        if (pharmaciesLoaded) {
            if (pharmacies.size() == 0 && !allowFreeTextPharmacy) {
                TextView emptyText = (TextView)findViewById(R.id.medicationrefill_pharmaciesEmpty);
                emptyText.setText(CustomStrings.getString(this, CustomStrings.StringType.RX_REFILL_NO_AVAILABLE_PHARMACIES));
                emptyText.setVisibility(View.VISIBLE);

                findViewById(R.id.medicationrefill_requestView).setVisibility(View.GONE);
                requestButton.setVisibility(View.GONE);
            } else {

                // Let's load whatever the selected pharmacy is.
                if(selectedPharmacyIndex!=-1){
                    Pharmacy pharmacy = (visiblePharmacies != null) ? visiblePharmacies.get(selectedPharmacyIndex) : pharmacies.get(selectedPharmacyIndex);
                    setTextWithTypeface(pharmacyNameView,pharmacy.getName());
                    if (pharmacies.size() == 0 && !allowFreeTextPharmacy) {
                        pharmacyNameView.setTextColor(ColorUtil.getColor(this, R.color.wp_SubtleTextColor));
                    }
                }else{
                    setRequestButtonEnabled(false);
                }

                if(selectedDeliveryMethod != null){
                    applyDeliveryMethod(selectedDeliveryMethod);
                    // The pickup moment is shown with its time here, so a restored date-only
                    // choice also appears with a time.
                    if(selectedDeliveryMethod.getType() == DeliveryMethodType.Pickup && pickupDateTime!= null)
                        showPickupDateTime(pickupDateTime);
                }

            }
        }
        setRequestButtonEnabled(validateRefillForm(false));
    }

    /**
     * `brandedColor` must be set before `applyThemeColors` runs, and the view fields must be bound
     * before the filters and visibility below can be applied.
     */
    @Override
    public void onFirstLoad() {
        setTitle(CustomStrings.getString(this, CustomStrings.StringType.RX_REFILL_DETAILS_HEADER));

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            brandedColor = theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR);
        }

        applyThemeColors();

        // Limits general comments to 500 characters, and the limit message states that number; the
        // second filter restricts the characters that can be typed.
        InputFilter[] filters = new InputFilter[] {  new MaxLengthFilter(this, 500, getString(R.string.wp_medicationrefill_refillCommentsMaxlength, String.valueOf(500))), new SpecialCharacterFilter(this)};
        commentsInput.setFilters(filters);

        if(directRefillEnabled){
            deliveryMethodLayout.setVisibility(View.VISIBLE);
            deliverySeparator.setVisibility(View.VISIBLE);
        }
        if (medLevelCommentsEnabled) {
            commentsInput.setVisibility(View.GONE);
        } else {
            commentsInput.setVisibility(View.VISIBLE);
        }
        populateMedicationRows(false);

        updatePickupTimeDisplay();
    }

    /**
     * Implemented as part of pickup time and pharmacy hours selection process to perform necessary logic such as checking that date
     * is only selected in the future, and launching the time picker.
     * @param displayDateError if true, tell the user to pick a date in the future
     */
    public void launchDatePicker(boolean displayDateError) {
        Locale.setDefault(LocaleUtil.getCurrentLocale());
        // Force the layout of the date picker to be portrait mode.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (!displayDateError) {
            dismissReason = dialogDismissReason.CANCEL;
        }
        dateOnlySelected = false;
        Pharmacy p = visiblePharmacies.get(selectedPharmacyIndex);

        // Fill out the datepicker info with the pickup date time or today's date if none.
        Calendar calendar = Calendar.getInstance(LocaleUtil.getCurrentLocale());
        if (pickupDateTime != null) {
            calendar.setTime(pickupDateTime);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        final CharSequence pharmacyHours = buildPharmacyHoursText(p, displayDateError);

        // Present datepickerfragment to the user.
        DatePickerFragment datePicker = new DatePickerFragment(year, month, day, DatePickerFragment.AllowedDateType.Future, null);
        datePicker.setMessage(pharmacyHours);
        datePicker.setPositiveButtonText(getString(R.string.wp_medicationrefill_alert_date_positive));
        datePicker.show(getSupportFragmentManager(), "MedRefillActivity#launchDatePicker");

    }

    /**
     * Needs `pickupCalendar` from `onDateSet`. Only future times are allowed when the chosen day
     * is today; any time is allowed for later days. The picker also shows the chosen date in
     * relative form.
     */
    public void launchTimePicker(boolean displayTimeError) {

        Locale.setDefault(LocaleUtil.getCurrentLocale());

        // Show the time picker.
        Pharmacy p = visiblePharmacies.get(selectedPharmacyIndex);
        TimePickerFragment.AllowedTimeType timeType = TimePickerFragment.AllowedTimeType.All;
        if(DateUtil.isToday(pickupCalendar.getTime()))
            timeType = TimePickerFragment.AllowedTimeType.Future;

        Calendar calendar = Calendar.getInstance(LocaleUtil.getCurrentLocale());
        if (pickupDateTime != null) {
            calendar.setTime(pickupDateTime);
        }

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String currentTime = "";
        CharSequence pharmacyHours = buildPharmacyHoursText(p, displayTimeError);

        TimePickerFragment timePickerFragment = TimePickerFragment.newInstance(hour, minute, timeType, null);
        timePickerFragment.setMessage(pharmacyHours);
        currentTime = DateUtil.format(this, pickupCalendar.getTime(), DateFormatType.RELATIVE);
        timePickerFragment.setSelectedDateText(currentTime);
        timePickerFragment.show(getSupportFragmentManager(),"MedRefillActivity#launchTimePicker");

    }

    @Override
    public int getLayoutResId() {
        return R.layout.wp_med_refill;
    }

    /**
     * Hides the keyboard, then validates with visible error messages; the request is sent only
     * when every check passes.
     */
    public void refillRequest(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentsInput.getWindowToken(), 0);

        if(validateRefillForm(true)) {
            submitRefillRequest();
        }

    }

    @SuppressLint("InflateParams")
    public void selectDeliveryMethod(View view){
        if(deliveryMethods==null || deliveryMethods.size()<=1)
            return;

        //check if dialog has already been created
        //for efficiency to minimize creating objects
        if(deliveryDialog == null){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View deliveryView = getLayoutInflater().inflate(R.layout.wp_simple_list, null);

            builder.setInverseBackgroundForced(true);
            builder.setTitle(R.string.wp_medicationrefill_deliveryMethod);

            // The adapter starts on the current method's position, which is -1 when that method is
            // not in the combined list.
            deliveryAdapter = new DeliveryMethodAdapter(this, deliveryMethods, preferredDeliveryNote == null ? "" : preferredDeliveryNote, deliveryMethods.indexOf(selectedDeliveryMethod));

            ListView list = (ListView)deliveryView.findViewById(R.id.Simple_List);
            list.setAdapter(deliveryAdapter);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
                {
                    // Applying the method refilters the pharmacies and redraws payment rows before
                    // the dialog closes.
                    DeliveryMethod selectedMethod = deliveryAdapter.getItem(position);
                    deliveryAdapter.setSelectedIndex(position);
                    applyDeliveryMethod(selectedMethod);
                    deliveryDialog.dismiss();
                }
            });

            builder.setView (deliveryView);
            deliveryDialog = builder.create();

        }

        deliveryAdapter.notifyDataSetChanged();
        deliveryDialog.show();
    }

    /**
     * Payment is chosen on a web page, which is opened only after a delivery method and a pharmacy
     * are set and only for methods with payment categories.
     */
    public void selectPaymentMethod(View view){

        if(selectedDeliveryMethod == null){
            showMessage(R.string.wp_medicationrefill_deliveryMethodRequired);
            return;
        }else if(selectedPharmacyIndex == -1){
            showMessage(R.string.wp_medicationrefill_pharmacyRequired);
            return;
        }

        if(selectedDeliveryMethod.getPaymentCategories()==null)
            return;

        startWebBillPayment();
    }

    @SuppressLint("InflateParams")
    public void selectPharmacyList(View view) {

        if(pharmacies.size() <= 0 && !allowFreeTextPharmacy)
            return;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Create an alert dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View pharmacyView = getLayoutInflater().inflate(R.layout.wp_med_pharmacy_list, null);

        builder.setInverseBackgroundForced(true);
        builder.setTitle(R.string.wp_medicationrefill_pharmacyselect);

        // Get the sorted pharmacy list (if not set yet) and add it to the dialog.
        if(visiblePharmacies == null || visiblePharmacies.isEmpty())
            populatePharmacyList(selectedDeliveryMethod);

        boolean displayNoneOption = directRefillEnabled ? allowFreeTextPharmacy && deliveryNotRequired : allowFreeTextPharmacy;
        pharmacyAdapter = new PharmacyAdapter(this, R.layout.wp_med_pharmacy_row, visiblePharmacies, selectedPharmacyIndex, displayNoneOption);

        ListView list = (ListView)pharmacyView.findViewById(R.id.medicationpharmacylist_list);
        list.setAdapter(pharmacyAdapter);
        list.setItemsCanFocus(true);
        list.setSelectionFromTop(selectedPharmacyIndex, 0);

        // Set the item clicked listener
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
            {
                pharmacyAdapter.setSelectedIndex(position);
                pharmacyAdapter.notifyDataSetChanged();
                // Only taps on real pharmacy rows choose and close; positions past the visible
                // list are left to the adapter.
                if(position < visiblePharmacies.size()){
                    if(selectedPharmacyIndex != pharmacyAdapter.getSelectedIndex()){
                        selectPharmacy(pharmacyAdapter.getSelectedIndex(), pharmacyAdapter.getFreeTextPharmacy());
                        pharmacyAdapter.resetPendingSelection();
                    }
                    pharmacyDialog.dismiss();
                    showSelectedPharmacy();
                }
            }
        });
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Dragging the list removes focus from any text field, such as the free-text
                // pharmacy entry.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) { // when dragging
                    View focused = getCurrentFocus();
                    if (focused != null && focused instanceof EditText) {
                        focused.clearFocus();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Set the done button listener.
        builder.setPositiveButton(R.string.wp_generic_done, new  DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                // Done commits any typed free-text pharmacy first, and applies the choice when
                // text was entered or the selection changed.
                pharmacyAdapter.commitFreeTextEntry();
                if(pharmacyAdapter.hasFreeTextEntry() || selectedPharmacyIndex != pharmacyAdapter.getSelectedIndex()){
                    selectPharmacy(pharmacyAdapter.getSelectedIndex(), pharmacyAdapter.getFreeTextPharmacy());
                    pharmacyAdapter.resetPendingSelection();
                }
                pharmacyDialog.dismiss();

            }


        });

        builder.setNegativeButton(R.string.wp_generic_cancel, new  DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                // Cancel discards the adapter's pending choice, so the earlier selection stays in
                // effect.
                pharmacyAdapter.resetPendingSelection();
                pharmacyDialog.dismiss();

            }


        });

        // Attach the view and show the dialog.

        builder.setView (pharmacyView);

        pharmacyDialog = builder.create();
        pharmacyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // Every dismissal, whether by Done, Cancel, a row tap or the back button, releases
                // edit focus and restores sensor rotation.
                pharmacyAdapter.releaseEditFocus();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

            }
        });
        pharmacyAdapter.notifyDataSetChanged();
        pharmacyDialog.show();

        // allow soft input to be used as soon as dialog is visible
        pharmacyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)    ;
    }

    /**
     * Picking a time requires a pharmacy, because the date picker shows that pharmacy's hours.
     */
    public void selectPickupDateTime(View view){

        if(selectedPharmacyIndex== -1){
            showMessage(R.string.wp_medicationrefill_pharmacyRequired);
            return;
        }

        launchDatePicker(false);
    }

    /**
     * Each constant's declared value equals its ordinal, so the ordinal that `buildRefillRequest`
     * sends matches the value.
     */
    public enum PaymentWorkflow {
        other(0),
        ProfessionalBill(1),
        HospitalBill(2),
        EVisit(3),
        Copay(4),
        Auth(5),
        SBO(6),
        MedRefill(7);

        int value;

        PaymentWorkflow(int value) {
            this.value = value;
        }
    }

    /**
     * The dismiss callbacks treat only LAUNCHANOTHERDIALOG specially; CANCEL, FINISHED and OTHER
     * all restore the locale and orientation.
     */
    public enum dialogDismissReason {
        CANCEL(0),
        FINISHED(1),
        LAUNCHANOTHERDIALOG(2),
        OTHER(3);

        private int value;

        dialogDismissReason(int value) {
            this.value = value;
        }

        private int getValue() {
            return value;
        }
    }

}
