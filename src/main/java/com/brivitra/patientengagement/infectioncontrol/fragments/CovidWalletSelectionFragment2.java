/*
 * Shows one onboarding page where the patient picks which COVID health cards (vaccination, test
 * result) to export, then fetches and shares them. newInstance packs the page settings into the
 * argument bundle, and onCreateView unpacks them through initializeView, which also sets up
 * banners, option cards, text and theming before the navigation control is configured. Tapping the
 * action button calls startExport, which shows the loading frame and runs a web request. A
 * successful response goes through handleExportResponse to shareExportFile, which writes a cache
 * file and opens a share chooser. A non-cancelled chooser result closes the whole pager in
 * onActivityResult.
 */
package com.brivitra.patientengagement.infectioncontrol.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.onboarding.OnboardingFragment;
import com.brivitra.patientengagement.core.onboarding.OnboardingNavigationControlView;
import com.brivitra.patientengagement.core.onboarding.OnboardingNavigationListener;
import com.brivitra.patientengagement.core.onboarding.OnboardingPagerListener;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.HealthCardsResponse;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;
import com.brivitra.patientengagement.infectioncontrol.views.BannerCardView;
import com.brivitra.patientengagement.infectioncontrol.views.SelectableOptionCard;
import com.brivitra.patientengagement.pdfviewer.utilities.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;

public class CovidWalletSelectionFragment2 extends Fragment implements OnboardingNavigationListener
{

    /**
     * Bundle keys shared by newInstance and readArguments; a value is only read back if both use
     * the same key.
     */
    private static final String KEY_AVAILABLE_HEALTH_CARDS = ".infectioncontrol.CovidWalletSelectionFragment.KEY_AVAILABLE_HEALTH_CARDS";
    private static final String KEY_VACCINE_ORG = ".infectioncontrol.CovidWalletSelectionFragment.KEY_VACCINE_ORG";
    private static final String KEY_TEST_RESULT_ORG = ".infectioncontrol.CovidWalletSelectionFragment.KEY_TEST_RESULT_ORG";
    private static final String KEY_COVID_STATUS = ".infectioncontrol.CovidWalletSelectionFragment.KEY_COVID_STATUS";

    /**
     * Assigned in onCreateView. shareExportFile treats a null value as the view not existing yet
     * and skips the export.
     */
    public View rootView;

    public TextView titleView;
    public TextView descriptionView;
    public BannerCardView vaccinationBanner;
    public BannerCardView testResultBanner;
    public SelectableOptionCard vaccinationCard;
    public SelectableOptionCard testResultCard;
    public TextView disclaimerView;
    public OnboardingNavigationControlView navigationControl;
    public FrameLayout loadingFrame;

    /**
     * Filled by readArguments from the argument bundle. If no bundle is set, canGoBack stays true,
     * isLast stays false and the other fields stay null.
     */
    public PatientContext patientContext;
    public OnboardingPagerListener onboardingNavigator;
    public boolean canGoBack = true;
    public boolean isLast = false;
    /**
     * Raw set of InfectionControlCategory values. hasVaccineOrg and hasTestResultOrg check it for
     * membership.
     */
    public HashSet availableHealthCards;
    public PEOrganizationInfo vaccineOrg;
    public PEOrganizationInfo testResultOrg;
    public CovidStatus covidStatus;

    /**
     * Links the chooser started in shareExportFile to the result check in onActivityResult.
     */
    private static final int EXPORT_REQUEST_CODE = 3205;

    /**
     * Creates a fragment to track a single page in an onboarding pager.
     * @param patientContext The patient context for this fragment.
     * @param canGoBack True if the onboarding pager can go back from the current page, and false otherwise.
     * @param isLast True if the current page is the last page in the onboarding pager, and false otherwise.
     * @return The created Fragment.
     */
    public static CovidWalletSelectionFragment2 newInstance(PatientContext patientContext,
                                                         boolean canGoBack,
                                                         boolean isLast,
                                                         HashSet<InfectionControlHelper.InfectionControlCategory> availableHealthCards,
                                                         PEOrganizationInfo vaccineOrg,
                                                         PEOrganizationInfo covidTestResultOrg,
                                                         CovidStatus covidStatus) {
        CovidWalletSelectionFragment2 fragment = new CovidWalletSelectionFragment2();
        Bundle args = new Bundle();

        // These literal keys must match the strings read back in readArguments.
        args.putParcelable("Onboarding_PatientContext", patientContext);
        args.putBoolean("Onboarding_CanGoBack", canGoBack);
        args.putBoolean("Onboarding_IsLast", isLast);
        // The set is stored as a Serializable, and readArguments casts it back to a raw HashSet.
        args.putSerializable(KEY_AVAILABLE_HEALTH_CARDS, availableHealthCards);
        args.putParcelable(KEY_VACCINE_ORG, vaccineOrg);
        args.putParcelable(KEY_TEST_RESULT_ORG, covidTestResultOrg);
        args.putSerializable(KEY_COVID_STATUS, covidStatus);


        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.covid_onboarding_wallet_selection_fragment, container, false);

