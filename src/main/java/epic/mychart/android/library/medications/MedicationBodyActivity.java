/*
 * Displays the details of one medication taken from the launching intent: name, subtext,
 * prescription number, source organization, refill status and button, pharmacy contact, prescriber
 * and warning cards. restoreState2 must run before onFirstLoad. It reads the "Medication"
 * parcelable and the admitted-for-refill flag, works out canRefill and h2gEnabled from the
 * session, gives the medication a default OrganizationInfo, writes an audit entry and caches the
 * icon size. onFirstLoad then finds the shared views, applies the theme background and calls
 * bindMedication, which calls showOrganization, bindRefillSection, bindPharmacy and bindWarnings
 * in that order. Tapping the refill button opens MedRefillListActivity with the same medication.
 */
package epic.mychart.android.library.medications;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.AuditUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customviews.ProviderImageView;
import epic.mychart.android.library.dialogs.DialogHelper;
import epic.mychart.android.library.general.AuditLogEntry;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.general.PatientAccess;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.ColorUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.MapsUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.ViewUtils;

import java.util.Date;

/**
 * Shows the details of a single medication.
 */

public class MedicationBodyActivity extends TitledMyChartActivity
{
    /**
     * Medication being shown, read from the intent extras in restoreState2; after that method its
     * OrganizationInfo is never null, so later code can call isExternal() on it directly.
     */
    private Medication medication;

    private ProviderImageView prescriberImage;
    private TextView prescribedDateView;
    private TextView refillsText;
    private View pharmacyLayout;
    private LinearLayout warningsHolder;
    /**
     * True only when the session is active and the account has the MEDSREFILL value; restoreState2
     * clears it again for external medications when H2G is enabled.
     */
    private boolean canRefill;
    /**
     * Icon edge length in pixels, from the dimension resource cast to int, so a fractional value
     * such as 23.7 becomes 23; used for every tinted start icon on this screen.
     */
    private int iconSize;
    private TextView receivedFromView;
    private ImageView externalDataIcon;
    /**
     * Intent flag; when true the refill button is still shown but disabled, even if canRefill is
     * true.
     */
    private boolean admittedForMedRefill;
    /**
     * Stops refills for external medications and switches the duplicate warning to its community
     * wording.
     */
    private boolean h2gEnabled;

    @Override
    public int getLayoutResId() {
        return R.layout.wp_med_medication_body;
    }

    @Override
    public void onFirstLoad() {
        setTitle(BaseFeatureType.MEDICATIONS_LIST.getName(this));
        // These views are cached in fields because several bind methods write to them later, for
        // example pharmacyLayout can be hidden by both bindPharmacy and bindWarnings.
        warningsHolder = (LinearLayout)findViewById(R.id.wp_medicationbody_warningsholder);
        prescribedDateView = (TextView)findViewById(R.id.wp_medicationbody_prescribeddate);
        prescriberImage = (ProviderImageView)findViewById(R.id.wp_medicationbody_prescriberimage);
        refillsText = (TextView)findViewById(R.id.wp_medicationbody_refills);
        pharmacyLayout = findViewById(R.id.wp_medicationbody_pharmacylayout);
        receivedFromView = (TextView) findViewById(R.id.wp_medication_received_from);
        externalDataIcon = (ImageView) findViewById(R.id.wp_external_data_icon);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null)
        {
            View parent = findViewById(R.id.wp_medicationbody_container);
            // Only the container background is themed here; the header colour, tints and icons are
            // themed in the bind methods, and each one reads the theme for the current
            // organization again.
            parent.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        // Needs the views found above and the medication, flags and iconSize set by restoreState2,
        // so it must stay the last step.
        bindMedication(medication);
    }

    @Override
    public boolean isDataPresent() {
        return false;
    }

