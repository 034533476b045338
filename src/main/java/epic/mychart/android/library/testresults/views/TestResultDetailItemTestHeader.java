/*
 * Inflates the test header layout once and tints the test name from the current organization's
 * theme. bind then fills it in order: the pre-text banner, the name, the ordered-by, collection
 * and resulted lines, the external-organization block and the inline education. bind joins the
 * visible info lines into one accessibility description on the info container, and joins the name
 * with any education text into another on the name container. Whether the show more button appears
 * depends on a global layout listener held in a field. bindPreText replaces that listener, and the
 * attach and detach callbacks take it on and off the view tree observer. Pre-text taps go to a
 * listener held only weakly, so the header does not keep it alive.
 */
package epic.mychart.android.library.testresults.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.ui.InlineEducationView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.testresults.TestResultDetail;
import epic.mychart.android.library.testresults.TestResultDetailHelper;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.DateUtil;
import epic.mychart.android.library.utilities.TextHelper;

import java.lang.ref.WeakReference;

/**
 * A view for the test header shown on test result items in the Test results details page.
 */
public class TestResultDetailItemTestHeader extends LinearLayout {

    /**
     * Stays null when the constructor got a null listener or the attribute-set constructor ran;
     * pre-text taps then do nothing.
     */
    private WeakReference<TestResultActionListener> listenerRef;

    private ConstraintLayout nameContainer;
    private TextView nameView;
    private TextView orderedByView;
    private TextView collectionInfoView;
    private TextView resultedOnView;
    private TextView receivedFromView;
    private ImageView externalIcon;
    private View externalContainer;
    private View dxrContainer;
    private TextView dxrReceivedFromView;
    private ImageView dxrIcon;
    private TextView dxrWarningView;
    private InlineEducationView inlineEducationView;
    private View spacer;
    private LinearLayout infoContainer;


    private LinearLayout pretextContainer;
    private TextView pretextView;
    private Button showMoreButton;
    /**
     * The single registered layout listener for the pre-text truncation check, kept so it can be
     * removed before a rebind and moved across detach and reattach.
     */
    private ViewTreeObserver.OnGlobalLayoutListener pretextLayoutListener;

    /**
     * Used when the header is built in code; the listener may be null and is only wrapped when
     * present.
     */
    public TestResultDetailItemTestHeader(Context context, @Nullable TestResultActionListener listener) {
        super(context);
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
        bindViews(context);
    }

