/*
 * Supplies the e-visit web page for one e-visit id, combining that id, the AEM page URL cached in
 * shared preferences and the logged-in user's AEM content region. PDF upload is turned on.
 */
package org.kp.m.appts.presentation.presenter;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.mdk.log.KaiserDeviceLog;

public class EVisit30WebViewPresenter extends BaseWebViewPresenter {
    public String eVisitId;
    public LocalAemContentPreferenceRepo aemContent;
    /**
     * Used only to read the logged-in user's region.
     */
    public SessionManager regionProvider;

    public EVisit30WebViewPresenter(UrlDisplayView newView, BuildConfiguration configuration,
                                    String eVisitId, KaiserDeviceLog logger,
                                    LocalAemContentPreferenceRepo aemContent, SessionManager sessionManager) {
        super(newView, configuration, logger);
        this.eVisitId = eVisitId;
        this.aemContent = aemContent;
        this.regionProvider = sessionManager;
    }

    @Override
    public boolean canUploadPDF() {
        // Unlike the base class and the e-visit 10 presenter, this presenter reports that PDFs may
        // be uploaded.
        return true;
    }

    @Override
    public String getEVisitAEMTitle() {
        if (aemContent.getContentFromSharedPreferences().getEVisitPage() != null) {
            return aemContent.getContentFromSharedPreferences().getEVisitPage().getTitle();
        }
        return null;
    }

    @Override
    public String getUrl() {
        // Read before the page check, so both return paths need a logged-in user with a region.
        String aemLabelRegion = regionProvider.getLoggedInUserRegion().getAemContentRegion();
        if (aemContent.getContentFromSharedPreferences().getEVisitPage() != null) {
            return configuration.getEnvironmentConfiguration().getEVisits30WebViewUrl(eVisitId, aemContent.getContentFromSharedPreferences().getEVisitPage().getEVisit30Url(), aemLabelRegion);
        }
        // With no cached e-visit page, the AEM URL argument is null.
        return configuration.getEnvironmentConfiguration().getEVisits30WebViewUrl(eVisitId, null, aemLabelRegion);
    }
}
