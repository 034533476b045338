/*
 * Supplies the questionnaires landing-page URL and inherits all load handling from
 * QuestionnairePresenter.
 */
package org.kp.m.commons.presenter;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Presents the url for the default questionnaires landing page
 */

public class QuestionnairesPresenter extends QuestionnairePresenter {

    public final String questionnairesPath = "/secure/medical-record/questionnaires.mobile.html";

    /**
     * Constructor method
     */
    public QuestionnairesPresenter(UrlView view, BuildConfiguration config, KaiserDeviceLog log) {
        super(view, config, log);
    }

    @Override
    public String getUrl() {
        // The URL is rebuilt on each call, so it follows the locale current at that moment.
        String url = configuration.getEnvironmentConfiguration().getWebBaseUrlForCurrentLocale();
        url += questionnairesPath;
        return url;
    }
}
