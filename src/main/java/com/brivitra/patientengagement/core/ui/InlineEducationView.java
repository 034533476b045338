package com.brivitra.patientengagement.core.ui;

import com.brivitra.patientengagement.core.utilities.UiHelpers;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationApi;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationSource;
import com.brivitra.patientengagement.core.model.WebUrl;
import com.brivitra.patientengagement.core.mychartweb.ExternalJumpDialogFragment;
import com.brivitra.patientengagement.core.mychartweb.FileDownloadArgs;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebUtil;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.google.gson.annotations.SerializedName;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * InlineEducationView displays a clickable info icon in the app.  When the clickable is pressed, it
 * displays a WebView to the user.
 */
public class InlineEducationView extends FrameLayout implements LoadingDialog.LoadingDialogListener{

    /**
     * Shown centered at a fixed size. Its tint and content description are set only after
     * setInlineEducationSource succeeds.
     */
    private ImageView infoButton;

    private ComponentHost component;
    private Fragment hostFragment;
    private FragmentActivity hostActivity;
    private PatientContext patientContext;
    /**
     * True from showing the loading dialog until that dialog is dismissed or canceled. The success
     * callback checks it so a response that arrives after the user closed the spinner is dropped.
     */
    private boolean  awaitingResponse;

    /**
     * When non-null, the link request is made in encounter scope. One whose getEncounter() returns
     * null counts as expired, and a click then only shows the server error.
     */
    EncounterContext encounterContext;
    InlineEducationSource educationSource;

    /**
     * Width and height of the icon in dp. setupView converts it to pixels with
     * UiHelpers.convertDPtoPX.
     */
    private final int  iconSizeDp = 25;

    /**
     * Initialize a new Instance of InlineEducationView
     *
     * @param context Application Context
     */
    public InlineEducationView(Context context) {
        super(context);
        setupView(context);
    }

