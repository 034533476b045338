/*
 * Shows a patient's COVID vaccination and test-result QR codes, fetched from a web service,
 * together with a patient header, status lines and explanatory banners. newInstance works out the
 * available categories and the two organizations once and packs them into the arguments.
 * onViewCreated looks up the views, shows the loading view in place of the content and calls
 * initializeContent. That method reads the arguments back into fields, binds the icons, header,
 * status text, background and banners, then sends the barcode request. The request's listeners
 * either fill the barcode containers and reveal the content, or hide the loader and show an error
 * dialog that pops the fragment; most methods depend on loadArguments having filled the fields
 * first.
 */
package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.CompletionStatus;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.DetectionStatus;
import com.brivitra.patientengagement.infectioncontrol.models.ResourceLink;
import com.brivitra.patientengagement.infectioncontrol.models.TestResult;
import com.brivitra.patientengagement.infectioncontrol.models.VaccineBarcodes;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlTextUtils;
import com.brivitra.patientengagement.infectioncontrol.views.BannerCardView;
import com.brivitra.patientengagement.infectioncontrol.views.BarcodeCardView;

import java.util.HashSet;

public class CovidBarcodeDisplayFragment extends Fragment {
    /**
     * Each key names one Bundle entry that newInstance writes and loadArguments reads back, so a
     * key and its value type must match in both places.
     */
    private static final String KEY_PATIENT_CONTEXT = ".infectioncontrol.CovidBarcodeDisplayFragment.KEY_PATIENT_CONTEXT";
    private static final String KEY_AVAILABLE_HEALTH_CARDS = ".infectioncontrol.CovidBarcodeDisplayFragment.KEY_AVAILABLE_HEALTH_CARDS";
    private static final String KEY_COVID_STATUS = ".infectioncontrol.CovidBarcodeDisplayFragment.KEY_COVID_STATUS";
    private static final String KEY_VACCINE_ORG = ".infectioncontrol.CovidBarcodeDisplayFragment.KEY_VACCINE_ORG";
    private static final String KEY_TEST_RESULT_ORG = ".infectioncontrol.CovidBarcodeDisplayFragment.KEY_TEST_RESULT_ORG";

    /**
     * These data fields stay null until loadArguments runs, and stay null if the arguments lack
     * the patient-context key.
     */
    public PatientContext patientContext;
    public HashSet<InfectionControlHelper.InfectionControlCategory> availableHealthCards;
    public PEOrganizationInfo vaccineOrg;
    public PEOrganizationInfo testResultOrg;
    public CovidStatus covidStatus;
    public View rootView;

    /**
     * View fields are assigned in onViewCreated from rootView; the trailing comments give the
     * layout id each one is looked up by.
     */
    public NestedScrollView scrollView;       // covid_qr_display_scrollview
    public View patientPhotoContainer;        // covid_qr_display_patient_photo_container
    public PersonImageView patientPhoto;      // wp_covid_qr_display_patient_photo
    public TextView patientName;              // wp_covid_qr_display_patient_name
    public TextView patientDob;               // wp_covid_qr_display_patient_dob
    public TextView introText;                // covid_qr_display_intro_text
    public CoreButton vciContainer;        // covid_qr_display_vci_container
    public ImageView vaccinationStatusIcon;   // covid_qr_display_vaccination_status_icon
    public BannerCardView vaccinationBanner;  // covid_qr_display_vaccination_banner_card
    public CardView vaccinationCard;          // covid_qr_display_vaccination_card
    public TextView vaccinationStatus;        // covid_qr_display_vaccination_status
    public LinearLayout vaccinationBarcodeContainer; // covid_qr_display_vaccination_barcode_container
    public ImageView externalVaccinationIcon; // covid_qr_display_external_vacc_icon
    public ImageView testResultStatusIcon;    // covid_qr_display_test_results_status_icon
    public BannerCardView testResultBanner;   // covid_qr_display_test_result_banner_card
    public CardView testResultCard;           // covid_qr_display_test_result_card
    public TextView testResultStatus;         // covid_qr_display_test_result_status
    public LinearLayout testResultBarcodeContainer; // covid_qr_display_test_result_barcode_container
    public ImageView externalTestResultIcon;  // covid_qr_display_external_test_icon
    public View loadingView;                  // covid_qr_loadingview

