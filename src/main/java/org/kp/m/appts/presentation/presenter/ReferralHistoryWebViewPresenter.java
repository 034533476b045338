/*
 * Supplies the referral-history web page address from the environment configuration; the shared
 * keep-alive logic in BaseWebViewPresenter decides when it is shown.
 */
package org.kp.m.appts.presentation.presenter;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public class ReferralHistoryWebViewPresenter extends BaseWebViewPresenter {


    public ReferralHistoryWebViewPresenter(UrlDisplayView view, BuildConfiguration configuration, KaiserDeviceLog logger) {
        super(view, configuration, logger);
    }



    @Override
    public String getUrl() {
        return configuration.getEnvironmentConfiguration().getReferralHistoryWebViewUrl();
    }
}
