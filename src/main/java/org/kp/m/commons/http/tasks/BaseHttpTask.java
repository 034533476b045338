/*
 * Runs one configured HTTP request off the main thread and hands the converted result to the main
 * thread. doInBackground checks connectivity, adds a bearer token when needed, sends and logs the
 * request, and tracks the active-active token and cache ID from the response headers. It then
 * either converts the body or builds an HttpError. The error is not returned but stored on the
 * ErrorRequestConfig, so getError, onPostExecute and subclasses read it from there after the
 * background step ends. executeOnThreadPool runs tasks on a fixed pool that all tasks share.
 */
package org.kp.m.commons.http.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.kp.kpnetworking.dispatcher.DispatcherRegistry;
import org.kp.kpnetworking.dispatcher.RequestDispatcher;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.R;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.http.config.ErrorRequestConfig;
import org.kp.m.domain.TextUtils2;
import org.kp.m.network.DataValidatorImpl;
import org.kp.m.network.HttpError;
import org.kp.m.network.HttpErrorCode;
import org.kp.m.network.NetworkResponse;
import org.kp.m.network.NetworkResponseImpl;
import org.kp.m.network.KpNetworkConfig2;
import org.kp.m.network.RequestExtKt;
import org.kp.m.network.ResponseExtKt;
import org.kp.m.network.converter.ResponseConverter;
import org.kp.mdk.log.KaiserAPILog;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * Base class for making Http requests.
 *
 */
public abstract class BaseHttpTask<T> extends AsyncTask<Void, Object, T> {

    /**
     * Shared by every task instance, so at most ten tasks run on it at once across all subclasses
     * and later ones queue.
     */
    public static final ExecutorService THREAD_POOL = Executors.newFixedThreadPool(10);
    public final ErrorRequestConfig config;
    public Context context;
    public KaiserDeviceLog deviceLog;
    /**
     * Set by doInBackground only when a request is dispatched, so it stays null when there is no
     * connection.
     */
    public org.kp.kpnetworking.response.NetworkResponse response;
    public KaiserAPILog apiLog;
    public Executor executor;
    public String guId;
    public Object errorResult = null;

    public BaseHttpTask(Context context, ErrorRequestConfig config, KaiserDeviceLog deviceLog) {
        // The guid comes from the session manager when the task is built, not when it runs.
        this(context, config, KpSessionManager.getInstance().getGuId(), deviceLog);
    }

    /**
     * Initialises http request params using the arguments.
     *
     * @param context The context. Used for getting the error strings and the connection
     *                status.
     * @param config  The object that represents the config parameters necessary to execute the request.
     *                Used in order to get the request params, the URL, the converter, the error
     *                converter and whether or not to use data validation.
     * @param guid    The guid used when validating the response headers
     * @param deviceLog KaiserDeviceLog logger instance
     */
    public BaseHttpTask(final Context context, final ErrorRequestConfig config, String guid, KaiserDeviceLog deviceLog) {
        this.guId = guid;
        this.context = context;
        this.config = config;
        this.deviceLog = deviceLog;

        // Every task starts bound to the shared pool, and executeOnThreadPool uses it unless the
        // executor field is changed later.
        initExecutor();
    }

