/*
 * Performs the blocking HTTPS calls used by Google Fit sync. fetchFlowsheetData maps a flowsheet
 * data type to a Google Fit REST URL and runs an authenticated GET through fetchTextWithToken and
 * fetchBytesWithToken. refreshAccessToken and exchangeAuthCode build form bodies and POST them
 * through postTokenRequest to one fixed token endpoint, then parse the JSON reply into a
 * GoogleFitAuthToken. Both request paths prefer the supplied Network and fall back to the default
 * route. A 400 or 401 reply becomes GoogleAuthException, while other failures surface as
 * IOException.
 */
package epic.mychart.android.library.googlefit;

import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.google.android.gms.auth.GoogleAuthException;

import epic.mychart.android.library.trackmyhealth.FlowsheetDataType;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class to hit Google Auth server for a refresh/access token
 *
 * Ensure any work or function calls within this class are running on a non-main thread
 */
@SuppressWarnings("WeakerAccess")
final class GoogleFitTokenClient {

    /**
     * Returns a JSON string of the requested data
     *
     * @throws IOException
     * @throws GoogleAuthException
     */
    public static String fetchFlowsheetData(@NonNull final String authToken, @NonNull Date startDate, @NonNull Date endDate, int dataType, String pageToken, @Nullable Network network) throws IOException, GoogleAuthException {
        // A blank token returns "" without any network call. The three early returns all yield "",
        // so an empty result means the request was skipped, not that the server sent empty data.
        if (StringUtils2.isNullOrWhiteSpace(authToken)) {
            return "";
        }

        FlowsheetDataType fitDataType = FlowsheetDataType.toDataType(dataType);
        // UNKNOWN means the integer matched no FlowsheetDataType, so there is no Google Fit
        // request to build.
        if (fitDataType == FlowsheetDataType.UNKNOWN) {
            return "";
        }

        // The page token is handed to FlowsheetDataType, which builds the URL. A blank URL means
        // that type has no REST request and is treated like the skip cases above.
        String url = fitDataType.getGoogleFitRestRequestUrl(startDate, endDate, pageToken);
        if (StringUtils2.isNullOrWhiteSpace(url)) {
            return "";
        }

        return fetchTextWithToken(authToken, url, network);
    }

