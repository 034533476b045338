/*
 * Shows one patient's COVID status: a header with photo, name and date of birth, share and QR-code
 * buttons, cards for vaccinations, test results and screenings, a list of resource links, an error
 * banner for organizations that failed to load, and the quick-access and status-preview toggles.
 * The constructor inflates the layout and looks up every child view through initViews, so all view
 * fields exist before bind is called. bind stores the model, patient context, theme, mode and
 * listener, then runs applyTheme and bindContent, which read those fields to decide what is
 * visible. In banner mode the screenings card, resources, quick-access options, prelogin banner
 * and both main buttons are hidden, and the organization error banner may show. User actions go to
 * the CovidStatusCallbacks listener, and the view also observes a VideoResponse to show or hide
 * the video card.
 */
package com.brivitra.patientengagement.infectioncontrol.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.CovidStatusComponent;
import com.brivitra.patientengagement.core.component.H2gErrorComponent;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.images.LocalDrawableImage;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.model.VideoLinkViewModel;
import com.brivitra.patientengagement.core.model.VideoResponse;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.ui.H2GErrorBannerView;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.ui.VideoCardView;
import com.brivitra.patientengagement.core.ui.buttons.ButtonPriority;
import com.brivitra.patientengagement.core.ui.buttons.ButtonTone;
import com.brivitra.patientengagement.core.ui.buttons.CoreButton;
import com.brivitra.patientengagement.core.ui.buttons.CoreButtonSet;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.BrowserIntents;
import com.brivitra.patientengagement.core.utilities.DateUtil;
import com.brivitra.patientengagement.core.utilities.LocaleUtil2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.utilities.color.ColorHelper;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.infectioncontrol.R;
import com.brivitra.patientengagement.infectioncontrol.fragments.CovidStatusFragment;
import com.brivitra.patientengagement.infectioncontrol.interfaces.CovidStatusCallbacks;
import com.brivitra.patientengagement.infectioncontrol.models.BannerType;
import com.brivitra.patientengagement.infectioncontrol.models.CovidStatus;
import com.brivitra.patientengagement.infectioncontrol.models.ResourceLink;
import com.brivitra.patientengagement.infectioncontrol.utilities.InfectionControlHelper;
import com.brivitra.patientengagement.infectioncontrol.webservice.InfectionControlServices;

import java.util.List;

/**
 * View for displaying the covid status
 */

public class CovidStatusView extends FrameLayout implements H2GErrorBannerView.ErrorBannerListener, Observer<VideoResponse> {

    /**
     * The value returned by inflate with this view as root and attach enabled, which
     * LayoutInflater returns as the root itself, so this is the same object as this FrameLayout.
     */
    public View rootView;
    /**
     * Wraps the prelogin banner; updateBannerVisibility decides whether it shows, and both banner
     * buttons set it to GONE after forwarding their event.
     */
    public ViewGroup bannerHolder;
    public View preloginBanner;
    public CoreButton preloginDismissButton;
    public CoreButton preloginLearnMoreButton;
    public ViewGroup scrollContainer;
    public LinearLayout contentList;

    public PersonImageView patientPhoto;
    public TextView patientNameText;
    public TextView patientDobText;

    /**
     * Container of the share and QR-code buttons; bindContent hides it when both buttons are GONE.
     */
    public CoreButtonSet mainButtons;
    public CoreButton shareButton;
    public CoreButton qrCodesButton;

    /**
     * Gets a CHANGING LayoutTransition outside banner mode, so height changes of its children
     * animate.
     */
    public LinearLayout animatedContent;
    public CardView vaccinationsCard;
    public LinearLayout vaccinationsHolder;
    /**
     * Recreated on every bindContent call after vaccinationsHolder is cleared, so it always refers
     * to the newest child view.
     */
    public VaccineStatusCardView vaccinationsView;
    public CardView testResultsCard;
    public LinearLayout testResultsHolder;
    /**
     * Recreated by addTestResultsView each time the test results card is shown.
     */
    public InfectionControlView testResultsView;
    public CardView screeningsCard;
    public LinearLayout screeningsHolder;
    /**
     * Recreated by addScreeningsView each time the screenings card is shown.
     */
    public CovidStatusView2 screeningsView;
    public CardView screeningLinkCard;
    public LinearLayout screeningsList;
    public TextView screeningLinkText;
    public ImageView screeningLinkImage;
    /**
     * Uses resourceAdapter and a vertical LinearLayoutManager, both set in initViews.
     */
    public RecyclerView resourcesList;
    public TextView resourcesHeader;
    public H2GErrorBannerView h2gErrorBanner;
    public VideoCardView videoCard;
    public LinearLayout quickAccessOptions;
    public View quickAccessDivider;
    public TextView quickAccessHeader;
    public TextView quickAccessLabel;
    public SwitchCompat quickAccessToggle;
    public SwitchCompat statusPreviewToggle;
    public LinearLayout quickAccessContainer;
    public LinearLayout statusPreviewContainer;
    public ImageLoaderImageView quickAccessIcon;

