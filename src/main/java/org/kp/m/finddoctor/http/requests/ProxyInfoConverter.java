/*
 * Parses the proxy-info response into a list of Proxy objects by taking the Proxies array out of
 * the ProxyInformation object.
 */
package org.kp.m.finddoctor.http.requests;

import java.util.List;

import org.json.JSONArray;
import org.kp.m.commons.http.converter.JsonObjectConverter;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.finddoctor.model.ProxyParser;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.converter.ResponseConverter;

public class ProxyInfoConverter implements ResponseConverter {

    @Override
    public List<Proxy> convert(NetworkResponse response) throws Exception {
        // getJSONObject throws if ProxyInformation is missing, whereas optJSONArray yields null
        // for a missing or non-array Proxies, and ProxyParser then receives that null.
        JSONArray jsonArray = JsonObjectConverter.INSTANCE.convert(response)
                .getJSONObject("ProxyInformation").optJSONArray("Proxies");
        return new ProxyParser().parseJSON(jsonArray);
    }
}
