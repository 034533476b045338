/*
 * Sends one HTTP request synchronously and records its outcome in a ServiceError that the caller
 * reads afterwards through getError. Both public entry points go through send. sendRequest uses
 * the method given to the constructor, with an optional body and headers and no token.
 * sendUrlRequest does a GET, with or without the session token. send opens the connection with
 * 30-second timeouts, writes the body as UTF-8 only when it is non-empty, and stores either the
 * status with the answer text from read, or any IOException.
 */
package epic.mychart.android.library.utilities;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.models.SessionTicket;

import epic.mychart.android.library.customobjects.ServiceError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A plain synchronous HTTP request (run off the main thread). The outcome, answer text and status
 * or the exception raised, is kept in {@link #getError()}.
 */
public class WebRequest {

    /**
     * Used for both the connect and the read timeout, so a stalled server can hold the calling
     * thread for up to about a minute in all.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    private final String method;
    private final ServiceError error = new ServiceError();

    public WebRequest(String method) {
        this.method = method;
    }

    /** The MyChart session token of the signed-in user, or null. */
    @Nullable
    public static String getSessionToken() {
        SessionTicket ticket = SessionUtil.getSessionTicket();
        return ticket != null ? ticket.getValue() : null;
    }

    public ServiceError getError() {
        return error;
    }

    /** Sends the body (none when empty) to the address, with the headers given. */
    public void sendRequest(String url, @Nullable String body, @Nullable Map<String, String> headers) {
        try {
            // The catch only covers building the URL, since send handles its own IOExceptions; a
            // malformed address therefore ends up in error like a network failure.
            send(new URL(url), method, body, headers, false);
        } catch (IOException e) {
            error.setException(e);
        }
    }

    /** Reads the address (GET), with the session token when authenticated. */
    public void sendUrlRequest(URL url, boolean authenticated) {
        send(url, "GET", null, null, authenticated);
    }

    private void send(URL url, String requestMethod, @Nullable String body, @Nullable Map<String, String> headers, boolean authenticated) {
        error.reset();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(requestMethod);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // The token header is only considered for sendUrlRequest's authenticated GET, and is
            // left out when no one is signed in.
            String token = authenticated ? getSessionToken() : null;
            if (token != null) {
                connection.setRequestProperty("Authorization", "EpicToken " + token);
            }
            if (body != null && !body.isEmpty()) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // At status 400 and above the body comes from the error stream, which can be null (for
            // example, for a 404 with no body), hence the null check next.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            error.setResponse(status, in != null ? read(in) : null);
        } catch (IOException e) {
            error.setException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // The try-with-resources closes the stream handed in, so callers must not reuse it.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