    @Override
    public T doInBackground(Void... params) {

        Object result = null;
        HttpError error = null;
        long startTime = System.currentTimeMillis();
        RequestDispatcher networkDispatcher = DispatcherRegistry.getInstance();

        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

        // Runs before logging and dispatch, so both the printed headers and the sent request
        // include the bearer header when it applies.
        addAuthorizationHeader(KpNetworkConfig2.getInstance().getAccessToken());

        RequestExtKt.printHeaders(config, this.getClass().getName(), deviceLog);
        RequestExtKt.printParams(config, this.getClass().getName(), deviceLog);
        try {

            // With no active or connecting network, no request is made, the no-connection error is
            // stored and the result stays null.
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

                response = networkDispatcher.makeRequest(config.getRequest());

                getApiLog().log(this.getUrl(), config.getHeaders(), config.getRequest().getRequestType().name(),
                        config.getRequest().getParams(), config.getRequest().getBody(), response.getHeaders(),
                        response.getResponse(), response.getHTTPStatusCode(), startTime, getClass().getName());

                ResponseExtKt.printHeaders(response, getClass().getName(), deviceLog);
                // The X-S value is first compared with the stored token for logging. A non-blank
                // value then replaces the stored token, so later requests use the newest one.
                checkActiveToken(this.getResponseHeaderValue("X-S"));
                if (!TextUtils2.isKpBlank(this.getResponseHeaderValue("X-S"))) {
                    KpNetworkConfig2.getInstance().setActiveActiveToken(this.getResponseHeaderValue("X-S"));
                }
                // Built before either branch so the success converter and the error converter read
                // the same wrapped response.
                NetworkResponse networkResponse = createHttpResponse();
                deviceLog.d("Commons:BaseHttpTaskV2", config.getUrl(), startTime);
                deviceLog.d("Commons:BaseHttpTaskV2", "Response Code = " + response.getHTTPStatusCode());
                deviceLog.d("Commons:BaseHttpTaskV2", "Response = " + response.getResponse(), false);

                if (response.wasSuccessful()) {
                    boolean isHeaderValid = true;
                    // With validation on, request and response headers are checked against each
                    // other and the guid. A mismatch is treated as a swapped response and yields a
                    // system error with a null result.
                    if (config.getRequiresDataValidation()) {
                        deviceLog.i("Commons:BaseHttpTaskV2", "Request requires data validation, checking if data is valid");
                        isHeaderValid = DataValidatorImpl.create().areRequestAndResponseHeadersValid(config.getHeaders(), response.getHeaders(), guId, config.processGuidValidation(), deviceLog);
                    }
                    if (!isHeaderValid) {
                        deviceLog.e("Commons:BaseHttpTaskV2", "Data swap detected. Generating system error");
                        error = new HttpError(HttpErrorCode.SYSTEM_ERROR, context.getString(R.string.general_service_error_body));
                    } else {
                        try {
                            // A throwing converter becomes an EXCEPTION_WHILE_CONVERTING error, so
                            // headers are processed only after a successful conversion.
                            result = config.getConverter().convert(networkResponse);
                            processHeaders(response.getHeaders());
                        } catch (Exception pe) {
                            deviceLog.e("Commons:BaseHttpTaskV2", "There was an error when converting the response");
                            deviceLog.e("Commons:BaseHttpTaskV2", "convert()", pe);
                            error = new HttpError(HttpErrorCode.EXCEPTION_WHILE_CONVERTING, pe.getMessage(), pe);
                        }
                    }
                } else {
                    // Starts from a generic error for the status code, for example 404. The error
                    // converter may replace it with the error the server described, but a null
                    // result or a conversion failure keeps the generic one.
                    error = HttpError.getHttpErrorWith(context, response.getHTTPStatusCode());
                    final ResponseConverter errorConverter = config.getErrorConverter();
                    if (errorConverter != null) {
                        final HttpError convertedError = (HttpError) errorConverter.convert(networkResponse);
                        if (convertedError != null && !(convertedError.getCode().equals(HttpErrorCode.EXCEPTION_WHILE_CONVERTING))) {
                            error = convertedError;
                        }
                    }
                }
            } else {
                error = HttpError.getHtpErrorWithNoConnection();
            }
        } catch (Exception e) {
            // Any exception not caught above, such as one from dispatch or the error converter, is
            // logged and turned into the generic status 500 error with a null result.
            if (e.getCause() != null) {
                System.out.println(e.getCause().toString());
            }
            StackTraceElement[] trace = e.getStackTrace();
            String traceString = "";

            for (StackTraceElement el : trace) {
                traceString += el.toString();
                traceString += "\r\n";
            }

            System.out.println(traceString);
            deviceLog.e("Commons:BaseHttpTaskV2", "doInBackground()", e);
            error = HttpError.getHttpErrorWith(context, 500);

        }
        // The error is kept on the config rather than returned. Null here means success, and
        // getError reads it back during onPostExecute.
        config.setError(error);
        return (T) result;
    }

    public final void addAuthorizationHeader(String accessToken) {
        // The bearer token is added only to requests that already carry an ssosession header.
        if (config.getRequest().getHeaders().containsKey("ssosession")) {
            config.getRequest().addHeader("Authorization", "Bearer " + accessToken);
        }
    }

    public final KaiserAPILog getApiLog() {
        if (apiLog == null) {
            apiLog = KaiserLogComponentProvider.getKaiserAPILog();
        }
        return apiLog;
    }

    /**
     * Takes a raw header map whose X-kpscid value is a list of strings. A missing map or key
     * leaves the cache ID unchanged.
     */
    public final void processHeaders(Map headers) {
        if (headers == null) return;
        if (headers.containsKey("X-kpscid")) {
            List<String> cacheIDHeaders = (List<String>) headers.get("X-kpscid");
            storeCacheId(cacheIDHeaders);
        }
    }

    public final void checkActiveToken(String active_active_Token) {

        // A failure while reading or comparing the tokens, for example a null stored token, is
        // logged as a warning and does not stop the request.
        try {
            String currentToken = KpNetworkConfig2.getInstance().getActiveActiveToken();
            if (!currentToken.equalsIgnoreCase(active_active_Token)) {
                deviceLog.d("AppFlagship_ActiveActiveToken", "\n api call: " +
                        this.getUrl() + "\n old active active token value: " + KpNetworkConfig2.getInstance().getActiveActiveToken() + "\n new active active token value: " + active_active_Token + "\n");
            }
        } catch (Exception e) {
            deviceLog.w("Commons:BaseHttpTaskV2", "errors while accessing active token", e);
        }
    }

    /**
     * Converts relevant data into a NetworkResponse
     */
    public final NetworkResponse createHttpResponse() {
        // Copies the stream, reader, bytes, status, encoding and content type from the dispatcher
        // response into the form the converters take. The response field must be set first.
        return new NetworkResponseImpl(response.getInputStream(), response.getInputStreamReader(), response.getBytes(),
                response.getHTTPStatusCode(), response.getEncoding(), response.getContentType());
    }


    public AsyncTask<Void, Object, T> executeOnThreadPool() {
        return executeOnExecutor(executor == null ? AsyncTask.THREAD_POOL_EXECUTOR : executor);
    }

    public final void initExecutor() {
        executor = BaseHttpTask.THREAD_POOL;
    }

    public final void storeCacheId(List<String> cacheIDHeaders) {
        // Only the first value is kept; a null or empty list leaves the stored cache ID unchanged.
        if (cacheIDHeaders != null && !cacheIDHeaders.isEmpty()) {
            KpNetworkConfig2.getInstance().setCacheID(cacheIDHeaders.get(0));
        }
    }


    @Nullable
    public HttpError getError() {
        return this.config.getError();
    }

    /**
     * Converts a failed response with the success converter, for callers whose error body has the
     * success type. Returns null when no request was made or the request succeeded. If conversion
     * throws, it returns the previously cached value, which starts as null.
     */
    public Object getErrorResult() {
        if (response != null && !response.wasSuccessful()) {
            try {
                errorResult = config.getConverter().convert(createHttpResponse());
            } catch (Exception e) {
                deviceLog.e("Commons:BaseHttpTaskV2", "Error converting response containing error", e);
            }
            return errorResult;
        } else {
            return null;
        }
    }

    public String getResponseHeaderValue(String headerName) {
        return ResponseExtKt.getFirstHeaderValue(response, headerName);
    }

    public String getUrl() {
        return config.getUrl();
    }

    @Override
    public void onPostExecute(final T result) {
        // Logs any stored error before AsyncTask's own post-execute step. Subclasses such as
        // AppFeedbackTask call this first and then read getError.
        HttpError error = getError();
        if (error != null) {
            deviceLog.d("Commons:BaseHttpTaskV2", error.getCode() + " error: " + error.getDescription());
        }
        super.onPostExecute(result);
    }

    /**
     * Needs a stored error, because its code is read directly. The failure is recorded with the
     * URL under the tag clazz.
     */
    public void setErrorAnalyticsParameters(@NonNull String clazz) {
        AnalyticsManager.INSTANCE.recordRemoteApiError(clazz, getUrl(), String.valueOf(config.getError().getCode()));
    }
}
