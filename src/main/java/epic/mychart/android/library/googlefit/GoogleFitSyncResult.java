package epic.mychart.android.library.googlefit;

/**
 * How an upload of Google Fit readings to the organization's server ended.
 */
public enum GoogleFitSyncResult {
    SUCCESS, TIMEOUT, DISCONNECTED, SERVER_ERROR
}
