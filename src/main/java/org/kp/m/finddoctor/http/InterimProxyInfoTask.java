/*
 * Runs the interim proxy-info GET and delivers the parsed proxy list to a RequestCallback. Success
 * requires no error and a non-null list. An error goes to onRequestFailed, followed by analytics
 * tagging. A null list with no error goes to onKpErrorResponse with null.
 */
package org.kp.m.finddoctor.http;

import android.content.Context;

import java.util.List;

import org.kp.m.commons.http.tasks.BaseHttpTask;
import org.kp.m.configuration.environment.EnvironmentUrls;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.http.requests.InterimProxyInfoRequest;
import org.kp.m.network.RequestCallback;
import org.kp.mdk.log.KaiserDeviceLog;

public class InterimProxyInfoTask extends BaseHttpTask<List<Proxy>> {

    public RequestCallback listener;

    public InterimProxyInfoTask(Context context,
                                RequestCallback listener,
                                EnvironmentUrls environmentUrls, KaiserDeviceLog logger) {
        // Unlike the empanelment tasks, no user guid is passed to the base task here.
        super(context, new InterimProxyInfoRequest(environmentUrls), logger);
        this.listener = listener;
    }

    @Override
    public void onPostExecute(List<Proxy> response) {
        super.onPostExecute(response);
        // Nothing is reported when no listener was given.
        if (listener != null) {
            if (getError() == null && response != null) {
                listener.onRequestSucceeded(response);
            } else if (getError() != null) {
                listener.onRequestFailed(getError());
                setErrorAnalyticsParameters("InterimProxyInfoTask");
            } else {
                listener.onKpErrorResponse(null);
            }
        }
    }
}
