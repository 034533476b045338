package com.brivitra.patientengagement.core.webservice;

import android.net.Uri;
import android.os.AsyncTask;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

/**
 *  Web Request Task that picks its timeout values based on the requested endpoint.
 */
public class WebRequestTask extends AsyncTask<RequestContentHandler, Void, WebRequestTask.RequestResult> {

    @Override
    public final RequestResult doInBackground(RequestContentHandler... contentHandlers) {
        // Only a single handler is run. Zero or several handlers give a null result.
        if (contentHandlers.length == 1) {
            RequestContentHandler contentHandler = contentHandlers[0];
            String urlString = contentHandler.getUrl();

            if (StringUtils2.isNullOrWhiteSpace(urlString)) {
                return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.WebClientError, new MalformedURLException("No URL set"), (HttpURLConnection) null));
            }

            // Timeouts are in milliseconds: 300000 ms is 5 minutes, 600000 ms is 10 minutes, and
            // 15000 ms is 15 seconds.
            final int fiveMinutes = 300000;
            final int tenMinutes = 600000;

            // Document endpoints match only at the end of the URL, while the homepage endpoints
            // match anywhere in it.
            if (urlString.endsWith("Document/getDocument") || urlString.endsWith("TestResults/getBlobScan")) {
                // Set the timeout high for documents.
                return executeRequest(contentHandler, tenMinutes, tenMinutes);
            } else if (urlString.contains("homepage/getmixeditemfeed") || urlString.contains("homepage/getmenus")) {
                return executeRequest(contentHandler, fiveMinutes, fiveMinutes);
            } else {
                return executeRequest(contentHandler, 15000, 15000);
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(RequestResult result) {
        RequestContentHandler contentHandler = result.getRequest();
        Object resultObj = result.getValue();

        // A non-null value means success. Otherwise the error from the failing path is passed on.
        if (resultObj != null) {
            contentHandler.onComplete(resultObj);
        } else {
            contentHandler.onError(result.getError());
        }
    }

    /**
     * Executes the request specified by the request content handler
     */
    public final RequestResult executeRequest(RequestContentHandler contentHandler, int connectionTimeout, int readTimeout) {
        return performRequest(contentHandler, null, connectionTimeout, readTimeout);
    }

    public final RequestResult performRequest(RequestContentHandler contentHandler, String redirectUrl, int connectionTimeout, int readTimeout) {
        HttpURLConnection urlConnection = null;
        try {
            //Build the URL before trying anything, if there is an issue we want to know right away
            URL url;

            if (redirectUrl != null) {
                url = new URL(buildUrl(redirectUrl, contentHandler));
            } else {
                url = new URL(buildUrl(contentHandler.getUrl(), contentHandler));
            }

            URLConnection connection = url.openConnection();
            // The Callback calls route the connection through Dynatrace instrumentation so the
            // request is monitored.
            Callback.openConnection(connection);
            urlConnection = (HttpURLConnection) connection;
            urlConnection.setConnectTimeout(connectionTimeout);
            urlConnection.setReadTimeout(readTimeout);
            // Headers must be added before writePostBody, because getting the output stream
            // connects, and request properties cannot change after that.
            addRequestHeaders(urlConnection, contentHandler);
            writePostBody(urlConnection, contentHandler);
            urlConnection.connect();
            int responseCode = Callback.getResponseCode(urlConnection);

            switch (responseCode) {
                case HttpURLConnection.HTTP_MOVED_PERM: //301
                case HttpURLConnection.HTTP_MOVED_TEMP: //302
                case HttpURLConnection.HTTP_SEE_OTHER: // 303
                case 307: // Temporary redirect - other than HTTP_MOVED_TEMP, for some reason HttpURLConnection does not have a static variable for this one
                case 308: // Permanent redirect - other than HTTP_MOVED_PERM, for some reason HttpURLConnection does not have a static variable for this one
                    //follow the redirect, unless the current connection is https
                    if (!(urlConnection instanceof HttpsURLConnection)) {
                        String nextUrl = urlConnection.getHeaderField("Location");
                        URL base = new URL(url, nextUrl); //convert the Location header to an absolute uri
                        String strUrl = base.toExternalForm();
                        // Each hop gets fresh timeouts. The finally block disconnects this
                        // connection only after the redirected request returns.
                        return performRequest(contentHandler, strUrl, connectionTimeout, readTimeout);
                    } else {
                        return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.WebClientConnectionError, "Bad redirect", urlConnection));
                    }

                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_CREATED:
                case HttpURLConnection.HTTP_ACCEPTED:
                    return parseResponse(urlConnection, contentHandler);

                case HttpURLConnection.HTTP_BAD_REQUEST: //400
                    return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.WebClientBadRequestError, urlConnection));