    /**
     * Inflation path; this class has no setter for listenerRef, so a header built this way has no
     * tap listener.
     */
    public TestResultDetailItemTestHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    private void bindViews(Context context) {
        // Inflates with this as the root, so the returned view is this header and every lookup
        // below searches its children.
        View view = View.inflate(context, getItemLayoutId(), this);
        pretextContainer = view.findViewById(R.id.wp_testdetail_pretext_container);
        pretextView = view.findViewById(R.id.wp_testdetail_pretext);
        showMoreButton = view.findViewById(R.id.wp_testdetail_pretext_showmorebutton);
        nameView = view.findViewById(R.id.wp_testdetail_name);
        orderedByView = view.findViewById(R.id.wp_testdetail_ordered_by);
        collectionInfoView = view.findViewById(R.id.wp_testdetail_collection_info);
        resultedOnView = view.findViewById(R.id.wp_testdetail_resulted_on);
        externalContainer = view.findViewById(R.id.wp_external_container);
        receivedFromView = view.findViewById(R.id.wp_testdetail_received_from);
        externalIcon = view.findViewById(R.id.wp_external_data_icon);
        dxrContainer = view.findViewById(R.id.wp_external_dxr_container);
        dxrReceivedFromView = view.findViewById(R.id.wp_testdetail_dxr_received_from);
        dxrIcon = view.findViewById(R.id.wp_external_dxr_data_icon);
        dxrWarningView = view.findViewById(R.id.wp_testdetail_dxr_warning);
        inlineEducationView = view.findViewById(R.id.wp_testdetail_inlineeducation);
        nameContainer = view.findViewById(R.id.wp_testdetail_name_container);
        spacer = view.findViewById(R.id.spacer);
        infoContainer = view.findViewById(R.id.wp_testdetail_info);
        // With no theme the name keeps the text color from the layout.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            nameView.setTextColor(
                    theme.getBrandedColor(getContext(), IPETheme.BrandedColor.HEADER_TEXT_COLOR));
        }
    }

    private int getItemLayoutId() {
        return R.layout.wp_tes_test_detail_item_header;
    }

    /**
     * Fills the header from the test result detail. Inline education is only set up when the
     * context has no web service URL or it matches the given one.
     */
    public void bind(TestResultDetail testResultDetail, ComponentHost componentHost,
                        FragmentActivity activity, String organizationId,
                        PatientContext patientContext) {
        // Pre-text is bound first so a layout listener left by an earlier bind is removed before
        // the rest of the header changes.
        bindPreText(testResultDetail);
        String nameText = testResultDetail.getName();
        nameView.setText(nameText);
        // Collects the displayed text of each visible info line, in the order ordered by,
        // collection info, resulted on, and becomes the info container's content description; with
        // only a resulted date it holds just that line's text.
        String orderedBy = "";
        if (!StringUtils2.isNullOrWhiteSpace(testResultDetail.getOrderedBy())) {
            orderedByView.setText(getContext().getString(R.string.wp_testdetail_orderedby,
                    testResultDetail.getOrderedBy()));
            orderedBy = orderedByView.getText().toString();
        } else {
            // A null or whitespace-only orderer hides the line and adds nothing to the
            // description.
            orderedByView.setVisibility(View.GONE);
        }

        String collectionInfo =
                TestResultDetailHelper.getCollectionInfo(getContext(), testResultDetail);
        if (!StringUtils2.isNullOrWhiteSpace(collectionInfo)) {
            collectionInfoView.setText(collectionInfo);
            // Appended straight after the ordered-by text, taken from the view so it matches what
            // is shown.
            orderedBy += collectionInfoView.getText().toString();
        } else {
            collectionInfoView.setVisibility(View.GONE);
        }

        // A null resulted date hides the line; otherwise the date is formatted by DateUtil inside
        // the resulted-on string.
        if (testResultDetail.getResultedOn() != null) {
            resultedOnView.setText(getContext().getString(R.string.wp_testdetail_resultedon,
                    DateUtil.formatDate(getContext(), testResultDetail.getResultedOn())));
            orderedBy += resultedOnView.getText().toString();
        } else {
            resultedOnView.setVisibility(View.GONE);
        }
        bindOrganization(testResultDetail);

        // Only an EncounterContext supplies its encounter's Interconnect URL; any other context
        // falls back to the patient's URL, and the URL stays empty when the encounter or patient
        // is missing.
        EncounterContext encounterContext = patientContext instanceof EncounterContext ?
                (EncounterContext)patientContext : null;
        String contextWebServiceUrl = "";
        if (encounterContext != null) {
            if (encounterContext.getEncounter() != null) {
                contextWebServiceUrl = encounterContext.getEncounter().getWebServiceUrl(UrlType.Interconnect);
            }
        } else if (patientContext != null && patientContext.getPatient() != null) {
            contextWebServiceUrl = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
        }
        if (patientContext != null && testResultDetail.hasEducationSource()) {
            // Education goes ahead when the URL is empty or equals organizationId ignoring case;
            // when the URL differs, neither branch runs and the education view and spacer keep
            // their current visibility.
            if (TextHelper.isEmpty(contextWebServiceUrl) || TextHelper.equalsIgnoreCaseNullSafe(contextWebServiceUrl, organizationId)) {
                // The return value says whether an education source was set; only then does
                // tapping the name container open education and the spacer appear.
                if (inlineEducationView.setInlineEducationSource(testResultDetail, componentHost, patientContext, encounterContext, activity)) {
                    nameContainer.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dynatrace enter and exit calls bracket the click, and the finally
                            // block runs exit even if the education handler throws.
                            Callback.onClick_enter(v);
                            try {
                                inlineEducationView.onInlineEducationViewClick();
                            } finally {
                                Callback.onClick_exit();
                            }
                        }
                    });
                    // Adds the education view's accessibility text to the name so the name
                    // container's description reads both.
                    nameText +=inlineEducationView.getAccessibilityText();
                    inlineEducationView.setVisibility(View.VISIBLE);
                    spacer.setVisibility(View.VISIBLE);
                } else {
                    inlineEducationView.setVisibility(View.GONE);
                    spacer.setVisibility(View.GONE);
                }
            }
        } else {
            inlineEducationView.setVisibility(View.GONE);
            spacer.setVisibility(View.GONE);
        }
        // Both descriptions are set last, once every section has added its text.
        infoContainer.setContentDescription(orderedBy);
        nameContainer.setContentDescription(nameText);
    }

    /**
     * If the test result came from an external organization, this will set up the UI and accessibility for that organization.
     * @param testResultDetail The test result detail for the test result being shown. External information is included in this object.
     */
    private void bindOrganization(TestResultDetail testResultDetail) {
        // Only an external result with a non-blank organization name shows a source block;
        // otherwise both blocks are hidden.
        if (testResultDetail.getOrganization().isExternal() && !StringUtils2.isNullOrWhiteSpace(testResultDetail.getOrganization().getOrganizationName())) {
            // The link type is an int compared with the Dxr enum's value; a DXR link shows the DXR
            // block with its warning, and any other type shows the plain received-from block.
            if (testResultDetail.getOrganization().getOrganizationLinkType() == PEOrganizationInfo.OrganizationLinkType.Dxr.getValue()) {
                externalContainer.setVisibility(GONE);
                dxrContainer.setVisibility(VISIBLE);

                // The DXR block gets the informational background only when a theme exists.
                IPETheme theme = SessionManager.getThemeForCurrentOrganization();
                if (theme != null) {
                    dxrContainer.setBackgroundColor(
                            theme.getBrandedColor(getContext(), IPETheme.BrandedColor.INFORMATIONAL_BACKGROUND_COLOR));
                }
                dxrReceivedFromView.setText(testResultDetail.getOrganization().getOrganizationName());
                CommunityUtil.loadOrganizationIcon(getContext(), testResultDetail.getOrganization(), dxrIcon);
                // The warning text is the DXR warning string formatted with the organization name.
                dxrWarningView.setText(getContext().getString(R.string.wp_community_organization_dxr_warning, testResultDetail.getOrganization().getOrganizationName()));
            } else {
                dxrContainer.setVisibility(GONE);
                externalContainer.setVisibility(VISIBLE);
                receivedFromView.setText(testResultDetail.getOrganization().getOrganizationName());
                CommunityUtil.loadOrganizationIcon(getContext(), testResultDetail.getOrganization(), externalIcon);

                //From here down externalContainer is set to focusable and the two elements below are
                //set to not focusable so that only the container text is read.

                //allows description to be read out.
                externalContainer.setFocusable(true);
                externalContainer.setFocusableInTouchMode(true);
                externalContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                // The container reads the organization name, the same text shown in
                // receivedFromView.
                externalContainer.setContentDescription(testResultDetail.getOrganization().getOrganizationName());

                //set the object focusable to false
                receivedFromView.setFocusable(false);
                receivedFromView.setFocusableInTouchMode(false);
                receivedFromView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                externalIcon.setFocusable(false);
                externalIcon.setFocusableInTouchMode(false);
                externalIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        } else {
            externalContainer.setVisibility(GONE);
            dxrContainer.setVisibility(GONE);
        }
    }

    /**
     * If there is pre-text and the test result is NOT from an external organization, displays
     * the pre-text view; otherwise the pre-text container is hidden. The show more button is
     * displayed if the pre-text is truncated.
     * If the user then clicks the pre-text container or the show more button, the listener is
     * given the pre-text.
     * @param testResultDetail The {@link TestResultDetail} object.
     */
    private void bindPreText(TestResultDetail testResultDetail) {
        // Removing the previous listener first keeps at most one registered when bind runs again
        // on the same header.
        if (pretextLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(pretextLayoutListener);
            pretextLayoutListener = null;
        }
        String preText = CustomStrings.getString(getContext(), CustomStrings.StringType.TEST_RESULTS_PRE_TEXT);
        // External results never show pre-text, even when the custom string is set.
        if (StringUtils2.isNullOrWhiteSpace(preText) || testResultDetail.getOrganization().isExternal()) {
            pretextContainer.setVisibility(GONE);
            return;
        }

        pretextView.setText(preText);
        // Button text and color are reset on each bind.
        showMoreButton.setText(R.string.wp_generic_show_more);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (theme != null) {
            showMoreButton.setTextColor(theme.getBrandedColor(getContext(), IPETheme.BrandedColor.LINK_COLOR));
        }

        // Truncation can only be measured after layout, so the check runs in a global layout
        // listener. Only one listener is kept; it re-checks on every layout pass while this view
        // is attached, and each call to this method replaces it.
        ViewTreeObserver textViewTreeObserver = getViewTreeObserver();
        // The assignment inside the call stores the exact instance that is registered, so later
        // removals match it.
        textViewTreeObserver.addOnGlobalLayoutListener(pretextLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Truncation is checked on every layout pass; when truncated, the button is shown
                // and a fresh click listener is wired to both the container and the button.
                if (UiHelpers.isTextViewTruncated(pretextView)) {
                    showMoreButton.setVisibility(View.VISIBLE);

                    View.OnClickListener pretextClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Callback.onClick_enter(v);
                            try {
                                TestResultActionListener listener = listenerRef != null ? listenerRef.get() : null;
                                if(listener != null){
                                    // The listener receives the whole pre-text captured when
                                    // bindPreText ran, not the truncated text on screen.
                                    listener.showAlert(preText);
                                }
                            } finally {
                                Callback.onClick_exit();
                            }
                        }
                    };

                    pretextContainer.setOnClickListener(pretextClickListener);
                    showMoreButton.setOnClickListener(pretextClickListener);

                } else {
                    showMoreButton.setVisibility(View.GONE);
                    // Click listeners are cleared so a pre-text that fits is no longer tappable.
                    pretextContainer.setOnClickListener(null);
                    showMoreButton.setOnClickListener(null);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view's observer after attach can differ from the one used at bind time, so the
        // listener is removed then added again, which leaves one registration on the current
        // observer.
        if (pretextLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(pretextLayoutListener);
            getViewTreeObserver().addOnGlobalLayoutListener(pretextLayoutListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered on detach so layout checks stop; the field is kept so onAttachedToWindow
        // can register it again.
        if (pretextLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(pretextLayoutListener);
        }
        super.onDetachedFromWindow();
    }
}
