/*
 * Immutable user identity holding only a uid, which may be null; equality, hashing and text form
 * all derive from it, and EMPTY is the shared null-uid instance.
 */
package app.auth;

public final class AuthUser {
    public static final AuthUser EMPTY = new AuthUser(null);

    public final String uid;

    public AuthUser(String uid) {
        this.uid = uid;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && AuthUser.class == other.getClass()) {
            String otherUid = ((AuthUser) other).uid;
            String ownUid = this.uid;
            // Two null uids compare equal, so EMPTY equals any AuthUser built with null.
            if (ownUid != null) {
                return ownUid.equals(otherUid);
            } else {
                return otherUid == null;
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        String ownUid = this.uid;
        // A null uid hashes to 0, consistent with equals.
        return ownUid != null ? ownUid.hashCode() : 0;
    }

    /**
     * For example, uid abc prints as User(uid:abc).
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("User(uid:");
        builder.append(this.uid);
        builder.append(")");
        return builder.toString();
    }
}