    /**
     * Performs an HttpsURLConnection to the given URL and returns its contents as a raw byte[]
     *
     * @throws IOException for connection errors
     * @throws GoogleAuthException for auth errors
     */
    private static byte[] fetchBytesWithToken(@NonNull final String authToken, @NonNull String targetUrl, @Nullable Network network) throws IOException, GoogleAuthException {
        // A malformed URL throws here, before anything is opened, so the finally block has nothing
        // to release.
        final URL url = new URL(targetUrl);

        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            if (network != null) {
                try {
                    // The supplied network is tried first. If opening on it fails, the default
                    // route is used instead and that connection is registered with Callback.
                    // Either way the cast requires an https URL.
                    connection = (HttpsURLConnection) network.openConnection(url);
                } catch (IOException e) {
                    URLConnection urlConnection = url.openConnection();
                    Callback.openConnection(urlConnection);
                    connection = (HttpsURLConnection) urlConnection;
                }
            } else {
                URLConnection urlConnection = url.openConnection();
                Callback.openConnection(urlConnection);
                connection = (HttpsURLConnection) urlConnection;
            }

            // The access token goes in a Bearer Authorization header. The request carries no body,
            // so the length is declared as zero.
            connection.setRequestProperty("Authorization", "Bearer " + authToken);
            connection.setRequestProperty("Content-length", "0");
            connection.setRequestMethod("GET");
            // Reading the response code sends the request. A 400 or 401 is turned into
            // GoogleAuthException so callers can tell an expired or bad token apart from
            // connection errors.
            if (Callback.getResponseCode(connection) == HttpsURLConnection.HTTP_BAD_REQUEST || Callback.getResponseCode(connection) == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                throw new GoogleAuthException();
            }

            // For other error codes of 400 or above, HttpURLConnection's input stream throws
            // IOException instead of returning the error body.
            inputStream = Callback.getInputStream(connection);
            outputStream = new ByteArrayOutputStream();

            // The body is copied in chunks of up to 1024 bytes. The loop ends when read returns -1
            // at the end of the stream.
            byte[] byteArray = new byte[1024];
            int read;
            while ((read = inputStream.read(byteArray)) > 0) {
                outputStream.write(byteArray, 0, read);
            }

            return outputStream.toByteArray();
        } finally {
            // Runs after the return value is built or an exception is thrown, so the connection
            // and streams are released on every path.
            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Returns the access token associated with the given refresh token
     *
     * @throws IOException
     * @throws GoogleAuthException
     */
    public static GoogleFitAuthToken refreshAccessToken(@NonNull String clientId, @NonNull String clientSecret, @NonNull String refreshToken, @Nullable Network network) throws IOException, GoogleAuthException, JSONException {
        // Create the data we want to send
        StringBuilder buf = new StringBuilder()
                .append("client_id=").append(clientId)
                .append("&client_secret=").append(clientSecret)
                .append("&refresh_token=").append(refreshToken)
                .append("&grant_type=refresh_token");

        // Field values are appended exactly as given, with no encoding step, so the body is sent
        // in this order.
        String results = postTokenRequest(buf.toString(), network);

        JSONObject json = new JSONObject(results);

        // A reply lacking either field is reported as an auth failure rather than letting
        // getString throw JSONException.
        if (!json.has("access_token") || !json.has("expires_in")) {
            throw new GoogleAuthException();
        }

        String accessToken = json.getString("access_token");
        // expires_in is read as a string and parsed. For example, a JSON value of 3599 gives 3599
        // seconds, while a non-numeric value throws NumberFormatException.
        long expiresInSeconds = Integer.parseInt(json.getString("expires_in"));
        return new GoogleFitAuthToken(accessToken, expiresInSeconds);
    }

    /**
     * Returns a GoogleFitAuthToken object containing refresh token, access token, and expiration time (in seconds)
     *
     * @throws IOException
     * @throws GoogleAuthException
     */
    public static GoogleFitAuthToken exchangeAuthCode(@NonNull String clientId, @NonNull String clientSecret, @NonNull String authCode) throws IOException, GoogleAuthException, JSONException {
        // Create the data we want to send
        StringBuilder buf = new StringBuilder()
                .append("code=").append(authCode)
                .append("&client_id=").append(clientId)
                .append("&client_secret=").append(clientSecret)
                .append("&grant_type=").append("authorization_code")
                .append("&redirect_uri=").append("");

        // No network is passed here, so the code exchange always uses the default route.
        String results = postTokenRequest(buf.toString(), null);

        JSONObject json = new JSONObject(results);

        // The exchange must also return a refresh_token, which the three-argument
        // GoogleFitAuthToken keeps alongside the access token.
        if (!json.has("refresh_token") || !json.has("access_token") || !json.has("expires_in")) {
            throw new GoogleAuthException();
        }

        String refreshToken = json.getString("refresh_token");
        String accessToken = json.getString("access_token");
        long expiresIn = Integer.parseInt(json.getString("expires_in"));
        return new GoogleFitAuthToken(refreshToken, accessToken, expiresIn);
    }

    /*
    * HttpsURLConnection utility method to POST a Google Auth Token Request
    * URL hardcoded:  "https://www.googleapis.com/oauth2/v4/token"
     */
    private static String postTokenRequest(@NonNull String bufString, @Nullable Network network) throws IOException, GoogleAuthException {
        // Both token operations post to this one endpoint. Only the form body differs between
        // them.
        URL url = new URL("https://www.googleapis.com/oauth2/v4/token");
        StringBuilder buf = new StringBuilder();

        HttpsURLConnection connection = null;
        OutputStream outStream = null;
        BufferedWriter bufWriter = null;
        InputStreamReader inStream = null;
        BufferedReader bufReader = null;
        try {
            if (network != null) {
                try {
                    connection = (HttpsURLConnection) network.openConnection(url);
                } catch (IOException e) {
                    URLConnection urlConnection = url.openConnection();
                    Callback.openConnection(urlConnection);
                    connection = (HttpsURLConnection) urlConnection;
                }
            } else {
                URLConnection urlConnection = url.openConnection();
                Callback.openConnection(urlConnection);
                connection = (HttpsURLConnection) urlConnection;
            }

            // The headers and method must be set before connect(), because the connection cannot
            // be reconfigured once it is open.
            connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.connect();
            outStream = new BufferedOutputStream(Callback.getOutputStream(connection));
            bufWriter = new BufferedWriter(new OutputStreamWriter(outStream, StandardCharsets.UTF_8));

            bufWriter.write(bufString);
            // flush pushes the buffered body onto the connection before the response code is read.
            // Without it the server could see an empty request.
            bufWriter.flush();

            // The same 400 and 401 mapping as the GET path applies, so bad credentials or a
            // revoked refresh token surface as GoogleAuthException.
            if (Callback.getResponseCode(connection) == HttpsURLConnection.HTTP_BAD_REQUEST || Callback.getResponseCode(connection) == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                throw new GoogleAuthException();
            }
            inStream = new InputStreamReader(Callback.getInputStream(connection));
            bufReader = new BufferedReader(inStream);
            String line;
            // readLine drops line breaks, so a multi-line JSON reply is joined into one string.
            // JSON whitespace between tokens is not significant, so it still parses.
            while ((line = bufReader.readLine()) != null) {
                buf.append(line);
            }
            return buf.toString();
        } finally {
            // Each reader, writer and stream is closed if it was created, and disconnect comes
            // last. A failure partway through setup still releases whatever was opened.
            if (inStream != null) {
                inStream.close();
            }
            if (bufReader != null) {
                bufReader.close();
            }
            if (outStream != null) {
                outStream.close();
            }
            if (bufWriter != null) {
                bufWriter.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Performs a GET against the given URL and returns its results as a raw String
     *
     * @throws IOException
     * @throws GoogleAuthException
     */
    private static String fetchTextWithToken(@NonNull String authToken, @NonNull String targetUrl, @Nullable Network network) throws IOException, GoogleAuthException {
        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        return new String(fetchBytesWithToken(authToken, targetUrl, network));
    }
}
