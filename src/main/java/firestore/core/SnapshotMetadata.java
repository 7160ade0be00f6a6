/*
 * Two flags describing a snapshot, whether it has pending writes and whether it came from the
 * cache, with value equality and hashing over both.
 */
package firestore.core;

public final class SnapshotMetadata {
    public final boolean hasPendingWrites;
    public final boolean isFromCache;

    public SnapshotMetadata(boolean hasPendingWrites, boolean isFromCache) {
        this.hasPendingWrites = hasPendingWrites;
        this.isFromCache = isFromCache;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapshotMetadata)) {
            return false;
        }
        SnapshotMetadata that = (SnapshotMetadata) obj;
        return this.hasPendingWrites == that.hasPendingWrites
                && this.isFromCache == that.isFromCache;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1, so (true, false) hashes to 31, (false, true) to 1 and (true,
        // true) to 32.
        int result = (hasPendingWrites ? 1 : 0);
        result = 31 * result + (isFromCache ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{"
                + "hasPendingWrites="
                + hasPendingWrites
                + ", isFromCache="
                + isFromCache
                + '}';
    }
}
