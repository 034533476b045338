/*
 * Runs the flow where the user switches their own doctor. Continue shows a confirmation dialog,
 * accepting it submits the switch through an EmpanelmentSubmitter that answers via the
 * SubmitEmpanelmentCallback methods on this object, and resend after a failure submits again.
 * Submission reads the cached EmpanelmentDetails and goes out only when they allow a self switch;
 * otherwise the view gets a 401 error dialog. Success caches the returned content and opens
 * confirmation, errors end loading and show an error or retry dialog, and each step records a
 * fixed analytics screen view or event under "rte".
 */
package org.kp.m.finddoctor.presentation.presenter;

import android.view.View;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics;
import org.kp.m.finddoctor.business.EmpanelmentSubmitter;
import org.kp.m.finddoctor.http.callback.SubmitEmpanelmentCallback;
import org.kp.m.finddoctor.model.EmpanelmentAemContent;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.domain.TextUtils2;
import org.kp.m.finddoctor.util.ImageLoader;
import org.kp.m.finddoctor.util.ResourceLoadListener;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;
import org.kp.mdk.log.KaiserDeviceLog;

public class SwitchProviderPresenter implements SwitchProviderListener, SubmitEmpanelmentCallback {
    public final KaiserDeviceLog log;
    public SwitchProviderView view;
    public BuildConfiguration config;
    public EmpanelmentSubmitter business;
    public SessionManager user;
    /**
     * Shared singleton used by every recording helper below.
     */
    public static final FindDoctorAnalytics analytics = FindDoctorAnalytics.INSTANCE;

    public SwitchProviderPresenter(SwitchProviderView view, BuildConfiguration config, SessionManager user,
                                   KaiserDeviceLog log) {
        this.view = view;
        this.config = config;
        this.user = user;
        business = new EmpanelmentSubmitter();
        this.log = log;
    }

    @Override
    public void onContinuePressed() {
        // The dialog is shown before the confirm screen view is recorded.
        view.showConfirmSelectionDialog();
        recordSwitchConfirmScreenView();
    }

    @Override
    public void onConfirmationDialogAccepted(String typeCode) {
        // The switch is submitted before the confirm event is recorded.
        submitSelectionSwitch(typeCode);
        recordConfirmEvent(typeCode);
    }

    @Override
    public void onConfirmationDialogCancel() {
        recordConfirmCancelEvent();
    }

    public final void submitSelectionSwitch(String typeCode) {
        EmpanelmentDetails details = FindDoctorCache.getInstance().getEmpanelmentDetails();
        // With no cached details nothing happens here: no loading, no dialog, no event, though
        // callers still record their own event.
        if (details != null) {
            if (details.isEligibleForSwitchingProvidersSelf()) {
                view.showLoading(true);
                // Loading is shown only on this path, just before the network submission.
                business.submitEmpanelment(view.getContext(), details.getRegion(), details.getNewPcpResourceId(),
                        user.getGuId(), details.getEmpanelmentToken(), typeCode, this, config, log);
            } else {
                // A user who is not eligible gets an error built for HTTP status 401 without any
                // network call, and the system error view is recorded.
                view.displayErrorDialog(HttpError.getHttpErrorWith(view.getContext(), 401));
                recordSystemErrorView();
            }
        }
    }

    @Override
    public void onCancelResendSubmitEmpanelment() {
        recordSwitchErrorCancelEvent();
    }

    @Override
    public void onErrorOfSubmitEmpanelment(HttpError code) {
        view.showLoading(false);
        // Only NO_INTERNET leads to the error dialog; every other HTTP code gets the retry dialog,
        // whose resend comes back through onResendSubmitEmpanelment.
        if (code.getCode() == HttpErrorCode.NO_INTERNET) {
            view.displayErrorDialog(code);
            recordSystemErrorView();
        } else {
            view.displayRetryDialog();
            recordSwitchErrorView();
        }
    }

    @Override
    public void onFailureOfSubmitEmpanelment(KpError kpError) {
        view.showLoading(false);
        view.displayErrorDialog(kpError);
        recordSystemErrorView();
    }

    @Override
    public void onFetchProviderImage(View view, String imageURL, ResourceLoadListener resourceLoadListener) {
        new ImageLoader().getImageAsBitmap(view, imageURL, resourceLoadListener);
    }

    @Override
    public void onResendSubmitEmpanelment(String typeCode) {
        submitSelectionSwitch(typeCode);
        recordSwitchErrorResendEvent();
    }

    @Override
    public void onSuccessOfSubmitEmpanelment(EmpanelmentAemContent submitEmpanelmentDetails) {
        view.showLoading(false);
        // The returned content is stored in the cache before the view navigates.
        FindDoctorCache.getInstance().setSubmitEmpanelmentDetails(submitEmpanelmentDetails);
        view.navigateToConfirmationPage();
    }

    @Override
    public void onViewReady() {
        recordSwitchScreenView();
    }

    /**
     * Screen names here are fixed strings, each recorded with "rte" as its section.
     */
    public final void recordSwitchScreenView() {
        analytics.recordScreenView("self:doctor selection switch", "rte");
    }

    public final void recordSystemErrorView() {
        analytics.recordScreenView("selfdoctor selected system error", "rte");
    }

    private void recordSwitchErrorView() {
        analytics.recordScreenView("self:doctor selection switch error", "rte");
    }

    private void recordSwitchErrorResendEvent() {
        analytics.recordEvent("rte:self:doctor selection switch error:resend");
    }

    private void recordSwitchErrorCancelEvent() {
        analytics.recordEvent("rte:self:doctor selection switch error:cancel");
    }

    private void recordSwitchConfirmScreenView() {
        analytics.recordScreenView("self:doctor selection switch confirm", "rte");
    }

    public final void recordConfirmEvent(String typeCode) {
        String event = "rte:self:doctor selection switch confirm";
        // For typeCode "X" the event is "rte:self:doctor selection switch confirm:X"; a value
        // TextUtils2.isKpBlank treats as blank gives the same prefix ending in ":confirm".
        if (!TextUtils2.isKpBlank(typeCode)) {
            event += ":" + typeCode;
        }else{
            event += ":confirm";
        }
        analytics.recordEvent(event);
    }

    private void recordConfirmCancelEvent() {
        analytics.recordEvent("rte:self:doctor selection switch confirm:cancel");
    }
}
