package epic.mychart.android.library.customobjects;

import androidx.annotation.Nullable;

/**
 * What went wrong with a web service call: the exception raised, the HTTP status and the text the server
 * answered, if any.
 */
public class ServiceError {
    private Throwable exception;
    private int statusCode;
    private String responseText;
    private boolean canceled;
    private boolean handled;
    private boolean suppressed;

    public ServiceError() {
    }

    public ServiceError(Throwable exception) {
        this.exception = exception;
    }

    public ServiceError(int statusCode, String responseText) {
        this.statusCode = statusCode;
        this.responseText = responseText;
    }

    @Nullable
    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Nullable
    public String getResponseText() {
        return responseText;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    /**
     * Set once a screen has shown this error, so that it is not shown twice.
     */
    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    /**
     * Errors of background calls the user did not start are not shown.
     */
    public boolean isSuppressed() {
        return suppressed;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    /**
     * Raised on the device (no answer from the server was read).
     */
    public boolean isLocalError() {
        return statusCode == 0;
    }

    /**
     * A local failure of the connection's security (certificate, TLS, permission).
     */
    public boolean isSecurityError() {
        return exception instanceof javax.net.ssl.SSLException || exception instanceof java.security.GeneralSecurityException
                || exception instanceof SecurityException;
    }

    /**
     * Writes the error to the log of the screen that shows it.
     */
    public void report(android.content.Context context) {
        android.util.Log.w(context.getClass().getSimpleName(), "service error: " + getMessage(), exception);
    }

    public String getMessage() {
        if (exception != null && exception.getMessage() != null) {
            return exception.getMessage();
        }
        if (responseText != null) {
            return responseText;
        }
        return statusCode != 0 ? "HTTP " + statusCode : "";
    }

    /**
     * Whether the call got an answer with a 2xx status and nothing was raised.
     */
    public boolean isSuccess() {
        return exception == null && !canceled && statusCode >= 200 && statusCode < 300;
    }

    /**
     * Records the answer the server gave.
     */
    public void setResponse(int statusCode, @Nullable String responseText) {
        this.statusCode = statusCode;
        this.responseText = responseText;
    }

    /**
     * Clears what an earlier call recorded, so the object can serve the next call.
     */
    public void reset() {
        exception = null;
        statusCode = 0;
        responseText = null;
        canceled = false;
        handled = false;
        suppressed = false;
    }
}
