/*
 * Parses the whole response body straight into responseType with Gson, expecting no wrapper field
 * around the payload. Before parsing, the response headers are passed to the inherited
 * handleMyChartHeaders. The user context given to the constructor goes only to the base class
 * constructor.
 */
package com.brivitra.patientengagement.core.webservice.processor;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * Processes a Json web service response and handles its MyChart headers.
 */
public class MyChartJsonResponseProcessor extends BaseResponseProcessor{
    public Class responseType=null;

    public MyChartJsonResponseProcessor(Class<?> responseType, @Nullable UserContext userContext) {
        super(userContext);
        setResponseType(responseType);
    }

    @Override
    public String getMimeType() {
        return "application/json";
    }

    @Override
    public Object getResponse(InputStream is, Map<String, List<String>> headers) throws WebServiceException {
        // Let the BaseResponseProcessor handle the myChart headers in the response.
        handleMyChartHeaders(headers);

        // Because the headers were handled first, that step has already run even when a parse
        // failure below is reported.
        Gson gson = GsonUtil.getGson();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        try {
            return gson.fromJson(bufferedReader, responseType);
        } catch (JsonIOException | JsonSyntaxException ex) {
            throw new WebServiceException(WebServiceExceptionType.ResponseParsingError, ex, getClass().getName());
        }
        finally {
            try {
                // Closing the reader also closes the response stream, and a failure there is only
                // printed. Only Gson's IO and syntax exceptions are converted to
                // ResponseParsingError.
                bufferedReader.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setResponseType(Class<?> responseType) { this.responseType = responseType; }
}