    /**
     * The categories and both organizations are derived from the status here, once, and stored
     * beside it. The vaccine organization comes from getOrganizationIfAny and the test
     * organization from getDisplayOrganization. hasVaccine and hasTestResultOrg later treat a null
     * organization as meaning that card does not apply.
     */
    public static CovidBarcodeDisplayFragment newInstance(@NonNull PatientContext patientContext , @NonNull CovidStatus covidStatus){
        CovidBarcodeDisplayFragment covidBarcodeDisplayFragment = new CovidBarcodeDisplayFragment();
        HashSet<InfectionControlHelper.InfectionControlCategory> availableCategories = InfectionControlHelper.getAvailableCategories(covidStatus, patientContext);
        PEOrganizationInfo vaccinationOrg = InfectionControlHelper.getOrganizationIfAny(covidStatus);
        PEOrganizationInfo testResultsOrg = InfectionControlHelper.getDisplayOrganization(covidStatus);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PATIENT_CONTEXT, patientContext);
        bundle.putSerializable(KEY_AVAILABLE_HEALTH_CARDS, availableCategories);
        bundle.putParcelable(KEY_VACCINE_ORG, vaccinationOrg);
        bundle.putParcelable(KEY_TEST_RESULT_ORG, testResultsOrg);
        bundle.putSerializable(KEY_COVID_STATUS, covidStatus);
        covidBarcodeDisplayFragment.setArguments(bundle);
        return covidBarcodeDisplayFragment;
    }

    /**
     * Only defers to the superclass; the arguments are not read here but in initializeContent,
     * once the view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view itself; rootView is
        // kept because later methods find views and set the background through it.
        rootView = inflater.inflate(R.layout.covid_barcode_display_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollView = rootView.findViewById(R.id.covid_qr_display_scrollview);
        patientPhotoContainer = rootView.findViewById(R.id.covid_qr_display_patient_photo_container);
        patientPhoto = rootView.findViewById(R.id.wp_covid_qr_display_patient_photo);
        patientName = rootView.findViewById(R.id.wp_covid_qr_display_patient_name);
        patientDob = rootView.findViewById(R.id.wp_covid_qr_display_patient_dob);
        introText = rootView.findViewById(R.id.covid_qr_display_intro_text);
        vciContainer = rootView.findViewById(R.id.covid_qr_display_vci_container);
        vaccinationStatusIcon = rootView.findViewById(R.id.covid_qr_display_vaccination_status_icon);
        vaccinationBanner = rootView.findViewById(R.id.covid_qr_display_vaccination_banner_card);
        vaccinationCard = rootView.findViewById(R.id.covid_qr_display_vaccination_card);
        vaccinationBarcodeContainer = rootView.findViewById(R.id.covid_qr_display_vaccination_barcode_container);
        vaccinationStatus = rootView.findViewById(R.id.covid_qr_display_vaccination_status);
        externalVaccinationIcon = rootView.findViewById(R.id.covid_qr_display_external_vacc_icon);
        testResultStatusIcon = rootView.findViewById(R.id.covid_qr_display_test_results_status_icon);
        testResultBanner = rootView.findViewById(R.id.covid_qr_display_test_result_banner_card);
        testResultCard = rootView.findViewById(R.id.covid_qr_display_test_result_card);
        testResultBarcodeContainer = rootView.findViewById(R.id.covid_qr_display_test_result_barcode_container);
        testResultStatus = rootView.findViewById(R.id.covid_qr_display_test_result_status);
        externalTestResultIcon = rootView.findViewById(R.id.covid_qr_display_external_test_icon);
        loadingView = rootView.findViewById(R.id.covid_qr_loadingview);

        // Content stays hidden behind the loader until showBarcodes swaps the two; onLoadError
        // hides only the loader, so on failure the content is never revealed.
        loadingView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);

        // Runs each time the view is recreated, so the arguments are reread and a fresh barcode
        // request is sent every time.
        initializeContent();
    }

    /**
     * Only the patient-context key is checked; when it is present all five entries are read, and
     * the casts expect the HashSet and CovidStatus that newInstance stored.
     */
    public void loadArguments(){
        if (getArguments() != null && getArguments().containsKey(KEY_PATIENT_CONTEXT)) {
            patientContext = getArguments().getParcelable(KEY_PATIENT_CONTEXT);
            availableHealthCards = (HashSet<InfectionControlHelper.InfectionControlCategory>) getArguments().getSerializable(KEY_AVAILABLE_HEALTH_CARDS);
            vaccineOrg = getArguments().getParcelable(KEY_VACCINE_ORG);
            testResultOrg = getArguments().getParcelable(KEY_TEST_RESULT_ORG);
            covidStatus = (CovidStatus) getArguments().getSerializable(KEY_COVID_STATUS);
        }
    }

    /**
     * The button stays hidden unless the link has a non-blank name and URL. It is called from
     * onBarcodesLoaded after updateBanners has hidden it, so it only appears when the response
     * carries a usable link.
     */
    public final void bindVciLink(final ResourceLink resourceLink){
        if (resourceLink == null ||
                StringUtils2.isNullOrWhiteSpace(resourceLink.getName()) ||
                StringUtils2.isNullOrWhiteSpace(resourceLink.getUrl())) {

            vciContainer.setVisibility(View.GONE);
        } else {
            vciContainer.setVisibility(View.VISIBLE);

            final String vciLinkName = resourceLink.getName();
            vciContainer.setText(vciLinkName);
            // The spoken description wraps the link name in a note string rather than reading the
            // bare name.
            vciContainer.setContentDescription(getString(R.string.wp_infection_control_external_onboarding_link_accessibility_note, vciLinkName));

            vciContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Dynatrace callback brackets the click in try/finally, so the exit is
                    // recorded even if launchBrowser throws.
                    Callback.onClick_enter(v);
                    try {
                        WebUtil.launchBrowser(getActivity(), resourceLink.getUrl());
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
        }
    }

    /**
     * Always shows the information icon with no title and reveals the banner itself. The theme
     * colors are applied only when the organization has a theme; otherwise the banner keeps its
     * own colors.
     */
    public final void showInformationBanner(BannerCardView bannerCardView , String subtext){
        Drawable informationDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.information_circle_with_outline, null);
        bannerCardView.setSubtextAndIcon(subtext, informationDrawable);
        bannerCardView.hideTitle();
        bannerCardView.setupIconAx(getString(R.string.wp_infection_control_information_banner_icon_accessibility_text));

        IPETheme theme = getOrganizationTheme();
        if (theme != null){
            bannerCardView.setColors(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR), theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }
        bannerCardView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns without effect once the fragment is detached and has no context. Unlike
     * showInformationBanner, all styling and visibility are left to setupWarningBanner, which is
     * passed a null theme when the patient has no organization.
     */
    public final void showBanner(BannerCardView bannerCardView, String title, String subtext){
        Context context = getContext();
        if (context == null){
            return;
        }

        IPETheme theme = null;
        if (patientContext != null && patientContext.getOrganization() != null) {
            theme = patientContext.getOrganization().getTheme();
        }

        InfectionControlHelper.setupWarningBanner(context, bannerCardView, title, subtext, theme);
    }

    /**
     * Reached through onTestResultIconClick and shows the information dialog for the test-result
     * organization.
     */
    private void onTestResultInfoClick(View v) {
        InfectionControlHelper.showInformationDialog(getContext(), testResultOrg);
    }

   /**
    * With no organization theme, the root keeps the background defined in the layout.
    */
   public void applyBackground() {
       IPETheme theme = getOrganizationTheme();
       if (theme == null){
           return;
       }

       rootView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
   }

   /**
    * The VCI button is hidden here and is only shown again by bindVciLink once the response
    * arrives. Each card is hidden when its category or organization is missing, but its banner is
    * still chosen from the status.
    */
   public final void updateBanners() {
        vciContainer.setVisibility(View.GONE);
       if (!hasVaccine()) {
           vaccinationCard.setVisibility(View.GONE);
       }
       // Each banner value picks a title and description. The All variants use the
       // barcodes-not-available description and the Some variants the barcodes-not-included one;
       // for example, SomeUnreconciledBanner shows the partial-unreconciled title with the
       // not-included text. Values not listed leave the banner as the layout set it.
       switch (covidStatus.getVaccinationHealthCardBanner()) {
           case OrgUnsupportedBanner:
               // The unsupported-organization banner needs an organization name to format into its
               // text; without one, no banner is shown.
               if (vaccineOrg != null && vaccineOrg.getOrganizationName() != null){
                    String vaccinationBannerText = getString(R.string.wp_infection_control_vaccination_qr_unavailable_banner_text, vaccineOrg.getOrganizationName());
                   showInformationBanner(vaccinationBanner, vaccinationBannerText);
               }
               break;
           case AllUnavailableBanner:
               String vaccinationAllUnsupportedBannerTitle = getString(R.string.wp_infection_control_vaccination_all_unsupported_banner_title);
               String vaccinationAllUnsupportedBannerDescription = getString(R.string.wp_infection_control_vaccination_banner_description_barcodes_not_available);
               showBanner(vaccinationBanner, vaccinationAllUnsupportedBannerTitle, vaccinationAllUnsupportedBannerDescription);
               break;
           case SomeUnavailableBanner:
               String vaccinationPartialUnsupportedBannerTitle = getString(R.string.wp_infection_control_vaccination_partial_unsupported_banner_title);
               String vaccinationPartialUnsupportedBannerDescription = getString(R.string.wp_infection_control_vaccination_banner_description_barcodes_not_included);
               showBanner(vaccinationBanner, vaccinationPartialUnsupportedBannerTitle, vaccinationPartialUnsupportedBannerDescription);
               break;
           case AllUnreconciledBanner:
               String vaccinationAllUnreconciledBannerTitle = getString(R.string.wp_infection_control_vaccination_all_unreconciled_banner_title);
               String vaccinationAllUnreconciledBannerDescription = getString(R.string.wp_infection_control_vaccination_banner_description_barcodes_not_available);
               showBanner(vaccinationBanner, vaccinationAllUnreconciledBannerTitle, vaccinationAllUnreconciledBannerDescription);
               break;
           case SomeUnreconciledBanner:
               String vaccinationPartialUnreconciledBannerTitle = getString(R.string.wp_infection_control_vaccination_partial_unreconciled_banner_title);
               String vaccinationPartialUnreconciledBannerDescription = getString(R.string.wp_infection_control_vaccination_banner_description_barcodes_not_included);
               showBanner(vaccinationBanner, vaccinationPartialUnreconciledBannerTitle, vaccinationPartialUnreconciledBannerDescription);
       }

       if (!hasTestResultOrg()) {
           testResultCard.setVisibility(View.GONE);
       }
       // The test-result switch handles only the unsupported-organization case; any other value
       // leaves the test banner untouched.
       switch (covidStatus.getTestResultHealthCardBanner()) {
           case OrgUnsupportedBanner:
               if (testResultOrg != null && testResultOrg.getOrganizationName() != null) {
                   String testUnsupportedBannerText = getString(R.string.wp_infection_control_test_result_qr_unavailable_banner_text, testResultOrg.getOrganizationName());
                   showInformationBanner(testResultBanner, testUnsupportedBannerText);
               }
               break;
       }
   }

   /**
    * A card that does not apply sends false and a null ID. For example, a vaccine category with a
    * local organization and no test category yields false plus that organization's ID for
    * vaccines, and false with null for test results.
    */
   public void requestBarcodes() {
       boolean vaccinatingOrgIsExternal = hasVaccine() && vaccineOrg.isExternal();
       String vaccinatingOrgId = hasVaccine() ? vaccineOrg.getOrganizationID() : null;
       boolean testResultOrgIsExternal = hasTestResultOrg() && testResultOrg.isExternal();
       String testResultOrgId = hasTestResultOrg() ? testResultOrg.getOrganizationID() : null;

       HttpWebServiceRequest request = VaccineBarcodes.fetchBarcodes(patientContext, vaccinatingOrgIsExternal, vaccinatingOrgId, testResultOrgIsExternal, testResultOrgId);
       // Both listeners are attached before run is called; the completion response is cast to
       // VaccineBarcodes before it is handed on.
       request.setCompleteListener(response -> onBarcodesLoaded((VaccineBarcodes)response));
       request.setErrorListener(error -> onLoadError(error));
       request.run();
   }

   /**
    * Each icon is shown with a click listener in every case except a card that applies and comes
    * from a local organization. This includes the case where that card does not apply at all.
    */
   public void setupExternalIconListeners() {
        // The external icon is hidden only when the vaccine card comes from a local organization
        if (hasVaccine() && !vaccineOrg.isExternal()) {
            externalVaccinationIcon.setVisibility(View.GONE);
        } else {
            externalVaccinationIcon.setVisibility(View.VISIBLE);
            // The lambda goes through the static wrapper, passing this fragment so the wrapper can
            // record the click around the private handler.
            externalVaccinationIcon.setOnClickListener(view -> onVaccineIconClick(this, view));
        }


        // The external icon is hidden only when the test result card comes from a local organization
        if (hasTestResultOrg() && !testResultOrg.isExternal()) {
            externalTestResultIcon.setVisibility(View.GONE);
        } else {
            externalTestResultIcon.setVisibility(View.VISIBLE);
            externalTestResultIcon.setOnClickListener(view -> onTestResultIconClick(this, view));
        }
    }

    /**
     * loadArguments must come first because every later step reads the fields it fills. The
     * request is sent last, so the header, status text and banners are already bound before a
     * response can update the barcode containers and VCI link.
     */
    public void initializeContent() {
        loadArguments();

        setupExternalIconListeners();

        bindPatientHeader();

        bindStatusText();

        applyBackground();

        updateBanners();

        requestBarcodes();

    }

    /**
     * When barcodes were only partly generated, the label is a plural keyed and formatted by the
     * count of completed doses; for example, 2 selects the plural form for 2 and fills in "2".
     * Otherwise the helper's status text is used. The green check and success color appear only
     * when the status is Completed and the green light flag is set.
     */
    public void bindStatusText(){
        if (covidStatus.getVaccinationHealthCardBanner().isPartialGeneration()) {
            int completedDoses = covidStatus.countCompletedDoses();
            String vaccinationSkewLabel = getResources().getQuantityString(R.plurals.wp_infection_control_qr_display_vaccination_skew_status, completedDoses, completedDoses);
            vaccinationStatus.setText(vaccinationSkewLabel);
        } else {
            String vaccinationStatusText = InfectionControlTextUtils.getVaccineStatusText(getContext(), covidStatus.getVaccineStatus(), covidStatus.getDosesAdministered(), false);

            vaccinationStatus.setText(vaccinationStatusText);
            if (covidStatus.getVaccineStatus() == CompletionStatus.Completed && covidStatus.isShowVaccineGreenLight()) {
                vaccinationStatus.setTextColor(InfectionControlHelper.successColor);
                vaccinationStatusIcon.setImageResource(R.drawable.wp_icon_circle_check);
            }
        }
        // Passing the current typeface with BOLD keeps the font family and adds bold, in both
        // branches above.
        vaccinationStatus.setTypeface(vaccinationStatus.getTypeface(), Typeface.BOLD);

        // Only the first supporting result is used for the timestamp; an empty list passes null to
        // the text helper.
        TestResult firstTestResult = covidStatus.getSupportingTestResults().isEmpty() ? null : covidStatus.getSupportingTestResults().get(0);

        String testStatusText = InfectionControlTextUtils.getTestStatusWithTime(getContext(), covidStatus.getTestingStatus(), firstTestResult);
        testResultStatus.setText(testStatusText);
        // A Detected status colors the text and tints the icon with the same alert color; any
        // other status keeps the layout colors.
        if (covidStatus.getTestingStatus() == DetectionStatus.Detected) {
            int detectedColor = InfectionControlHelper.alertColor;
            testResultStatus.setTextColor(detectedColor);
            testResultStatusIcon.setColorFilter(detectedColor);
        }
        testResultStatus.setTypeface(testResultStatus.getTypeface(), Typeface.BOLD);

    }

    /**
     * The whole header is skipped when there is no patient. The photo and glow are set before the
     * status check, so they still appear without a status, while the name and date of birth need
     * one.
     */
    public final void bindPatientHeader(){
        if (patientContext != null && patientContext.getPatient() != null) {
            Person person = patientContext.getPatient();

            // Load the person's image
            patientPhoto.setPerson(person, 76);

            // Set up the glow to appear around the person's photo
            GradientDrawable d = new GradientDrawable();
            d.setGradientType(GradientDrawable.RADIAL_GRADIENT);

            int baseColor = person.getColor(getContext());
            int alpha = 128;
            int lowAlpha = 40;
            // There are seven gradient stops from the center outward. The first four use the full
            // base color, so the inner area is solid, then alpha drops to 128, 40 and 0. For an
            // opaque red base of 0xFFFF0000, the last three stops become 0x80FF0000, 0x28FF0000
            // and 0x00FF0000, since setAlphaComponent replaces only the alpha byte.
            int[] colors = new int[]{baseColor, baseColor, baseColor, baseColor, ColorUtils.setAlphaComponent(baseColor, alpha), ColorUtils.setAlphaComponent(baseColor, lowAlpha),ColorUtils.setAlphaComponent(baseColor, 0)};
            d.setColors(colors);

            // The radius is 54dp converted to pixels for the screen density, so the glow keeps the
            // same physical size on every screen.
            d.setGradientRadius(UiHelpers.convertDPtoPX(getContext(),54));
            d.setDither(true);
            patientPhotoContainer.setBackground(d);

            if (covidStatus == null) {
                return;
            }

            // Set the person's name
            patientName.setText(covidStatus.getPatientDisplayName());
            // The name text comes from the status, while its color comes from the patient Person
            // so that it matches the header styling.
            patientName.setTextColor(person.getTextColor(getContext()));

            // Set the user's DOB
            if (covidStatus.getPatientDob() != null) {
                String dateOfBirth = DateUtil.getDateString(covidStatus.getPatientDob(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR);
                patientDob.setText(getResources().getString(R.string.wp_infection_control_dateofbirth_label, dateOfBirth));
                patientDob.setContentDescription(getResources().getString(R.string.wp_infection_control_dateofbirth_accessibility_label, dateOfBirth));
            } else {
                patientDob.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A card applies only when its category was made available and its organization is non-null; a
     * category without an organization counts as absent.
     */
    public final boolean hasTestResultOrg() {
        return availableHealthCards.contains(InfectionControlHelper.InfectionControlCategory.TEST_RESULT) && testResultOrg != null;
    }

    public final boolean hasVaccine() {
        return availableHealthCards.contains(InfectionControlHelper.InfectionControlCategory.VACCINE) && vaccineOrg != null;
    }

    private void onVaccineInfoClick(View v) {
        InfectionControlHelper.showInformationDialog(getContext(), vaccineOrg);
    }

    /**
     * The exception is not inspected; every failure shows the same dialog with closeOnDismiss set,
     * so pressing OK pops this fragment.
     */
    private void onLoadError(WebServiceException e) {
        loadingView.setVisibility(View.GONE);
        showErrorDialog(true);
    }

    /**
     * Without an organization theme, or once the view is gone, nothing is drawn and the loading
     * view stays visible.
     */
    public void showBarcodes(VaccineBarcodes barcodes) {
        IPETheme theme = getOrganizationTheme();
        if (theme == null){
            return;
        }

        if (rootView == null) {
            return;
        }

        // The containers are emptied first, so a repeated call replaces the cards instead of
        // appending duplicates.
        vaccinationBarcodeContainer.removeAllViews();
        testResultBarcodeContainer.removeAllViews();

        // index numbers cards from 1 within each list and is reset before the test loop, while the
        // total counts across both lists. With two vaccine codes and one test code, the vaccine
        // cards get set labels formed from 1 and 2 out of 2, the single test card gets no label,
        // and the total is 3.
        int index = 1;
        int totalBarcodesFound = 0;
        for (byte[] vaccinationBarcode : barcodes.getVaccineBarcodes()) {
            Bitmap code = VaccineBarcodes.decodeBarcodeImage(vaccinationBarcode);
            BarcodeCardView barcodeCardView = new BarcodeCardView(getContext());

            String subtext = null;
            if (barcodes.getVaccineBarcodes().size() > 1) {
                subtext = getString(R.string.wp_infection_control_qr_display_vaccination_set_number, String.valueOf(index), String.valueOf(barcodes.getVaccineBarcodes().size()));
            }
            barcodeCardView.setBarcode(code, subtext);
            barcodeCardView.applyTheme(theme);
            barcodeCardView.setBarcodeDescription(getString(R.string.wp_infection_control_qr_display_vaccination_barcode_accessibility_label));
            vaccinationBarcodeContainer.addView(barcodeCardView);
            index++;
            totalBarcodesFound++;
        }

        index = 1;
        for (byte[] testResultsImage : barcodes.getTestResultsBarcodes()) {
            Bitmap code = VaccineBarcodes.decodeBarcodeImage(testResultsImage);
            BarcodeCardView barcodeCardView = new BarcodeCardView(getContext());

            String subtext = null;
            if (barcodes.getTestResultsBarcodes().size() > 1) {
                subtext = getString(R.string.wp_infection_control_qr_display_test_result_set_number, String.valueOf(index), String.valueOf(barcodes.getTestResultsBarcodes().size()));
            }
            barcodeCardView.setBarcode(code, subtext);
            barcodeCardView.applyTheme(theme);
            barcodeCardView.setBarcodeDescription(getString(R.string.wp_infection_control_qr_display_test_result_barcode_accessibility_label));
            testResultBarcodeContainer.addView(barcodeCardView);
            index++;
            totalBarcodesFound++;
        }
        int numBarcodesFound = totalBarcodesFound;

        // The plural form is chosen by the total count, but no format arguments are passed, so the
        // count itself is not inserted into the text.
        String text = getResources().getQuantityString(R.plurals.wp_infection_control_qr_display_intro_text_with_personal_data_disclaimer, numBarcodesFound);
            introText.setText(text);

        vaccinationBarcodeContainer.invalidate();
        testResultBarcodeContainer.invalidate();
        loadingView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        // Show a general error popup if we didn't fetch as many barcodes as we thought we'd expect
        boolean vaccinesMissingIfExpected = hasVaccine() && (barcodes.getVaccineBarcodes() == null || barcodes.getVaccineBarcodes().isEmpty());
        boolean testResultsMissingIfExpected = hasTestResultOrg() && (barcodes.getTestResultsBarcodes() == null || barcodes.getTestResultsBarcodes().isEmpty());

        if (vaccinesMissingIfExpected || testResultsMissingIfExpected) {
            showErrorDialog(false);
        }
    }

    /**
     * Nothing is shown once the fragment is detached. The dialog is themed from the session's
     * current organization rather than the patient's, and is added to the child fragment manager.
     */
    public final void showErrorDialog(boolean closeOnDismiss) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(context,
                SessionManager.getThemeForCurrentOrganization(),
                getResources().getString(R.string.wp_infection_control_qr_error_title),
                getResources().getString(R.string.wp_infection_control_qr_error_body),
                false);
        alertFragment.addOKButton(context, (dialog, which) -> onErrorDialogOk(alertFragment, closeOnDismiss, dialog, which));
        alertFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Dismisses the dialog first; when closeOnDismiss was set, it then pops the parent's back
     * stack to leave this screen.
     */
    private void onErrorDialogOk(AlertFragments.AlertFragment alertFragment, boolean closeOnDismiss, DialogInterface dialogInterface, int i) {
        alertFragment.dismiss();
        if (closeOnDismiss) {
            getParentFragmentManager().popBackStack();
        }

    }

    /**
     * The static click entry points bracket the private handlers with Dynatrace enter and exit
     * calls in try/finally, so the exit is recorded even when the handler throws.
     */
    public static void onVaccineIconClick(CovidBarcodeDisplayFragment covidBarcodeDisplayFragment, View view) {
        Callback.onClick_enter(view);
        try {
            covidBarcodeDisplayFragment.onVaccineInfoClick(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    public static void onTestResultIconClick(CovidBarcodeDisplayFragment covidBarcodeDisplayFragment, View view) {
        Callback.onClick_enter(view);
        try {
            covidBarcodeDisplayFragment.onTestResultInfoClick(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    /**
     * A null context means the fragment was detached while the request was running; the response
     * is dropped. Otherwise barcodes are drawn before the VCI link is bound.
     */
    private void onBarcodesLoaded(VaccineBarcodes barcodes) {
        // Ensure that we are still active
        if (getContext() == null) {
            return;
        }

        showBarcodes(barcodes);
        bindVciLink(barcodes.getLearnMoreLink());
    }

    /**
     * Returns null when there is no patient context or organization. Callers treat null as keeping
     * the default styling, except showBarcodes, which stops.
     */
    public final IPETheme getOrganizationTheme(){
        IPETheme theme = null;
        if (patientContext != null && patientContext.getOrganization() != null) {
            theme = patientContext.getOrganization().getTheme();
        }
        return theme;
    }
}
