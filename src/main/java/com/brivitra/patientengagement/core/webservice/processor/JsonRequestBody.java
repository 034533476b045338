/*
 * Serializes the request parameters with Gson into UTF-8 JSON bytes and writes them as the POST
 * body. setRequestParameters stores the map and drops any cached bytes. getRequestLength builds
 * the bytes lazily, and setPostContent always rebuilds them before writing, so the length and the
 * body agree as long as the map is not changed in between.
 */
package com.brivitra.patientengagement.core.webservice.processor;

import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Builds the Json POST body of a Web Service request.
 */
public class JsonRequestBody implements RequestBody2 {
    public Map requestParameters;
    public byte[] bodyBytes;

    /**
     * Each non-null entry is written as its own one-key object, so key "a" with value "b" yields
     * {"a":"b"}. Null values are left out, and the map must be set before this runs.
     */
    public final void buildBody() {
        StringBuilder sb = new StringBuilder();
        Gson gson = GsonUtil.getGson();
        for (String key : (Set<String>)requestParameters.keySet())
        {
            Object innerMap = requestParameters.get(key);
            if(innerMap != null) {
                sb.append("{\"");
                sb.append(key);
                sb.append("\":");
                sb.append(gson.toJson(innerMap));
                sb.append("}");
            }
        }
        try {
            bodyBytes = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException exception) {
            // Should not really happen since UTF-8 is a predefined thing.
            exception.printStackTrace();
        }
    }


    @Override
    public boolean hasPostBody() { return true; }

    @Override
    public void setPostContent(OutputStream os) throws WebServiceException {
        buildBody();
        try {
            // Closing the buffered stream flushes the bytes to os. A write failure becomes a
            // RequestParsingError, and os is closed in the finally block either way.
            OutputStream bufferedStream = new BufferedOutputStream(os);
            bufferedStream.write(bodyBytes);
            bufferedStream.close();
        } catch (IOException e) {
            throw new WebServiceException(WebServiceExceptionType.RequestParsingError, e, getClass().getName());
        } finally{
            if(os != null)
            {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String getMimeType() {
        return "application/json";
    }

    @Override
    public long getRequestLength() {
        if (bodyBytes == null){
            buildBody();
        }
        // Stays 0 only when encoding failed and left the bytes null.
        return (bodyBytes == null ? 0: bodyBytes.length);
    }

    @Override
    public void setRequestParameters(HashMap<String, Object> params) {
        this.requestParameters = params;
        bodyBytes = null;
    }

    @Override
    public String getQueryParams() {
        return null;
    }



}
