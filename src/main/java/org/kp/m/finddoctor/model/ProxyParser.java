/*
 * Reads a JSON array of proxy entries into Proxy objects, taking each entry's ID, RelID and Name
 * keys as trimmed strings, with "" for missing or null ones.
 */
package org.kp.m.finddoctor.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kp.m.domain.models.proxy.Proxy;

public class ProxyParser {

    /**
     * Raw list, replaced by each parseJSON call and returned as that same instance.
     */
    public List proxies;

    public ProxyParser() {
    }

    // Returns the trimmed string value, or "" when the node is missing or null.

    public static String getTrimmedString(JSONObject obj, String JSONNodeName) {
        String strVal = "";
        if (!obj.isNull(JSONNodeName))
            strVal = obj.optString(JSONNodeName, "").trim();
        return strVal;
    }

    public List<Proxy> parseJSON(JSONArray response) {

        // Null input returns null and leaves proxies unchanged.
        if (response == null)
            return null;

        proxies = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject obj;
            // optJSONObject gives null for entries that are not objects, so those are skipped and
            // the result may be shorter than the array.
            obj = response.optJSONObject(i);

            if (obj != null) {
                Proxy proxy = new Proxy();
                proxy.setProxyId(getTrimmedString(obj, "ID"));
                proxy.setRelationshipId(getTrimmedString(obj, "RelID"));
                proxy.setName(getTrimmedString(obj, "Name"));
                proxies.add(proxy);
            }

        }
        return proxies;
    }

}