        titleView = this.rootView.findViewById(R.id.covid_onboarding_wallet_selection_title);
        descriptionView = rootView.findViewById(R.id.covid_onboarding_wallet_selection_text);
        disclaimerView = rootView.findViewById(R.id.covid_onboarding_wallet_selection_personal_data_disclaimer);
        vaccinationBanner = rootView.findViewById(R.id.covid_onboarding_wallet_selection_vaccinations_unavailable_banner);
        testResultBanner = rootView.findViewById(R.id.covid_onboarding_wallet_selection_test_results_unavailable_banner);
        vaccinationCard = rootView.findViewById(R.id.covid_onboarding_wallet_selection_vaccinations_card);
        testResultCard = rootView.findViewById(R.id.covid_onboarding_wallet_selection_test_results_card);
        navigationControl = rootView.findViewById(R.id.covid_onboarding_wallet_selection_control);
        loadingFrame = rootView.findViewById(R.id.covid_onboarding_wallet_selection_loading_frame);

        // The parent is only searched when no navigator was set through setOnboardingNavigator. If
        // the parent is not an OnboardingFragment, the navigator stays null, and back, next and
        // pager dismissal do nothing.
        if (onboardingNavigator == null) {
            if (getParentFragment() instanceof OnboardingFragment) {
                //Onboarding View always has a Pager Listener, so we can just cast it here
                setOnboardingNavigator((OnboardingPagerListener) ((OnboardingFragment) getParentFragment()).getOnboardingView());
            }
        }

        // Must run before the navigation setup below: readArguments, called from here, sets
        // patientContext, isLast and canGoBack. Without it, those would still hold their defaults
        // (null, false, true).
        initializeView();
        navigationControl.setUpContent(patientContext, this);
        navigationControl.setPrimaryButton(getNavButtonType());
        if (isLast) {
            navigationControl.setNextTitle(getCloseButtonText());
        }
        else {
            navigationControl.setNextTitle(getNextButtonText());
        }
        if (!canGoBack) {
            navigationControl.hideBack();
        }

        // The action button only appears when its title is non-blank. Here the title comes from a
        // resource string.
        if (!StringUtils2.isNullOrWhiteSpace(getActionButtonTitle())) {
            navigationControl.setActionTitle(getActionButtonTitle());
            navigationControl.showAction();
        }

