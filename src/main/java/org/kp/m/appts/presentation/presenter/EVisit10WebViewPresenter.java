/*
 * Supplies the e-visit web page address and title from AEM content cached in shared preferences,
 * with PDF upload turned off.
 */
package org.kp.m.appts.presentation.presenter;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.mdk.log.KaiserDeviceLog;

public class EVisit10WebViewPresenter extends BaseWebViewPresenter {

    public LocalAemContentPreferenceRepo aemContent;

    public EVisit10WebViewPresenter(UrlDisplayView newView, BuildConfiguration configuration,
                                    KaiserDeviceLog logger, LocalAemContentPreferenceRepo aemContent) {

        super(newView, configuration, logger);
        this.aemContent = aemContent;
    }

    @Override
    public String getEVisitAEMTitle() {
        // Returns null when the cached content has no e-visit page, the same as the base class.
        if (aemContent.getContentFromSharedPreferences().getEVisitPage() != null) {
            return aemContent.getContentFromSharedPreferences().getEVisitPage().getTitle();
        }
        return null;
    }

    @Override
    public boolean canUploadPDF() {
        return false;
    }

    @Override
    public String getUrl() {
        // The cached page's e-visit URL is passed to the environment configuration to build the
        // address; with no page, null is passed instead and the configuration decides the result.
        if (aemContent.getContentFromSharedPreferences().getEVisitPage() != null) {
            return configuration.getEnvironmentConfiguration().evisitsWebViewUrl(aemContent.getContentFromSharedPreferences().getEVisitPage().getEVisit10Url());
        }
        return configuration.getEnvironmentConfiguration().evisitsWebViewUrl(null);
    }
}
