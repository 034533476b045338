/*
 * Builds a deep-link URL to a single questionnaire detail page. It collects query parameters in a
 * shared map, starting with link, mobile and callback defaults, and subclasses add more through
 * addParam or addDeploymentDescriptor. getUrl appends every stored entry to the locale's web base
 * URL plus the detail path. The order of those parameters follows HashMap iteration, not insertion
 * order.
 */
package org.kp.m.commons.presenter;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * abstract presenter that can be extended if you want to add deep link to questionnaire
 * extend this and pass in params through addParam
 */

public abstract class QuestionnaireDeepLinkPresenter extends QuestionnairePresenter {

    public final String questionnairePath = "/secure/medical-record/questionnaires/detail.mobile.html";
    public Map params;
    public KaiserDeviceLog deviceLog;

    /**
     * Constructor method
     */
    public QuestionnaireDeepLinkPresenter(UrlView view, BuildConfiguration config, KaiserDeviceLog log) {
        super(view, config, log);
        // The map must exist before addDefaultParams runs, because addParam writes into it.
        params = new HashMap<>();
        this.deviceLog = log;
        addDefaultParams();
    }

    /**
     * adds base params
     */
    public final void addDefaultParams() {

        addParam("link", "1");
        addParam("mobile", "1");
        addParam("callback", "/exittomobilenative");
    }

    /**
     * Necessary to pull in the questionnaire in terms of deployment descriptor
     */
    public void addDeploymentDescriptor(String relId) {
        // With a null relId the self proxy is used; otherwise the proxy matching relId supplies
        // the deployment descriptor.
        String dd = (relId != null ? KpSessionManager.getInstance().getUserSession().getProxyByRelId(relId)
                : KpSessionManager.getInstance().getUserSession().getSelfProxy()).getDeploymentDescriptor();
        // An empty descriptor from a relId proxy falls back to the self proxy's descriptor.
        dd = StringUtil2.isKpNull(dd) ? KpSessionManager.getInstance().getUserSession().getSelfProxy().getDeploymentDescriptor() : dd;
        addParam("kphcid", dd);
    }

    public void addParam(String key, String value) {
        // A repeated key replaces the earlier value, so a later call can override a default.
        params.put(key, value);
    }

    @Override
    public String getUrl() {
        Uri.Builder uriBuilder = Uri.parse(configuration.getEnvironmentConfiguration().getWebBaseUrlForCurrentLocale() + questionnairePath).buildUpon();
        for (Object o : params.entrySet()) {
            Map.Entry pair = (Map.Entry) o;
            // Uri.encode leaves "/" and ":" raw, and appendQueryParameter then encodes the value,
            // e.g. "/exittomobilenative" becomes "%2Fexittomobilenative".
            uriBuilder.appendQueryParameter((String) pair.getKey(), Uri.encode((String) pair.getValue(), "/:"));
        }

        String url = uriBuilder.build().toString();
        try {
            // Decoding the whole URL once turns "%2Fexittomobilenative" back into
            // "/exittomobilenative", and it also turns any "+" into a space.
            return new URL(URLDecoder.decode(url, "UTF-8")).toString();
        } catch (MalformedURLException e) {
            deviceLog.e("Commons:QuestionnaireDeepLinkPresenter", "couldn't decode the string as it was malformed", e);
        } catch (UnsupportedEncodingException e) {
            deviceLog.e("Commons:QuestionnaireDeepLinkPresenter", "couldn't decode the string as the encoding is unsupported", e);
        }

        // The method returns null only when decoding or URL parsing fails.
        return null;
    }
}
