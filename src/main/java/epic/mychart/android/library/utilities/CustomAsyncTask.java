/*
 * Sends one HTTP request to the organization's XML web services on a background thread and
 * delivers either the parsed result or a ServiceError to the callback on the main thread. Options
 * are set first; each execute, fetch or load method then builds the URL from the namespace, picks
 * a Reader from the response class, and calls run, which stores the request in fields and starts
 * the task at once. doInBackground composes any body, sends it, turns the bytes into the result
 * with the Reader and records any failure; onPostExecute, or onCancelled after a cancel, then
 * reports to the callback. Being an AsyncTask, an instance can run only one request.
 */
package epic.mychart.android.library.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.models.SessionTicket;

import epic.mychart.android.library.custominterfaces.ComposeHost;
import epic.mychart.android.library.custominterfaces.IXmlParsable;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.sharedmodel.ServiceResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One call of the library's XML web services on the organization's server. The request runs on a
 * background thread (as an AsyncTask); the answer (read as the result type the call asks for) reaches the
 * {@link ResponseCallback} on the main thread. Paths are relative to the server's URL and the service
 * namespace: {@code <server>/api/<year>/<path>}.
 */
public class CustomAsyncTask<T> extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "CustomAsyncTask";

    /**
     * The versions of the web services; each has its XML namespace and its path segment.
     */
    public enum Namespace {
        MyChart_2010_Service("2010"),
        MyChart_2011_Service("2011"),
        MyChart_2012_Service("2012"),
        MyChart_2013_Service("2013"),
        MyChart_2014_Service("2014"),
        MyChart_2015_Service("2015"),
        MyChart_2016_Service("2016"),
        MyChart_2017_Service("2017"),
        MyChart_2018_Service("2018"),
        MyChart_2019_Service("2019");

        private final String year;

        Namespace(String year) {
            this.year = year;
        }

        /**
         * The year is placed into a fixed URN; getPath gives the matching URL segment, "api/2015"
         * for the 2015 constant.
         */
        public String getUri() {
            return "urn:Epic-com:MyChartMobile." + year + ".Services";
        }

        public String getPath() {
            return "api/" + year;
        }
    }

    /**
     * Turns the raw response bytes into the result the callback receives; anything it throws is
     * caught in doInBackground and reported as a ServiceError.
     */
    private interface Reader<R> {
        R read(byte[] body) throws Exception;
    }

    @Nullable
    private final Context context;
    @Nullable
    private final ResponseCallback<T> callback;
    private Namespace namespace = Namespace.MyChart_2010_Service;
    private Class<?> responseClass;
    private boolean showProgress = true;
    private boolean cacheable;
    /**
     * When true, send adds the session ticket as the Authorization header if a ticket with a value
     * exists; requestUrl, loadOrganizationSettings and loadImage overwrite it.
     */
    private boolean requiresAuthentication = true;
    private boolean interactive = true;
    private boolean checkConnection;
    /**
     * Used for both the connect and the read timeout in send; requestUrl replaces it.
     */
    private int timeoutMillis = 30000;

    public CustomAsyncTask(@Nullable ResponseCallback<T> callback) {
        this(null, callback);
    }

    public CustomAsyncTask(@Nullable Context context, @Nullable ResponseCallback<T> callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setNamespace(Namespace namespace) {
        this.namespace = namespace;
    }

    /**
     * With ServiceResponse.class the answer arrives as a {@link ServiceResponse}; otherwise as its text.
     */
    public void setResponseClass(Class<?> responseClass) {
        // Read by textOrServiceResponse when a request method is called, so it must be set before
        // that call.
        this.responseClass = responseClass;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setRequiresAuthentication(boolean requiresAuthentication) {
        this.requiresAuthentication = requiresAuthentication;
    }

    /**
     * A call that is not interactive runs in the background: its errors are not shown.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setCheckConnection(boolean checkConnection) {
        this.checkConnection = checkConnection;
    }

    //region requests with an XML body

    public void execute(String path, String body) {
        // A user index of -1 sends no patient index header; see send.
        execute(path, body, -1);
    }

    public void execute(String path, String body, int userIndex) {
        post(serviceUrl(path, null), body, userIndex, textOrServiceResponse());
    }

    /** Posts the body the composer writes; it is written on the task's thread (a photo's bytes, for one). */
    public void execute(String path, ComposeHost body, int userIndex) {
        // The composer is kept for doInBackground, and an empty body is posted so send still opens
        // the output stream; the composed bytes then replace that empty body.
        requestComposer = body;
        post(serviceUrl(path, null), "", userIndex, textOrServiceResponse());
    }

    public void execute(String path, String body, int userIndex, boolean useBlobResourceTicket) {
        // The flag becomes a query parameter: path "getImage" gives
        // "getImage?useBlobResourceTicket=true", and a path already holding "?" gets "&" instead.
        execute(useBlobResourceTicket ? appendQuery(path, "useBlobResourceTicket=true") : path, body, userIndex);
    }

    /**
     * Posts to the path on another server (overrideUri, the web service root of a patient or a linked organization),
     * or on the signed-in server.
     */
    public void executeXmlRequest(String path, String body, int userIndex, @Nullable String overrideUri) {
        // A null or empty overrideUri falls back to the signed-in server in serviceUrl.
        post(serviceUrl(overrideUri, path, null), body, userIndex, textOrServiceResponse());
    }

    //endregion

    //region requests without a body

    public void execute(String path, int userIndex) {
        get(serviceUrl(path, null), userIndex, textOrServiceResponse());
    }

    public void execute(String path, String[] parameters) {
        get(serviceUrl(path, parameters), -1, textOrServiceResponse());
    }

    public void executeCommand(String path, int userIndex) {
        get(serviceUrl(path, null), userIndex, textOrServiceResponse());
    }

    public void executeCommand(String path, int userIndex, String[] parameters) {
        get(serviceUrl(path, parameters), userIndex, textOrServiceResponse());
    }

    /**
     * Reads the element rootTag of the answer into an object of objectClass.
     */
    public <R extends IXmlParsable> void fetchSingle(String path, @Nullable String[] parameters, Class<R> objectClass, String rootTag) {
        fetchSingle(path, parameters, objectClass, rootTag, -1);
    }

    /**
     * The answer is decoded as UTF-8 and parsed by XmlParser on the background thread, so the
     * callback receives the finished object.
     */
    public <R extends IXmlParsable> void fetchSingle(String path, @Nullable String[] parameters, Class<R> objectClass, String rootTag, int userIndex) {
        get(serviceUrl(path, parameters), userIndex, body -> XmlParser.parseResponse(text(body), rootTag, objectClass));
    }

    public <R extends IXmlParsable> void fetchSingle(String path, @Nullable String[] parameters, Class<R> objectClass, String rootTag, @Nullable String overrideUri) {
        get(serviceUrl(overrideUri, path, parameters), -1, body -> XmlParser.parseResponse(text(body), rootTag, objectClass));
    }

    /**
     * Reads every element itemTag of the answer into an {@link ObjectListContainer}.
     */
    public <R extends IXmlParsable> void fetchList(String path, @Nullable String[] parameters, Class<R> itemClass, String itemTag) {
        fetchList(path, parameters, itemClass, itemTag, -1, true);
    }

    public <R extends IXmlParsable> void fetchList(String path, @Nullable String[] parameters, Class<R> itemClass, String itemTag, int userIndex, boolean showProgress) {
        // Sets the task's field, so it overrides any earlier setShowProgress call.
        this.showProgress = showProgress;
        get(serviceUrl(path, parameters), userIndex, body -> XmlParser.parseObjectList(text(body), itemTag, itemClass));
    }

    /**
     * Reads a whole URL (not a service path) as text, with the given timeout.
     */
    public void requestUrl(String url, int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        // The URL is used as given, with no namespace added and no Authorization header sent.
        this.requiresAuthentication = false;
        get(url, -1, CustomAsyncTask::text);
    }

    /**
     * The organization's settings file.
     */
    public void loadOrganizationSettings(String orgId) {
        // Read without a session; the organization id becomes one encoded path segment after
        // orgSettings.
        requiresAuthentication = false;
        get(serviceUrl("orgSettings", new String[]{orgId}), -1, CustomAsyncTask::text);
    }

    /**
     * Downloads an image, scaled down to fit maxWidth x maxHeight.
     */
    public void loadImage(String url, int maxWidth, int maxHeight, boolean authenticated) {
        requiresAuthentication = authenticated;
        get(url, -1, body -> decodeBitmap(body, maxWidth, maxHeight));
    }

    //endregion

    private Reader<Object> textOrServiceResponse() {
        // Compared by identity with the class set before the request method ran; any other class,
        // or none, gives the plain text.
        if (responseClass == ServiceResponse.class) {
            return body -> new ServiceResponse(text(body), false);
        }
        return CustomAsyncTask::text;
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static Bitmap decodeBitmap(byte[] body, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // A first pass reads only the dimensions, without allocating pixels, to choose the sample
        // size.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(body, 0, body.length, bounds);
        int sample = 1;
        // The sample doubles while halving once more still leaves a side at or above its limit: a
        // 4000 x 3000 image with limits 1000 x 1000 goes 1 to 2 to 4 and stops, since 4000/8 = 500
        // and 3000/8 = 375, decoding about 1000 x 750. A limit of 0 or less keeps the full size.
        while (maxWidth > 0 && maxHeight > 0 && (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length, options);
        // decodeByteArray returns null for bytes it cannot decode; throwing turns that into a
        // ServiceError through doInBackground.
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        return bitmap;
    }

    private String serviceUrl(String path, @Nullable String[] parameters) {
        return serviceUrl(null, path, parameters);
    }

    private String serviceUrl(@Nullable String root, String path, @Nullable String[] parameters) {
        WebServer server = SessionUtil.getServer();
        // An explicit root wins, then the signed-in server's URL; with neither, the URL starts
        // directly at "api/".
        String base = root != null && !root.isEmpty() ? root : server != null ? server.getUrl() : "";
        StringBuilder url = new StringBuilder(base);
        // A single '/' joins base and namespace path: bases ending "/app" and "/app/" both give
        // "/app/api/2010/<path>" with the default namespace.
        if (url.length() > 0 && url.charAt(url.length() - 1) != '/') {
            url.append('/');
        }
        url.append(namespace.getPath()).append('/').append(path);
        if (parameters != null) {
            for (String parameter : parameters) {
                // Each parameter becomes its own encoded segment, and a null one an empty segment:
                // parameters {"a b", null} append "/a%20b/".
                url.append('/').append(Uri.encode(parameter == null ? "" : parameter));
            }
        }
        return url.toString();
    }

    private static String appendQuery(String path, String query) {
        return path + (path.contains("?") ? "&" : "?") + query;
    }

    private void get(String url, int userIndex, Reader<?> reader) {
        run("GET", url, null, userIndex, reader);
    }

    private void post(String url, @Nullable String body, int userIndex, Reader<?> reader) {
        run("POST", url, body == null ? "" : body, userIndex, reader);
    }

    private String requestMethod;
    private String requestUrl;
    @Nullable
    private String requestBody;
    private int requestUserIndex;
    private Reader<?> responseReader;
    @Nullable
    private ComposeHost requestComposer;
    @Nullable
    private byte[] requestBytes;
    private Object result;
    @Nullable
    private ServiceError error;

    /**
     * These fields hand the request from the calling thread to doInBackground; the thread pool
     * executor lets several tasks run at once instead of queuing on the serial default.
     */
    private void run(String method, String url, @Nullable String body, int userIndex, Reader<?> reader) {
        requestMethod = method;
        requestUrl = url;
        requestBody = body;
        requestUserIndex = userIndex;
        responseReader = reader;
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Void doInBackground(Void... unused) {
        try {
            // The composer writes on the background thread, and its bytes are held whole in memory
            // before sending.
            if (requestComposer != null) {
                ByteArrayOutputStream composed = new ByteArrayOutputStream();
                requestComposer.writeTo(composed);
                requestBytes = composed.toByteArray();
            }
            result = responseReader.read(send(requestMethod, requestUrl, requestBody, requestUserIndex));
        } catch (HttpStatusException e) {
            error = new ServiceError(e.statusCode, e.responseText);
        } catch (Exception e) {
            Log.w(TAG, requestMethod + " " + requestUrl, e);
            error = new ServiceError(e);
        }
        if (error != null) {
            // A non-interactive call marks its error as suppressed; the callback still receives
            // it.
            error.setSuppressed(!interactive);
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Void unused) {
        // With no callback, the result or error is dropped.
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onError(error);
            return;
        }
        // The cast is unchecked, so a result of the wrong type fails inside onSuccess; that and
        // any other exception thrown by the callback is reported through onError.
        try {
            callback.onSuccess((T) result);
        } catch (Exception e) {
            Log.w(TAG, "response not read", e);
            callback.onError(new ServiceError(e));
        }
    }

    @Override
    protected void onCancelled() {
        // After a cancel, AsyncTask calls this instead of onPostExecute, so the callback receives
        // a ServiceError flagged as canceled.
        if (callback != null) {
            ServiceError canceled = new ServiceError();
            canceled.setCanceled(true);
            callback.onError(canceled);
        }
    }

    private byte[] send(String method, String url, @Nullable String body, int userIndex) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            // Whether the platform HTTP cache may be used follows setCacheable.
            connection.setUseCaches(cacheable);
            if (requiresAuthentication) {
                SessionTicket ticket = SessionUtil.getSessionTicket();
                if (ticket != null && ticket.getValue() != null) {
                    connection.setRequestProperty("Authorization", "EpicToken " + ticket.getValue());
                }
            }
            // Only non-negative indexes are sent; the default -1 leaves the header out.
            if (userIndex >= 0) {
                connection.setRequestProperty("X-Epic-PatientIndex", Integer.toString(userIndex));
            }
            if (body != null) {
                // Composed bytes take precedence over the string body; GET passes a null body and
                // so writes nothing.
                byte[] bytes = requestBytes != null ? requestBytes : body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            int status = connection.getResponseCode();
            // Statuses of 400 and above throw with the error stream's text, or null when there is
            // none; anything below 400 reads the normal body.
            if (status >= 400) {
                InputStream err = connection.getErrorStream();
                throw new HttpStatusException(status, err != null ? text(readAll(err)) : null);
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            // The connection is released in every case, including the error path.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads until read reports no more bytes, collecting the whole body in memory.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Carries the HTTP status and error body from send to doInBackground, which builds the
     * ServiceError from them.
     */
    private static final class HttpStatusException extends IOException {
        final int statusCode;
        final String responseText;

        HttpStatusException(int statusCode, String responseText) {
            super("HTTP " + statusCode);
            this.statusCode = statusCode;
            this.responseText = responseText;
        }
    }
}
