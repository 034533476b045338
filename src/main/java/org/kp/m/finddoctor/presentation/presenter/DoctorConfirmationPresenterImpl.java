/*
 * Drives the doctor-selection confirmation screen. It hands the view model to the view, records
 * analytics for the screen view and link taps, clears the shared FindDoctorCache before leaving,
 * and chooses which search-doctor navigation the view performs. State lives in the injected view,
 * view model and session manager, plus the FindDoctorCache singleton. Most analytics labels join
 * the lowercased empanelment type with the user type that FindDoctorUtils derives from the
 * relationship id and the current user.
 */
package org.kp.m.finddoctor.presentation.presenter;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics;
import org.kp.m.finddoctor.presentation.view.viewmodel.DoctorConfirmationViewModel;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.m.finddoctor.util.ImageLoader;
import org.kp.m.finddoctor.util.ResourceLoadListener;

@SuppressWarnings("PMD.DataClass")
public class DoctorConfirmationPresenterImpl implements DoctorConfirmationPresenter {

    /**
     * Shared analytics singleton used for every event here except the done-click funnel, which
     * goes straight to AnalyticsManager.
     */
    public static final FindDoctorAnalytics analytics = FindDoctorAnalytics.INSTANCE;

    public DoctorConfirmationViewModel viewModel;
    public SessionManager userProvider;
    public DoctorConfirmationView confirmationView;

    public DoctorConfirmationPresenterImpl(DoctorConfirmationView confirmationView, DoctorConfirmationViewModel viewModel, SessionManager userProvider) {
        this.confirmationView = confirmationView;
        this.viewModel = viewModel;
        this.userProvider = userProvider;
    }

    @Override
    public void onViewReady(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId) {
        // The view is rendered before analytics, so a null empanelment type skips only the screen
        // view and not the display.
        confirmationView.displayConfirmation(viewModel);
        recordDoctorSelectedScreenView(empanelmentType, memberRelationshipId);
    }

    @Override
    public void onReviewClicked(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId) {
        // Only the doctor-selection part of the cache is cleared on review, unlike the full clear
        // done when leaving the flow.
        clearDoctorSelectionData();
        recordReviewDoctorDetailsEvent(empanelmentType, memberRelationshipId);
    }

    @Override
    public void onClickContactUs(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId) {
        // Without an empanelment type no label can be built, so the tap goes unrecorded; otherwise
        // the label reads "<type>:<user type>:doctor successfully selected:contact us".
        if (empanelmentType == null) {
            return;
        }
        analytics.recordEvent(empanelmentType.toString().toLowerCase() + ":" + FindDoctorUtils.INSTANCE.getSelectedUserType(memberRelationshipId, userProvider.getUser()) + ":doctor successfully selected:contact us");
    }

    @Override
    public void onClickPhoneNumber(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId) {
        // Same guard and label shape as contact us, ending in ":phone number" instead.
        if (empanelmentType == null) {
            return;
        }
        analytics.recordEvent(empanelmentType.toString().toLowerCase() + ":" + FindDoctorUtils.INSTANCE.getSelectedUserType(memberRelationshipId, userProvider.getUser()) + ":doctor successfully selected:phone number");
    }

    @Override
    public void onDoneOptionItemClicked(Boolean gmwParam) {
        // The cache is emptied and the funnel event sent before navigation starts.
        clearSelectionState();
        recordGmwHubDoctorDoneClickEventAnalytics();
        // A false value picks the PCP-for-child destination; unlike onBackPressed, this method has
        // no plain search-doctor branch.
        if (gmwParam) {
            confirmationView.navigateToSearchDoctorWithGMWParam();
        } else {
            confirmationView.navigateToSearchDoctorWithGmwPCPForChildParam();
        }
    }

    @Override
    public void onExitSelectDoctorFlow(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId) {
        clearSelectionState();
        confirmationView.navigateToSearchDoctor();
        // Here navigation comes before the event, and the empanelment type and relationship id are
        // not used.
        recordReturnToFindDoctorEvent();
    }

    @Override
    public void onBackPressed(Boolean gmwParam, Boolean gmwPcpForChildParam) {
        clearSelectionState();
        // Null-safe checks: GMW wins when both flags are true, and the plain search-doctor screen
        // is used when neither is true, including when both are null.
        if (gmwParam != null && gmwParam) {
            confirmationView.navigateToSearchDoctorWithGMWParam();
        } else if (gmwPcpForChildParam != null && gmwPcpForChildParam) {
            confirmationView.navigateToSearchDoctorWithGmwPCPForChildParam();
        } else {
            confirmationView.navigateToSearchDoctor();
        }
    }

    @Override
    public void onFetchProviderImage(View imageView, String rawPalUrl, ResourceLoadListener imageListener) {
        // A new ImageLoader is made for each request, so nothing is kept between calls.
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.getImageAsBitmap(imageView, rawPalUrl, imageListener);
    }

    public final void clearDoctorSelectionData() {
        FindDoctorCache.getInstance().clearDoctorSelectionRelatedData();
    }

    public final void clearSelectionState() {
        FindDoctorCache.getInstance().clear();
    }

    /**
     * Static because it reads no instance state; the map entries go with the event name as the
     * click's link, tap and funnel details.
     */
    public static void recordGmwHubDoctorDoneClickEventAnalytics() {
        Map<String, String> clickInfo = new HashMap<>();
        clickInfo.put("linkInfo_name", "gmw:doctor selection:done");
        clickInfo.put("linkInfo_tap", "1");
        clickInfo.put("funnel_name", "gmw doctor selection");
        clickInfo.put("funnel_step", "done");
        clickInfo.put("doctorSelection_done", "1");
        AnalyticsManager.INSTANCE.recordEvent("gmw:doctor selection:done", clickInfo);
    }

    public final void recordDoctorSelectedScreenView(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId) {
        if (empanelmentType == null) {
            return;
        }
        // The screen name is "<user type>:doctor successfully selected", with the lowercased
        // empanelment type passed as a separate argument rather than as a prefix.
        String eventName = FindDoctorUtils.INSTANCE.getSelectedUserType(memberRelationshipId, userProvider.getUser()) + ":doctor successfully selected";
        analytics.recordScreenView(eventName, empanelmentType.toString().toLowerCase());
    }

    public final void recordReturnToFindDoctorEvent() {
        analytics.recordEvent("link click: next-steps-return to find a doctor");
    }

    public final void recordReviewDoctorDetailsEvent(DoctorConfirmationViewModel.EmpanelmentType empanelmentType, String memberRelationshipId) {
        if (empanelmentType == null) {
            return;
        }
        analytics.recordEvent(empanelmentType.toString().toLowerCase() + ":" + FindDoctorUtils.INSTANCE.getSelectedUserType(memberRelationshipId, userProvider.getUser()) + ":doctor successfully selected:review doctor details");
    }
}
