package epic.mychart.android.library.googlefit;

/**
 * An access token from Google's token service, with the time it expires (milliseconds since the
 * epoch, from the lifetime in seconds the service gave), and the refresh token when an
 * authorization code was exchanged.
 */
public class GoogleFitAuthToken {
    private final String refreshToken;
    private final String token;
    private final long expiresAt;

    public GoogleFitAuthToken(String token, long expiresInSeconds) {
        this(null, token, expiresInSeconds);
    }

    public GoogleFitAuthToken(String refreshToken, String token, long expiresInSeconds) {
        this.refreshToken = refreshToken;
        this.token = token;
        this.expiresAt = expiresInSeconds > 0 ? System.currentTimeMillis() + expiresInSeconds * 1000L : 0L;
    }

    /** The refresh token of an exchanged code, which the links screen keeps for the link. */
    public String getLinkId() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
