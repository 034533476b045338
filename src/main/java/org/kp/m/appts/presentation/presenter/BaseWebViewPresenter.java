package org.kp.m.appts.presentation.presenter;

import android.webkit.CookieManager;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Base presenter for web views that displays the url once the session keep-alive has loaded.
 */
public abstract class BaseWebViewPresenter implements WebViewUrlProvider {
    public UrlDisplayView view;
    public BuildConfiguration configuration;
    public KaiserDeviceLog log;
    public boolean urlDisplayed = false;

    public BaseWebViewPresenter(UrlDisplayView newView, BuildConfiguration configuration, KaiserDeviceLog kaiserDeviceLog) {
        this.view = newView;
        this.configuration = configuration;
        this.log = kaiserDeviceLog;
    }

    /**
     * Defaults to null. The e-visit presenters override it with the cached AEM title.
     */
    public String getEVisitAEMTitle() {
        return null;
    }

    /**
     * Defaults to false. Only EVisit30WebViewPresenter returns true.
     */
    public boolean canUploadPDF() {
        return false;
    }

    /**
     * Only keep-alive loads, or loads of selected_portlet.gif, trigger display. A blank URL is
     * skipped before contains() runs.
     */
    public void onUrlLoaded(String url) {
        log.i("Appointments:MyChartPresenter", "Url was loaded: " + url);
        // urlDisplayed is set on the first keep-alive load, so the url is displayed only once
        if (!TextUtils2.isKpBlank(url) && (url.contains(configuration.getEnvironmentConfiguration().getSessionKeepAliveUrl() ) ||
                url.contains("images/selected_portlet.gif"))) {

            // Writes the cookies set by the keep-alive page to storage before the target page is
            // loaded.
            CookieManager.getInstance().flush();

            if (!urlDisplayed) {
                // getUrl() is called here and again on the next line, so the logged and displayed
                // URLs can differ if the config changes in between.
                log.i("Appointments:MyChartPresenter", "displaying url in view: " + getUrl());
                view.displayUrl(getUrl());
            }

            urlDisplayed = true;
        }
    }
}
