/*
 * Runs the select-doctor screen. On view ready it checks the feature flag and the entitlement,
 * then either loads empanelment data right away or first fetches interim proxies. Loading fetches
 * empanelment details and AEM content as needed before showing the details. Continue sends proxies
 * and KANA cases to a proxy form, eligible self users to a switch page or confirmation dialog, and
 * others to an error dialog; accepting the dialog submits the empanelment. Fetch and submit
 * results come back through the callback interfaces this class implements, and each asynchronous
 * path checks that the view is still attached, because onDestroy sets it to null.
 */
package org.kp.m.finddoctor.presentation.presenter;

import android.view.View;

import java.util.List;

import org.kp.m.commons.R;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.content.AEMContentType;
import org.kp.m.commons.content.ContentResult;
import org.kp.m.commons.presenter.AEMContentDelegate;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.TextUtils2;
import org.kp.m.domain.models.entitlements.Entitlement;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.domain.models.user.Region;
import org.kp.m.domain.models.user.UserProfile2;
import org.kp.m.finddoctor.FindDoctorCache;
import org.kp.m.finddoctor.FindDoctorModule;
import org.kp.m.finddoctor.analytics.FindDoctorAnalytics;
import org.kp.m.finddoctor.business.EmpanelmentFetcher;
import org.kp.m.finddoctor.business.EmpanelmentSubmitter;
import org.kp.m.finddoctor.http.InterimProxyInfoTask;
import org.kp.m.finddoctor.http.callback.FetchEmpanelmentCallback;
import org.kp.m.finddoctor.http.callback.SubmitEmpanelmentCallback;
import org.kp.m.finddoctor.kanaempanelement.repository.remote.responsemodel.SelectedDoctorAEMResponse;
import org.kp.m.finddoctor.model.EmpanelmentAemContent;
import org.kp.m.finddoctor.model.EmpanelmentContent;
import org.kp.m.finddoctor.model.EmpanelmentDetails;
import org.kp.m.finddoctor.model.EmpanelmentError;
import org.kp.m.finddoctor.model.KanaEmpanelmentParser;
import org.kp.m.finddoctor.model.ProxyEmpanelmentForm;
import org.kp.m.finddoctor.util.FindDoctorUtils;
import org.kp.m.finddoctor.util.ImageLoader;
import org.kp.m.finddoctor.util.ResourceLoadListener;
import org.kp.app.navigation.NavigationDestination;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.KpError;
import org.kp.m.network.NoContentCallback;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

@SuppressWarnings("PMD.TooManyMethods")
public class SelectDoctorPresenterImpl implements SelectDoctorPresenter, FetchEmpanelmentCallback, SubmitEmpanelmentCallback {
    public static final FindDoctorAnalytics analytics = FindDoctorAnalytics.INSTANCE;
    /**
     * Set to null by onDestroy; isViewAttached guards on it.
     */
    public SelectDoctorView view;
    /**
     * The doctor being selected; it is passed to fetch, submit, the proxy form and the login
     * launch.
     */
    public String providerId;
    /**
     * Copied from FindDoctorCache at construction and replaced on a successful fetch;
     * onContinuePressed and submitEmpanelmentForSelf read this field rather than the cache.
     */
    public EmpanelmentDetails empanelmentDetails;
    public EmpanelmentFetcher empanelmentBusiness;
    /**
     * Set when the interim proxy request starts, so a repeated onViewReady goes straight to
     * loading instead of requesting proxies again.
     */
    public boolean interimProxiesRequested;
    public EmpanelmentSubmitter submitBusiness;

    public BuildConfiguration configuration;
    public SessionManager userProvider;
    public final KaiserDeviceLog deviceLog;

