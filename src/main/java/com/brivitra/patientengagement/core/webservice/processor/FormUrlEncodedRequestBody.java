/*
 * Sends no POST body and carries the parameters only as an encoded query string built from the map
 * passed to setRequestParameters; the MIME type is null and the length is zero.
 */
package com.brivitra.patientengagement.core.webservice.processor;

import android.net.Uri;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Builds query params from the request parameters.
 */
public class FormUrlEncodedRequestBody implements RequestBody2 {

    public Map requestParameters;
    public final Uri.Builder uriBuilder = new Uri.Builder();
    @Override
    public boolean hasPostBody() { return false; }
    @Override
    public void setPostContent(OutputStream os) { } // No post content

    @Override
    public String getQueryParams() {
        if (requestParameters == null)
        {
            return  "";
        }

        // Clearing first keeps repeated calls on the shared builder from piling up pairs. Every
        // value must be non-null because toString is called on it, and a pair like b → "c d" comes
        // out as "b=c%20d".
        uriBuilder.clearQuery();
        Set<Map.Entry<String, Object>> entrySet = requestParameters.entrySet();
        for (Map.Entry<String, Object> entry : entrySet)
        {
            uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
        }

        return uriBuilder.build().getEncodedQuery();
    }


    @Override
    public String getMimeType() {
        return null;
    }

    @Override
    public long getRequestLength() {
        return 0;
    }

    @Override
    public void setRequestParameters(HashMap<String, Object> params) { this.requestParameters = params; }
}
