/*
 * Shows the details of one test result. onContentUnavailable reads the launch extras, builds a
 * request and fetches the detail asynchronously. On success, onContentAvailable either puts a web
 * lab-detail fragment into the root container or lays out native sections from
 * TestResultDetailHelper in a vertical column inside a scroll view. While that native layout is
 * shown, every scroll event moves a sticky header that follows the section at the top edge, and
 * tapping a header scrolls to its section. Section layout and scroll handling use the views bound
 * in onFirstLoad with no null checks, so those views must be bound before content or scroll events
 * arrive.
 */
package epic.mychart.android.library.testresults;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.MessagesComponent;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AlertFragments;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtils;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.general.DeepLinkHandler;
import epic.mychart.android.library.messages.ComposeActivity;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.ServiceResponse;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.testresults.detailsections.DetailSection;
import epic.mychart.android.library.testresults.detailsections.HtmlDetailSection;
import epic.mychart.android.library.testresults.interfaces.TestResultActionListener;
import epic.mychart.android.library.testresults.views.TestResultDetailSectionHeader;
import epic.mychart.android.library.testresults.views.TestResultDetailSectionStickyHeader;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.DeviceUtil;
import epic.mychart.android.library.utilities.NotificationUtil;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TestResultDetailActivity extends TitledMyChartActivity implements TestResultActionListener, ViewTreeObserver.OnScrollChangedListener, ComponentHost {

    /**
     * Intent extra keys. The factory methods write the detail ID and override URI, and
     * onContentUnavailable reads them back. The title key is only read, in onFirstLoad.
     */
    private static final String TEST_DETAIL_ID_KEY = "id";
    private static final String OVERRIDE_URI_KEY = "overrideUri";
    private static final String ACTIVITY_TITLE = "activityTitle";
    private static final String ENCOUNTER_CONTEXT_KEY = "encounterContext";

    /**
     * Request codes matched in handleActivityResult. DOWNLOAD's 733 marks the result whose Uri is
     * the place to write the current scan's bytes.
     */
    private enum RESULT_CODE {
        DOWNLOAD(733);

        private int value;

        RESULT_CODE(int value){
            this.value = value;
        }
    }

    /**
     * shouldHandleResult sets hasDetailData for a non-null result, and detailLoaded is set once a
     * fetch succeeds. isDataPresent reports true if either is set, and neither is ever cleared
     * here.
     */
    private boolean hasDetailData, detailLoaded;
    /**
     * Set right after native sections are populated, and returned by isReloadNeeded. Both fetch
     * callbacks skip onContentAvailable while it is true, so a later fetch does not append a
     * second set of sections.
     */
    private boolean showingFallback;
    private TestResultDetail testResultDetail;
    private String overrideUri;
    /**
     * Built by populateSections and null until then. findSectionAtScroll treats null as no section
     * under the scroll position.
     */
    private List<DetailSection> sections;
    /**
     * The section whose title the sticky header shows, or null while it is hidden. It lets header
     * updates be skipped when nothing changed, and it is the target when the sticky header itself
     * is tapped.
     */
    private DetailSection currentSection;
    /**
     * Scan handed over through setTestScan. Its bytes are written out when a DOWNLOAD result
     * returns with a Uri.
     */
    private TestScan testScan;
    private String activityTitle;
    private EncounterContext encounterContext;
    private PatientContext patientContext;
    /**
     * Read from the "logencountercsn" extra. The encounter identifiers go into the request only
     * when this is true and an encounter context is present.
     */
    private boolean logEncounterCsn = false;
    private View loadingContainer;
    private NestedScrollView scrollView;
    private TestResultDetailSectionStickyHeader stickyHeader;
    private LinearLayout contentLayout;

    /**
     * a helper method for creating Intents to this activity
     *
     * this method is preferred over manually creating the intent,
     * as it contains any additional validation routines to ensure 
     * the intent will result in a successfully launched activity.
     */
    public static Intent createIntent(Context context, int reqCode, String detailID) {
        // Returns null rather than an intent when the ID is empty or the account lacks the
        // LABDETAILS value for reqCode, so callers must check the result before starting it.
        if (TextHelper.isEmpty(detailID)) {
            return null;
        }
		
		if (!SessionUtil.hasAccountValue("LABDETAILS", reqCode)) {
            return null;
        }

        Intent intent = new Intent(context, TestResultDetailActivity.class);
        intent.putExtra(TEST_DETAIL_ID_KEY, detailID);


        return intent;
    }


	/**
	 * a helper method for creating Intents to this activity
	 * with an override web service URI
	 *
	 * this method is preferred over manually creating the intent,
	 * as it contains any additional validation routines to ensure
	 * the intent will result in a successfully launched activity.
	 */
	public static Intent createIntentWithUri(Context context, int reqCode,
                                             String detailID, String override,
                                             boolean isExternal) {
		if (TextHelper.isEmpty(detailID)) {
            return null;
        }

		// External launches skip the LABDETAILS account check, but the detail ID is still
		// required. The override is stored even when null; onContentUnavailable treats a null or
		// whitespace value as no override.
		if (!isExternal && !SessionUtil.hasAccountValue("LABDETAILS", reqCode)) {
			return null;
		}

        Intent intent = new Intent(context, TestResultDetailActivity.class);
        intent.putExtra(TEST_DETAIL_ID_KEY, detailID);
        intent.putExtra(OVERRIDE_URI_KEY, override);

		return intent;
	}

    /**
     * a helper method for creating Intents to this activity from MyChartNow
     *
     * this method is preferred over manually creating the intent,
     * as it contains any additional validation routines to ensure
     * the intent will result in a successfully launched activity.
     *
     * It should be kept largely inline with the current state of createIntent().
     */
    public static Intent createIntentWithEncounter(Context context, int reqCode, String detailID, final EncounterContext encounterContext) {
        // Validation is left to createIntent, so the encounter is attached only to an intent that
        // passed it. A null encounter yields the same intent createIntent alone would.
        Intent intent = createIntent(context, reqCode, detailID);
        if (intent != null && encounterContext != null) {
            intent.putExtra(ENCOUNTER_CONTEXT_KEY, encounterContext);
        }

        return intent;
    }

    @Override
    public void setComponentTitle(String titleResArg){
        //no op
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    /**
     * Both overloads ignore navigationType and any shared elements; each fragment is shown by
     * starting a separate ComponentActivity.
     */
    @Override
    public void launchComponentFragment(Fragment fragmentToLoad, NavigationType navigationType) {
        startActivity(ComponentActivity.createIntent(this, fragmentToLoad));
    }

    @Override
    public void launchComponentFragment(Fragment fragmentToLoad, NavigationType navigationType, @Nullable Pair<View, String>[] sharedElementsToAnimate) {
        startActivity(ComponentActivity.createIntent(this, fragmentToLoad));
    }

    /**
     * Closing a component and pop-up interruption requests have no effect in this activity.
     */
    @Override
    public void closeComponentFragment(int componentActivityResultCode) {}

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpsInterruptions) {}

    @Override
    public void onServiceError(@Nullable ServiceError error, boolean isFatal) {
        // Status 500 gives the "no details" dialog, and an exception whose class is exactly
        // OutOfMemoryError (not a subclass, because getClass().equals is used) gives the memory
        // message. Everything else, including a null error, goes to the base handler.
        if (error != null && error.getStatusCode() == 500) {
            showErrorDialog(R.string.wp_testdetail_no_details, R.string.wp_alert_title_details_not_available, isFatal);
        }
        else if(error != null && error.getException() != null && error.getException().getClass().equals(OutOfMemoryError.class))
        {
            showErrorDialog(R.string.wp_test_results_outofmemory_error, R.string.wp_alert_title_details_not_available, isFatal);
        }
        else {
            super.onServiceError(error, isFatal);
        }
    }

    /**
     * Builds the GetTestDetailsRequest XML. The organization fields come from the first source
     * present: a known org sends its ID, its external flag, and loadCachedH2GData true only for
     * the Dxr link type. Otherwise a non-blank remoteOrgId is sent as external; failing both, an
     * empty ID is sent as not external. Example: org null and remoteOrgId "R1" give OrganizationID
     * R1, IsExternal true, loadCachedH2GData false.
     */
    private String buildTestDetailRequest(String testDetailID, @Nullable OrganizationInfo org, @Nullable String remoteOrgId, boolean isOrderIdEncrypted, String csn, String uci)
          throws IOException {
        XmlRequestBuilder request = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2017_Service);
        request.startDocument();
        request.startElement("GetTestDetailsRequest");
        request.addElement("TestDetailID", testDetailID);
        if (org != null) {
            request.addElement("OrganizationID", org.getOrganizationID());
            request.addElement("IsExternal", String.valueOf(org.isExternal()));
            request.addElement("loadCachedH2GData", Boolean.toString(org.getOrganizationLinkType() == PEOrganizationInfo.OrganizationLinkType.Dxr.getValue()));
        }else if (!StringUtils2.isNullOrWhiteSpace(remoteOrgId)){
            request.addElement("OrganizationID", remoteOrgId);
            request.addElement("IsExternal", "true");
            request.addElement("loadCachedH2GData", "false");
        } else {
            request.addElement("OrganizationID", "");
            request.addElement("IsExternal", "false");
            request.addElement("loadCachedH2GData", "false");
        }
        // True when the ID came from the "orderId" query parameter or an explicit encrypted flag
        // said so. The encounter CSN and UCI follow as given, which is empty strings unless
        // encounter logging applies.
        request.addElement("IsTestDetailIDEncrypted",Boolean.toString(isOrderIdEncrypted));
        request.addElement("NowEncounterCSN", csn);
        request.addElement("NowEncounterUCI", uci);
        request.endElement("GetTestDetailsRequest");
        request.endDocument();
        return request.toString();
    }

	@Override
    public boolean shouldHandleResult(Object result){
        // The cast assumes the result is a TestResultDetail. A null result leaves hasDetailData as
        // it was, so a flag set earlier still reports true.
        testResultDetail = (TestResultDetail)result;
        if(testResultDetail != null){
            hasDetailData = true;
        }

        return hasDetailData;
	}

    @Override
    public void saveCustomState(Bundle out) {

    }

    @Override
    public void restoreCustomState(Bundle savedInstanceState) {

    }

    /**
     * A null detail adds nothing and leaves sections unchanged. The activity is passed three times
     * to the section builder, together with the override URI and patient context, so sections can
     * call back into it.
     */
    private void populateSections(TestResultDetail detail){
	    if(detail == null) {
	        return;
        }

        sections = TestResultDetailHelper.buildSections(detail, this, this, this, overrideUri, patientContext);
	    for(DetailSection section : sections){
	        addSection(section);
        }
    }

    private void addSection(DetailSection section){
        // A section that produces no view adds nothing to the layout, though it stays in the
        // sections list.
        View sectionView = section.createSectionView(this);
        if (sectionView == null) {
            return;
        }

        // Before appending, the current last child gets 8dp of bottom padding, so every section
        // except the final one ends with spacing. For three sections, the first and second get
        // padding when the second and third are added. setPadding also sets the other three sides
        // to 0.
        int numChildren = contentLayout.getChildCount();
        if (numChildren > 0) {
            contentLayout.getChildAt(numChildren - 1).setPadding(0, 0, 0, (int)ThemeUtils.dpToPx(this, 8.0F));
        }

        contentLayout.addView(sectionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A tap on the sticky header maps to whichever section it currently shows. A regular header is
     * matched by scanning sections that show headers, and any other view gives null.
     */
    private  DetailSection findSectionForHeader(View header){
        if (header instanceof TestResultDetailSectionStickyHeader) {
            return currentSection;
        }

        if (!(header instanceof TestResultDetailSectionHeader)) {
            return null;
        }

	    TestResultDetailSectionHeader sectionHeader = (TestResultDetailSectionHeader)header;
	    for(DetailSection section : sections){
	        if(section.showsHeader() && section.isHeaderOf(sectionHeader)){
	            return section;
            }
        }

        return null;
    }

    @Override
    public void showScanLoadError() {
        showMessage(R.string.wp_test_results_unable_to_load_scan);
    }

    @Override
    public void setTestScan(TestScan scan) {
        testScan = scan;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The base handler runs first, then only the DOWNLOAD request code is handled here.
        super.handleActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_CODE.DOWNLOAD.value){
            if(resultCode == Activity.RESULT_OK){
                // Nothing happens unless the result is RESULT_OK and there is a Uri, a scan and
                // scan bytes.
                Uri uri = data != null ? data.getData() : null;

                if (uri != null && testScan != null && testScan.getData() != null) {
                    ParcelFileDescriptor parcelFileDescriptor;

                    try {
                        // The target is opened in write mode. Only FileNotFoundException is caught
                        // and reported with an error toast.
                        parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "w");
                        DeviceUtil.writeToDescriptor(parcelFileDescriptor, testScan.getData());
                        ToastUtils.makeText(this, R.string.wp_file_download_success_message, Toast.LENGTH_SHORT).show();
                        // Notification id 50002 opens the system downloads view.
                        // FLAG_UPDATE_CURRENT makes a repeat download update the existing
                        // PendingIntent rather than create another.
                        NotificationUtil.showNotificationWithDefaultGroup(this, 50002, new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS), PendingIntent.FLAG_UPDATE_CURRENT, getString(R.string.app_name), getString(R.string.wp_file_download_success_message));
                    } catch (FileNotFoundException ex) {
                        ToastUtils.makeText(this, R.string.wp_file_download_error, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }

    /**
     * Static entry point that lets the anonymous fetch callback reach the private alert method.
     */
    public static void showOrganizationError(TestResultDetailActivity activity, OrganizationInfo organization, String proxyLabel){
        activity.showOrgUnavailableAlert(organization, proxyLabel);
    }

    @Override
    public void showAlert(String alertMessage) {
        // With no active organization context the message is dropped and no alert is shown.
        OrganizationContext activeOrgContext = SessionManager.get().getContext();

        if(activeOrgContext == null){
            return;
        }

        AlertFragments.AlertFragment alertFragment = AlertFragments.makeAlertFragment(this, activeOrgContext, null, alertMessage, Boolean.TRUE);
        alertFragment.addOKButton(this, null);
        alertFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSectionHeaderTapped(View headerTapped) {
        // Taps on views that match no section are ignored.
        DetailSection destinationSection = findSectionForHeader(headerTapped);
        if (destinationSection == null) {
            return;
        }

        scrollToSection(destinationSection);
    }

    private void scrollToSection(DetailSection section) {
        // Scrolls so the section view's top, measured within its parent layout, reaches the top of
        // the scroll view.
        View sectionView = section.getCachedView();
        int scrollTo = sectionView.getTop();
        scrollView.smoothScrollTo(0, scrollTo);
    }

    @Override
    public void onScrollChanged(){
        // Runs on every scroll change of the scroll view. The section under the top edge decides
        // whether the sticky header shows and what it says.
        int scrollY = scrollView.getScrollY();
        DetailSection sectionAtPoint = findSectionAtScroll(scrollY);
        if (sectionAtPoint == null || !sectionAtPoint.showsHeader()) {
            hideStickyHeader();
        } else {
            showStickyHeaderFor(sectionAtPoint);
        }
    }

    /**
     * Matches the half-open range top <= scrollY < bottom, so a boundary belongs to the lower
     * section. With sections at 0–500 and 500–900, scrollY 500 returns the second. Before
     * population, or past the last section, it returns null.
     */
    private DetailSection findSectionAtScroll(int scrollY){
        if(sections == null) {
            return null;
        }

        for(DetailSection section : sections){
            View sectionView = section.getCachedView();
            int currentTop = sectionView.getTop();
            int currentBottom = sectionView.getBottom();
            if(currentTop <= scrollY && currentBottom > scrollY){
                return section;
            }
        }

        return null;
    }

    private void showStickyHeaderFor(DetailSection section) {
        // The title is updated before the header checks, so currentSection moves even when the
        // header ends up hidden.
        updateStickyHeaderFor(section);

        View header = section.getHeader();
        if (header == null) {
            hideStickyHeader();
            return;
        }

        int sectionBottom = section.getCachedView().getBottom();
        // How far the section's bottom edge lies below the top of the visible area. Example:
        // bottom 1200, scrollY 1000 gives 200.
        int visibleSectionBottom = sectionBottom - scrollView.getScrollY();
        // A height of 0 before the first layout pass makes every later comparison treat the sticky
        // header as empty.
        int stickyHeaderHeight = getStickyHeaderHeight();

        // the section's own header is taller than the visible sticky area
        boolean hasMorphedHeader = header.getHeight() - (section.getCachedView().getHeight() - visibleSectionBottom) > stickyHeaderHeight;

        // header.getHeight() minus the part of the section already scrolled past is how much of
        // the inline header is still on screen. With header 120, section 1000, visible bottom 950
        // and sticky height 60, that is 120 - 50 = 70, above 60, so the sticky copy hides.
        if (hasMorphedHeader) {
            hideStickyHeader();
            return;
        }

        // As the section's bottom edge nears the top, the sticky header is pushed up by the
        // overlap. With sticky height 60 and visible bottom 20, the offset is 40, a top margin of
        // -40.
        if (visibleSectionBottom < stickyHeaderHeight) {
            int offset = stickyHeaderHeight - visibleSectionBottom;
            setStickyHeaderOffset(offset);
        } else {
            setStickyHeaderOffset(0);
        }

        stickyHeader.setVisibility(View.VISIBLE);
    }

    private void updateStickyHeaderFor(DetailSection section) {
        // Identity check, so the text is not reset on every scroll event within the same section.
        if (section == currentSection) {
            return;
        }

        // HTML sections also pass their narrative to the sticky header; other sections pass only
        // title and highlight.
        if (section instanceof HtmlDetailSection){
            HtmlDetailSection html = (HtmlDetailSection)section;
            stickyHeader.setSectionName(html.getTitle(this), html.getNarrative(), html.isHighlighted());
        }
        else{
            stickyHeader.setSectionName(section.getTitle(this), section.isHighlighted());
        }

        currentSection = section;
    }

    /**
     * A positive offset becomes a negative top margin, and zero or a negative value resets the
     * margin to 0. The sticky header's layout params must be CoordinatorLayout params for the
     * cast.
     */
    private void setStickyHeaderOffset(int offset) {
        if (offset > 0) {
            offset = -offset;
        } else {
            offset = 0;
        }

        CoordinatorLayout.LayoutParams newLayoutParams = (CoordinatorLayout.LayoutParams)stickyHeader.getLayoutParams();
        newLayoutParams.setMargins(0, offset, 0, 0);
        stickyHeader.setLayoutParams(newLayoutParams);
    }

    /**
     * Uses the measured height, which is 0 until the header has been laid out.
     */
    private int getStickyHeaderHeight() {
        return stickyHeader.getHeight();
    }

    private void hideStickyHeader() {
        // A hidden header is shifted up by its full height, and currentSection is cleared so the
        // next show sets the title again.
        stickyHeader.setVisibility(View.GONE);
        setStickyHeaderOffset(stickyHeader.getHeight());
        currentSection = null;
    }

    /**
     * Hides the loading container before adding sections, so the native content replaces the
     * spinner.
     */
    private void showDetailContent(){
        loadingContainer.setVisibility(View.GONE);
        populateSections(testResultDetail);
    }

    private void showOrgUnavailableAlert(OrganizationInfo org, String mainOrgName) {
        // A patient viewing their own record (local user index 0) gets the org-specific message
        // only when the org has a name. Otherwise, the current patient's nickname is used, and the
        // org-specific wording needs both the org name and the main org name to be non-blank.
        if (SessionUtil.getUser().isPatient() && SessionUtil.getLocalUserIndex() == 0) {
            if (org == null || StringUtils2.isNullOrWhiteSpace(org.getOrganizationName())) {
                showErrorDialog(R.string.wp_alert_message_test_details_not_available, R.string.wp_alert_title_details_not_available, true, Boolean.FALSE);
            } else {
                showDialog(getBaseContext().getString(R.string.wp_alert_message_test_details_not_available_org, org.getOrganizationName(), mainOrgName), getBaseContext().getString(R.string.wp_alert_title_details_not_available), true, false);
            }
        } else if (org == null || StringUtils2.isNullOrWhiteSpace(org.getOrganizationName()) || StringUtils2.isNullOrWhiteSpace(mainOrgName)) {
            // Proxy fallback that names only the patient whose record is being viewed.
            showDialog(getBaseContext().getString(R.string.wp_alert_message_test_details_not_available_proxy, SessionUtil.getCurrentPatient().getNickname()), getBaseContext().getString(R.string.wp_alert_title_details_not_available), true, false);
        } else {
            showDialog(getBaseContext().getString(R.string.wp_alert_message_test_details_not_available_org_proxy, org.getOrganizationName(), SessionUtil.getCurrentPatient().getNickname(), mainOrgName), getBaseContext().getString(R.string.wp_alert_title_details_not_available), true, false);
        }
    }

    /**
     * Static accessors that the anonymous callbacks in onContentUnavailable use to read and write
     * this instance's fields.
     */
    public static TestResultDetail getTestResultDetail(TestResultDetailActivity testResultDetailActivity){
        return testResultDetailActivity.testResultDetail;
    }

    public static EncounterContext getEncounterContext(TestResultDetailActivity testResultDetailActivity){
        return testResultDetailActivity.encounterContext;
    }

    public static void setTestResultDetail(TestResultDetailActivity testResultDetailActivity, TestResultDetail detail){
        testResultDetailActivity.testResultDetail = detail;
    }

    public static void setDetailLoaded(TestResultDetailActivity testResultDetailActivity, boolean detailLoaded){
        testResultDetailActivity.detailLoaded = detailLoaded;
    }

    /**
     * Assumes testResultDetail and its organization are set, as they are after a successful fetch.
     */
    @Override
    public void onContentAvailable() {
        // non-external results may use the web lab detail page; otherwise present content
        boolean showWebQuery = !testResultDetail.getOrganization().isExternal()
                     && testResultDetail.hasWebLabDetails()
                     && SessionUtil.hasFeature2022(AuthenticateResponse.Available2022Features.MO_TEST_RESULTS);

        // The native path populates sections and then sets showingFallback, which makes
        // isReloadNeeded true from then on.
        if(!showWebQuery)
        {
            showDetailContent();
            showingFallback = true;
            return;
        }

        // verify we have a user context
        UserContext userContext = SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser());
        // Without a user context nothing is shown, and the loading container is left as it is.
        if (userContext == null) {
            return;
        }

        // and verify we have an encoded eOrderId
        ArrayList<Parameter> queryParams = new ArrayList<>();
        try {
            queryParams.add(new Parameter("eorderid", URLEncoder.encode(testResultDetail.getEOrderId(), "UTF-8")));
        } catch (UnsupportedEncodingException ignored) {
            // if this failed, UTF-8 is not supported on the device...don't show the web query
            return;
        }

        // post content into the activity
        MyChartWebViewFragment fragment = MyChartWebViewFragment.newInstance(new MyChartWebArgs(userContext, patientContext, "labdetail", queryParams), null, null, MyChartWebViewFragment.ButtonStyle.NONE);
        // The web fragment replaces whatever the root container holds, including the native scroll
        // layout. commit schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.wp_testdetail_root, fragment).commit();
    }

    @Override
    public boolean handleWebServiceTaskFailed(@Nullable WebServiceException ex) {
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@Nullable WebServiceException ex) {
        return false;
    }

    @Override
    public void onContentUnavailable() {
        // Extras are read without a null check. The factory methods always add the detail ID, but
        // the other keys read below are not written by them, so those values may be null.
        final Bundle extras = getIntent().getExtras();

		String testDetailID = extras.getString(TEST_DETAIL_ID_KEY);

		overrideUri = extras.getString(OVERRIDE_URI_KEY);

        // The source organization and the main organization's display name are used for error
        // dialogs and for the org fields of the request.
        final OrganizationInfo org = extras.getParcelable("fromOrganization");

        final String mainOrgName = extras.getString("testResultName");

        patientContext = extras.getParcelable("patientContext");

        encounterContext = extras.getParcelable(ENCOUNTER_CONTEXT_KEY);

        String csn = "";
        String uci = "";
        // The CSN and UCI stay empty strings unless encounter logging was requested and an
        // encounter context came with the intent.
        logEncounterCsn = extras.getBoolean("logencountercsn", false);
        if(logEncounterCsn && encounterContext != null) {
            csn = encounterContext.getEncounter().getIdentifier();
            uci = encounterContext.getEncounter().getUniversalIdentifier();
        }

        final CustomAsyncTask detailTask;

        // With no override and no patient context from the extras, the session's patient context
        // is used. When that is a plain patient context (not an encounter) with a patient, the
        // patient's Interconnect web-service URL becomes the override. Otherwise overrideUri may
        // stay null.
        if (StringUtils2.isNullOrWhiteSpace(overrideUri) && patientContext == null) {
            patientContext = SessionUtil.getPatientContext();
            if (patientContext != null && !(patientContext instanceof EncounterContext) && patientContext.getPatient() != null) {
                overrideUri = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
            }
        }

        String remoteOrgID = null;
        boolean isTestDetailIDEncrypted = false;

        // Query parameter names match case-insensitively, and a later duplicate overwrites an
        // earlier one. An "orderId" value replaces the detail ID and marks it encrypted, and
        // "h2g_org_id" supplies the remote organization.
        if (getIntent() != null && getIntent().hasExtra("queryparameters")) {
            List<epic.mychart.android.library.webapp.Parameter> parameterList = getIntent().getParcelableArrayListExtra("queryparameters");

            String isOrderIdEncryptedStr = null;
            for(epic.mychart.android.library.webapp.Parameter param : parameterList) {
                if (param.getName().equalsIgnoreCase("orderId")) {
                    testDetailID = param.getValue();
                    isTestDetailIDEncrypted = true;
                }
                if (param.getName().equalsIgnoreCase("isOrderIdEncrypted")) {
                    isOrderIdEncryptedStr = param.getValue();
                }

                if (param.getName().equalsIgnoreCase("h2g_org_id")) {
                    remoteOrgID = param.getValue();
                }
            }
            // An explicit flag wins over the orderId default because it is applied after the loop.
            // Example: orderId=X with isOrderIdEncrypted=false sends X as not encrypted.
            // Boolean.valueOf treats any value other than "true", ignoring case, as false.
            if (isOrderIdEncryptedStr != null){
                isTestDetailIDEncrypted = Boolean.valueOf(isOrderIdEncryptedStr);
            }
        }



        // With H2G enabled, an XML request on the 2017 namespace is sent and the response body is
        // parsed here. Otherwise the older 2011 fetch sends only the ID and receives a parsed
        // TestResultDetail.
        if (SessionUtil.hasFeature2017(AuthenticateResponse.Available2017Features.H2G_ENABLED)){

            // Effectively-final copy so the anonymous callback can read the remote organization
            // ID.
            final String finalRemoteOrgID = remoteOrgID;
            detailTask = new CustomAsyncTask<>(this, new ResponseCallback<ServiceResponse>() {
                    @Override
                    public void onSuccess(ServiceResponse response) {
                        // A blank body is treated as the detail being unavailable from that
                        // organization.
                        if(StringUtils2.isNullOrWhiteSpace(response.getBody())) {
                            showOrganizationError(TestResultDetailActivity.this, org, mainOrgName);
                            return;
                        }

                        setTestResultDetail(TestResultDetailActivity.this, XmlParser.parseResponse(response.getBody(), "TestDetail", TestResultDetail.class));
                        // When the server flags an error, the dialog shows its message, or the
                        // default "no details" text when that message is blank.
                        if (getTestResultDetail(TestResultDetailActivity.this).hasError()) {
                            String errorMessage = StringUtils2.isNullOrWhiteSpace(getTestResultDetail(TestResultDetailActivity.this).getErrorMessage()) ? getBaseContext().getString(R.string.wp_testdetail_no_details) : getTestResultDetail(TestResultDetailActivity.this).getErrorMessage();
                            showAlert(errorMessage, getBaseContext().getString(R.string.wp_alert_title_details_not_available), true);
                        }else {
                            // An organization from the extras replaces the parsed one. Otherwise a
                            // remote organization ID from a deep link is written into the parsed
                            // organization, if it has one.
                            if (org != null) {
                                getTestResultDetail(TestResultDetailActivity.this).setOrganization(org);
                            } else if (!StringUtils2.isNullOrWhiteSpace(finalRemoteOrgID)) {
                                // Check for a remoteOrgID (only relevant with H2G deep-link launches)
                                final TestResultDetail detail = getTestResultDetail(TestResultDetailActivity.this);
                                if (detail.getOrganization() != null) {
                                    detail.getOrganization().setOrgId(finalRemoteOrgID);
                                }
                            }
                            // detailLoaded is set before the possible onContentAvailable call, so
                            // isDataPresent is true even when that call is skipped.
                            setDetailLoaded(TestResultDetailActivity.this, true);
                            if (!isReloadNeeded()) {
                                onContentAvailable();
                            }
                            // Alert state is invalidated after success and failure alike, because
                            // viewing the result can change it.
                            AlertManager.getInstance().invalidate(TestResultDetailActivity.this, SessionUtil.getCurrentPatientAccess());
                            // For encounter launches, the results badge "WB_RESULTS" is refreshed
                            // only if that component is registered.
                            if(getEncounterContext(TestResultDetailActivity.this) != null){
                                IMyChartNowComponentAPI myChartNowComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
                                if(myChartNowComponent != null) {
                                    myChartNowComponent.invalidateFeatureBadge(TestResultDetailActivity.this, TestResultDetailActivity.getEncounterContext(TestResultDetailActivity.this), "WB_RESULTS");
                                }
                            }
                        }
                    }

                @Override
                public void onError(ServiceError error) {
                    AlertManager.getInstance().invalidate(TestResultDetailActivity.this, SessionUtil.getCurrentPatientAccess());
                    onServiceError(error, true);
                }
            });

            // An IOException while building or sending the request becomes a fatal service error
            // carrying the exception.
            try {
                detailTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2017_Service);
                detailTask.setShowProgress(false);
                detailTask.setResponseClass(ServiceResponse.class);
                detailTask.executeXmlRequest("testDetail", buildTestDetailRequest(testDetailID, org, remoteOrgID, isTestDetailIDEncrypted, csn, uci), SessionUtil.getLocalUserIndex(), overrideUri);
            } catch (IOException e) {
                ServiceError errorToSend = new ServiceError();
                errorToSend.setException(e);
                onServiceError(errorToSend, true);
            }
        }
        else {
            // This path stores the result as returned, with no blank-body, error-flag or
            // organization handling before onContentAvailable reads its organization.
            detailTask = new CustomAsyncTask<>(this, new ResponseCallback<TestResultDetail>() {
                @Override
                public void onSuccess(TestResultDetail result) {
                    setTestResultDetail(TestResultDetailActivity.this, result);
                    setDetailLoaded(TestResultDetailActivity.this, true);
                    if (!isReloadNeeded()) {
                        onContentAvailable();
                    }
                    AlertManager.getInstance().invalidate(TestResultDetailActivity.this, SessionUtil.getCurrentPatientAccess());
                }

                @Override
                public void onError(ServiceError error) {
                    AlertManager.getInstance().invalidate(TestResultDetailActivity.this, SessionUtil.getCurrentPatientAccess());

                    onServiceError(error, true);
                }
            });

            // Fetches a single "TestDetail" element for the one ID, using the same override URI as
            // the other path.
            detailTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2011_Service);
            detailTask.setShowProgress(false);
            detailTask.fetchSingle("testDetail",
                    new String[] {testDetailID},
                    TestResultDetail.class,
                    "TestDetail", overrideUri);
        }
    }

    /**
     * True once native sections were shown, which stops the fetch callbacks from calling
     * onContentAvailable again.
     */
    @Override
    public boolean isReloadNeeded() {
        return showingFallback;
    }

    /**
     * True for a handed-back result or a completed fetch.
     */
    @Override
    public boolean isDataPresent() {
        return hasDetailData || detailLoaded;
    }

    /**
     * Sets the title and binds the loading container, scroll view, content column and sticky
     * header. The sticky header gets the root's branded background and this activity as its tap
     * listener.
     */
    @Override
    public void onFirstLoad() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            activityTitle = extras.getString(ACTIVITY_TITLE);
        }

        // A missing or blank title extra falls back to the test results list feature name.
        if (StringUtils2.isNullOrWhiteSpace(activityTitle)) {
            activityTitle = BaseFeatureType.TEST_RESULTS_LIST.getName(this);
        }

        setTitle(activityTitle);

        ViewGroup rootView = findViewById(R.id.wp_testdetail_root);
        IPETheme currentTheme = SessionManager.getThemeForCurrentOrganization();
        if (rootView != null) {
            rootView.setBackgroundColor(currentTheme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        loadingContainer = findViewById(R.id.Loading_Container);
        scrollView = findViewById(R.id.wp_testdetail_scrollview);
        contentLayout = (LinearLayout)findViewById(R.id.wp_testdetail_content_linearlayout);

        stickyHeader = (TestResultDetailSectionStickyHeader)findViewById(R.id.wp_testdetail_stickyheader);
        stickyHeader.setBackgroundColor(currentTheme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        stickyHeader.setListener(this);

        // Registered last, after the sticky header is bound, because onScrollChanged reads it and
        // the scroll view on each event.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    public void openCompose(){
        MessagesComponent messagesComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Messages, MessagesComponent.class);

        // Access counts only when the messages component is registered and reports ACCESS_ALLOWED
        // for the current server, user and patient.
        boolean hasMessagesAccess = messagesComponent != null && messagesComponent.hasAccessForMOMessages(SessionManager.get().getContext(SessionUtil.getServer(), SessionUtil.getUser(), SessionUtil.getCurrentPatientAccess())) == ComponentAccessResult.ACCESS_ALLOWED;

        // ComposeActivity is used when there is no messaging access, or when the organization is
        // external and does not support remote messaging. Every other case deep-links into the
        // messages feature.
        boolean useComposeActivity = (testResultDetail.getOrganization().isExternal() && !testResultDetail.supportsRemoteMessaging()) || !hasMessagesAccess;

        if(useComposeActivity){
            startActivity(ComposeActivity.newIntent(this, testResultDetail));
            return;
        }

        //DEEP LINK TO MESSAGES
        HashMap<String, String> queryParams = new HashMap<>();
        // The subject is the formatted compose-subject string with the test name, and
        // "fromActivity" is sent as "2".
        queryParams.put("subject", String.format(getString(R.string.wp_testdetail_composesubject), testResultDetail.getName()));
        queryParams.put("fromActivity", Integer.toString(2));

        Map<DeepLinkParam, Object> deepLinkParams = new HashMap<>();
        // Only external organizations add their ID as the remote organization parameter of the
        // deep link.
        if(testResultDetail.getOrganization().isExternal()) {
            final String orgId = testResultDetail.getOrganization().getOrganizationID();
            deepLinkParams.put(DeepLinkParam.RemoteOrgId, orgId);
        }

        // SwitchPersonContext is requested for every deep link built here.
        Set<DeepLinkOption> deepLinkOptions = new HashSet<>();
        deepLinkOptions.add(DeepLinkOption.SwitchPersonContext);

        String retVal = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.MEDICAL_ADVICE, queryParams);
        DeepLinkHandler.executeUrlWithOptions(this, retVal, deepLinkParams, deepLinkOptions);
    }

	@Override
	public int getLayoutResId() {
		return R.layout.wp_tes_test_detail;
	}

    /**
     * Returns the fetched detail, null before loading, as this activity's retained state.
     */
    @Override
    public Object getRetainedState() {
        return testResultDetail;
    }

}
