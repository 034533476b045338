/*
 * Supplies the direct-schedule web page address from the environment configuration;
 * BaseWebViewPresenter shows it once the session keep-alive page has loaded.
 */
package org.kp.m.appts.presentation.presenter;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public class DirectScheduleWebViewPresenter extends BaseWebViewPresenter {


    public DirectScheduleWebViewPresenter(UrlDisplayView view, BuildConfiguration configuration, KaiserDeviceLog logger) {
        super(view, configuration, logger);
    }



    @Override
    public String getUrl() {
        return configuration.getEnvironmentConfiguration().getDirectScheduleWebViewUrl();
    }
}