                case HttpURLConnection.HTTP_UNAUTHORIZED: //401
                    return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.WebClientUnauthorizedError, urlConnection));

                case 429: //429 (Too Many Requests)
                    return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.TooManyRequestsError, urlConnection));

                default: //neither 200, nor any of the redirects
                    //Treat any other 4xx response code as a generic client error
                    if ((responseCode >= 0x192) && (responseCode < 0x1f4)) {
                        // 0x192 to 0x1f3 is 402 to 499. Codes 400, 401 and 429 never reach this
                        // branch because their own cases come first.
                        return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.WebClientConnectionError, urlConnection));
                        //Treat any 5xx response code as a generic server error
                    } else if ((responseCode >= 0x1f4) && (responseCode < 0x258)) {
                        // 0x1f4 to 0x257 is 500 to 599.
                        return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.WebServerError, urlConnection));
                        //Treat anything else as an unknown error
                    } else {
                        // This covers 1xx, 2xx codes other than 200 to 202 (for example 204), 304,
                        // and -1 when no valid status line was read.
                        return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.WebUnknownError, urlConnection));
                    }
            }

        } catch (WebServiceException exception) {
            // These come from the content handler while it writes the body or parses the response.
            return new RequestResult(contentHandler, exception);

        } catch (SSLException exception) {
            //SSLExceptions are a subclass of IOExceptions, and must be handled separately
            return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.WebSecurityError, exception, urlConnection));

        } catch (MalformedURLException|RuntimeException|VirtualMachineError exception) {
            // Unchecked failures, including VirtualMachineError such as running out of memory,
            // become a client error result instead of escaping the task.
            return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.WebClientError, exception, urlConnection));

        } catch (UnknownHostException exception) {
            // UnknownHostException is an IOException, so this catch has to stay above the
            // IOException catch or it would never run.
            return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.NoNetworkConnectionError, exception, urlConnection));

        } catch (IOException exception) {
            return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.WebClientConnectionError, exception, urlConnection));

        } catch (Exception exception) {
            // anything else is passed on to the caller unchanged
            throw rethrowUnchecked(exception);

        } finally {
            // make sure we cleanup the connection
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Builds up a URL with the URL query
     */
    public final String buildUrl(String path, RequestContentHandler contentHandler) {
        Uri.Builder builder = new Uri.Builder();
        // Path and query are taken as already encoded, so callers must percent-encode them.
        builder.encodedPath(path);
        builder.encodedQuery(contentHandler.getQueryParams());
        return builder.build().toString();
    }

    /**
     * Marshals the post body data from the content handler, if present
     */
    public final void writePostBody(HttpURLConnection connection, RequestContentHandler contentHandler) throws WebServiceException, Exception {
        if (contentHandler.hasPostBody()) {
            connection.setDoOutput(true);
            // The length must equal the number of bytes populateRequestContent writes, or the
            // connection fails the request.
            connection.setFixedLengthStreamingMode(contentHandler.getRequestLength());
            OutputStream stream = Callback.getOutputStream(connection);
            contentHandler.populateRequestContent(stream);
        }
    }

    /**
     * Handles the response, calling the handleResponseContent call in the specified content handler
     */
    public final RequestResult parseResponse(HttpURLConnection connection, RequestContentHandler contentHandler) throws WebServiceException, Exception {
        InputStream stream = Callback.getInputStream(connection);
        // The handler must finish reading the stream here, because the finally block disconnects
        // as soon as this returns.
        Object responseObj = contentHandler.handleResponseContent(stream, connection.getHeaderFields());

        // A success result therefore never carries a null value, which onPostExecute relies on to
        // tell success from error.
        if (responseObj == null) {
            return new RequestResult(contentHandler, new WebServiceException(WebServiceExceptionType.ResponseParsingError, connection));
        }

        return new RequestResult(contentHandler, responseObj);
    }

    /**
     * Adds the necessary request headers to the connection
     */
    public final void addRequestHeaders(HttpURLConnection connection, RequestContentHandler contentHandler) {
        // addRequestProperty appends rather than replaces, so an extra header with the same name
        // adds a second value.
        connection.addRequestProperty("X-Requested-With", "Android");
        connection.addRequestProperty("X-Epic-Copyright",
                "The contents of this message are copyrighted and confidential. " +
                        "Any use or reproduction of this message other than with Contoso's HealthPortal is strictly prohibited");

        //Add any additional headers defined
        HashMap<String, String> addlHeaders = contentHandler.getRequestHeaders();
        if (addlHeaders != null) {
            // HashMap order is unspecified, so extra headers are sent in no fixed order.
            for (String key : addlHeaders.keySet()) {
                String value = addlHeaders.get(key);
                connection.addRequestProperty(key, value);
            }
        }
    }

    /**
     * Throws the given throwable without requiring it to be declared
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through unwrapped. The
        // declared RuntimeException return only lets callers write "throw" so the compiler sees
        // the method end.
        throw (T) thrown;
    }

    /**
     * Class representing the result of the request; only one of the fields should be null
     */
    public static class RequestResult {
        /**
         * Each constructor sets only one of value or error, so the other stays null.
         */
        public final RequestContentHandler request;
        public Object value;
        public WebServiceException error;

        public RequestResult(RequestContentHandler request, Object value) {
            this.request = request;
            this.value = value;
        }

        public RequestResult(RequestContentHandler request, WebServiceException error) {
            this.request = request;
            this.error = error;
        }

        public Object getValue() {
            return value;
        }

        public RequestContentHandler getRequest() {
            return request;
        }

        public WebServiceException getError() {
            return error;
        }
    }

}
