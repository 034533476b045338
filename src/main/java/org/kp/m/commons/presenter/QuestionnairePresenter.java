package org.kp.m.commons.presenter;

import android.webkit.CookieManager;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.TextUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Presenter class for displaying the questionnaires
 */

public abstract class QuestionnairePresenter implements UrlPresenter {
    public BuildConfiguration configuration;
    public UrlView view;
    /**
     * Set on the first matching load, so only that one displays the URL.
     */
    public boolean displayed = false;
    public KaiserDeviceLog log;

    /**
     * Constructor method
     */
    public QuestionnairePresenter(UrlView view, BuildConfiguration config, KaiserDeviceLog log) {
        this.view = view;
        this.configuration = config;
        this.log = log;
    }

    @Override
    public void onUrlLoaded(String url) {
        log.i("Commons:QuestionnairePresenter", "Url was loaded: " + url);
        // Only loads of the keep-alive URL or of "images/selected_portlet.gif" count; the cookies
        // are flushed before the questionnaire URL is displayed.
        if (!TextUtils2.isKpBlank(url) &&
                (url.contains(configuration.getEnvironmentConfiguration().getSessionKeepAliveUrl()) || url.contains("images/selected_portlet.gif"))) {
            CookieManager cookieManager = CookieManager.getInstance();
            //flush so that the stored cookies are up to date
            cookieManager.flush();
            if (!displayed) {
                log.i("Commons:QuestionnairePresenter", "displaying url in view: " + getUrl());
                view.displayUrl(getUrl());
            }
            // set on the first matching load, so the url is displayed only once
            displayed = true;
        }
    }

}