    /**
     * May be null after bind; applyTheme then replaces it with the current organization's theme
     * when one exists.
     */
    public IPETheme theme;
    /**
     * True when the view is embedded in a banner; bindContent and the update methods use it to
     * hide most interactive parts.
     */
    public boolean inBannerMode;
    public CovidStatusCallbacks interactionListener;
    /**
     * Passed on to the vaccine card in addVaccinationsView.
     */
    public boolean quickAccessEnabled = false;
    /**
     * Set in bind only when the patient context has a patient; these three flags otherwise keep
     * their earlier values, which are false on the first bind.
     */
    public boolean showStatusPreview;
    public boolean hasGeneralQuestionnaire;
    public boolean hasImmunizations;

    /**
     * Used for permission checks, patient colors and web requests; bindQuickAccessIcon and
     * updateQuickAccessToggle read it without a null check.
     */
    public PatientContext patientContext;
    public CovidStatus statusModel;
    /**
     * Read by resourceAdapter for its item count and rows; bindContent replaces it with the
     * model's list before refreshing the adapter.
     */
    public List<ResourceLink> resourceLinks;


    /**
     * This is the entry point for the view. Bind the data here in order to populate the views and buttons
     * @param statusModel the status model to display
     * @param patientContext the current patient context
     * @param theme the theme object to use when styling the various views
     * @param inBannerMode true, if this view is part of the banner
     * @param interactionListener a listener to handle events that must be handled by the parent view
     * @param quickAccessEnabled true, if the quick access toggle is enabled
     * @param coreFragment the fragment whose view lifecycle observes the how-to video link
     */
    public void bind(CovidStatus statusModel, PatientContext patientContext, IPETheme theme, boolean inBannerMode, @Nullable CovidStatusCallbacks interactionListener, boolean quickAccessEnabled, CovidStatusFragment coreFragment) {
        // The fields are assigned before anything else because applyTheme, bindContent and every
        // helper they call read these fields, not the parameters.
        this.statusModel = statusModel;
        this.patientContext = patientContext;
        this.theme = theme;
        this.inBannerMode = inBannerMode;
        this.interactionListener = interactionListener;
        this.quickAccessEnabled = quickAccessEnabled;

        //Animate height changes on the main page.
        if (!inBannerMode) {
            // One transition object is shared by the animated content and the screenings list;
            // banner mode leaves both without a transition.
            LayoutTransition layoutTransition = new LayoutTransition();
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
            animatedContent.setLayoutTransition(layoutTransition);
            screeningsList.setLayoutTransition(layoutTransition);
        }

        // Without a patient, the photo, name color, permission flags and video lookup are all
        // skipped, but theming and content binding below still run.
        if (this.patientContext != null && this.patientContext.getPatient() != null) {
            patientPhoto.setPerson(this.patientContext.getPatient(), 64);
            patientNameText.setTextColor(this.patientContext.getPatient().getTextColor(getContext()));

            // showStatusPreview alone decides whether the test results card appears in
            // bindContent.
            showStatusPreview = InfectionControlHelper.canViewLabDetails(this.patientContext);
            // These security points gate the screenings card and the vaccinations card
            // respectively.
            hasGeneralQuestionnaire = this.patientContext.getPatient().hasSecurityPoint("GENERALQUESTIONNAIRE");
            hasImmunizations = this.patientContext.getPatient().hasSecurityPoint("IMMUNIZATIONS");
            quickAccessLabel.setText(R.string.wp_infection_control_quick_access_toggle_label);

            // The video link is requested only when a fragment was passed and the organization
            // supports the how-to video feature; getOrganization is expected to be non-null here.
            if(coreFragment != null && this.patientContext.getOrganization().isFeatureAvailable(SupportedFeature.COVID_CREDENTIALS_HOW_TO_VIDEO)) {
                // The ViewModel is scoped to the hosting activity, so getContext must be a
                // FragmentActivity; views in the same activity share one VideoLinkViewModel
                // instance.
                VideoLinkViewModel videoViewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(VideoLinkViewModel.class);
                // Observing with the fragment's view lifecycle owner makes LiveData stop
                // delivering to onChanged once that fragment's view is destroyed.
                videoViewModel.loadVideoLink(this.patientContext, "COVIDCredentialsHowToMobile").observe(coreFragment.getViewLifecycleOwner(), this);
            }
        }

        // applyTheme must run before bindContent, because it may fill in the theme that
        // updateBannerVisibility then uses for the banner colors.
        applyTheme();
        bindContent();
    }

    /**
     * Lets the parent set the status-preview switch directly; updateQuickAccessMenu also sets it
     * from the stored prelogin token.
     */
    public void setStatusPreviewChecked(boolean arePlRecsAvailable) {
        statusPreviewToggle.setChecked(arePlRecsAvailable);
    }