    /**
     * Initialize a new Instance of InlineEducationView
     *
     * @param context Application Context
     * @param attrs The attributes of the XML tag that is inflating the view
     */
    public InlineEducationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }


    /**
     * Initialize a new Instance of InlineEducationView
     *
     * @param context Application Context
     * @param attrs The attributes of the XML tag that is inflating the view
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the view
     */
    public InlineEducationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Sets up the inline education view with the given information.
     *
     * @param educationSource   Provides the type of education, the model to build from, and search term
     * @param component         Current Component this view is in
     * @param patientContext    Current PatientContext
     * @param fragment          Fragment this view is in
     * @return          true if setup was successful
     */

    public boolean setInlineEducationSource(@NonNull InlineEducationSource educationSource, ComponentHost component,
                                            @NonNull PatientContext patientContext,
                                            EncounterContext encounterContext, Fragment fragment) {
        //Only display this view if:
        // 1. The user has permission to specified InlineEducationContext
        if(InlineEducationContextProvider.hasSecurityPointForContext(educationSource.getInlineEducationContext(),
                patientContext.getPatient())) {
            // Fields are assigned only after the security check passes. On false, the view keeps
            // whatever source and host it had before, possibly none.
            this.educationSource = educationSource;
            this.component = component;
            this.patientContext = patientContext;
            this.encounterContext = encounterContext;
            this.hostFragment = fragment;
            // Only one host is kept at a time. The other is cleared so a view re-bound from a
            // fragment to an activity, or back, never falls back to a stale host.
            this.hostActivity = null;

            // Must come after the assignments above because it reads patientContext.
            setImageTint();

            updateAccessibility();
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Sets up the inline education view with the given information.
     *
     * @param educationSource   Provides the type of education, the model to build from, and search term
     * @param component         Current Component this view is in
     * @param patientContext    Current PatientContext
     * @param activity          Activity this view is in
     * @return          true if setup was successful
     */
    public boolean setInlineEducationSource(@NonNull InlineEducationSource educationSource, ComponentHost component,
                                            @NonNull PatientContext patientContext,
                                            EncounterContext encounterContext, FragmentActivity activity) {
        //Only display this view if:
        // 1. The user has permission to specified InlineEducationContext
        if(InlineEducationContextProvider.hasSecurityPointForContext(educationSource.getInlineEducationContext(),
                patientContext.getPatient())) {
            this.educationSource = educationSource;
            this.component = component;
            this.patientContext = patientContext;
            this.encounterContext = encounterContext;
            this.hostActivity = activity;
            // The fragment host is cleared for the same reason as in the fragment overload.
            this.hostFragment = null;

            setImageTint();
            updateAccessibility();
            return true;
        }
        else
        {
            return false;
        }
    }

    //Sets the image tint of the infoButton based on the theme of the currently selected organization
    public void setImageTint() {
        // Reads patientContext, so it must not run before a successful setInlineEducationSource.
        // Uses gray when the organization or its theme is missing.
        if (patientContext.getOrganization() != null && patientContext.getOrganization().getTheme                () != null)
        {
            infoButton.setColorFilter(patientContext.getOrganization().getTheme().getBrandedColor(getContext(), IPETheme.BrandedColor.LINK_COLOR));
        }
        else
        {
            infoButton.setColorFilter(Color.GRAY);
        }
    }

    /**
     * Return FragmentManager based on hostFragment or hostActivity
     * @return  FragmentManager
     */
    private FragmentManager getFragmentManager() {
        // The fragment wins when both are set. Returns null when neither host is set. It can also
        // return null when the fragment's own getFragmentManager() returns null.
        if(hostFragment != null) {
            return hostFragment.getFragmentManager();
        }
        else if(hostActivity != null) {
            return  hostActivity.getSupportFragmentManager();
        }
        else {
            return null;
        }
    }

    /**
     * Return PackageManager based on hostFragment or hostActivity
     * @return  PackageManager
     */
    private PackageManager getPackageManager() {
        // A detached fragment has no activity. In fragment mode hostActivity is null, so this then
        // returns null.
        if(hostFragment != null && hostFragment.getActivity() != null) {
            return hostFragment.getActivity().getPackageManager();
        }
        else if(hostActivity != null) {
            return  hostActivity.getPackageManager();
        }
        else {
            return null;
        }
    }

    /**
     * Runs from every constructor, so infoButton exists before any setter or getter touches it.
     */
    private void setupView(Context context) {

        int iconSize = (int)(UiHelpers.convertDPtoPX(context, (float) iconSizeDp));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(iconSize, iconSize);
        lp.gravity = Gravity.CENTER;
        infoButton = new ImageView(context);
        infoButton.setLayoutParams(lp);
        infoButton.setImageResource(R.drawable.info_button);
        addView(infoButton);
    }

    /**
     * Shows no toast when neither host is set.
     */
    void showServerError() {
        if(hostFragment != null) {
            if (hostFragment.getContext() != null) {
                Toast.makeText(hostFragment.getContext(), R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
            }
        }
        else if(hostActivity != null) {
            Toast.makeText(hostActivity, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Both variants send InlineEducationType and ContextDictionary. The encounter variant also
     * sends the encounter's CSN and UCI, so eContext.getEncounter() must be non-null. The click
     * handler checks this first.
     */
    void fetchInlineEducationLink(PatientContext patientContext, EncounterContext eContext, ContextDictionaryBuilder contextDictionary, CompleteListener<WebUrl> complete, ErrorListener error){
        if(eContext != null)
        {
            InlineEducationApi.getApi().getInlineEducationLinkEncounterContext(eContext)
                    .addParameter("InlineEducationType", educationSource.getInlineEducationContext().getValue())
                    .addParameter("ContextDictionary", contextDictionary.getEntries())
                    .addParameter("NowEncounterCSN", eContext.getEncounter().getIdentifier())
                    .addParameter("NowEncounterUCI", eContext.getEncounter().getUniversalIdentifier())

                    .setCompleteListener(complete)
                    .setErrorListener(error)
                    .run();
        }
        else
        {
            InlineEducationApi.getApi().getInlineEducationLinkPatientContext(patientContext)
                    .addParameter("InlineEducationType", educationSource.getInlineEducationContext().getValue())
                    .addParameter("ContextDictionary", contextDictionary.getEntries())
                    .setCompleteListener(complete)
                    .setErrorListener(error)
                    .run();
        }
    }

    /**
     * Assumes updateAccessibility has already set a non-null content description.
     */
    public String getAccessibilityText() {
        return infoButton.getContentDescription().toString();
    }

    public FragmentActivity getParentActivity() {
        return hostActivity;
    }

    public Fragment getParentFragment() {
        return hostFragment;
    }

    /**
     * Sets the contentDescription field for the infoButton based on the type of education.
     */
    private void updateAccessibility() {
        // A context not listed in the switch leaves this null, and the button then has no
        // description. The keyword variants reuse the diagnosis and test-result strings. Both
        // procedure kinds share one string.
        String baseContentDescriptionWithSearchTerm = null;

        switch (educationSource.getInlineEducationContext()) {
            case DIAGNOSES:
                baseContentDescriptionWithSearchTerm = getContext().getString(R.string.wp_inline_education_view_diagnosis);
                break;
            case MEDICATIONS:
                baseContentDescriptionWithSearchTerm = getContext().getString(R.string.wp_inline_education_view_medication);
                break;
            case ALLERGIES:
                baseContentDescriptionWithSearchTerm = getContext().getString(R.string.wp_inline_education_view_allergy);
                break;
            case LAB_RESULTS:
                baseContentDescriptionWithSearchTerm = getContext().getString(R.string.wp_inline_education_view_test_result);
                break;
            case IMMUNIZATIONS:
                baseContentDescriptionWithSearchTerm = getContext().getString(R.string.wp_inline_education_view_immunization);
                break;
            case ORP_PROCEDURES:
                baseContentDescriptionWithSearchTerm = getContext().getString(R.string.wp_inline_education_view_procedure);
                break;
            case EAP_PROCEDURES:
                baseContentDescriptionWithSearchTerm = getContext().getString(R.string.wp_inline_education_view_procedure);
                break;
            case KEYWORD_DIAGNOSES:
                baseContentDescriptionWithSearchTerm = getContext().getString(R.string.wp_inline_education_view_diagnosis);
                break;
            case KEYWORD_LAB_RESULTS:
                baseContentDescriptionWithSearchTerm = getContext().getString(R.string.wp_inline_education_view_test_result);
                break;
        }

        infoButton.setContentDescription(baseContentDescriptionWithSearchTerm);

        // Sets the accessibility role to BUTTON so the icon is announced as a button.
        AccessibilityUtil.setAccessibilityRole(infoButton, AccessibilityUtil.Role.BUTTON);
    }

    @Override
    public void onPositiveDialogClicked() {

    }

    @Override
    public void onNegativeDialogClicked() {

    }

    @Override
    public void onDialogDismiss() {
        // Both closing paths clear the flag, so a later success response is ignored.
        awaitingResponse = false;
    }

    @Override
    public void onDialogCanceled() {
        awaitingResponse = false;
    }

    /**
     * Called when the infoButton is clicked.
     * This function fetches the InlineEducationURL using the properties in the InlineEducationSource
     * provided in the setInlineEducationSource method.
     * On success, the URL is then opened up, either in the external browser or in an internal WebView.
     * Displays a loading indicator to the user until the request is completed or canceled.
     */
    public void onInlineEducationViewClick() {

        String educationKey = educationSource.getInlineEducationContext().getINI();
        String educationIdValue = educationSource.getInlineEducationContextID();
        //Early exit if encounterContext has expired.
        boolean hasExpiredEContext = (encounterContext != null && encounterContext.getEncounter() == null);
        if (hasExpiredEContext) {
            showServerError();
            return;
        }
        //Show loading spinner
        FragmentManager fragmentManager;
        // The fragment's manager is used when available, otherwise the activity's. With no usable
        // host, the click does nothing at all: no spinner and no request.
        if(hostFragment != null && hostFragment.getFragmentManager() != null) {
            fragmentManager = hostFragment.getFragmentManager();
        }
        else if(hostActivity != null) {
            fragmentManager = hostActivity.getSupportFragmentManager();
        }
        else {
            return;
        }
        // The callbacks must dismiss the spinner through the same manager that showed it, so it is
        // captured here.
        final FragmentManager indicatorManager = fragmentManager;
        final InlineEducationView view = this;
        LoadingDialog.showLoadingIndicator(indicatorManager, this);
        // The dialog callbacks clear this flag, and the success callback checks it.
        awaitingResponse = true;
        //Build ContextDictionary
        ContextDictionaryBuilder contextDictionary = new ContextDictionaryBuilder();

        // The entry name becomes "EducationKeyINI^" plus the key. For example, key "ABC" gives
        // "EducationKeyINI^ABC". The key entry is always first in the dictionary.
        contextDictionary.addKeyIni(educationKey, educationIdValue);

        //Add SearchTerm if not null
        String searchTerm = educationSource.getInlineEducationSearchTerm();
            // Null or blank search terms are not sent.
            if (!StringUtils2.isNullOrWhiteSpace(searchTerm)) {
                contextDictionary.addSearchKeyword(searchTerm);
            }

        fetchInlineEducationLink(patientContext, encounterContext, contextDictionary, new CompleteListener<WebUrl>() {
            @Override
            public void onWebServiceComplete(WebUrl webUrl) {
                //For cases like the spinner was dismissed by the user, we just return and do nothing
                if(!awaitingResponse) {
                    return;
                }
                // The spinner is dismissed only after confirming the response is still wanted.
                LoadingDialog.dismissLoadingIndicator(indicatorManager);
                // There are three outcomes. An invalid URL shows the error toast. A URL the app
                // should not hand off, judged against the allowed hosts, opens in the internal
                // browser. Any other URL opens only after the user confirms in
                // ExternalJumpDialogFragment.
                if (!webUrl.hasValidUrl()) {
                    showServerError();
                }
                else if(!WebUtil.applicationShouldHandleUrlWithAllowedHosts(webUrl.getUrl(), webUrl.getAllowedHosts())) {
                    WebUtil.launchInternalBrowser(getContext(), webUrl.getUrl(), null);
                }
                else
                {
                    ExternalJumpDialogFragment frag = ExternalJumpDialogFragment.newInstance(ExternalJumpDialogFragment.Action.LAUNCH_APP, webUrl.getUri(), null);
                    frag.setListener(new LaunchAppListener(view));
                    if(hostFragment != null) {
                        // Links the dialog to the host fragment with request code 0. Activity
                        // hosts skip this step.
                        frag.setTargetFragment(hostFragment, 0);
                    }
                    // The dialog is not shown when no fragment manager can be found.
                    if(getFragmentManager() != null) {
                        frag.show(getFragmentManager(), null);
                    }
                }
            }
        }, new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException wse) {
                // Like the success path, this checks awaitingResponse before dismissing and
                // showing the toast.
                if(!awaitingResponse) {
                    return;
                }
                LoadingDialog.dismissLoadingIndicator(indicatorManager);
                showServerError();
            }
        });
    }

    /**
     * Static and weakly referenced so the dialog's listener does not keep the view, and its host,
     * alive. If the view has been collected, choosing Yes does nothing.
     */
    private static class LaunchAppListener implements ExternalJumpDialogFragment.ExternalJumpListener {

        private final WeakReference<InlineEducationView> viewRef;

        LaunchAppListener(InlineEducationView view) {
            viewRef = new WeakReference<>(view);
        }
        @Override
        public void onNoClicked(Uri uri) {
            // Do nothing.
        }
        @Override
        public void onYesClicked(ExternalJumpDialogFragment.Action action, Uri uri, FileDownloadArgs fileDownloadArgs) {
            InlineEducationView view = viewRef.get();
            if (view == null) {
                return;
            }
            Fragment frag = view.getParentFragment();
            Context context = view.getParentActivity();
            // Launches only with a non-null URI and at least one host-derived object.
            if(uri != null && (frag != null || view.getFragmentManager() != null || context != null || view.getPackageManager() != null)) {
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the target in a new task and grants it read and write permission on the
                // URI.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    // The fragment's activity is preferred. The activity host is used only when
                    // that is unavailable.
                    if(frag != null && frag.getActivity() != null) {
                        frag.getActivity().startActivity(i);
                    }
                    else if (context != null) {
                        context.startActivity(i);
                    }
                } catch (Exception e) {
                    // The missing-application toast appears only in fragment mode. With an
                    // activity host, a failed launch is silent.
                    if(frag != null && frag.getActivity() != null) {
                        Toast.makeText(frag.getActivity(), R.string.wp_generic_missingapplicationbrowser, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /*
     * Class to build a context dictionary
     */
    class ContextDictionaryBuilder {

        /**
         * Entries keep insertion order. getEntries hands out this list itself, not a copy.
         */
        private final List<ContextEntry> entries;

        ContextDictionaryBuilder () {
            entries = new ArrayList<>();
        }

        private void addEntry(String entryName, String entryValue) {
            // Every entry is sent with type "1".
            entries.add(new ContextEntry("1", entryName, entryValue));
        }

        private void addSearchKeyword(String keyword) {
            addEntry("EducationSearchKeyword", keyword);
        }

        private void addKeyIni(String key, String keyIni) {
            String entryName = String.format("EducationKeyINI^%s", key);
            addEntry(entryName, keyIni);
        }

        private List<ContextEntry> getEntries() {
            return entries;
        }

        class ContextEntry {

            /**
             * These names are the JSON keys Gson writes for each entry.
             */
            @SerializedName("Type")
            private String type;

            @SerializedName("Name")
            private String name;

            @SerializedName("Value")
            private String value;

            ContextEntry(String type, String name, String Value) {
                this.type = type;
                this.name = name;
                this.value = Value;
            }
        }

    }
}
