package app.login;

/**
 * Callback for Google ID token retrieval.
 */
public interface TokenCallback {
    /**
     * Called when token is retrieved.
     *
     * @param token the ID token, or null if retrieval failed
     */
    void onToken(String token);
}
