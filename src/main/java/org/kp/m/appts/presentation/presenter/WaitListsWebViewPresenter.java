/*
 * Supplies the wait-lists web page address from the environment configuration, shown by
 * BaseWebViewPresenter once the session keep-alive page loads.
 */
package org.kp.m.appts.presentation.presenter;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

public class WaitListsWebViewPresenter extends BaseWebViewPresenter {
    public WaitListsWebViewPresenter(UrlDisplayView view, BuildConfiguration configuration, KaiserDeviceLog logger) {
        super(view, configuration, logger);
    }

    @Override
    public String getUrl() {
        return configuration.getEnvironmentConfiguration().getWaitListsWebViewUrl();
    }
}
