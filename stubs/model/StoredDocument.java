// Stand-in for Firestore's Document (not served): a key and its fields.
package model;

import java.util.Map;

public final class StoredDocument {
    public final DocKey key;
    public final Map<String, Object> data;

    public StoredDocument(DocKey key, Map<String, Object> data) {
        this.key = key;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Document{key=" + key + ", data=" + data + '}';
    }
}