        return rootView;
    }

    @Override
    public void backTapped() {
        if (onboardingNavigator != null) {
            onboardingNavigator.back();
        }
    }

    @Override
    public void nextTapped() {
        if (onboardingNavigator != null) {
            // On the last page, next closes the pager with false. onActivityResult closes it with
            // true after a completed share.
            if (isLast) {
                onboardingNavigator.dismissPager(false);
            }
            else {
                onboardingNavigator.next();
            }
        }
    }

    @Override
    public void actionTapped() {
        // Export needs at least one visible, selected card. The selection checks ignore cards that
        // were hidden for lack of an organization.
        if (isVaccinationSelected() || isTestResultSelected()) {
            startExport();
        }
        else {
            Toast.makeText(getContext(), getString(R.string.wp_infection_control_wallet_export_selection_no_options_selected), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void playTapped() {
        // Not applicable for this NavigationControl
    }


    public String getNextButtonText() {
        return getString(com.brivitra.patientengagement.core.R.string.wp_core_onboarding_next);
    }

    /**
     * The ACTION type makes the action button the primary one, and tapping it reaches
     * actionTapped.
     */
    public OnboardingNavigationControlView.OnboardingNavButtonType getNavButtonType() {
        return OnboardingNavigationControlView.OnboardingNavButtonType.ACTION;
    }

    public String getActionButtonTitle() {
        return getString(R.string.wp_infection_control_wallet_export_selection_export_button);
    }

    public String getCloseButtonText() {
        return getResources().getString(R.string.wp_infection_control_wallet_export_selection_close_button);
    }

    /**
     * @param onboardingNavigator The listener for the parent pager that will allow this fragment to move to the next page when the next button is pressed.
     */
    public void setOnboardingNavigator(OnboardingPagerListener onboardingNavigator) {
        this.onboardingNavigator = onboardingNavigator;
    }

    public void initializeView() {
        // readArguments must come first, because the later steps read covidStatus, both
        // organizations and availableHealthCards.
        readArguments();
        configureBanners();
        setupCards();
        setupTextContent();
        applyTheme();
    }

    public void setupTextContent() {
        titleView.setText(getString(R.string.wp_infection_control_wallet_export_selection_title));

        // hasNoAvailableCards is true unless both cards are available. For example, if only
        // vaccines are available, it returns !(true && false) = true, and the no-choice
        // description is shown.
        if(hasNoAvailableCards()) {
            descriptionView.setText(getString(R.string.wp_infection_control_wallet_export_selection_description_no_choice));
        }
        else {
            descriptionView.setText(getString(R.string.wp_infection_control_wallet_export_selection_description_choice));
        }

        disclaimerView.setText(getString(R.string.wp_infection_control_wallet_export_selection_personal_data_disclaimer));

        rootView.requestLayout();
    }

    public void applyTheme() {
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // With no session theme, the page keeps its layout colors and the next button keeps its
        // default style.
        if(theme == null) {
            return;
        }
        rootView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
        titleView.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        navigationControl.setNextButtonStyle(ButtonPriority.SECONDARY, ButtonTone.POSITIVE);
    }

    public void readArguments() {
        Bundle args = getArguments();

        // A null bundle leaves every field at its declared default.
        if (args != null) {
            patientContext = args.getParcelable("Onboarding_PatientContext");
            canGoBack = args.getBoolean("Onboarding_CanGoBack");
            isLast = args.getBoolean("Onboarding_IsLast");
            availableHealthCards = (HashSet) args.getSerializable(KEY_AVAILABLE_HEALTH_CARDS);
            vaccineOrg = args.getParcelable(KEY_VACCINE_ORG);
            testResultOrg = args.getParcelable(KEY_TEST_RESULT_ORG);
            covidStatus = (CovidStatus) args.getSerializable(KEY_COVID_STATUS);
        }
    }

    public void setupCards() {
        // A card is hidden when its category is missing from the set or its organization is null.
        // Its content is still set below.
        if(!hasVaccineOrg()) {
            vaccinationCard.setVisibility(View.GONE);
        }
        if(!hasTestResultOrg()) {
            testResultCard.setVisibility(View.GONE);
        }

        String vaccinationTitle = getString(R.string.wp_infection_control_wallet_export_selection_vaccination_card_title);
        String vaccinationDescription = getString(R.string.wp_infection_control_wallet_export_selection_vaccination_card_subtext);
        Drawable vaccineIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.syringe, null);
        vaccinationCard.setOption(vaccinationTitle, vaccinationDescription, vaccineIcon);

        String testResultTitle = getString(R.string.wp_infection_control_wallet_export_selection_test_result_card_title);
        String testResultDescription = getString(R.string.wp_infection_control_wallet_export_selection_test_result_card_subtext);
        Drawable testResultIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.status_test_result, null);
        testResultCard.setOption(testResultTitle, testResultDescription, testResultIcon);

        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(theme != null) {
            vaccinationCard.applyTheme(theme);
            testResultCard.applyTheme(theme);
        }

        // Tapping toggles a card only when both cards are available. Otherwise checkmarks are
        // hidden and no click listener is attached, so the selection cannot change.
        if(!hasNoAvailableCards()) {
            vaccinationCard.setOnClickListener(view -> onVaccinationCardClicked(this, view));
            testResultCard.setOnClickListener(view -> onTestResultCardClicked(this, view));
        }
        else {
            vaccinationCard.hideCheckmark();
            testResultCard.hideCheckmark();
        }

        // Each card is toggled once here, whether or not it is visible or clickable. The
        // is...Selected checks gate on availability, so a hidden card's state never affects
        // export.
        vaccinationCard.toggleSelection();
        testResultCard.toggleSelection();
    }

    public void configureBanners() {
        String description;
        String title;
        String text;

        description = getString(R.string.wp_infection_control_vaccination_banner_description_export);

        // The four warning cases share one description and differ only in title.
        // OrgUnsupportedBanner instead shows an info banner naming the vaccine organization. Any
        // other value leaves the banner as the layout defines it.
        switch (covidStatus.getVaccinationHealthCardBanner()) {
            case AllUnreconciledBanner:
                title = getString(R.string.wp_infection_control_vaccination_all_unreconciled_banner_title);
                setupUnavailableBanner(vaccinationBanner, title, description);
                break;
            case SomeUnreconciledBanner:
                title = getString(R.string.wp_infection_control_vaccination_partial_unreconciled_banner_title);
                setupUnavailableBanner(vaccinationBanner, title, description);
                break;
            case AllUnavailableBanner:
                title = getString(R.string.wp_infection_control_vaccination_all_unsupported_banner_title);
                setupUnavailableBanner(vaccinationBanner, title, description);
                break;
            case SomeUnavailableBanner:
                title = getString(R.string.wp_infection_control_vaccination_partial_unsupported_banner_title);
                setupUnavailableBanner(vaccinationBanner, title, description);
                break;
            case OrgUnsupportedBanner:
                text = getString(R.string.wp_infection_control_wallet_vaccination_export_unavailable_banner_text, vaccineOrg.getOrganizationName());
                setupInfoBanner(vaccinationBanner, text);
                break;
        }

        // Only OrgUnsupportedBanner changes the test result banner. Every other value leaves it as
        // laid out.
        switch (covidStatus.getTestResultHealthCardBanner()) {
            case OrgUnsupportedBanner:
                text = getString(R.string.wp_infection_control_wallet_test_result_export_unavailable_banner_text, testResultOrg.getOrganizationName());
                setupInfoBanner(testResultBanner, text);
                break;
        }

    }

    public void setupInfoBanner(BannerCardView banner, String text) {
        // The info banner gets an icon with accessibility text and no title. Its colors come from
        // the session theme, when there is one, and it is made visible last.
        banner.setSubtextAndIcon(text, ResourcesCompat.getDrawable(getResources(), R.drawable.information_circle_with_outline, null));
        banner.setupIconAx(getString(R.string.wp_infection_control_information_banner_icon_accessibility_text));
        banner.hideTitle();
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if(theme != null) {
            banner.setColors(
                    theme.getBrandedColor(getContext(), IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR),
                    theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR)
            );
        }
        banner.setVisibility(View.VISIBLE);
    }

    public void setupUnavailableBanner(BannerCardView banner, String title, String description) {
        // Skipped while the fragment is detached. This banner takes the patient organization's
        // theme, not the session theme, and may pass a null theme to the helper.
        if(getContext() != null) {
            IPETheme theme = null;
            if(patientContext != null && patientContext.getOrganization() != null) {
                theme = patientContext.getOrganization().getTheme();
            }

            InfectionControlHelper.setupWarningBanner(getContext(), banner, title, description, theme);
        }
    }

    // Click handlers wrapped with Dynatrace click tracking.
    public static void onVaccinationCardClicked(CovidWalletSelectionFragment2 fragment, View view) {
        // Entering and exiting the tracking callback bracket the handler. The exit sits in
        // finally, so it still runs if the handler throws.
        Callback.onClick_enter(view);
        try {
            fragment.handleVaccinationCardClick(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    public static void onTestResultCardClicked(CovidWalletSelectionFragment2 fragment, View view) {
        Callback.onClick_enter(view);
        try {
            fragment.handleTestResultCardClick(view);
        } finally {
            Callback.onClick_exit();
        }
    }

    public void startExport() {
        showLoading();

        // isVaccinationSelected includes hasVaccineOrg, so vaccineOrg is non-null inside the
        // branch. For example, if only vaccination is selected, the request gets the vaccine org's
        // external flag and ID, plus false and null for test results.
        boolean loadVaccine = isVaccinationSelected();
        boolean loadVaccine3p = false;
        String vaccineOrgId = null;
        if (loadVaccine) {
            loadVaccine3p = vaccineOrg.isExternal();
            vaccineOrgId = vaccineOrg.getOrganizationID();
        }
        boolean loadTestResult = isTestResultSelected();
        boolean loadTestResult3p = false;
        String testResultOrgId = null;
        if (loadTestResult) {
            loadTestResult3p = testResultOrg.isExternal();
            testResultOrgId = testResultOrg.getOrganizationID();
        }

        HttpWebServiceRequest request = HealthCardsResponse.loadHealthCards(
                patientContext, loadVaccine3p, vaccineOrgId, loadTestResult3p, testResultOrgId);
        // The loading frame shown at the start is hidden by either listener, on success or on
        // error.
        request.setCompleteListener(response -> handleExportResponse((HealthCardsResponse)response));
        request.setErrorListener(error -> onExportError(error));
        request.run();
    }

    private void onExportError(WebServiceException error) {
        // The failure toast needs an attached context, but the loading frame is hidden either way.
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.wp_infection_control_wallet_export_failed), Toast.LENGTH_SHORT).show();
        }
        hideLoading();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If they did with the Share Sheet and did something, then we close the entire onboarding.
        if (requestCode == EXPORT_REQUEST_CODE && resultCode != Activity.RESULT_CANCELED) {
            if (onboardingNavigator != null) {
                // true here, unlike the false passed by nextTapped on the last page.
                onboardingNavigator.dismissPager(true);
            }
        }
    }

    public void showLoading() {
        loadingFrame.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingFrame.setVisibility(View.GONE);
    }

    private void handleVaccinationCardClick(View view) {
        vaccinationCard.toggleSelection();
    }

    private void handleTestResultCardClick(View view) {
        testResultCard.toggleSelection();
    }

    private void handleExportResponse(HealthCardsResponse healthCards) {
        // Loading is hidden before the context check, so the frame does not stay visible when the
        // fragment has detached.
        hideLoading();
        String exportData = healthCards.getWrappedHealthCards();
        Context context = getContext();
        if (context == null) {
            return;
        }
        shareExportFile(context, exportData);
    }

    public void shareExportFile(Context context, String data) {
        if (rootView == null) {
            return;
        }

        // Every export uses the same cache file name. FileWriter without append truncates the
        // file, so each export replaces the previous one.
        File file = FileUtil.getFilePath(context, FileUtil.FileType.MYCHART_INTERNAL_CACHE, "DigitalWalletExport.smart-health-card");
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileWriter = new FileWriter(file.getAbsoluteFile());
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(data);
            // Closing the buffered writer flushes the data into the file. On failure, whichever
            // writer was created is closed, the user sees a failure toast, and no share happens.
            bufferedWriter.close();
        } catch (IOException e) {
            FileUtils.closeAutoCloseable(bufferedWriter != null ? bufferedWriter : fileWriter);
            Toast.makeText(context, context.getString(R.string.wp_infection_control_wallet_export_failed), Toast.LENGTH_SHORT).show();
            return;
        }

        // The file is exposed as a content URI through FileProvider. The read-permission flag lets
        // the chosen app open the cache file.
        Uri fileURI = FileProvider.getUriForFile(context, FileUtil.getMyChartAuthority(context), file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/smart-health-card");

        shareIntent.putExtra(Intent.EXTRA_STREAM, fileURI);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent chooser = Intent.createChooser(shareIntent,
                context.getString(R.string.wp_infection_control_wallet_export_chooser_title));
        // The result returns to onActivityResult with EXPORT_REQUEST_CODE.
        startActivityForResult(chooser, EXPORT_REQUEST_CODE);
    }

    public boolean hasVaccineOrg() {
        // Needs both the VACCINE category in the set and a non-null organization.
        return availableHealthCards.contains(InfectionControlHelper.InfectionControlCategory.VACCINE) && vaccineOrg != null;
    }

    public boolean hasTestResultOrg() {
        // Needs both the TEST_RESULT category in the set and a non-null organization.
        return availableHealthCards.contains(InfectionControlHelper.InfectionControlCategory.TEST_RESULT) && testResultOrg != null;
    }

    public boolean hasNoAvailableCards() {
        // True when either card is unavailable. With both available it is !(true && true) = false,
        // which enables card selection.
        return !(hasVaccineOrg() && hasTestResultOrg());
    }

    public boolean isVaccinationSelected() {
        // A hidden card's selection state, set by the toggle in setupCards, is ignored because
        // availability is checked first.
        return hasVaccineOrg() && vaccinationCard.isSelected();
    }

    public boolean isTestResultSelected() {
        // Same gating as vaccination: an unavailable test result card never counts as selected.
        return hasTestResultOrg() && testResultCard.isSelected();
    }

}