    @Override
    public boolean isReloadNeeded() {
        return false;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void saveCustomState(Bundle bundle) {
    }

    @Override
    public void restoreCustomState(Bundle bundle) {
    }

    @Override
    public void restoreState2(Bundle bundle) {
        super.restoreState2(bundle);

        Intent intent = getIntent();
        // Assumes the launching intent carries extras with a Medication under the key
        // "Medication"; without them the later medication calls have nothing to work on.
        medication = intent.getExtras().getParcelable("Medication");
        canRefill = ViewUtils.isSessionActive() && SessionUtil.hasCurrentAccountValue("MEDSREFILL");
        // Bundle.getBoolean returns false when the key is absent, so a caller that omits this
        // extra gets a normal refill button.
        admittedForMedRefill = intent.getExtras().getBoolean(".medications.MedicationBodyActivity#isAdmittedForMedRefill");
        h2gEnabled = SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED);

        // If the medication doesn't have organization information, add
        // it marked as not external so that UI specific to external
        // medications doesn't show
        if (medication.getOrganizationInfo() == null)
        {
            // This must happen before the H2G check below and before bindRefillSection and
            // showOrganization, which all call getOrganizationInfo().isExternal() without a null
            // check.
            OrganizationInfo organizationInfo = new OrganizationInfo(false);
            medication.setOrganizationInfo(organizationInfo);
        }

        // External medications can't be refilled when H2G is enabled
        if (h2gEnabled && medication.getOrganizationInfo().isExternal()) {
            // Runs after canRefill is first computed so it can override it. Example: session
            // active with MEDSREFILL, H2G on and an external medication gives canRefill false.
            canRefill = false;
        }

        // Create audit log message
        ViewUtils.submitAuditLog(new AuditLogEntry(AuditUtil.LogType.Medication, AuditUtil.CommandActionType.Get, "medication details"));

        // Cached here because bindRefillSection and bindPharmacy both size their tinted icons with
        // it.
        iconSize = (int) getResources().getDimension(R.dimen.wp_textview_icon_size);
    }