    public SelectDoctorPresenterImpl(SelectDoctorView view, String providerId, BuildConfiguration configuration
            , SessionManager userProvider, KaiserDeviceLog deviceLog) {
        this.view = view;
        this.providerId = providerId;
        this.empanelmentBusiness = new EmpanelmentFetcher();
        this.submitBusiness = new EmpanelmentSubmitter();
        this.configuration = configuration;
        this.userProvider = userProvider;
        this.empanelmentDetails = FindDoctorCache.getInstance().getEmpanelmentDetails();
        this.deviceLog = deviceLog;
    }

    public final void fetchEmpanelmentContent() {
        if (!isViewAttached()) {
            return;
        }

        AEMContentDelegate aemContentDelegate = new AEMContentDelegate(userProvider, configuration, deviceLog);
        // All four outcomes end in showEmpanelmentDetails, so the details appear whether or not
        // AEM content arrived; only success caches a parsed response.
        aemContentDelegate.fetchAemContent(
                new NoContentCallback() {
                    @Override
                    public void onRequestSucceeded(Object callbackResult) {
                        ContentResult content = (ContentResult) callbackResult;
                        KanaEmpanelmentParser kanaParser = new KanaEmpanelmentParser();
                        // The JSON is parsed with the KANA empanelment parser and the result
                        // stored in the cache.
                        SelectedDoctorAEMResponse doctorAemResponse = kanaParser.parseJSON(content.getJsonContent());
                        FindDoctorCache.getInstance().setSelectedDoctorAEMResponse(doctorAemResponse);
                        showEmpanelmentDetails();
                    }

                    @Override
                    public void onKpErrorResponse(KpError errorResponse) {
                        showEmpanelmentDetails();
                    }

                    @Override
                    public void onRequestFailed(HttpError failureCauseError) {
                        showEmpanelmentDetails();
                    }

                    @Override
                    public void onNoContentFound() {
                        showEmpanelmentDetails();
                    }
                },
                AEMContentType.SELECT_DOCTOR,
                getRegionForUser(),
                false,
                true);
    }

    /**
     * Returns null when there is no user; otherwise it maps the profile's region code to a Region.
     */
    public final Region getRegionForUser() {
        UserProfile2 user = userProvider.getUser();
        return user != null ? Region.lookupByKpRegionCode(user.getRegion()) : null;
    }

    public final void navigateToLogin() {
        view.showLoading(false);
        // The login launch is tagged LINK_DOCTOR and carries the provider id, with every other
        // argument left null.
        NavigationDestination.LaunchDestination.LaunchLogin loginLaunch = new NavigationDestination.LaunchDestination.LaunchLogin("LINK_DOCTOR", providerId, null, null, null, null);
        view.navigateToInterimLogin(loginLaunch);
    }

    /**
     * Submits only when the details allow switching providers for self; otherwise it shows the
     * details' error if there is one. Nothing happens when the details are null, or when there is
     * neither eligibility nor an error.
     */
    public final void submitEmpanelmentForSelf() {
        if (!isViewAttached()) {
            return;
        }

        if (empanelmentDetails != null) {
            if (empanelmentDetails.isEligibleForSwitchingProvidersSelf()) {
                view.showLoading(true);
                // Results come back through this presenter's submit callbacks, which hide the
                // loader.
                submitBusiness.submitEmpanelment(view.getContext(), empanelmentDetails.getRegion(), providerId, userProvider.getGuId(), empanelmentDetails.getEmpanelmentToken(), "", this, configuration, deviceLog);
            } else if (empanelmentDetails.getError() != null) {
                view.displayErrorDialog(empanelmentDetails.getError());
                recordSystemErrorScreenView("rte", "self");
            }
        }
    }

