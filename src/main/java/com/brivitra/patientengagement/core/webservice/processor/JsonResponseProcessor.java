/*
 * Reads a JSON response whose top-level object wraps the payload, walking its fields with a
 * streaming reader instead of binding the whole body. The Response field is bound to responseType
 * and an ErrorMessage field is kept; other fields are skipped, as is any field whose value is null
 * before a case is tried. After the reader is closed, a captured error message takes precedence
 * over any parsed payload and is thrown as a WebServerError.
 */
package com.brivitra.patientengagement.core.webservice.processor;

import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * Processes a JSON web service response that wraps its payload in a "Response" field.
 */
public class JsonResponseProcessor implements ResponseProcessor{
    /**
     * When null, the Response field is skipped and getResponse returns null unless an error is
     * thrown.
     */
    public Class  responseType=null;

    public JsonResponseProcessor(Class<?> responseType) { setResponseType(responseType); }
    @Override
    public String getMimeType() { return "application/json"; }

    @Override
    public Object getResponse(InputStream is, Map<String, List<String>> headers) throws WebServiceException
    {
        Object response = null;
        Gson gson;
        JsonReader reader = null;
        String errorMessage = null;

        try
        {
            gson = GsonUtil.getGson();
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            reader = new JsonReader(bufferedReader);
            // beginObject throws IllegalStateException if the body is not an object, and the catch
            // below turns that into a ResponseParsingError.
            reader.beginObject();
            while (reader.hasNext())
            {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL)
                    reader.skipValue();
                else {
                    switch (name) {
                        case "Response":
                            if (responseType != null)
                                response = gson.fromJson(reader, responseType);
                            else
                                reader.skipValue();
                            break;
                        case "ErrorMessage":
                            errorMessage = reader.nextString();
                            break;
                        // These fields must hold strings or numbers. An object or array here makes
                        // nextString throw IllegalStateException, and the whole response then
                        // fails to parse.
                        case "PatientFriendlyMessage":
                        case "PatientFriendlyMessageStringId":
                        case "StackTrace":
                            //read and discard these fields
                            reader.nextString();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
            }
            reader.endObject();
        }
        catch (IOException | JsonIOException | JsonSyntaxException | IllegalStateException ex)
        {
            throw new WebServiceException(WebServiceExceptionType.ResponseParsingError, ex);
        }
        finally
        {
            // Closing the reader also closes the input stream. A failure there is only printed, so
            // it cannot mask the result or an earlier parse error.
            if(reader != null) {
                try {
                    reader.close();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        if(errorMessage != null)
        {
            throw new WebServiceException(WebServiceExceptionType.WebServerError, errorMessage);
        }
        return response;
    }

    public void setResponseType(Class<?> responseType) { this.responseType = responseType; }
}