    /**
     * Bind the Refills section of the medication body
     */
    private void bindRefillSection(Medication medication)
    {
        // Get refills count and whether to show refill button
        View refillContainer = this.findViewById(R.id.wp_medicationbody_refilltextcontainer);
        TextView refillsSubtext = (TextView)findViewById(R.id.wp_medicationbody_refills_subtext);
        String refillText = MedicationDisplayUtil.getRefillRemainingText(medication, this);
        boolean hasRefillText = !StringUtils2.isNullOrWhiteSpace(refillText);
        // The helper is told it may offer the button only when there is no refill-count text and
        // refills are allowed. It returns whether the button should show, and this value decides
        // the branches below.
        boolean shouldShowRefillButton = MedicationDisplayUtil.bindRefillButton(refillsText, medication, !hasRefillText && canRefill, this, admittedForMedRefill);

        // Display refill count & show refill button if possible
        // Set up refill frame view
        if (hasRefillText)
        {
            // Display refill button subtext separately when refill button is shown
            if (shouldShowRefillButton)
            {
                // With the button visible, the count goes in the smaller subtext line so the
                // button's own text stays in refillsText.
                refillsSubtext.setVisibility(View.VISIBLE);
                refillsSubtext.setText(refillText);
            }
            else
            {
                // Without a button, refillsText shows the count itself. It turns to the
                // notification colour when no refills remain or a pending refill has details, and
                // uses the normal refill colour otherwise.
                refillsText.setText(refillText);

                // Dynamic text color
                if (MedicationDisplayUtil.isZeroRefills(medication) || (medication.isRefillPending() && medication.getPendingRefillInfo() != null))
                    refillsText.setTextColor(ColorUtil.getColor(this, R.color.wp_notification));

                else
                    refillsText.setTextColor(ColorUtil.getColor(this, R.color.wp_refilltextcolor));
            }
            // Forces the frame branch below to run whenever refill text exists, even without a
            // button. Example: text "0 refills" and no button still enters the block, and
            // canRefill then decides whether the frame stays.
            shouldShowRefillButton = true;
        }

        // If there's refill information, show the frame
        if (shouldShowRefillButton)
        {
            // The frame holds the button; it is hidden on its own below, while the whole container
            // is hidden only when there is neither refill text nor a button.
            View refillFrame = findViewById(R.id.wp_medicationbody_refillsframe);
            TextView refillButtonText = (TextView) findViewById(R.id.wp_medicationbody_refillbutton_text);

            // Themed refill button text
            IPETheme theme = SessionManager.getThemeForCurrentOrganization();
            if (theme != null)
                refillButtonText.setTextColor(theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR));

            // The refill button only shows when refills are allowed and the medication isn't external
            if (canRefill && !this.medication.getOrganizationInfo().isExternal())
            {
                // Refills are disabled for admitted patients, when admitted for med refill, or when the medication can't be refilled
                PatientAccess user = SessionUtil.getCurrentPatientAccess();
                // A null PatientAccess counts as not admitted, so the button is disabled only by a
                // known admission, the admitted-for-refill flag or a non-refillable medication.
                if ((user != null && user.isAdmitted()) || admittedForMedRefill || !medication.isRefillable())
                {
                    // Disable refill button and icon
                    refillButtonText.setText(CustomStrings.getString(this, CustomStrings.StringType.RX_REFILL_BUTTON_TEXT_DISABLED));
                    // The disabled state uses fixed disabled text and a grey icon whatever the
                    // theme, and turns off both the frame and the text so neither reacts.
                    ThemeUtils.setTintedStartIcon(this, refillButtonText, R.drawable.wp_icon_refresh_alt, iconSize, ColorUtil.getColor(this, R.color.wp_DisabledButtonColor));
                    refillFrame.setEnabled(false);
                    refillButtonText.setEnabled(false);
                }

                // Otherwise, display enabled refill button
                else
                {
                    // Set tinted refill button text and refill icon
                    refillButtonText.setText(CustomStrings.getString(this, CustomStrings.StringType.RX_REFILL_BUTTON_TEXT_ENABLED));
                    // Without a theme the enabled button gets its text but no tinted icon is set
                    // here.
                    if (theme != null)
                    {
                        int tintColor = theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR);
                        ThemeUtils.setTintedStartIcon(this, refillButtonText, R.drawable.wp_icon_refresh_alt, iconSize, tintColor);
                    }

                    // Enable refill button
                    refillFrame.setEnabled(true);
                    refillButtonText.setEnabled(true);
                }
            }
            else
                refillFrame.setVisibility(View.GONE);
        }
        else
            refillContainer.setVisibility(View.GONE);
    }

    /**
     * Show the organization the medication was received from
     */
    private void showOrganization(OrganizationInfo organizationInfo) {
        // When OrganizationInfo is null neither view is touched, so they keep their layout
        // visibility; after restoreState2 this case does not occur.
        if (organizationInfo != null) {
            if (organizationInfo.isExternal()) {
                receivedFromView.setText(organizationInfo.getOrganizationName());
                receivedFromView.setVisibility(View.VISIBLE);
                externalDataIcon.setVisibility(View.VISIBLE);
            }
            else {
                receivedFromView.setVisibility(View.GONE);
                externalDataIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Show approved date
     */
    private void showApprovedDate(Date approvedDate) {
        if (approvedDate != null) {
            // Fills the long-format approval date and the prescriber name into one string. With no
            // date, a string holding only the prescriber name is used.
            prescribedDateView.setText(getString(R.string.wp_medicationbody_approved_on_date, DateUtil.formatDate(this, approvedDate, DateUtil.DateFormatType.LONG), medication.getPrescriberName()));
        } else {
            prescribedDateView.setText(getString(R.string.wp_medicationbody_approved_by, medication.getPrescriberName()));
        }
        // The prescriber image is bound here, so callers of showApprovedDate do not bind it
        // separately.
        bindPrescriber(prescriberImage);
    }

    /**
     * Bind prescriber image or hide it if it's not available
     */
    private void bindPrescriber(ProviderImageView prescriberImage)
    {
        // ProviderImageView decides from the medication whether an image can be shown; if it
        // cannot, the view is removed from the layout rather than left empty.
        if (ProviderImageView.canDisplay(medication))
        {
            prescriberImage.setVisibility(View.VISIBLE);
            prescriberImage.loadImage(medication, medication.getPrescriberName());
        }
        else
        {
            prescriberImage.setVisibility(View.GONE);
        }
    }

    /**
     * Bind <Medication> data
     * @param medication Medication to display
     */
    private void bindMedication(Medication medication)
    {
        //Load the name for the medication.
        final TextView productNameView = (TextView)findViewById(R.id.wp_medicationbody_productname);
        // Name and subtext come from MedicationDisplayUtil, the same helper MedicationForRefill
        // uses, so both screens show the same text.
        productNameView.setText(MedicationDisplayUtil.getDisplayName(medication, this));

        //Set the meds subtext information.
        String subtext = MedicationDisplayUtil.getSubtext(medication, this);
        TextView commonNameView = (TextView)findViewById(R.id.wp_medicationbody_commonname);
        // A blank or whitespace-only subtext hides the common-name line completely, so no empty
        // row is left behind.
        if (!StringUtils2.isNullOrWhiteSpace(subtext)) {
            commonNameView.setText(subtext);
        } else {
            commonNameView.setVisibility(View.GONE);
        }

        //Load the prescription number.
        String prescriptionNumber = medication.getPrescriptionNumber();
        TextView rxNumberView = (TextView)findViewById(R.id.wp_medicationbody_prescriptionnumber);
        // Both the raw number and the text built from the rxlabel format string are handed to
        // ViewUtils, which sets the text or hides the view.
        ViewUtils.setFormattedTextOrHide(rxNumberView, prescriptionNumber,
                getString(R.string.wp_medicationbody_rxlabel, prescriptionNumber));

        // Load the received from organization
        showOrganization(this.medication.getOrganizationInfo());

        //Load the refill text.
        bindRefillSection(medication);

        //Load the pharmacy name and phone number.
        bindPharmacy(medication);

        //Themed font color
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null)
        {
            // Only the product name uses the header colour; the rest of the text keeps its layout
            // colours.
            productNameView.setTextColor(theme.getBrandedColor(this, IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }

        // Load warnings
        bindWarnings(medication);
    }

    private void bindPharmacy(final Medication medication)
    {
        // With no pharmacy the whole pharmacy section is hidden in the final else branch.
        Pharmacy pharmacy = medication.getPharmacy();

        if (pharmacy != null) {
            //Load the pharmacy name.
            String pharmacyName = pharmacy.getName();
            TextView pharmacyNameView = (TextView)findViewById(R.id.wp_medicationbody_pharmacyname);
            ViewUtils.setText(pharmacyNameView, pharmacyName);

            //Load the pharmacy phone number.
            TextView pharmacyPhoneView = (TextView)findViewById(R.id.wp_medicationbody_pharmacyphone);
            final View phoneCallButton = findViewById(R.id.wp_medicationbody_pharmacycallbutton);
            TextView phoneCallText = (TextView)phoneCallButton.findViewById(R.id.wp_medicationbody_pharmacycalltext);
            final String phoneNumber = pharmacy.getPhoneNumber();
            
            // A blank phone number hides both the number text and the call button; otherwise both
            // dial the same number.
            if(!StringUtils2.isNullOrWhiteSpace(phoneNumber))
            {
                IPETheme theme = SessionManager.getThemeForCurrentOrganization();
                if (theme != null)
                {
                    int tintColor = theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR);
                    ThemeUtils.setTintedStartIcon(this, phoneCallText, R.drawable.wp_icon_call, iconSize, tintColor);
                }

                pharmacyPhoneView.setText(phoneNumber);
                // The number text and the separate call button get the same handler: a pulse
                // animation, then a call to the stored number.
                pharmacyPhoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ThemeUtils.animatePulse(v);
                        ViewUtils.callPhoneNumber(MedicationBodyActivity.this, phoneNumber);
                    }
                });
                phoneCallButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ThemeUtils.animatePulse(view);
                        ViewUtils.callPhoneNumber(MedicationBodyActivity.this, phoneNumber);
                    }
                });
            }
            else
            {
                pharmacyPhoneView.setVisibility(View.GONE);
                phoneCallButton.setVisibility(View.GONE);
            }

            //Load the pharmacy address.
            TextView pharmacyAddressView = (TextView)findViewById(R.id.wp_medicationBody_pharmacydirection);
            final View pharmacyDirectionButton = findViewById(R.id.wp_medicationbody_pharmacydirectionbutton);
            TextView pharmacyDirectionText = (TextView)pharmacyDirectionButton.findViewById(R.id.wp_medicationbody_pharmacydirectiontext);
            final String pharmacyAddress = pharmacy.getAddress();
            
            if(!StringUtils2.isNullOrWhiteSpace(pharmacyAddress))
            {
                IPETheme theme = SessionManager.getThemeForCurrentOrganization();
                if (theme != null)
                {
                    int tintColor = theme.getBrandedColor(this, IPETheme.BrandedColor.TINT_COLOR);
                    ThemeUtils.setTintedStartIcon(this, pharmacyDirectionText, R.drawable.wp_icon_directions, iconSize, tintColor);
                }

                // Carriage returns are stripped only for display; both click handlers pass the
                // unmodified pharmacy.getAddress() to the maps helper.
                pharmacyAddressView.setText(TextHelper.stripCarriageReturns(pharmacyAddress));
                pharmacyAddressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ThemeUtils.animatePulse(v);
                        MapsUtil.openAddress(MedicationBodyActivity.this, pharmacy.getAddress());
                    }
                });
                pharmacyDirectionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ThemeUtils.animatePulse(view);
                        MapsUtil.openAddress(MedicationBodyActivity.this, pharmacy.getAddress());
                    }
                });
            }
            else
            {
                pharmacyAddressView.setVisibility(View.GONE);
                pharmacyDirectionButton.setVisibility(View.GONE);
            }

            //Hide the pharmacy section when it has no name, phone number or address.
            if (StringUtils2.isNullOrWhiteSpace(pharmacyName) && pharmacyAddressView.getVisibility() == View.GONE && pharmacyPhoneView.getVisibility() == View.GONE)
            {
                pharmacyLayout.setVisibility(View.GONE);
            }
        } else {
            // Hiding pharmacyLayout here can repeat in bindWarnings for pending-update or
            // future-start medications, which does no harm.
            pharmacyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Create an inflated warning card
     * @param inflater The MedicationBodyActivity's inflater
     * @param warningText The text to display on the warning card
     * @param explanation The explanation to show in a dialog when the card is tapped
     * @return The created warning CardView
     */
    private View createWarningCard(LayoutInflater inflater, String warningText, final String explanation) {
        // Inflated with attachToRoot false so the layout parameters come from warningsHolder while
        // the caller decides when to add the card.
        View warningCard = (CardView) inflater.inflate(R.layout.wp_med_body_warnings, warningsHolder, false);
        TextView warningTextView = (TextView)warningCard.findViewById(R.id.wp_medicationbody_warningtext);

        // Only cards with an explanation get the help icon and a tap handler; without one the card
        // is plain text and does not respond to taps.
        if(!StringUtils2.isNullOrWhiteSpace(explanation)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            Drawable infoIcon = ColorUtil.getDrawable(this, R.drawable.wp_icon_help);
            int iconDimen = getResources().getDimensionPixelSize(R.dimen.wp_general_row_icon_small_size);
            // An ImageSpan drawable needs explicit bounds to take up space; it is square at the
            // small row-icon size and tinted with the tertiary text colour.
            infoIcon.setBounds(0, 0, iconDimen, iconDimen);
            UiHelpers.colorifyDrawable(infoIcon, ColorUtil.getColor(this, R.color.wp_text_tertiary));
            ImageSpan infoSpan = new ImageSpan(infoIcon, ImageSpan.ALIGN_BASELINE);

            builder.append(warningText);
            builder.append("  "); // 2 spaces for padding between text and image
            // The span covers only the last character. Example: "Take with food" has 14
            // characters; with two spaces it has 16, so the span covers [15,16) and the icon
            // replaces the second space while the first gives the padding.
            int searchStart = builder.length() - 1; // The last character
            int searchEnd = builder.length();
            builder.setSpan(infoSpan, searchStart, searchEnd, 0);

            warningTextView.setText(builder);

            warningCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The alert is shown with a null title and the explanation as its message.
                    DialogHelper.showAlert(MedicationBodyActivity.this, null, explanation);
                }
            });
        }
        else {
            warningTextView.setText(warningText);
        }

        return warningCard;
    }

    /**
     * Bind warnings
     * @param medication Medication to query for warnings
     */
    private void bindWarnings(Medication medication)
    {
        LayoutInflater inflater = getLayoutInflater();
        View instructionsContainer = findViewById(R.id.wp_medicationbody_instructionscard);
        View priorAuthText = findViewById(R.id.wp_medicationbody_priorauthhelp);

        // The medication has a pending update.
        if (medication.hasPendingUpdate())
        {
            pharmacyLayout.setVisibility(View.GONE);
            instructionsContainer.setVisibility(View.GONE);
            findViewById(R.id.wp_medicationbody_prescribercard).setVisibility(View.GONE);
            View warningView = createWarningCard(inflater, getString(R.string.wp_medicationbody_pendUpdateWarning), getString(R.string.wp_medicationbody_pendUpdateHelp));
            warningsHolder.addView(warningView);
        }
        else
        {
            // If the medication is not active yet and starts in the future, hide the pharmacy
            // info and show a warning with the start date.
            if (!medication.isActive() && medication.getStartDate() != null && medication.getStartDate().after(new Date()))
            {
                pharmacyLayout.setVisibility(View.GONE);
                View warningView = createWarningCard(inflater, getString(R.string.wp_medicationbody_futureStartDateWarning, DateUtil.formatDate(this, medication.getStartDate(), DateUtil.DateFormatType.LONG)), null);
                warningsHolder.addView(warningView);
            }

            // Bind medication instructions
            String instructions = MedicationDisplayUtil.getInstructions(medication, this);
            // Blank instructions hide the whole instructions card through the ViewUtils helper.
            ViewUtils.setTextOrHideContainer(findViewById(R.id.wp_medicationbody_instructionscard),
                        (TextView) findViewById(R.id.wp_medicationbody_instructions), instructions);

            // Show prior auth text if applicable
            if (medication.needsPriorAuthorization()) {
                // This only shows the prior-authorization help and never hides it, so its hidden
                // state comes from the layout.
                priorAuthText.setVisibility(View.VISIBLE);
            }

            // Set approved on date
            Date approvedDate = null;
            if (medication.getApprovedDate() != null)
                approvedDate = medication.getApprovedDate();

            // Set prescribed date text based on who reported the medication
            if (medication.getReportedBy() != null) {
                // Patient-reported medications use the "documented by" text and bind the
                // prescriber image directly; any other reporter, or none, goes through
                // showApprovedDate.
                switch(medication.getReportedBy()) {
                    case kWPMedReportedPatient:
                        prescribedDateView.setText(getString(R.string.wp_medicationbody_documented_by, medication.getPrescriberName()));
                        bindPrescriber(prescriberImage);
                        break;
                    default:
                        showApprovedDate(approvedDate);
                        break;
                }
            } else {
                showApprovedDate(approvedDate);
            }

        }

        // Medication is a potential duplicate
        if (medication.isDuplicate()) {
            View warningView = createWarningCard(inflater, h2gEnabled ? getString(R.string.wp_medicationbody_community_possibleduplicate_warning) :
                        getString(R.string.wp_medicationbody_possibleduplicate_warning), getString(R.string.wp_medicationbody_possibleduplicate_explanation));
            warningsHolder.addView(warningView);
        }
    }

    /**
     * Open the MedRefillListActivity with the given medication
     */
    private void openRefillList()
    {
        Intent intent = new Intent(this, MedRefillListActivity.class);
        // The refill list receives the same medication object under the "SelectMedication" key.
        intent.putExtra("SelectMedication", medication);
        startActivity(intent);
    }

    public static Intent createIntent(Context context, String medicationId, int status) {
        return null;
    }

    @Override
    public void onContentAvailable() {
    }

    @Override
    public void onContentUnavailable() {
    }

    @Override
    public boolean shouldHandleResult(Object result) {
        return false;
    }

    /**
     * Refill Button on-click listener
     */
    public void onRefillButtonClick(View v)
    {
        // Plays the pulse animation on the tapped view before opening the refill list for this
        // screen's medication.
        ThemeUtils.animatePulse(v);
        openRefillList();
    }
}
