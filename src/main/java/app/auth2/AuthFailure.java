package app.auth2;

/** Why the session ended: the server refused the token (401) or the service is gone (500). */
public enum AuthFailure {
    UNAUTHENTICATED,
    SESSION_EXPIRED
}
