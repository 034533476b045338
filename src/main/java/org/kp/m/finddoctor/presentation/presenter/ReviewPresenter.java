/*
 * Drives the review-and-submit step of a proxy empanelment. Submit shows loading and hands the
 * cached form and main region to a ProxyEmpanelmentSubmitter, which reports back through the
 * SubmitProxyEmpanelmentCallback methods on this same object. Success stores the returned mailbox
 * id on FindDoctorModule and opens confirmation. A no-internet HTTP error or a KpError shows an
 * error dialog, while any other HTTP error shows a retry dialog whose resend runs the submission
 * again. Each outcome ends loading and records an analytics screen view keyed by the selected user
 * type.
 */
package org.kp.m.finddoctor.presentation.presenter;

import android.view.View;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.FindDoctorModule;
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics;
import org.kp.m.finddoctor.business.ProxyEmpanelmentSubmitter;
import org.kp.m.finddoctor.http.callback.SubmitProxyEmpanelmentCallback;
import org.kp.m.finddoctor.model.MessageInfo;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.m.finddoctor.util.ImageLoader;
import org.kp.m.finddoctor.util.ResourceLoadListener;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;
import org.kp.mdk.log.KaiserDeviceLog;

public class ReviewPresenter implements ReviewListener, SubmitProxyEmpanelmentCallback {
    public final KaiserDeviceLog log;
    public ReviewView view;
    public BuildConfiguration config;
    public ProxyEmpanelmentSubmitter business;
    public SessionManager userProvider;

    public ReviewPresenter(ReviewView view, BuildConfiguration config, SessionManager userProvider, KaiserDeviceLog log) {
        this.view = view;
        this.config = config;
        this.userProvider = userProvider;
        business = new ProxyEmpanelmentSubmitter();
        this.log = log;
    }

    @Override
    public void onAdditionalInfoEditClicked() {
        view.navigateToAdditionalInfoEditPage();
    }

    @Override
    public void onClickCancelRetryDilog() {
        // Cancel only records an event and starts nothing else.
        recordProxyErrorEvent("doctor selection error", "cancel");
    }

    @Override
    public void onClickResendRetryDilog() {
        // The submission is restarted first, then the resend event is recorded.
        onSubmitClicked();
        recordProxyErrorEvent("doctor selection error", "resend");
    }

    @Override
    public void onContactInfoEditClicked() {
        view.navigateToContactInfoEditPage();
    }

    public final void recordProxyErrorEvent(String currentPage, String actionName) {
        // A cached form must exist here, as getRelId is called on it directly. For user type T,
        // resend gives "kana:T:doctor selection error:resend".
        ProxyEmpanelmentForm form = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        String selectedUser = FindDoctorUtils.INSTANCE.getSelectedUserType(form.getRelId(), userProvider.getUser());
        FindDoctorAnalytics.INSTANCE.recordEvent("kana" + ":" + selectedUser + ":" + currentPage + ":" + actionName);
    }

    public void recordProxyScreenView(String subPage){
        ProxyEmpanelmentForm form = FindDoctorCache.getInstance().getProxyEmpanelmentInfo();
        String selectedUser = FindDoctorUtils.INSTANCE.getSelectedUserType(form.getRelId(), userProvider.getUser());
        // For example, "T:doctor selection error" is recorded under the "kana" section.
        FindDoctorAnalytics.INSTANCE.recordScreenView(selectedUser + ":" + subPage, "kana");
    }

    @Override
    public void onErrorOfSubmitProxyEmpanelment(HttpError code) {
        // Loading is turned off first on every outcome.
        view.showLoading(false);
        // Only NO_INTERNET is treated as a system error with an error dialog; every other HTTP
        // code gets the retry dialog.
        if (code.getCode() == HttpErrorCode.NO_INTERNET){
            view.displayErrorDialog(code);
            recordProxyScreenView("doctor selected system error");
        } else {
            view.displayRetryDialog();
            recordProxyScreenView("doctor selection error");
        }
    }

    @Override
    public void onFailureOfSubmitProxyEmpanelment(KpError kpError) {
        view.showLoading(false);
        // A KpError always gets the error dialog and never a retry.
        view.displayErrorDialog(kpError);
        recordProxyScreenView("doctor selected system error");
    }

    @Override
    public void onFetchProviderImage(View view, String imageURL, ResourceLoadListener resourceLoadListener) {
        new ImageLoader().getImageAsBitmap(view, imageURL, resourceLoadListener);
    }

    @Override
    public void onSubmitClicked() {
        view.showLoading(true);
        // Cached empanelment details must exist, since getMainRegion is called on them directly.
        String mainRegion = FindDoctorCache.getInstance().getEmpanelmentDetails().getMainRegion();
        // Passing this as the callback routes the result to the success, error or failure method
        // of this presenter.
        business.makeSubmission(FindDoctorCache.getInstance().getProxyEmpanelmentInfo(), mainRegion, view.getContext(), this, config, log);
    }

    @Override
    public void onSuccessOfSubmitProxyEmpanelment(MessageInfo messageInfo) {
        // The mailbox id is stored before loading ends and the view navigates.
        FindDoctorModule.getInstance().setUserMailBoxId(messageInfo.getMailboxId());
        view.showLoading(false);
        view.navigateToConfirmationPage();
    }

    @Override
    public void onViewReady(String relId) {
        // Gives "T:doctor selection review" for user type T.
        String screenName = FindDoctorUtils.INSTANCE.getSelectedUserType(relId, userProvider.getUser());
        screenName += ":doctor selection review";
        FindDoctorAnalytics.INSTANCE.recordScreenView(screenName, "kana");
    }
}