    public final void fetchEmpanelmentData() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading(true);
        // Results come back through this presenter's fetch callbacks; the loader stays on until
        // one of them or showEmpanelmentDetails turns it off.
        empanelmentBusiness.fetchEmpanelmentData(view.getContext(), providerId, userProvider.getGuId(), this, configuration, deviceLog);
    }

    public final void fetchInterimProxies() {
        if (!isViewAttached()) {
            return;
        }
        RequestCallback proxyCallback = new RequestCallback() {
            @Override
            public void onRequestSucceeded(Object callbackResult) {
                // The request is asynchronous, so the view is checked again when it completes.
                if (!isViewAttached()) {
                    return;
                }
                // A result that is not a list is stored as null. Because onViewReady also checks
                // interimProxiesRequested, a null list does not cause a second request.
                List<Proxy> proxyList = callbackResult instanceof List ? (List<Proxy>) callbackResult : null;

                FindDoctorUtils.INSTANCE.setInterimProxiesList(proxyList);
                loadEmpanelmentOrContent();
            }

            @Override
            public void onKpErrorResponse(KpError errorResponse) {
                if (!isViewAttached()) {
                    return;
                }
                // Any error from the proxy request sends the user to the interim login instead of
                // showing an error.
                navigateToLogin();
            }

            @Override
            public void onRequestFailed(HttpError failureCauseError) {
                if (!isViewAttached()) {
                    return;
                }
                navigateToLogin();
            }
        };
        InterimProxyInfoTask interimProxyInfoTask = new InterimProxyInfoTask(view.getContext(), proxyCallback, configuration.getEnvironmentConfiguration(), deviceLog);
        interimProxyInfoTask.executeOnThreadPool();
    }

    public boolean isViewAttached() {
        // Attached means the reference is set and the screen is not finishing.
        return view != null && !view.isFinishing();
    }

    public final void loadEmpanelmentOrContent() {
        // Reads the cache rather than the field. With no details it hides the layout and fetches
        // them, and content follows on success; with details but no content it fetches content;
        // with both it shows them at once.
        EmpanelmentDetails empanelmentDetails = FindDoctorCache.getInstance().getEmpanelmentDetails();
        EmpanelmentContent content = FindDoctorCache.getInstance().getEmpanelmentContent();
        if (empanelmentDetails == null) {
            view.showLayout(false);
            fetchEmpanelmentData();
        } else if (content == null) {
            fetchEmpanelmentContent();
        } else {
            showEmpanelmentDetails();
        }
    }

    public final void recordSelfRteEvent(String eventName, String eventDetail) {
        // The event reads "rte:self:<name>:<detail>", for example "rte:self:doctor selection
        // confirm:cancel" from onConfirmationDialogCancel.
        analytics.recordEvent("rte:self:" + eventName + ":" + eventDetail);
    }

    public final void recordSystemErrorScreenView(String flowType, String userType) {
        // For example, userType "self" and flowType "rte" give "self:doctor selected system error"
        // recorded under "rte".
        String screenName = userType + ":doctor selected system error";
        analytics.recordScreenView(screenName, flowType);
    }


    @Override
    public void onViewReady() {
        // When the feature is off, the early return also skips the screen view recorded at the
        // end.
        if (!FindDoctorCache.getInstance().isSelectDoctorEnabled()) {
            // Select doctor is not enabled, don't show Select Doctor page
            FindDoctorCache.getInstance().setUserJustLoggedIn(true);
            view.navigateBack();
            return;
        }

        // The entitlement is checked against the signed-in user's own proxy.
        Proxy proxy = userProvider.getUserSession().getSelfProxy();

        if (!FindDoctorModule.getInstance().getIsAuthorized(proxy, Entitlement.KP_FIND_DOCTOR)) {
            view.showUnauthorizedView();
        } else if (FindDoctorModule.getInstance().isProxyCallOnDashboardComplete() || interimProxiesRequested || FindDoctorUtils.INSTANCE.getInterimProxiesList() != null) {
            loadEmpanelmentOrContent();
        } else {
            view.showLayout(false);
            view.showLoading(true);
            interimProxiesRequested = true;
            fetchInterimProxies();
        }

        // Recorded on both the unauthorized and authorized paths.
        analytics.recordScreenView("Doctor Selection");
    }

    @Override
    public void onContinuePressed(Proxy proxy) {
        // A proxy other than the signed-in user, or a self KANA case, fills a form from the
        // empanelment details and opens the proxy form. A self user who is eligible and has a
        // non-blank token goes to the switch page if a doctor already exists, and otherwise to the
        // confirm dialog. Any other case shows an error.
        if (!proxy.getProxyId().equals(userProvider.getGuId()) || empanelmentDetails.isSelfKana()) {
            ProxyEmpanelmentForm proxyForm = new ProxyEmpanelmentForm();
            proxyForm.setRelId(proxy.getRelationshipId());
            proxyForm.setProxyName(proxy.getName());
            proxyForm.setProviderName(empanelmentDetails.getNewPcpProviderExternalName()); //new pcp provider external name
            proxyForm.setMedicalFacility(empanelmentDetails.getNewPcpFacilityName()); //new pcp facility name
            proxyForm.setProviderSpecialty(empanelmentDetails.getNewPcpAssociatedSpeciality()); //new pcp provider specialty
            proxyForm.setProviderId(providerId); //provider ID
            proxyForm.setContactInfo(userProvider.getUser());
            proxyForm.setEmailAddress(empanelmentDetails.getEmail());
            proxyForm.setDayPhone(empanelmentDetails.getDayPhone());
            proxyForm.setEveningPhone(empanelmentDetails.getEveningPhone());
            proxyForm.setResourceId(empanelmentDetails.getNewPcpLocalProviderId());
            // The form is stored in the cache before navigation instead of being passed to the
            // view.
            FindDoctorCache.getInstance().setProxyEmpanelmentInfo(proxyForm);
            view.navigateToProxyKanaFormPage();
        } else if (empanelmentDetails.isEligibleForEmpanelmentSelf() && !TextUtils2.isKpBlank(empanelmentDetails.getEmpanelmentToken())) {
            if (empanelmentDetails.hasExistingDoctor()) {
                view.navigateToSwitchDoctorPage();
            } else {
                view.showConfirmSelectionDialog();
                analytics.recordScreenView("self:doctor selection confirm", "rte");
            }
        } else {
            EmpanelmentError error = empanelmentDetails.getError();
            // The empanelment's own error is shown only if it has AEM text. Otherwise a generic
            // SYSTEM_ERROR with the common service error body is shown, with invalidateDB false.
            if (error != null && TextUtils2.isNotKpBlank(error.getAemErrorMessageNoHtml())) {
                view.displayErrorDialog(error);
                analytics.recordScreenView("self:" + analytics.getErrorMessage(error.getWarningCode()), "rte");
            } else {
                view.displayErrorDialog(new HttpError(HttpErrorCode.SYSTEM_ERROR, view.getContext().getString(R.string.general_service_error_body)), false);
                recordSystemErrorScreenView("rte", "self");
            }
        }
    }

    @Override
    public void onConfirmationDialogCancel() {
        recordSelfRteEvent("doctor selection confirm", "cancel");
    }

    @Override
    public void onConfirmationDialogAccepted() {
        // Submission starts before the confirm event is recorded; resend records its event first.
        submitEmpanelmentForSelf();
        recordSelfRteEvent("doctor selection confirm", "confirm");
    }

    @Override
    public void onResendSubmitEmpanelment() {
        recordSelfRteEvent("doctor selection error", "resend");
        submitEmpanelmentForSelf();
    }

    @Override
    public void onCancelResendSubmitEmpanelment() {
        recordSelfRteEvent("doctor selection error", "cancel");
    }

    @Override
    public void onDestroy() {
        // With the view gone, isViewAttached returns false, so pending callbacks return without
        // touching the UI.
        this.view = null;
    }


    @Override
    public void onSuccessOfFetchEmpanelment(EmpanelmentDetails details) {
        // Both the field and the cache get the new details, and content is fetched next; the
        // details are shown only when that request finishes.
        empanelmentDetails = details;
        FindDoctorCache.getInstance().setEmpanelmentDetails(details);
        fetchEmpanelmentContent();
    }

    public void showEmpanelmentDetails() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading(false);
        view.showLayout(true);
        view.showEmpanelmentDetails(FindDoctorCache.getInstance().getEmpanelmentDetails());
    }

    @Override
    public void onFailureOfFetchEmpanelment(EmpanelmentError error, EmpanelmentDetails details) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading(false);
        view.showLayout(true);
        view.showEmpanelmentDetails(details);
        // Details are shown even on failure, so the screen has data behind the dialog. An AEM
        // warning message selects the details' error dialog and a screen view tagged kana or rte;
        // otherwise a generic system error is tagged FDL.
        if (error != null && TextUtils2.isNotKpBlank(error.getWarningAemMessage())) {
            view.displayErrorDialog(error);
            String screenName = "self:" + analytics.getErrorMessage(error.getWarningAemMessage());
            if (details.isSelfKana()) {
                analytics.recordScreenView(screenName, "kana");
            } else {
                analytics.recordScreenView(screenName, "rte");
            }
        } else {
            view.displayErrorDialog(new HttpError(HttpErrorCode.SYSTEM_ERROR, view.getContext().getString(R.string.general_service_error_body)), false);
            analytics.recordScreenView("doctor selected system error", "FDL");
        }
    }

    @Override
    public void onErrorOfFetchEmpanelment(HttpError error) {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading(false);

        HttpError displayError;
        // Only NO_INTERNET errors are shown as they are; null or any other code becomes a generic
        // SYSTEM_ERROR. Unlike the failure path, the layout is not shown again.
        if (error == null || error.getCode() != HttpErrorCode.NO_INTERNET) {
            displayError = new HttpError(HttpErrorCode.SYSTEM_ERROR, view.getContext().getString(R.string.general_service_error_body));
        } else {
            displayError = error;
        }

        view.displayErrorDialog(displayError, false);
        analytics.recordScreenView("doctor selected system error", "FDL");
    }

    @Override
    public void onErrorOfFetchEmpanelment(KpError error) {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading(false);
        // The KpError is shown directly, with invalidateDB false.
        view.displayErrorDialog(error, false);
        analytics.recordScreenView("doctor selected system error", "FDL");
    }

    @Override
    public void onSuccessOfSubmitEmpanelment(EmpanelmentAemContent empanelmentAemContent) {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading(false);
        // The submit result is cached before navigating to the confirmation page.
        FindDoctorCache.getInstance().setSubmitEmpanelmentDetails(empanelmentAemContent);
        view.navigateToConfirmationPage();
    }

    @Override
    public void onFailureOfSubmitEmpanelment(KpError error) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading(false);
        // A null KpError is replaced with the HttpError built for status 500.
        if (error == null) {
            view.displayErrorDialog(HttpError.getHttpErrorWith(view.getContext(), 500), false);
        } else {
            view.displayErrorDialog(error, false);
        }

        recordSystemErrorScreenView("rte", "self");
    }

    @Override
    public void onErrorOfSubmitEmpanelment(HttpError error) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading(false);
        // With no connection the error itself is shown; any other HTTP error shows the retry
        // dialog and a separate screen view instead.
        if (error.getCode() == HttpErrorCode.NO_INTERNET) {
            view.displayErrorDialog(error, false);
            recordSystemErrorScreenView("rte", "self");
        } else {
            view.displayRetryDialog();
            analytics.recordScreenView("self:doctor selection error", "rte");
        }
    }

    @Override
    public void onFetchProviderImage(View imageView, String rawPalUrl, ResourceLoadListener imageListener) {
        // A new ImageLoader is made for each request, as in the confirmation presenter.
        ImageLoader imageLoader = new ImageLoader();
        imageLoader.getImageAsBitmap(imageView, rawPalUrl, imageListener);
    }
}
