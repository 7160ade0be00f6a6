// Stand-in for Firestore's ListenOptions (not served).
package client;

public final class ListenFlags {
    public boolean includeDocumentMetadataChanges;
    public boolean includeQueryMetadataChanges;
}
