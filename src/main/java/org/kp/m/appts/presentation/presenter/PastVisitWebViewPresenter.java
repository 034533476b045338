/*
 * Supplies the past-visit web page address and looks up a proxy's deployment descriptor and name
 * in the user session by relationship id.
 */
package org.kp.m.appts.presentation.presenter;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.mdk.log.KaiserDeviceLog;

public class PastVisitWebViewPresenter extends BaseWebViewPresenter {

    public SessionManager userSessionProvider;

    public PastVisitWebViewPresenter(UrlDisplayView view, BuildConfiguration configuration, KaiserDeviceLog logger,
                                     SessionManager userSessionProvider) {
        super(view, configuration, logger);
        this.userSessionProvider = userSessionProvider;
    }


    @Override
    public String getUrl() {
        return configuration.getEnvironmentConfiguration().getPastVisitWebViewUrl();
    }

    /**
     * Returns an empty string when no proxy matches the id; otherwise returns the proxy's own
     * descriptor, or the self proxy's when that one is empty.
     */
    public String getDeploymentDescriptor(String proxyIdentifier) {
        String deploymentDescriptor = "";
        Proxy proxy = userSessionProvider.getUserSession().getProxyByRelId(proxyIdentifier);
        if (proxy != null) {
            // isEmpty is called directly, so this relies on the proxy returning a non-null
            // descriptor.
            deploymentDescriptor = proxy.getDeploymentDescriptor();
            if (deploymentDescriptor.isEmpty()) {//if the proxy holds no deployment descriptor, use the logged in user's
                deploymentDescriptor = userSessionProvider.getUserSession().getSelfProxy().getDeploymentDescriptor();
            }
        }
        return deploymentDescriptor;
    }

    /**
     * Returns an empty string rather than null when no proxy matches the id.
     */
    public String getProxyName(String proxyIdentifier) {
        String proxyName = "";
        Proxy proxy = userSessionProvider.getUserSession().getProxyByRelId(proxyIdentifier);
        if (proxy != null) {
            proxyName = proxy.getName();
        }
        return proxyName;
    }
}