    public CovidStatusView(@NonNull Context context) {
        super(context);
        // Inflation happens in the constructor, so the view fields are ready for bind and for the
        // parent right after construction.
        initViews(context);
    }

    /* Returns layout id that will be inflated for this particular Covid Status View */
    private int getLayoutId(){ return R.layout.covid_status_details; }

    /* Button click handlers */
    private void dismissPreloginBanner(View view) {
        // The toast is requested only when a listener exists, but the banner is hidden in either
        // case.
        if (interactionListener != null) {
            interactionListener.showDismissedToast();
        }
        bannerHolder.setVisibility(GONE);
    }
    private void announceDismissal() {
        //Moves accessibility focus to the patient name
        patientNameText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
    private void showQrCodes(View view) {
        if (interactionListener != null) {
            interactionListener.openCovidDetails();
        }
    }
    private void shareStatus(View view) {
        if (interactionListener != null) {
            interactionListener.showShareDialog();
        }
    }
    private void openScreeningLink(View view) {
        // This handler is only registered by bindScreeningLink when a listener was present at bind
        // time.
        interactionListener.openAlternateLink();
    }
    private void openPreloginLearnMore(View view) {
        if (interactionListener != null) {
            interactionListener.openOnboarding();
        }
        // Learning more also hides the banner, as dismissing does.
        bannerHolder.setVisibility(GONE);
    }

    @Override
    public void onChanged(VideoResponse videoResponse) {
        // setupContext reports whether the response could be used; when it can, updateVideoCard
        // applies the permission rules, otherwise the card is hidden. If patientContext or
        // statusModel is null, updateVideoCard leaves the card's visibility as it was.
        if (videoCard.setupContext(videoResponse)) {
            updateVideoCard();
        } else {
            videoCard.setVisibility(GONE);
        }
    }

    /********** FUNCTION UPDATES **********/
    public final void updateBannerVisibility() {
        // The prelogin banner shows only on the full page, never in banner mode, and only when the
        // helper approves for this patient and status.
        if (!inBannerMode && InfectionControlHelper.shouldShowPreloginCovid(patientContext, statusModel)) {
            bannerHolder.setVisibility(VISIBLE);
            if (theme != null) {
                // The holder takes the page background color while the banner shape inside it
                // takes the informational background color.
                bannerHolder.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));
                Drawable bannerBackground = preloginBanner.getBackground();

                // Only a GradientDrawable background is recolored; any other drawable type keeps
                // its own color.
                if (bannerBackground instanceof GradientDrawable) {
                    int backgroundColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR);
                    ((GradientDrawable) bannerBackground).setColor(backgroundColor);
                }
            }
        } else {
            bannerHolder.setVisibility(GONE);
        }

    }

    public final void updateVideoCard() {
        if (patientContext != null && statusModel != null) {
            // The card shows only when the COVID data is viewable and the organization is known;
            // otherwise it is hidden.
            if (InfectionControlHelper.canViewCovidData(statusModel, patientContext) && patientContext.getOrganization() != null) {
                videoCard.setVisibility(VISIBLE);
            } else {
                videoCard.setVisibility(GONE);
            }
        }
    }

    public final void updateShareButton() {
        // In banner mode the method returns before the click listener is set, so the hidden button
        // never gets a handler.
        if (inBannerMode) {
            shareButton.setVisibility(GONE);
            return;
        }
        // Share is offered when either the PDF or the data can be viewed, a wider rule than the
        // QR-code button, which needs the data.
        if (InfectionControlHelper.canViewCovidPdf(statusModel, patientContext) || InfectionControlHelper.canViewCovidData(statusModel, patientContext)) {
            shareButton.setVisibility(VISIBLE);
        } else {
            shareButton.setVisibility(GONE);
        }
        // The listener is set whether or not the button ended up visible.
        shareButton.setOnClickListener(CovidStatusView.this::shareStatus);
    }

    public final void updateQrCodesButton() {
        if (inBannerMode) {
            qrCodesButton.setVisibility(GONE);
            return;
        }
        // Example: a status whose PDF is viewable but whose data is not shows the share button and
        // hides this one.
        if (InfectionControlHelper.canViewCovidData(statusModel, patientContext)) {
            qrCodesButton.setVisibility(VISIBLE);
        } else {
            qrCodesButton.setVisibility(GONE);
        }
        qrCodesButton.setOnClickListener(CovidStatusView.this::showQrCodes);
    }

    /********** SUB-VIEW HELPERS **********/
    public final void addVaccinationsView(CovidStatus report) {
        // A new card is built on each call; bindContent clears the holder first so repeated binds
        // do not stack cards.
        vaccinationsView = new VaccineStatusCardView(getContext(), patientContext, interactionListener, inBannerMode);
        vaccinationsView.bindRecord(report, theme, quickAccessEnabled);
        vaccinationsHolder.addView(vaccinationsView);
        // A health card counts only when the banner type is neither null nor NoBanner; the banner
        // is read from statusModel while the permission check uses report, which are the same
        // object when called from bindContent.
        boolean hasHealthCard = statusModel.getVaccinationHealthCardBanner() != null
                && statusModel.getVaccinationHealthCardBanner() != BannerType.NoBanner;
        boolean canViewVaccinations = hasHealthCard && InfectionControlHelper.canViewCovidData(report, patientContext);
        // Details are hidden in banner mode or when a viewable health card exists; otherwise the
        // card keeps whatever details state it sets itself.
        if (inBannerMode || canViewVaccinations) {
            vaccinationsView.setDetailsVisible(false);
        }
    }

    public final void addScreeningsView(CovidStatus report) {
        screeningsView = new CovidStatusView2(getContext(), patientContext, interactionListener, inBannerMode);
        screeningsView.bindStatus(report, theme);
        screeningsHolder.addView(screeningsView);
        // Banner styling is applied after the child is added; in practice bindContent never shows
        // screenings in banner mode.
        if (inBannerMode) {
            screeningsView.applyBannerMode();
        }
    }

    public final void addTestResultsView(CovidStatus report) {
        testResultsView = new InfectionControlView(getContext(), patientContext, interactionListener, inBannerMode);
        testResultsView.bind(report, theme);
        testResultsHolder.addView(testResultsView);

        // Unlike screenings, test results can appear in banner mode, so this branch is reached
        // from bindContent.
        if (inBannerMode) {
            testResultsView.applyBannerMode();
        }
    }

    /********** BINDING **********/
    public final void bindScreeningLink() {
        // With no listener at bind time the card gets no click handler, so tapping it does
        // nothing.
        if (interactionListener != null) {
            screeningLinkCard.setOnClickListener(CovidStatusView.this::openScreeningLink);
        }
    }

    /********** BINDING **********/
    public final void bindQuickAccessIcon() {
        LocalDrawableImage localDrawableImage = new LocalDrawableImage(getContext(), R.drawable.qr_code);
        // The QR-code drawable is tinted with the patient's color inside the image processor; with
        // no patient it is shown untinted. patientContext itself must be non-null here.
        quickAccessIcon.setImage(localDrawableImage, null, null, null, new ImageLoaderImageView.ImageProcessor() {
            @Override
            public Drawable processImage(BitmapDrawable image) {
                if (patientContext.getPatient() != null) {
                    UiHelpers.colorifyDrawable(image, patientContext.getPatient().getColor(getContext()));
                }
                return image;
            }
        });
        quickAccessIcon.setVisibility(VISIBLE);

        // The secondary icon has no field of its own and is looked up from rootView on each call.
        ImageLoaderImageView quickAccessSecondaryIcon = (ImageLoaderImageView) rootView.findViewById(R.id.wp_covid_quick_access_secondary_icon);
        localDrawableImage = new LocalDrawableImage(getContext(), R.drawable.covid_status_white_circle_background);
        quickAccessSecondaryIcon.setImage(localDrawableImage, null, null, null, null);
        quickAccessSecondaryIcon.setVisibility(VISIBLE);

    }

    public final void bindContent(){

        // The prelogin banner and quick-access icon are refreshed on every bind, in both modes.
        updateBannerVisibility();
        bindQuickAccessIcon();

        // Top patient section blocks
        patientNameText.setText(statusModel.getPatientDisplayName());

        if (statusModel.getPatientDob() != null) {
            // The same formatted date feeds both the visible label and a separate accessibility
            // description.
            String formattedDateOfBirth = DateUtil.getDateString(statusModel.getPatientDob(), DateUtil.DateFormatStyle.MEDIUM_MONTH_DATE_YEAR);
            patientDobText.setText(getResources().getString(R.string.wp_infection_control_dateofbirth_label, formattedDateOfBirth));
            String dateOfBirthAccessibilityLabel = getResources().getString(R.string.wp_infection_control_dateofbirth_accessibility_label, formattedDateOfBirth);
            patientDobText.setContentDescription(dateOfBirthAccessibilityLabel);


        } else {
            // Only hidden, never made visible again, so a later bind with a date keeps it GONE.
            patientDobText.setVisibility(GONE);
        }

        // Both button updates must run before the check below, because mainButtons' visibility is
        // derived from theirs.
        updateQrCodesButton();
        updateShareButton();

        // Example: in banner mode both buttons are GONE, so the whole button row is hidden too.
        if (qrCodesButton.getVisibility() == GONE && shareButton.getVisibility() == GONE) {
            mainButtons.setVisibility(GONE);
        } else {
            mainButtons.setVisibility(VISIBLE);
        }

        // Clearing all three holders first means each bind leaves at most one child card per
        // section.
        vaccinationsHolder.removeAllViews();
        testResultsHolder.removeAllViews();
        screeningsHolder.removeAllViews();

        // Test results depend only on the lab-details permission computed in bind, and are shown
        // in banner mode as well.
        boolean hasTestResults = showStatusPreview;

        // Screenings need both the questionnaire security point and screenings in the model, and
        // are always forced off in banner mode.
        boolean hasScreeningsCard = hasGeneralQuestionnaire && statusModel.hasScreenings();
        //Don't show screenings in the banner
        if(inBannerMode) {
            hasScreeningsCard = false;
        }

        // Vaccinations need the immunizations security point and a vaccine status in the model.
        boolean hasVaxCard = hasImmunizations && statusModel.hasVaccineStatus();

        if (hasVaxCard) {
            vaccinationsCard.setVisibility(VISIBLE);
            addVaccinationsView(statusModel);
        } else {
            vaccinationsCard.setVisibility(GONE);
        }

        if (hasTestResults) {
            testResultsCard.setVisibility(VISIBLE);
            addTestResultsView(statusModel);
        } else {
            testResultsCard.setVisibility(GONE);
        }

        if (hasScreeningsCard) {
            screeningsCard.setVisibility(VISIBLE);
            addScreeningsView(statusModel);
            // The screening link handler is only wired when the screenings card is shown.
            bindScreeningLink();
        } else {
            screeningsCard.setVisibility(GONE);
        }

        // getResourceLinks must return a non-null list, since isEmpty and the adapter's size call
        // depend on it.
        resourceLinks = statusModel.getResourceLinks();
        if (resourceLinks.isEmpty() || inBannerMode) {
            resourcesHeader.setVisibility(GONE);
            resourcesList.setVisibility(GONE);
        } else {
            // The refresh lets the adapter count and bind the newly assigned list; this branch
            // does not change header or list visibility.
            resourceAdapter.notifyDataSetChanged();
        }

        List<PEOrganizationInfo> h2gErrors = statusModel.getFailedOrganizations();
        // The error banner appears only in banner mode and only when at least one organization
        // failed.
        if (inBannerMode && h2gErrors != null && h2gErrors.size() > 0) {
            PEOrganizationInfo errorOrg = h2gErrors.get(0);
            int errorOrgCount = h2gErrors.size();
            // The count picks the plural form and the first failed organization's name fills the
            // text; example: three failures use the quantity three with the first organization's
            // name.
            String bannerErrorText = getResources().getQuantityString(R.plurals.wp_infection_control_covid_status_h2g_error, errorOrgCount, errorOrg.getOrganizationName());
            h2gErrorBanner.setBannerText(bannerErrorText);
            h2gErrorBanner.setVisibility(VISIBLE);
        } else {
            h2gErrorBanner.setVisibility(GONE);
        }

        if(!inBannerMode){
            // Quick-access options exist only on the full page.
            updateQuickAccessMenu();
        }else{
            quickAccessOptions.setVisibility(GONE);
        }
    }

    public final void updateQuickAccessToggle(){
        // The container is disabled while the request runs so repeated taps cannot send
        // overlapping requests; both listeners enable it again.
        quickAccessContainer.setEnabled(false);
        // The switch's state before the request is captured once and sent to the service; the
        // switch itself is not changed until the outcome is known.
        final boolean wasChecked = quickAccessToggle.isChecked();
        HttpWebServiceRequest request = (HttpWebServiceRequest) InfectionControlServices.getInstance().updateCovidDisplayOptions(patientContext, wasChecked);
        request.setCompleteListener(new CompleteListener<Void>() {
            @Override
            public void onWebServiceComplete(Void result) {
                // On success the switch flips to the opposite of its earlier state; example:
                // checked before the request becomes unchecked.
                quickAccessToggle.setChecked(!wasChecked);
                if(AccessibilityUtil.isTalkBackEnabled(getContext())) {
                    // With TalkBack on, the switch's text is announced after the change so the
                    // user hears the result.
                    quickAccessToggle.announceForAccessibility(quickAccessToggle.getText());
                }
                quickAccessContainer.setEnabled(true);
                // The home page menu is told to reload so it reflects the new quick-access
                // setting; skipped when no home page API is registered.
                IHomePageComponentAPI homePageComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
                if(getContext() != null && homePageComponentAPI != null) {
                    homePageComponentAPI.notifyReloadMenu(getContext());
                }
            }
        });
        request.setErrorListener(new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException e) {
                if(AccessibilityUtil.isTalkBackEnabled(getContext())) {
                    quickAccessToggle.announceForAccessibility(quickAccessToggle.getText());
                }
                // On error the switch is set back to its earlier state.
                quickAccessToggle.setChecked(wasChecked);
                quickAccessContainer.setEnabled(true);
            }
        });
        // Nothing is sent until run is called, after both listeners are attached.
        request.run();
    }

    public final void updateQuickAccessMenu(){
        CovidStatusComponent componentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.InfectionControl, CovidStatusComponent.class);
        // Without the infection control component the whole options area is hidden and nothing
        // else is set up.
        if(componentAPI == null){
            quickAccessOptions.setVisibility(View.GONE);
            return;
        }
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        // Without the MyChartRef API the method returns without changing any visibility, leaving
        // the options as they were.
        if(myChartRefComponentAPI == null){
            return;
        }

        // The quick-access switch is offered only to self-submitted customers using the homepage
        // and only when the model has display options.
        boolean showQuickAccessToggle = myChartRefComponentAPI.isSelfSubmittedCustomerUsingHomepage() && statusModel.getCovidDisplayOptions() != null;
        if(showQuickAccessToggle){
            boolean hideQuickAccess = statusModel.getCovidDisplayOptions().isHideQuickAccess();
            quickAccessOptions.setVisibility(VISIBLE);
            // Checked means quick access is shown, so the switch is the inverse of the hide flag.
            quickAccessToggle.setChecked(!hideQuickAccess);
            quickAccessContainer.setVisibility(VISIBLE);
            quickAccessContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final boolean checked = quickAccessToggle.isChecked();
                    // Turning quick access off asks for confirmation first, while turning it on
                    // sends the request immediately.
                    if(checked) {
                        final Context context = getContext();
                        // The organization's custom COVID activity title fills both the alert's
                        // title and message.
                        String covidActivityTitle = SessionManager.get().getContext().getOrganization().getCustomString(getContext(), IPEOrganization.OrganizationCustomString.COVID_ACTIVITY_TITLE);
                        String disableQuickAccessAlertTitle = context.getString(R.string.wp_infection_control_disable_quick_access_alert_title, covidActivityTitle);
                        String disableQuickAccessAlertMessage = context.getString(R.string.wp_infection_control_disable_quick_access_alert_message, covidActivityTitle);
                        String okButtonString = context.getString(R.string.wp_core_generic_yes);
                        String cancelButtonString = getContext().getString(R.string.wp_core_generic_no);

                        AlertFragments.AlertFragment alert = AlertFragments.makeAlertFragment(context,
                                SessionManager.getThemeForCurrentOrganization(),
                                disableQuickAccessAlertTitle,
                                disableQuickAccessAlertMessage,
                                true);

                        // Only Yes sends the request; No dismisses the alert without changes.
                        alert.addPositiveButton(okButtonString, (dialog, which) -> updateQuickAccessToggle());
                        alert.addNegativeButton(cancelButtonString, null);
                        // The alert needs a support FragmentManager, so it is shown only when the
                        // context is an AppCompatActivity; otherwise the tap does nothing.
                        if(getContext() instanceof AppCompatActivity){
                            alert.show(((AppCompatActivity)getContext()).getSupportFragmentManager(), null);
                        }
                    }else{
                        updateQuickAccessToggle();
                    }

                }
            });
        }else{
            quickAccessContainer.setVisibility(View.GONE);
        }

        // The status-preview row is shown only when prelogin COVID status access is fully allowed.
        boolean showPreloginToggle = componentAPI.hasAccessForPreloginCovidStatus(patientContext) == ComponentAccessResult.ACCESS_ALLOWED;
        if(showPreloginToggle){
            quickAccessOptions.setVisibility(VISIBLE);
            // The switch state comes from whether a prelogin status token exists, not from the
            // model.
            statusPreviewToggle.setChecked(getPreloginCovidSwitchValue());
            statusPreviewContainer.setVisibility(VISIBLE);
            statusPreviewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (interactionListener != null) {
                        // Tapping the row does not flip the switch; it only asks the listener to
                        // show the restricted prompt.
                        interactionListener.showRestrictedPrompt();
                    }

                }
            });

        }else{
            statusPreviewContainer.setVisibility(View.GONE);
        }


        // The area hides when neither row is shown, and the divider appears only when both are;
        // example: only the prelogin row shows, so the area is visible without a divider.
        if((!showPreloginToggle && !showQuickAccessToggle)){
            quickAccessOptions.setVisibility(GONE);
        }else{
            if(showPreloginToggle && showQuickAccessToggle) {
                quickAccessDivider.setVisibility(VISIBLE);
            }else {
                quickAccessDivider.setVisibility(GONE);
            }
            quickAccessOptions.setVisibility(VISIBLE);
        }

    }

    private boolean getPreloginCovidSwitchValue() {
        // Returns false when the MyChartRef API is not registered, so the switch shows unchecked.
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);

        if(myChartRefComponentAPI == null){
            return false;
        }
        return myChartRefComponentAPI.hasPreloginCovidStatusToken();
    }

    /********** H2G ERROR BANNER HANDLING **********/
    @Override
    public void onDismissH2GErrorBanner(){
        h2gErrorBanner.setVisibility(GONE);

        if (AccessibilityUtil.isTalkBackEnabled(getContext())) {
            // The announcement is delayed by 500 milliseconds and only happens when TalkBack is
            // enabled.
            postDelayed(CovidStatusView.this::announceDismissal, 500);
        }
    }

    @Override
    public void onSelectedH2GErrorBanner() {
        // The count of failed organizations picks the plural form of the popup title.
        String quantityString = getResources().getQuantityString(R.plurals.wp_infection_control_covid_status_h2g_error_title, statusModel.getFailedOrganizations().size());

        // The popup is built by the registered error component from the failed organizations and
        // the title.
        DialogFragment disclaimer = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HappyTogetherOrgPopup, H2gErrorComponent.class).getH2gErrorPopup(statusModel.getFailedOrganizations(), quantityString, false);

        FragmentManager fragmentManager;
        // Only an AppCompatActivity supplies a FragmentManager here; with any other context the
        // popup is not shown.
        if (getContext() instanceof AppCompatActivity) {
            fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        } else {
            fragmentManager = null;
        }

        if (fragmentManager != null) {
            disclaimer.show(fragmentManager, "h2g_error");
        }
    }

    /********** INIT **********/
    public final void initViews(Context context){
        // Runs from the constructor; the resource adapter field is already initialized at this
        // point because field initializers run before the constructor body.
        rootView = inflate(context, getLayoutId(), this);
        bannerHolder = rootView.findViewById(R.id.wp_covid_status_enable_prelogin_banner_holder);
        preloginBanner = rootView.findViewById(R.id.wp_covid_status_enable_prelogin_banner);
        preloginDismissButton = preloginBanner.findViewById(R.id.wp_covid_status_enable_prelogin_dismiss_button);
        preloginLearnMoreButton = preloginBanner.findViewById(R.id.wp_covid_status_enable_prelogin_learnmore_button);

        // Each prelogin button is configured only if it is found inside the banner.
        if(preloginDismissButton != null){
            preloginDismissButton.setPriority(ButtonPriority.SECONDARY);
            preloginDismissButton.setTone(ButtonTone.NEUTRAL);
            preloginDismissButton.setOnClickListener(CovidStatusView.this::dismissPreloginBanner);

        }

        if(preloginLearnMoreButton != null) {
            preloginLearnMoreButton.setTone(ButtonTone.NEUTRAL);
            preloginLearnMoreButton.setOnClickListener(CovidStatusView.this::openPreloginLearnMore);
        }

        scrollContainer = rootView.findViewById(R.id.wp_covid_status_content_root);
        contentList = rootView.findViewById(R.id.wp_covid_status_content_list);
        patientPhoto = rootView.findViewById(R.id.wp_covid_status_card_patient_photo);
        patientNameText = rootView.findViewById(R.id.wp_covid_status_card_patient_name);
        patientDobText = rootView.findViewById(R.id.wp_covid_status_card_patient_dob);

        mainButtons = rootView.findViewById(R.id.wp_covid_status_main_button_holder);
        qrCodesButton = rootView.findViewById(R.id.wp_covid_status_qr_codes_button);
        shareButton = rootView.findViewById(R.id.wp_covid_status_share_button);

        animatedContent = rootView.findViewById(R.id.wp_covid_status_animated_content);
        vaccinationsCard = rootView.findViewById(R.id.wp_covid_vaccinations_card);
        testResultsCard = rootView.findViewById(R.id.wp_covid_test_results_card);
        screeningsCard = rootView.findViewById(R.id.wp_covid_screenings_card);

        screeningsList = rootView.findViewById(R.id.wp_covid_screenings_list);

        vaccinationsHolder = rootView.findViewById(R.id.wp_covid_status_vaccinations_holder);

        testResultsHolder = rootView.findViewById(R.id.wp_covid_status_test_results_holder);
        screeningsHolder = rootView.findViewById(R.id.wp_covid_status_screenings_holder);

        screeningLinkCard = rootView.findViewById(R.id.wp_covid_status_screening_link);
        screeningLinkText = rootView.findViewById(R.id.wp_covid_status_screening_link_text);
        screeningLinkImage = rootView.findViewById(R.id.wp_covid_status_screening_link_image);
        videoCard = rootView.findViewById(R.id.wp_video_card_container);

        // The video card receives the component host only when the hosting context implements
        // ComponentHost.
        if (getContext() instanceof ComponentHost) {
            videoCard.setComponentHost((ComponentHost) getContext());
        }

        quickAccessOptions = rootView.findViewById(R.id.wp_covid_status_quick_access_options);
        quickAccessDivider = rootView.findViewById(R.id.wp_quick_access_menu_divider);
        quickAccessHeader = rootView.findViewById(R.id.wp_covid_quick_access_header);
        quickAccessLabel = rootView.findViewById(R.id.wp_covid_status_quick_access_label);
        quickAccessToggle = rootView.findViewById(R.id.wp_covid_status_quick_access_toggle);
        statusPreviewToggle = rootView.findViewById(R.id.wp_covid_status_enable_status_preview_toggle);
        statusPreviewContainer = rootView.findViewById(R.id.wp_covid_status_enable_status_preview_container);
        quickAccessContainer = rootView.findViewById(R.id.wp_covid_status_quick_access_container);
        quickAccessIcon = rootView.findViewById(R.id.wp_covid_quick_access_icon);

        resourcesHeader = rootView.findViewById(R.id.wp_covid_status_resources_list_header);
        resourcesList = rootView.findViewById(R.id.wp_covid_status_resources_list);
        // The adapter is attached before any bind, so resourceLinks is still null until
        // bindContent assigns it.
        resourcesList.setAdapter(resourceAdapter);
        resourcesList.setLayoutManager(new LinearLayoutManager(getContext()));


        h2gErrorBanner = rootView.findViewById(R.id.wp_covid_status_h2g_banner);
        // This view receives the banner's dismiss and select callbacks.
        h2gErrorBanner.setListener(this);
    }

    /**
     * Exposes the content root so a parent can work with the scrolling container.
     */
    public ViewGroup getScrollView(){
        return scrollContainer;
    }

    /********** THEME INIT. **********/
    public final void applyTheme() {
        // If no theme was given and the session has none, every color step below is skipped and
        // the layout defaults stay.
        if (theme == null) {
            theme = SessionManager.getThemeForCurrentOrganization();
        }

        if (theme != null) {
            // Uses the same branded background color that updateBannerVisibility gives the
            // prelogin banner holder.
            rootView.setBackgroundColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR));

            int linkColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.LINK_COLOR);
            screeningLinkText.setTextColor(linkColor);
            screeningLinkImage.setColorFilter(linkColor);

            int headerTextColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR);
            resourcesHeader.setTextColor(headerTextColor);
            quickAccessHeader.setTextColor(headerTextColor);
            int defaultColor = theme.getBrandedColor(getContext(), IPETheme.BrandedColor.BACKGROUND_COLOR);
            // One card color is computed by ColorHelper.applyTransparency from white, the branded
            // background and 0.5, and shared by all three status cards.
            int cardColor = ColorHelper.applyTransparency(Color.WHITE, defaultColor, 0.5f);
            vaccinationsCard.setCardBackgroundColor(cardColor);
            testResultsCard.setCardBackgroundColor(cardColor);
            screeningsCard.setCardBackgroundColor(cardColor);
        }
    }

    /********** RESOURCE LINK ADAPTER **********/
    public RecyclerView.Adapter resourceAdapter = new RecyclerView.Adapter() {

        @NonNull
        @Override
        public ResourceLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // parameters while leaving attachment to RecyclerView.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.covid_resource_link, parent, false);

            return new ResourceLinkViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates ResourceLinkViewHolder.
            bindResourceLink((ResourceLinkViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return resourceLinks.size();
        }


        public void bindResourceLink(@NonNull ResourceLinkViewHolder holder, int position) {
            final ResourceLink link = resourceLinks.get(position);

            holder.linkText.setText(link.getName());

            // In right-to-left locales the icon is mirrored horizontally by a negative X scale.
            if (LocaleUtil2.isRightToLeft(getContext())) {
                holder.linkIcon.setScaleX(-1);
            }

            // The accessibility text joins the external-link notice and the generic link
            // description directly, with no separator added.
            String contentDescription = getResources().getString(R.string.wp_infection_control_covid_link_external_ax_notice) + getResources().getString(R.string.wp_core_link_content_description);
            holder.linkIcon.setContentDescription(contentDescription);
            // The icon is tinted with a fixed grey color resource rather than a theme color.
            holder.linkIcon.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.wp_Grey69, null));
            holder.itemLayout.setOnClickListener(view -> openLink(link, view));
        }

        private void openLink(ResourceLink link, View view) {
            Context context = getContext();
            // The link's URL is turned into a browser intent for an external app.
            Intent intent = BrowserIntents.getBrowserIntent(link.getUrl());

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                String noActionError = getResources().getString(R.string.wp_infection_control_covid_link_failed);
                ToastUtils.makeErrorText(context, noActionError, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Caches the row's layout, text and icon so binding does not repeat findViewById for each
     * position.
     */
    public static class ResourceLinkViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public TextView linkText;
        public ImageView linkIcon;

        public ResourceLinkViewHolder(LinearLayout layout) {
            super(layout);

            itemLayout = layout;
            linkText = layout.findViewById(R.id.wp_covid_resource_link_textview);
            linkIcon = layout.findViewById(R.id.wp_covid_resource_link_icon);
        }
    }
}
