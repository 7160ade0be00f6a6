// Stand-in for Firestore's ViewSnapshot (not served): the documents a listen sees.
package client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import model.DocKey;
import model.StoredDocument;

public final class ListenSnapshot {
    public final Documents documents = new Documents();
    public final Keys pendingKeys = new Keys();
    public final boolean fromCache;

    public ListenSnapshot(StoredDocument document, boolean fromCache) {
        if (document != null) {
            documents.entries.put(document.key, document);
        }
        this.fromCache = fromCache;
    }

    public static final class Documents {
        public final Map<DocKey, StoredDocument> entries = new HashMap<>();
    }

    public static final class Keys {
        public final Set<DocKey> keys = new HashSet<>();
    }
}
